/*
 * Declares one accessor that returns an integer page identifier for implementing pages.
 */
package com.app.pentair_slconfig.baseclasses;

public interface IGroupPage {

	public int getPageID();

}

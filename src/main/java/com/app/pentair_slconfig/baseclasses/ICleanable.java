/*
 * Declares one cleanUp method; what it does depends on each implementing class.
 */
package com.app.pentair_slconfig.baseclasses;

public interface ICleanable {
	public void cleanUp();
}

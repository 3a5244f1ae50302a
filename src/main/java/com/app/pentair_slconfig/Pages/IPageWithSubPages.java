/*
 * Declares one method for pages that accept a starting sub-page index.
 */
package com.app.pentair_slconfig.Pages;

public interface IPageWithSubPages {
	void setInitialSelectionIndex(int index);
}

/*
 * Declares what tables need from a row: it accepts layout parameters and reports its height.
 */
package com.app.pentair_slconfig.baseclasses;

import android.view.ViewGroup;

public interface ITableRow {

	public void	setLayoutParams(ViewGroup.LayoutParams params);
	public int getRowHeight();

}

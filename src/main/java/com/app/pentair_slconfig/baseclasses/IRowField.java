/*
 * Declares what a table row needs from a field: text, colours and layout, the text height, and
 * horizontal alignment using PentRowTextField's alignment enum.
 */
package com.app.pentair_slconfig.baseclasses;

import android.view.ViewGroup;

public interface IRowField {

	public void setText(String str);
	public void setTextColor(int color);
	public void setLayoutParams(ViewGroup.LayoutParams params);
	public void setBackgroundColor(int color);

	public int getTextHeight();

	public void setHorizontalAlignment(PentRowTextField.HorizontalAlignment alignment);
	public PentRowTextField.HorizontalAlignment getHorizontalAlignment();

}

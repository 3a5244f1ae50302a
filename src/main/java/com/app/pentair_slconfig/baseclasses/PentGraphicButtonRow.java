/*
 * Lays out one row of image buttons side by side inside a PentSurface. addField creates each
 * button with a provisional 50 by 50 size, icon, label and execute handler, and adds it as a
 * child. When the row later receives layout params with a positive width and height,
 * setLayoutParams sizes and positions every child according to the layout mode. That mode gives
 * either equal widths or a two-thirds and one-third split. Children are read back by index, so the
 * order they were added is their order across the row.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.ButtonTypeTriplet;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PentSystem;

public class PentGraphicButtonRow extends PentSurface implements ITableRow {

    /**
     * Set at construction and read on every setLayoutParams call; any mode other than EVEN or
     * TWO_TO_ONE leaves the children unchanged.
     */
    private PentGenericTableRow.LAYOUT_MODE layoutMode;

    public PentGraphicButtonRow(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION orientation, PentGenericTableRow.LAYOUT_MODE layoutMode) {
        super(context, parent, orientation);
        this.layoutMode = layoutMode;
    }

    /**
     * textSize goes straight to the button, where TEXT_SIZE_AUTO makes it derive the size from its
     * height; the 50 by 50 size holds until the row's setLayoutParams replaces it.
     */
    public void addField(String text, Bitmap bmp, Handler executeHandler, Paint.Align alignText, int textSize) {
        PentGraphicsButton button = new PentGraphicsButton(context, null, new ButtonTypeTriplet(DefinitionsHelper.ButtonType.REGULAR_RELEASED, DefinitionsHelper.ButtonType.REGULAR_PUSHED, DefinitionsHelper.ButtonType.REGULAR_SELECTED));
        button.setBmpOver(bmp);
        button.setTextLabel(text);
        button.setTextSize(textSize);
        button.setAlignTextHorizontally(PentGraphicsButton.ALIGN_TEXT_H.LEFT);
        button.setAlignText(alignText);
        button.setWidth(50);  // provisory
        button.setHeight(50); // provisory
        button.setExecuteHandler(executeHandler);

        this.addView(button);
    }

    public void addField(String text, Bitmap bmp, Handler executeHandler, Paint.Align alignText) {
        this.addField(text, bmp, executeHandler, alignText, PentGraphicsButton.TEXT_SIZE_AUTO);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

        // MATCH_PARENT and WRAP_CONTENT are negative, so they and zero sizes are skipped. With no
        // children the loop never runs, so fieldCount is never used as a zero divisor.
        if ((params.width > 0) && (params.height > 0)) {
            int fieldCount = this.getChildCount();
            for (int i = 0; i < fieldCount; ++i) {
                if (layoutMode == PentGenericTableRow.LAYOUT_MODE.EVEN) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
                    // Integer division: a 301 px row with 3 fields gives each field 100 px at left
                    // margins 0, 100 and 200, leaving 1 px free at the right.
                    lp.width = params.width / fieldCount;
                    lp.height = params.height;
                    lp.leftMargin = lp.width * i;
                    lp.topMargin = 0;

                    // The cast relies on every child being a PentGraphicsButton, as addField adds.
                    // Width and height are set before the params because the button's
                    // setLayoutParams reads them to build its bitmaps.
                    PentGraphicsButton button = (PentGraphicsButton) this.getChildAt(i);
                    button.setWidth(lp.width);
                    button.setHeight(lp.height);
                    button.setLayoutParams(lp);
                } else if (layoutMode == PentGenericTableRow.LAYOUT_MODE.TWO_TO_ONE) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
                    if (i == 0) {
                        // Divides before multiplying: a 300 px row gives the first field 200 px at
                        // margin 0, while a 100 px row gives 33 * 2 = 66 px.
                        lp.width = params.width / 3 * 2;
                        lp.leftMargin = lp.width * i;
                    }
                    else {
                        // Every field after the first gets the same one-third slot starting at two
                        // thirds, e.g. 100 px at margin 200 for a 300 px row.
                        lp.width = params.width / 3;
                        lp.leftMargin = (params.width / 3) * 2;
                    }

                    lp.height = params.height;
                    lp.topMargin = 0;

                    PentGraphicsButton button = (PentGraphicsButton) this.getChildAt(i);
                    button.setWidth(lp.width);
                    button.setHeight(lp.height);
                    button.setLayoutParams(lp);
                }
            }
        }
    }

    public int getFieldCount() {
        return getChildCount();
    }

    @Override
    public int getRowHeight() {
        // Fixed value, independent of the field count and layout mode.
        return 50;
    }
}

/*
 * Shows one line of text as a background drawable on a surface. Each setter that changes the text,
 * size, scale or colour calls setRealSize, which measures the text and sizes the view to the
 * measured bounds plus an inset percentage. It then draws the text centred into a transparent
 * bitmap. getLayoutParams writes the measured width and height into the params, so the parent lays
 * the view out at exactly the text size. setTextInsetPercent does not re-render, so it takes
 * effect on the next setter call.
 */
package com.app.pentair_slconfig.baseclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.System.BitmapHelper;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.System.SystemHelper;

public class PentTextView2 extends PentSurface {

    private String 	text = null;
    /**
     * The measured width divided by the character count, with the measuring prefix counted.
     */
    private int 	singleCharWidth;
    private int 	color = Color.WHITE;
    private float 	scaleX = 1;
    private float 	textSize;
    private int		width;
    private int 	height;
    private Drawable drawable;
    
    private int 	textInsetPercent=0;
    
    private boolean alignTextLeft=false;
    
    /**
     * The fraction of the bitmap width used as the x anchor for the centre-aligned paint; 0.4
     * shifts the text left of the middle.
     */
    private static final float	ALIGN_LEFT	=0.4f;
    private static final float	ALIGN_CENTER=0.5f;
    
    public PentTextView2(Context context, PentSurface parent,PentSystem.SCREEN_ORIENTATION screen) {
        super(context,parent,screen);
    }
    public void setColor(int color){
       	this.color=color;
       	setRealSize();
    }

    public void setText(String text, float fontRelativeSize, float scaleX){
       	this.text=text;
       	this.textSize = fontRelativeSize;
       	this.scaleX = scaleX;
       	setRealSize();
    }
    public void setText(String text, float fontRelativeSize){
    	setText(text,fontRelativeSize, 1);
    }    
    
    public void updateText(String text){
       	this.text=text;
       	setRealSize();
    }
    public void setText(int resourceTxt, float fontRelativeSize, float scaleX){
       	this.text=StringLib.string(resourceTxt);
       	this.textSize = fontRelativeSize;
       	this.scaleX = scaleX;
       	setRealSize();
    }
    public void setText(int resourceTxt, float fontRelativeSize){
       	setText(resourceTxt, fontRelativeSize,1);
    }    
    
    @Override
    public RelativeLayout.LayoutParams getLayoutParams() {
    		// The cast requires RelativeLayout params, and the stored size replaces whatever the
    		// params held.
    		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) super.getLayoutParams();
    	    lp.width = width;
    	    lp.height = height;
    	    return lp;
    }  
    
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
    	super.setLayoutParams(params);
    } 
    
    public void setTextSize(float v){
    	textSize = v;
    	setRealSize();
    }
    
    public void setTextSize(float v, float scaleX){
    	textSize = v;
    	this.scaleX = scaleX;
       	setRealSize();
    }    
    public int width2(){return width;}
    public int height(){return height;}

    public String getText(){
    	return text;
    }
    
	private void setRealSize(){

		Paint textPaint = new Paint();
		textPaint.setColor(color);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
		textPaint.setTypeface(tf);
		textPaint.setTextScaleX(scaleX);
		textPaint.setTextAlign(Paint.Align.CENTER);			
		Rect bounds = new Rect();
		
		// Measure with a prefix holding a tall glyph (l) and one below the baseline (p)
		String dummyRandomString = "lp";
		// A null text is measured as the prefix alone, so the height stays nonzero.
		String measured = dummyRandomString + (text == null ? "" : text);
		textPaint.getTextBounds(measured,0,measured.length(),bounds);
		
		int displayYTextHeight = bounds.height();	
		width = bounds.width();
		
		// The height adds the inset percentage of the bounds height, as computed by SystemHelper,
		// as padding.
		height = bounds.height() + SystemHelper.get().getPercent(textInsetPercent, bounds.height()) ;

		// The measured string always has at least two characters, so this never divides by zero.
		singleCharWidth =  width / measured.length();
		// With empty bounds the method returns early and leaves the previous background in place.
		if (width==0 || height==0) return;
		
		Bitmap bmp = BitmapHelper.get().createBitmap(width, height,Color.TRANSPARENT);
		
		if (bmp!=null){
			Canvas c = new Canvas(bmp);		
			// Strip the measuring prefix again
			if (measured.length() >2)
				measured = measured.substring(2);
			else
				measured="";
			
			// Because of the centre alignment, a 200-wide bitmap anchors the text at x=100; with a
			// height of 40 and a text height of 40, the baseline sits at 20 + 10 = 30.
			c.drawText( measured, 0, measured.length(), bmp.getWidth() * (alignTextLeft?ALIGN_LEFT:ALIGN_CENTER), bmp.getHeight()/2.0f + displayYTextHeight/4, textPaint);
			drawable = null;
			drawable =BitmapHelper.get().createDrawableFromBitmap(bmp);
			setBackgroundDrawable(drawable);
		}
		
	}
	
	public int getTextInsetPercent() {
		return textInsetPercent;
	}
	public void setTextInsetPercent(int textInsetPercent) {
		// This does not redraw, so call a text or size setter afterwards.
		this.textInsetPercent = textInsetPercent;
	}
	
	@Override
	public void cleanUp() {
		super.cleanUp();
		// Drops the drawable reference after the superclass has cleaned up.
		drawable = null;
	}

}

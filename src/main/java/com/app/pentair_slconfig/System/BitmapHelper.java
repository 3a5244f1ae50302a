/*
 * Builds and edits Android bitmaps and drawables for the UI: layered gradient button backgrounds,
 * text and image overlays, scaling, vertical mirroring, transparency, fades and rounded solid
 * fills. Callers reach it through the lazily created singleton returned by get(). Button styling
 * goes from a ButtonType and ButtonGroupType through getButtonParams, which fills a ButtonParams
 * from SystemHelper settings and sets per-corner radii, into createLayeredBitmap, which paints the
 * layers into a new ARGB_8888 bitmap. Methods that take a Bitmap and return void draw into it in
 * place, so that bitmap must be mutable; the others return a bitmap or drawable. The drawOverlay
 * and putTextOver overloads fill in default sizes, colors and positions and forward to one full
 * version.
 */
package com.app.pentair_slconfig.System;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;

import com.app.pentair_slconfig.System.DefinitionsHelper.ButtonGroupType;
import com.app.pentair_slconfig.System.DefinitionsHelper.ButtonParams;
import com.app.pentair_slconfig.System.DefinitionsHelper.ButtonType;

public class BitmapHelper{
    /**
     * The one shared instance, created on the first call to get(); nothing in this class resets
     * it.
     */
    private static BitmapHelper instance = null;

    /**
     * Inset in pixels for button backgrounds. getButtonParams copies it into every listed button
     * type except LABEL, and the three-argument createButtonBitmap insets its gradient by it
     * horizontally and by half of it vertically. It is public and mutable, so changing it affects
     * every button built afterwards.
     */
    public int DEFAULT_PADDING = 2;

    /**
     * Picks where putTextOver puts the text baseline; the six-argument putTextOver turns each
     * value into a y coordinate.
     */
    public enum AlignTextVertically {
        TOP,
        BOTTOM,
        CENTER,
        LOWER_QUATER,
    }

    private BitmapHelper() {
        // Exists only to defeat instantiation.
    }

    /**
     * Creates the instance on first use; each later call returns that same object.
     */
    public static BitmapHelper get() {
        if (instance == null) {
            instance = new BitmapHelper();
        }
        return instance;
    }

    /**
     * Strokes a border in place. The stroke is centered on the bitmap's edges, so only about half
     * of thikness lands inside; a thickness of 4 shows roughly 2 pixels on each side.
     */
    public void drawFrame(Bitmap bm, int color, int thikness) {
        Canvas canvas = new Canvas(bm);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(thikness);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(0, 0, bm.getWidth(), bm.getHeight(), paint);
    }

    /**
     * Fills the rectangle from (x, y) to (right, bottom) in place with a solid color; right and
     * bottom are the far edges, not a width and height.
     */
    public void drawRectangle(Bitmap bm, int color, int x, int y, int right, int bottom) {
        Canvas canvas = new Canvas(bm);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(x, y, right, bottom, paint);
    }

    /**
     * Text only: with no overlay bitmap, bmX and bmY have no effect, and the chain through the
     * five-argument overload centers the text in white at size 40.
     */
    public Bitmap drawOverlay(Bitmap bmBackground, String textOver, int bmX, int bmY) {
        return drawOverlay(bmBackground, null, textOver, bmX, bmY);
    }

    /**
     * Draws bmpOver at (bmX, bmY) and centers the text, because txX and txY of -1 select the
     * centered branch.
     */
    public Bitmap drawOverlay(Bitmap bmBackground, Bitmap bmpOver, String textOver, int bmX, int bmY, int textColor) {
        int txX = -1;
        int txY = -1;
        int textSize = 40;

        return drawOverlay(bmBackground, bmpOver, textOver, bmX, bmY, txX, txY, false, textSize, textColor);
    }

    public Bitmap drawOverlay(Bitmap bmBackground, Bitmap bmOver, int bmX, int bmY) {
        return drawOverlay(bmBackground, bmOver, null, bmX, bmY);
    }

    /**
     * Places bmOver 4 pixels in from the top-left corner; any text is centered in white.
     */
    public Bitmap drawOverlay(Bitmap bmBackground, Bitmap bmOver, String textOver) {
        int bmX = 4;
        int bmY = 4;

        return drawOverlay(bmBackground, bmOver, textOver, bmX, bmY);
    }

    /**
     * bmX and bmY are not checked for negatives, so -1 draws the overlay image one pixel left of
     * and above the corner; txX and txY of -1 do switch the text to centered.
     */
    public Bitmap drawOverlay(Bitmap bmBackground, Bitmap bmOver, String textOver, int textColor) {
        int bmX = -1;
        int bmY = -1;
        int txX = -1;
        int txY = -1;
        int textSize = 40;

        return drawOverlay(bmBackground, bmOver, textOver, bmX, bmY, txX, txY, false, textSize, textColor);
    }

    public Bitmap drawOverlay(Bitmap bmBackground, Bitmap bmOver, String textOver, int bmX, int bmY) {
        int txX = -1;
        int txY = -1;
        boolean alignTextByEnd = false;
        int textSize = 40;

        // A textColor of -1 is 0xFFFFFFFF, opaque white.
        return drawOverlay(bmBackground, bmOver, textOver, bmX, bmY, txX, txY, alignTextByEnd, textSize, -1);
    }

    public Bitmap drawOverlay(Bitmap bmBackground, Bitmap bmOver, String textOver, int bmX, int bmY, int txX, int txY, boolean alignTextByEnd, int textSize, int textColor) {
        // textAlign only affects the centered branch; explicit coordinates always use the paint's
        // default left alignment.
        return drawOverlay(bmBackground, bmOver, textOver, bmX, bmY, txX, txY, alignTextByEnd, textSize, textColor, Paint.Align.CENTER);
    }
    /**
     * Returns a new bitmap of the same size and config as the background, with the background
     * copied in, then bmOver drawn at (bmX, bmY), then the text on top. The background bitmap is
     * not modified.
     */
    public Bitmap drawOverlay(Bitmap bmBackground, Bitmap bmOver, String textOver, int bmX, int bmY, int txX, int txY, boolean alignTextByEnd, int textSize, int textColor, Paint.Align textAlign) {
        int backWidth = bmBackground.getWidth();
        int backHeight = bmBackground.getHeight();

        android.graphics.Bitmap.Config cfg = bmBackground.getConfig();

        Bitmap bm = Bitmap.createBitmap(backWidth, backHeight, cfg);
        Canvas canvas = new Canvas(bm);
        // An identity matrix and no paint copy the background pixels unchanged as the bottom
        // layer.
        canvas.drawBitmap(bmBackground, new Matrix(), null);

        Paint paintBm = new Paint();
        if (bmOver != null)
            canvas.drawBitmap(bmOver, bmX, bmY, paintBm);

        if (textOver != null) {
            Paint paint = new Paint();
            paint.setColor(textColor);
            // A negative size falls back to 40.
            paint.setTextSize(textSize < 0 ? 40 : textSize);
            paint.setAntiAlias(true);
            Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
            paint.setTypeface(tf);

            // Both coordinates must be non-negative for explicit placement; a negative value in
            // either one switches to centering.
            if (txX >= 0 && txY >= 0) {
                if (!alignTextByEnd) {
                    // (txX, txY) is the left end of the text baseline.
                    canvas.drawText(textOver, 0, textOver.length(), txX, txY, paint);
                } else {
                    Rect rect = new Rect();
                    paint.getTextBounds(textOver, 0, textOver.length(), rect);
                    int textWidth = rect.width();

                    // Right-aligns by moving the start left by the measured width, so txX becomes
                    // the right edge; txX 180 with text 60 pixels wide starts drawing at 120.
                    canvas.drawText(textOver, 0, textOver.length(), txX - textWidth, txY, paint);
                }
            } else {
                paint.setTextAlign(textAlign);
                Rect rect = new Rect();
                paint.getTextBounds(textOver, 0, textOver.length(), rect);
                int textHeight = rect.height();

                // The baseline sits half the text height below the middle, which roughly centers
                // the glyphs vertically. For a 200x100 background and text 30 pixels high the
                // baseline is at 15 + 50 = 65. With LEFT or RIGHT alignment the text starts or
                // ends at the horizontal middle.
                canvas.drawText(textOver, 0, textOver.length(), backWidth / 2.0f, textHeight / 2 + backHeight / 2.0f, paint);
            }
        }

        return bm;
    }

    /**
     * Returns null when width or height is zero or negative; otherwise decodes the resource at its
     * full size and then scales it.
     */
    public Bitmap createScaledBitmapFromResource(View view, int resourceID, int width, int height)
    {
        Bitmap rv;
        if (width>0 && height>0)
        {
            Bitmap bm = BitmapFactory.decodeResource(view.getResources(), resourceID);
            // Filtering is off, so scaling samples the nearest pixels instead of smoothing.
            rv = Bitmap.createScaledBitmap(bm, width, height, false);
        }
        else
        {
            rv = null;
        }

        return rv;
    }

    public Bitmap createScaledBitmap(Bitmap bmpSource, int newWidth, int newHeight)
    {
        Bitmap rv;

        // Same unfiltered scaling as above; Bitmap.createScaledBitmap throws if newWidth or
        // newHeight is not positive.
        rv = Bitmap.createScaledBitmap(bmpSource, newWidth, newHeight, false);

        return rv;
    }

    /**
     * Returns a copy flipped top to bottom. The matrix keeps x and negates y, and createBitmap
     * moves the transformed bounds back to start at zero, so the result has the source's size.
     */
    public Bitmap mirrorBitmapY(Bitmap sourceBitmap) {

        Matrix matrixMirrorY = new Matrix();
        matrixMirrorY.setValues(new float[]{
                1f, 0f, 0f,
                0f, -1f, 0f,
                0f, 0f, 1f});

        Matrix finalMatrix = new Matrix();
        finalMatrix.postConcat(matrixMirrorY);

        Bitmap rv =  Bitmap.createBitmap(sourceBitmap,
                0,
                0,
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                finalMatrix,
                true);

        return rv;
    }


    /**
     * Scales the existing alpha of every pixel in place; opacity is a percentage from 0 to 100.
     */
    public void setBitmapTransparency(Bitmap bmp, int opacity) {

        // Out-of-range values leave the bitmap unchanged.
        if (opacity < 0 || opacity > 100)
            return;

        Canvas canvas = new Canvas(bmp);

        // Maps the percentage to an alpha byte in the top 8 bits with black color bits; 50 gives
        // (int)127.5 = 127, or 0x7F000000, and 100 gives 255.
        int color = ((int)(opacity * 2.55) & 0xFF) << 24;

        // DST_IN keeps the bitmap's own colors and multiplies their alpha by the drawn alpha, so
        // 127 leaves about half of each pixel's alpha.
        canvas.drawColor(color, PorterDuff.Mode.DST_IN);
    }

    /**
     * Fades the bitmap in place from about half opacity at the top to fully transparent at the
     * bottom.
     */
    public void setBitmapRefelection(Bitmap bmp) {

        Paint paint = new Paint();
        int startColor = 0x7fffffff;
        // Under DST_IN only the alpha of these colors counts: 0x7f at the top down to 0x00 at the
        // bottom.
        int endColor = 0x00ffffff;
        // The gradient runs vertically over the full bitmap height; CLAMP holds the end colors
        // past either end.
        LinearGradient shader = new LinearGradient(0, 0, 0, bmp.getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // DST_IN multiplies each existing pixel's alpha by the gradient's alpha at that row, so
        // the bitmap's colors stay and only its opacity changes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        Canvas canvas = new Canvas(bmp);

        canvas.drawRect(0, 0, bmp.getWidth(), bmp.getHeight(), paint);
    }

    /**
     * Returns a new ARGB_8888 bitmap in which every pixel is the given color.
     */
    public Bitmap createBitmap(int width, int height, int color) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(color);

        return bmp;
    }

    /**
     * Paints a rounded vertical gradient onto a transparent bitmap, with the given color at the
     * bottom and gray at the top.
     */
    public Bitmap createButtonBitmap(int width, int height, int color) {
        float defaultRadius = 10.0f;
        int padding = DEFAULT_PADDING;

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.TRANSPARENT);

        GradientDrawable gdw = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{color, Color.GRAY});
        gdw.setDither(true);
        gdw.setCornerRadius(defaultRadius);
        // The inset is padding at the sides and half of it at top and bottom; padding 2 on a
        // 100x40 bitmap gives bounds (2, 1, 98, 39).
        gdw.setBounds(padding, padding/2, width - padding, height - padding/2);
        gdw.draw(canvas);

        return bmp;
    }

    public Bitmap createButtonBitmap(ButtonType buttonType, ButtonGroupType groupType, int width, int height) {
        // The style comes first; the size written after it is what createLayeredBitmap uses.
        ButtonParams params = getButtonParams(buttonType, groupType);
        params.width = width;
        params.height = height;

        return createLayeredBitmap(params);
    }

    public Bitmap createButtonBitmap(ButtonType buttonType, ButtonGroupType groupType, int width, int height, int padding) {
        ButtonParams params = getButtonParams(buttonType, groupType);
        params.width = width;
        params.height = height;
        // Written after getButtonParams, so this padding replaces the style's own padding.
        params.padding = padding;

        return createLayeredBitmap(params);
    }

    public Bitmap createButtonBitmap(ButtonType buttonType, ButtonGroupType groupType, int width, int height, int padding, float horizontalScaler) {
        ButtonParams params = getButtonParams(buttonType, groupType);
        // The width passed on is width plus 1/horizontalScaler, truncated to int; width 100 and a
        // scaler of 0.5 give 102.
        params.width = (int)(width + 1/horizontalScaler);
        params.height = height;
        params.padding = padding;

        return createLayeredBitmap(params);
    }

    public Bitmap createButtonBitmap(ButtonType buttonType, int width, int height) {
        // NONE rounds all four corners with the style's main radius.
        return createButtonBitmap(buttonType, ButtonGroupType.NONE, width, height);
    }

    public Bitmap createButtonBitmap(ButtonType buttonType, int width, int height, int padding) {
        return createButtonBitmap(buttonType, ButtonGroupType.NONE, width, height, padding);
    }

    public Drawable createButtonBitmapDrawable(ButtonType buttonType, int width, int height) {
        Bitmap bmp = createButtonBitmap(buttonType, width, height);

        // Wraps the generated bitmap in a BitmapDrawable, for example for a view background.
        Drawable backgroundDrawable = new BitmapDrawable(bmp);
        return backgroundDrawable;
    }

    public Drawable createDrawableFromBitmap(Bitmap bmp) {
        Drawable backgroundDrawable = new BitmapDrawable(bmp);
        return backgroundDrawable;
    }

    public Drawable createButtonBitmapDrawable(ButtonType buttonType, ButtonGroupType groupType, int width, int height) {
        Bitmap bmp = createButtonBitmap(buttonType, groupType, width, height);

        Drawable backgroundDrawable = new BitmapDrawable(bmp);
        return backgroundDrawable;
    }

    /**
     * Draws white, size-20 text in place, centered horizontally.
     */
    public void putTextOver(Bitmap bmp, String textOver) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);
        paint.setAntiAlias(true);
        Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
        paint.setTypeface(tf);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        paint.getTextBounds(textOver, 0, textOver.length(), rect);

        Canvas canvas = new Canvas(bmp);
        // The baseline is the exact vertical middle, so the text sits above the center line.
        canvas.drawText(textOver, 0, textOver.length(), bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f, paint);
    }

    public void putTextOver(Bitmap bmp, String textOver, int color, float txSize) {
        // Centers vertically with no horizontal scaling.
        putTextOver(bmp, textOver, color, txSize, AlignTextVertically.CENTER);
    }

    /**
     * Returns a paint for Arial text at the given size and color, stretched horizontally by
     * xScaler; alignment is left at the paint's default.
     */
    public Paint getTextPaint(int textSize, int color, float xScaler){
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
        paint.setTypeface(tf);
        paint.setTextScaleX(xScaler);
        return paint;
    }

    /**
     * Draws text in place, centered horizontally, at a baseline chosen by alignType, and shortens
     * text that is too wide.
     */
    public void putTextOver(Bitmap bmp, String textOver, int color, float txSize, AlignTextVertically alignType, float xScaler)
    {
        // A negative size falls back to 20.
        float textSize = txSize < 0 ? 20 : txSize;

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
        paint.setTypeface(tf);
        paint.setTextScaleX(xScaler);
        paint.setTextAlign(Paint.Align.CENTER);

        Rect rect = new Rect();
        String paddedText = "lp" + textOver; //Measure the height with a rising and a falling letter in front
        paint.getTextBounds(paddedText, 0, paddedText.length(), rect);
        int textHeight = rect.height();

        // Dropping the two measuring letters gives back the caller's text; a null textOver arrives
        // here as the text "null" through the string concatenation.
        String displayText = paddedText.substring(2);
        if(displayText.length()>0)
        {
            paint.getTextBounds(displayText, 0, displayText.length(), rect);
            int textWidth = rect.width();
            // For example, on a 100-pixel-wide bitmap with a 90 percent limit of 90, text 120
            // pixels wide and more than two characters long loses its last two characters to "..".
            // The replacement is made once; the shortened text is not measured again.
            int charWidth = textWidth/displayText.length();
            int maxWdith = 90;
            if(textWidth > SystemHelper.get().getPercent(maxWdith, bmp.getWidth()) && displayText.length()>2) //Replacing the last 2 chars with ".." if the text is too wide
            {
                displayText = displayText.substring(0, displayText.length()-2) + "..";
            }
        }

        Canvas canvas = new Canvas(bmp);
        switch (alignType) {
            case CENTER:
                // Baseline a third of the text height below the middle; a 90-pixel-high bitmap
                // with text 24 pixels high gives 8 + 45 = 53.
                canvas.drawText(displayText, 0, displayText.length(), bmp.getWidth() / 2.0f, textHeight / 3 + bmp.getHeight() / 2.0f, paint);
                break;
            case TOP:
                // Baseline at one third of the height, so the text sits in the top third.
                canvas.drawText(displayText, 0, displayText.length(), bmp.getWidth() / 2.0f, bmp.getHeight() / 3.0f, paint);
                break;
            case BOTTOM:
                // Baseline on the bottom edge; descenders fall below the bitmap.
                canvas.drawText(displayText, 0, displayText.length(), bmp.getWidth()/2.0f, bmp.getHeight(), paint);
                break;
            case LOWER_QUATER:
                // Baseline one text height above the bottom edge.
                canvas.drawText(displayText, 0, displayText.length(), bmp.getWidth()/2.0f, bmp.getHeight() - textHeight, paint);
                break;
        }
    }

    public void putTextOver(Bitmap bmp, String textOver, int color, float txSize, AlignTextVertically alignType) {
        putTextOver(bmp, textOver, color, txSize, alignType, 1.0f);
    }

    /**
     * Builds the style for a button: color, padding and radii read from SystemHelper settings by
     * index for the button type, then per-corner radii for its position in a group.
     */
    private ButtonParams getButtonParams(ButtonType buttonType, ButtonGroupType groupType) {
        DefinitionsHelper definitionsHelper = new DefinitionsHelper();

        ButtonParams params = definitionsHelper.getButtonParams();

        // Each case sets color, padding, main radius, top radius and the three alpha values;
        // pushed, selected and released variants differ mainly in the color index they read.
        switch (buttonType) {
            case POOL_HEAT_RELEASED:
            case POOL_RELEASED:
            case REGULAR_RELEASED:
            case BARBUTTON_RELEASED:
                params.color = SystemHelper.get().getSettings().getColor(0);
                params.padding = DEFAULT_PADDING;
                params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
                params.topRadius = SystemHelper.get().getSettings().getInteger(12);
                params.topAlphaRatio= SystemHelper.get().getSettings().getInteger(14);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case GREEN_RELEASED:
                params.color = SystemHelper.get().getSettings().getColor(60);
                // setCommonParams sets the same five shape and alpha values as the released cases
                // above, so these buttons differ from them only in color.
                setCommonParams(params);
                break;
            case BLUE_RELEASED:
                params.color = SystemHelper.get().getSettings().getColor(54);
                setCommonParams(params);
                break;
            case RED_RELEASED:
                params.color = SystemHelper.get().getSettings().getColor(44);
                setCommonParams(params);
                break;
            case WHITE_RELEASED:
                params.color = SystemHelper.get().getSettings().getColor(32);
                setCommonParams(params);
                break;
            case MAGENTA_RELEASED:
                params.color = SystemHelper.get().getSettings().getColor(10);
                setCommonParams(params);
                break;
            case BARBUTTON_LIGHTBLUE_RELEASED:
                params.color = SystemHelper.get().getSettings().getColor(32);
                params.padding = DEFAULT_PADDING;
                params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
                params.topRadius = SystemHelper.get().getSettings().getInteger(12);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(14);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case POOL_HEAT_PUSHED:
            case POOL_PUSHED:
            case REGULAR_PUSHED:
            case BARBUTTON_PUSHED:
            case BARBUTTON_LIGHTBLUE_PUSHED:
            case GREEN_PUSHED:
            case BLUE_PUSHED:
            case RED_PUSHED:
            case WHITE_PUSHED:
            case MAGENTA_PUSHED:
                params.color = SystemHelper.get().getSettings().getColor(15);
                params.padding = DEFAULT_PADDING;
                params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
                params.topRadius = SystemHelper.get().getSettings().getInteger(12);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(14);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case REGULAR_SELECTED:
            case BARBUTTON_SELECTED:
            case BARBUTTON_LIGHTBLUE_SELECTED:
            case GREEN_SELECTED:
            case BLUE_SELECTED:
            case RED_SELECTED:
            case WHITE_SELECTED:
            case MAGENTA_SELECTED:
                params.color = SystemHelper.get().getSettings().getColor(24);
                params.padding = DEFAULT_PADDING;
                params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
                params.topRadius = SystemHelper.get().getSettings().getInteger(12);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(14);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case POOL_SELECTED:
                params.color = SystemHelper.get().getSettings().getColor(67);
                params.padding = DEFAULT_PADDING;
                params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
                params.topRadius = SystemHelper.get().getSettings().getInteger(12);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(14);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case POOL_HEAT_SELECTED:
                params.color = SystemHelper.get().getSettings().getColor(44);
                params.padding = DEFAULT_PADDING;
                params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
                params.topRadius = SystemHelper.get().getSettings().getInteger(12);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(14);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case MAINTAB:
                params.color = SystemHelper.get().getSettings().getColor(0);
                params.padding = DEFAULT_PADDING;
                // Main tabs read their radius and alpha values from settings indexes other than
                // those of the regular buttons.
                params.mainRadius = SystemHelper.get().getSettings().getInteger(16);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(17);
                params.topRadius = SystemHelper.get().getSettings().getInteger(24);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(19);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case SELECTIONSLIDER:
                params.color = SystemHelper.get().getSettings().getColor(24);
                params.padding = DEFAULT_PADDING;
                // A zero main radius gives the slider square corners in every group.
                params.mainRadius = 0.0f;
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(17);
                params.topRadius = SystemHelper.get().getSettings().getInteger(24);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(19);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            case LABEL:
                params.color = SystemHelper.get().getSettings().getColor(47);
                // Labels get no inset, so they fill their whole bitmap.
                params.padding = 0;
                params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
                params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
                params.topRadius = SystemHelper.get().getSettings().getInteger(12);
                params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(14);
                params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
                break;

            default:
                // Button types without a case keep whatever values DefinitionsHelper's params
                // already hold.
                break;
        }

        // Reset so that only the MIDDLE case below sets a nonzero value.
        params.barMiddleAdjuster = 0;

        switch (groupType) {
            case NONE:
                params.radiusLeftTop = params.mainRadius;
                params.radiusRightTop = params.mainRadius;
                params.radiusRightBottom = params.mainRadius;
                params.radiusLeftBottom = params.mainRadius;
                break;
            // LEFT and RIGHT round only their outer corners, so segments placed side by side join
            // with square edges.
            case LEFT:
                params.radiusLeftTop = params.mainRadius;
                params.radiusRightTop = 0.0f;
                params.radiusRightBottom = 0.0f;
                params.radiusLeftBottom = params.mainRadius;
                break;
            case RIGHT:
                params.radiusLeftTop = 0.0f;
                params.radiusRightTop = params.mainRadius;
                params.radiusRightBottom = params.mainRadius;
                params.radiusLeftBottom = 0.0f;
                break;
            case MIDDLE:
                params.radiusLeftTop = 0.0f;
                params.radiusRightTop = 0.0f;
                params.radiusRightBottom = 0.0f;
                params.radiusLeftBottom = 0.0f;
                // A middle segment has no rounded corner, but createLayeredBitmap still insets it
                // vertically by half of mainRadius through this value, giving it the same height
                // as rounded end segments.
                params.barMiddleAdjuster = params.mainRadius;
                break;
            default:
                break;
        }

        return params;
    }

    /**
     * Copies the regular released-button shape values into params; the caller sets the color.
     */
    private void setCommonParams(ButtonParams params) {
        params.padding = DEFAULT_PADDING;
        params.mainRadius = SystemHelper.get().getSettings().getInteger(3);
        params.topColorAlpha = SystemHelper.get().getSettings().getInteger(13);
        params.topRadius = SystemHelper.get().getSettings().getInteger(12);
        params.topAlphaRatio = SystemHelper.get().getSettings().getInteger(14);
        params.bottomColorAlpha = SystemHelper.get().getSettings().getInteger(15);
    }

    /**
     * Paints a button into a new ARGB_8888 bitmap in layers: a rounded clip, a solid fill, a
     * full-height gradient fading to white at the bottom, then a highlight over the top half and a
     * flat strip in the color sampled from that highlight.
     */
    private Bitmap createLayeredBitmap(ButtonParams params) {
        Bitmap bmp = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // Path.addRoundRect and GradientDrawable.setCornerRadii both expect x and y radius pairs
        // in the order top-left, top-right, bottom-right, bottom-left.
        float[] cornerRadii =
                new float[] {
                        params.radiusLeftTop,
                        params.radiusLeftTop,
                        params.radiusRightTop,
                        params.radiusRightTop,
                        params.radiusRightBottom,
                        params.radiusRightBottom,
                        params.radiusLeftBottom,
                        params.radiusLeftBottom,
                };

        int heightAdjuster = 0;
        // The first positive corner radius sets the vertical inset: a radius of 10 gives 5 pixels
        // at top and bottom.
        for (int i=0; i<cornerRadii.length; i++) {
            if (cornerRadii[i] > 0) {
                heightAdjuster = (int)(cornerRadii[i]/2);
                break;
            }
        }

        if (heightAdjuster == 0)
            heightAdjuster = (int)(params.barMiddleAdjuster/2);

        Path path = new Path();

        RectF rectF = new RectF(0, 0, params.width, params.height);
        // The shape starts padding in from the left and top and reaches the full width; with
        // padding 2, radius 10 and a 100x40 bitmap it spans (2, 7, 100, 35).
        rectF.set(params.padding, params.padding + heightAdjuster, params.width, params.height - heightAdjuster);
        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW);

        // Every later layer is clipped to this rounded shape, so pixels outside it stay
        // transparent.
        canvas.clipPath(path);

        Rect rectMain = new Rect(0, 0, params.width, params.height);
        Paint paint = new Paint();
        paint.setColor(params.color);
        canvas.drawRect(rectF, paint);

        GradientDrawable gdwMain = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{params.color, params.color, params.color, Color.WHITE});
        gdwMain.setDither(true);
        gdwMain.setCornerRadii(cornerRadii);
        gdwMain.setBounds(rectMain);
        // bottomColorAlpha sets how strongly the white fade shows over the solid fill.
        gdwMain.setAlpha((int)params.bottomColorAlpha);
        gdwMain.draw(canvas);

        //Top Gradient across the same shape, but different size as the main background
        RectF rectUpper = new RectF(params.padding, params.padding/2, params.width - params.padding, params.height/2);
        Rect rectHighlight = new Rect(params.padding, params.padding/2, params.width - params.padding, params.height/2);
        // Fills the top half with the button color using the smaller top radius, before the
        // highlight gradient goes over it.
        canvas.drawRoundRect(rectUpper, params.topRadius, params.topRadius, paint);

        // BOTTOM_TOP runs from the button color at the middle to white at the top edge.
        GradientDrawable gdwUpper = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{params.color, Color.WHITE});
        gdwUpper.setDither(true);
        gdwUpper.setCornerRadii(cornerRadii);
        gdwUpper.setBounds(rectHighlight);
        gdwUpper.setAlpha((int)params.topColorAlpha);
        gdwUpper.draw(canvas);

        //Additional rectangular stripe gradient at the top to have a lighter top, getting a last pixel at the top of the roundRect
        int resultingTopGradientColor = bmp.getPixel(rectHighlight.centerX(), Math.max(rectHighlight.top, (int)rectF.top));
        // Samples the highlight at the horizontal center and at the first row inside the clip;
        // with padding 2 and radius 10 that is max(1, 7) = 7, since rows above the shape's top are
        // transparent.
        GradientDrawable gdwUpperExtra = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resultingTopGradientColor, resultingTopGradientColor});
        gdwUpperExtra.setDither(true);
        gdwUpperExtra.setCornerRadii(cornerRadii);
        gdwUpperExtra.setBounds(rectHighlight);
        // The strip's alpha is twice topAlphaRatio; a ratio of 50 gives 100.
        gdwUpperExtra.setAlpha((int)(params.topAlphaRatio*2));
        gdwUpperExtra.draw(canvas);

        return bmp;
    }

    /**
     * Wraps the rounded single-color bitmap in a BitmapDrawable.
     */
    public Drawable createSingleColorBitmapDrawable(int width, int height, int color, int radius) {
        Bitmap bmp = createSingleColorBitmap(width, height, color, radius);

        Drawable backgroundDrawable = new BitmapDrawable(bmp);
        return backgroundDrawable;
    }

    /**
     * Returns a new bitmap filled with color inside a rectangle with the given corner radius on
     * all four corners; the corners outside stay transparent, and a radius of 0 fills the whole
     * bitmap.
     */
    public Bitmap createSingleColorBitmap(int width, int height, int color, int radius) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        float[] cornerRadii =
                new float[] {
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                };

        Path path = new Path();

        RectF rectF = new RectF(0, 0, width, height);
        rectF.set(0, 0, width, height);
        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW);

        // Clipping first makes the plain rectangle fill below come out with rounded corners.
        canvas.clipPath(path);

        Rect rectMain = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(rectF, paint);

        return bmp;
    }

    /**
     * Returns a light gray bar with 5-pixel corners for use as a progress fill.
     */
    public Drawable createRoundedDrawable(){

        ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(new float[] {
                5, 5, 5, 5, 5, 5, 5, 5 }, null, null));

        String MyColor = "#CCCCCC";

        pgDrawable.getPaint().setColor(Color.parseColor(MyColor));

        // ClipDrawable shows a part of the bar from the left in proportion to its level, nothing
        // at 0 and all at 10000, so a level of 5000 shows the left half.
        ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        return progress;
    }


}

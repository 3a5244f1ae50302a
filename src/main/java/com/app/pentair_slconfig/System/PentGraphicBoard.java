/*
 * Draws a history chart of temperatures and equipment usage on a custom surface, scaled to the
 * size given through the layout methods. The constructor builds one stroke paint per group id, a
 * hidden progress spinner and three legend labels. The layout methods size and place those
 * children once a positive width and height arrive. On each onDraw, the left margin is read from
 * the TimeLine, an optional frame is drawn, and drawTimeLine plots lines for groups 4, 0 and 2,
 * five usage bars, a temperature axis, usage percentages and time labels. Nothing is plotted until
 * setTimeLine supplies a timeline whose minimum and maximum Y differ.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.baseclasses.PentSurface;
import com.app.pentair_slconfig.baseclasses.PentTextView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PentGraphicBoard extends PentSurface {
    /**
     * These stay 0 until a layout method receives a positive width and height, so drawFrame skips
     * drawing and drawTimeLine works with zero heights until then.
     */
    private int xWidth = 0, yHeight = 0;
    private boolean isDrawFrame = true;
    /**
     * Keyed by group id. drawBar changes the stroke width of the bar paints in place, so these
     * Paint objects are shared state across draws.
     */
    private Map<Integer, Paint> paintList = new HashMap<>();
    /**
     * X offset of the first timeline sample, refreshed from the timeline in onDraw; sample i is
     * drawn in pixel column leftMargin + i, one column per sample.
     */
    private int leftMargin = 0;
    private TimeLine timeLine;
    private float textSize = 34.0f;
    private float textSizeForSmallScreen = 28.0f;
    private float textScaler = 1.0f;
    private PentTextView2 poolTempText, spaTempText, airTempText;
    private ProgressBar progressBar;
    private PentTextView2 poolPercent, spaPercent, solarPercent, heaterPercent, lightPercent;
    /**
     * Recomputed on every drawTimeLine; drawTimeSpan reads the logicalTop field, not a parameter,
     * as the upper end of its vertical mark lines.
     */
    int logicalTop, logicalZero, logicalHeight;

    public PentGraphicBoard(Context context, PentSurface parent, PentSystem.SCREEN_ORIENTATION orientation) {
        super(context, parent, orientation);
        // A layout group can skip onDraw when the will-not-draw flag is set; clearing it lets this
        // surface paint the chart.
        setWillNotDraw(false);
        initPaintList();
        textScaler = ScreenManager.get(context).getTextScaler();

        // Small-screen devices (category 0) start from 28 instead of 34 before scaling, e.g. with
        // a scaler of 1.5 this gives 42 instead of 51.
        if (ScreenManager.get(context).getScreenCategory() == 0)
            textSize = textSizeForSmallScreen * textScaler;
        else
            textSize = textSize * textScaler;


        // Added with zero size and left invisible; its real size and position are set by the
        // layout methods, and it is shown only through startProgressBar.
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(0, 0);
        addView(progressBar, lay);

        // Legend labels start at zero size; the layout methods set their text scaling and left
        // margins. The colours match the line paints for groups 0 (green) and 2 (blue).
        poolTempText = new PentTextView2(context, parent, orientation);
        poolTempText.setText(R.string.pool_temperature, textSize);
        poolTempText.setColor(Color.GREEN);
        addView(poolTempText, new RelativeLayout.LayoutParams(0, 0));

        spaTempText = new PentTextView2(context, parent, orientation);
        spaTempText.setText(R.string.spa_temperature, textSize);
        spaTempText.setColor(Color.BLUE);
        addView(spaTempText, new RelativeLayout.LayoutParams(0, 0));

        airTempText = new PentTextView2(context, parent, orientation);
        airTempText.setText(R.string.air_temperature, textSize);
        addView(airTempText, new RelativeLayout.LayoutParams(0, 0));
    }

    @Override
    public void onDraw(Canvas c) {
        // leftMargin is refreshed before any drawing so the lines, bars and labels all use the
        // current timeline's offset.
        super.onDraw(c);

        if (timeLine != null)
            leftMargin = timeLine.getLeftMarginTemperature();

        if (isDrawFrame) {
            drawFrame(c);
        }
        drawTimeLine(c);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The cast requires callers to pass RelativeLayout.LayoutParams; any other params type
        // throws ClassCastException here.
        chooseLayout((RelativeLayout.LayoutParams) params);
    }

    @Override
    protected void layoutSmall(RelativeLayout.LayoutParams params) {
        // Calls the base setter directly, because going through this class's setLayoutParams would
        // run chooseLayout again.
        super.setLayoutParams(params);
        // Zero or negative sizes, such as the MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants,
        // leave the cached size and children untouched.
        if (params.width > 0 && params.height > 0) {
            xWidth = params.width;
            yHeight = params.height;

            // In portrait the labels are squeezed to half width so the three columns still fit.
            float textHorizontalScaler = 0.7f; // text horizontal scaler 70%
            if (orientation == PentSystem.SCREEN_ORIENTATION.PORTRAIT)
                textHorizontalScaler = 0.5f;

            poolTempText.setTextSize(textSize, textHorizontalScaler);
            spaTempText.setTextSize(textSize, textHorizontalScaler);
            airTempText.setTextSize(textSize, textHorizontalScaler);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            // Spinner is a square one tenth of the width, centred horizontally, with its top near
            // three fifths of the height; e.g. 800x500 gives an 80 px square at left 360, top 300
            // - 52 = 248.
            lp.width = params.width / 10;
            lp.height = lp.width;
            lp.leftMargin = params.width / 2 - lp.width / 2;
            lp.topMargin = (params.height / 5) * 3 - ((lp.height / 3) * 2);
            progressBar.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp2 = poolTempText.getLayoutParams();
            // Labels sit in quarter-width columns with growing offsets; for xWidth 800 the pool,
            // spa and air labels start at 66, 333 and 600.
            lp2.leftMargin = ((xWidth / 4) * 0) + xWidth / 12;
            lp2.topMargin = 10;
            poolTempText.setLayoutParams(lp2);

            RelativeLayout.LayoutParams lp3 = spaTempText.getLayoutParams();
            lp3.leftMargin = ((xWidth / 4) * 1) + xWidth / 6;
            lp3.topMargin = 10;
            spaTempText.setLayoutParams(lp3);

            RelativeLayout.LayoutParams lp4 = airTempText.getLayoutParams();
            lp4.leftMargin = ((xWidth / 4) * 2) + xWidth / 4;
            lp4.topMargin = 10;
            airTempText.setLayoutParams(lp4);
        }
    }
    @Override
    protected void layoutMedium(RelativeLayout.LayoutParams params) {
        // Performs the same sizing and placement as layoutSmall, including the direct base setter
        // call to avoid re-entering chooseLayout.
        super.setLayoutParams(params);
        if (params.width > 0 && params.height > 0) {
            xWidth = params.width;
            yHeight = params.height;

            float textHorizontalScaler = 0.7f; // text horizontal scaler 70%
            if (orientation == PentSystem.SCREEN_ORIENTATION.PORTRAIT)
                textHorizontalScaler = 0.5f;

            poolTempText.setTextSize(textSize, textHorizontalScaler);
            spaTempText.setTextSize(textSize, textHorizontalScaler);
            airTempText.setTextSize(textSize, textHorizontalScaler);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            lp.width = params.width / 10;
            lp.height = lp.width;
            lp.leftMargin = params.width / 2 - lp.width / 2;
            lp.topMargin = (params.height / 5) * 3 - ((lp.height / 3) * 2);
            progressBar.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp2 = poolTempText.getLayoutParams();
            lp2.leftMargin = ((xWidth / 4) * 0) + xWidth / 12;
            lp2.topMargin = 10;
            poolTempText.setLayoutParams(lp2);

            RelativeLayout.LayoutParams lp3 = spaTempText.getLayoutParams();
            lp3.leftMargin = ((xWidth / 4) * 1) + xWidth / 6;
            lp3.topMargin = 10;
            spaTempText.setLayoutParams(lp3);

            RelativeLayout.LayoutParams lp4 = airTempText.getLayoutParams();
            lp4.leftMargin = ((xWidth / 4) * 2) + xWidth / 4;
            lp4.topMargin = 10;
            airTempText.setLayoutParams(lp4);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    public void startProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stopProgressBar() {
        // Uses GONE, whereas construction uses INVISIBLE; the spinner's layout params are kept, so
        // startProgressBar shows it at the same place.
        progressBar.setVisibility(View.GONE);
    }

    private void drawFrame(Canvas c) {
        if (xWidth > 0 && yHeight > 0) {
            // Outline uses the group 4 paint (white, 1 px stroke) with a corner radius of 4.
            c.drawRoundRect(new RectF(0, 0, xWidth, yHeight), 4, 4, paintList.get(4));
        }
    }

    public void setFrame(boolean isFrame) {
        this.isDrawFrame = isFrame;
    }

    /**
     * Lines occupy the band from logicalTop to logicalZero, taken as 10 and 60 through
     * SystemHelper.getPercent of the height. The five bar rows and two time-label rows lie below
     * logicalZero.
     */
    public void drawTimeLine(Canvas c) {
        if (timeLine != null) {
            // find min, max
            int min = timeLine.getMinY();
            int max = timeLine.getMaxY();

            logicalTop = SystemHelper.get().getPercent(10, yHeight);
            logicalZero = SystemHelper.get().getPercent(60, yHeight);
            logicalHeight = logicalZero - logicalTop;

            // Bars use 60% of the space under logicalZero, split into five rows; e.g. with yHeight
            // 500 and logicalZero 300 each row is (200 * 0.6) / 5 = 24 px.
            int barAreaHeight = (int)((yHeight - logicalZero)*0.6f);
            int barHeight = barAreaHeight / 5;

            int valSpan = (max - min);
            // A zero span would divide by zero both here and in drawTempAxis, so a flat timeline
            // draws nothing but the frame.
            if (valSpan != 0) {
                // Pixels per degree, truncated; e.g. a 250 px band and a 30-degree span give 8, so
                // the plot fills 240 px. A span larger than the band gives 0 and flattens every
                // point onto logicalZero.
                int scale = logicalHeight / valSpan;
                int startPoint = 0, startVal = 0;
                // Group 4 is drawn first, then 0 and 2, so where lines cross the later ones paint
                // over the earlier ones.
                drawLine(c, startPoint, startVal, logicalZero, min, scale, 4);

                drawLine(c, startPoint, startVal, logicalZero, min, scale, 0);

                // draw spa
                drawLine(c, startPoint, startVal, logicalZero, min, scale, 2);

                // Rows go pool (5), spa (6), solar (7), heater (9), light (8), each one barHeight
                // lower; drawUsage labels the rows in this same order.
                int poolUsage = drawBar(c, startPoint, startVal, logicalZero, min, scale, 5, barHeight, logicalZero + barHeight * 0);
                int spaUsage = drawBar(c, startPoint, startVal, logicalZero, min, scale, 6, barHeight, logicalZero + barHeight * 1);
                int solarUsage = drawBar(c, startPoint, startVal, logicalZero, min, scale, 7, barHeight, logicalZero + barHeight * 2);
                int heaterUsage = drawBar(c, startPoint, startVal, logicalZero, min, scale, 9, barHeight, logicalZero + barHeight * 3);
                int lightUsage = drawBar(c, startPoint, startVal, logicalZero, min, scale, 8, barHeight, logicalZero + barHeight * 4);

                drawTempAxis(c, logicalZero, logicalTop, min, max);

                drawUsage(c, logicalZero, barHeight, poolUsage, spaUsage, heaterUsage, solarUsage, lightUsage);

                // Passing logicalZero + barHeight shifts drawTimeSpan's rows, so mark1 labels land
                // at logicalZero + 6 rows and mark2 labels one row lower, below the five bars.
                drawTimeSpan(c, logicalZero + barHeight, barHeight);

            }
        }
    }

    /**
     * Values of 0 or less are gaps. The first positive value only sets the start point, and each
     * later positive value draws a segment from the previous positive sample, so a gap is bridged
     * rather than broken. E.g. values 20, 0, 22 give one segment from column 0 to column 2, and
     * with min 15 and scale 8 the value 20 sits 40 px above logicalZero.
     */
    private void drawLine(Canvas c, int startPoint, int startVal, int logicalZero, int min, int scale, int colorParam) {
        Paint fillerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillerPaint.setColor(paintList.get(colorParam).getColor());
        fillerPaint.setStrokeWidth(1);
        fillerPaint.setDither(true);                    // set the dither to true
        fillerPaint.setStyle(Paint.Style.FILL_AND_STROKE);       // set style to fill and stroke

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.RED);
        textPaint.setStrokeWidth(1);
        textPaint.setDither(true);                    // set the dither to true
        textPaint.setStyle(Paint.Style.STROKE);       // set style to stroke

        for (int i = 0; i < timeLine.count(); i++) {
            int val = timeLine.getValueAt(i, colorParam);

            if (startVal == 0 && val > 0) {
                startPoint = i;
                startVal = val;
            } else if (startVal > 0 && val > 0) {
                int y1 = logicalZero - (startVal - min) * scale;
                int y2 = logicalZero - (val - min) * scale;
                c.drawLine(leftMargin + startPoint, y1, leftMargin + i, y2, paintList.get(colorParam));
                startPoint = i;
                startVal = val;
            }
        }
    }

    /**
     * Returns the percentage of samples covered by spans. A value of 1 opens a span closed by the
     * next 2 anywhere later. A value of 3 opens one closed by the next 2 but cut short by a
     * following 3 or 1. An unclosed span covers one column. E.g. values 1,0,0,2,3,0,1 give spans
     * 0-3, 4-4 and 6-6, covering 6 of 7 samples, so 85.
     */
    private int drawBar(Canvas c, int startPoint, int startVal, int logicalZero, int min, int scale, int colorParam, int barHeight, int barY) {
        ArrayList<PentPair<Integer, Integer>> lineList = new ArrayList<>();

        for (int i = 0; i < timeLine.count(); i++) {
            int val = timeLine.getValueAt(i, colorParam);

            if (val != 0) {

                if (val == 1) {
                    PentPair<Integer, Integer> startStop = new PentPair<Integer, Integer>(i, i);
                    for (int j = i; j < timeLine.count(); j++) {
                        if (timeLine.getValueAt(j, colorParam) == 2) {
                            startStop.setValue(j);
                            break;
                        }
                    }

                    lineList.add(startStop);
                }

                if (val == 3) {
                    PentPair<Integer, Integer> startStop = new PentPair<Integer, Integer>(i, i);
                    for (int j = i + 1; j < timeLine.count(); j++) {
                        if (timeLine.getValueAt(j, colorParam) == 3 || timeLine.getValueAt(j, colorParam) == 1)
                            break;

                        if (timeLine.getValueAt(j, colorParam) == 2) {
                            startStop.setValue(j);
                            break;
                        }
                    }
                    lineList.add(startStop);
                }
            }
        }
        float result = 0;
        Paint barPaint = paintList.get(colorParam);
        // The shared paint's stroke is widened to the row height, so one horizontal line at the
        // row's middle fills the whole row.
        barPaint.setStrokeWidth(barHeight);
        int i = barY + barHeight / 2;

        for (PentPair<Integer, Integer> pair : lineList) {
            int xStart = pair.getKey().intValue() + leftMargin;
            int xEnd = pair.getValue().intValue() + 1 + leftMargin;
            result = result + (xEnd - xStart);
            c.drawLine(xStart, i, xEnd, i, barPaint);
        }

        // With an empty timeline both loops skip, and 0 / 0f is NaN, which the int cast turns into
        // 0.
        return (int) (result / (timeLine.count() / 100f));
    }

    /**
     * Places the spa and air names in the third and fourth quarter-width columns, halfway down to
     * logicalTop, resetting each paint's stroke to 1.
     */
    private void drawTempLegend(Canvas c, int logicalTop) {

        int step = xWidth / 4;

        Paint p2 = paintList.get(2);
        p2.setStrokeWidth(1);
        c.drawText(StringLib.string(R.string.spa_temperature), (step * 2), logicalTop / 2, p2);

        Paint p3 = paintList.get(4);
        p3.setStrokeWidth(1);
        c.drawText(StringLib.string(R.string.air_temperature), (step * 3), logicalTop / 2, p3);
    }

    /**
     * Walks from tempMax down to tempMin, one row of step pixels per degree. Each row gets a grid
     * line and, while above logicalZero, a label with a degree sign. When rows are shorter than
     * the text, only every div-th row from the top is drawn.
     */
    private void drawTempAxis(Canvas c, int logicalZero, int logicalTop, int tempMin, int tempMax) {
        int defaultTextSize = 20;

        // Refreshes the shared textScaler from ScreenManager, which drawUsage later reads from the
        // field in the same pass.
        textScaler = ScreenManager.get(context).getTextScaler();
        defaultTextSize = (int) (defaultTextSize * textScaler);

        int step = (logicalZero - logicalTop) / (tempMax - tempMin);

        Paint textPaint = BitmapHelper.get().getTextPaint(defaultTextSize, Color.WHITE, 1f);

        Rect bounds = new Rect();
        textPaint.getTextBounds("###", 0, 2, bounds);

        Paint p1 = BitmapHelper.get().getTextPaint(defaultTextSize, Color.DKGRAY, 0.7f);

        int count = 0;
        for (int i = tempMax; i >= tempMin; --i) {
            if (step >= defaultTextSize) {
                int y = (step * count) + logicalTop + step / 4;
                if (y < logicalZero)
                    c.drawText(String.valueOf(i) + String.valueOf((char) 176), 10, y, textPaint);
                c.drawLine(leftMargin / 2, y, xWidth - leftMargin / 2, y, p1);
            } else {
                // label only every div-th degree when the rows are too tight
                int div;
                // The tighter the rows, the larger div; e.g. text size 20 and 8 px rows fail the
                // checks against 3, 4, 5 and 6 but pass 8 < 10, so div is 3.
                if ((logicalZero - logicalTop) / (tempMax - tempMin) < defaultTextSize / 6)
                    div = 7;
                else if ((logicalZero - logicalTop) / (tempMax - tempMin) < defaultTextSize / 5)
                    div = 6;
                else
                if ((logicalZero - logicalTop) / (tempMax - tempMin) < defaultTextSize / 4)
                    div = 5;
                else if ((logicalZero - logicalTop) / (tempMax - tempMin) < defaultTextSize / 3)
                    div = 4;
                else if ((logicalZero - logicalTop) / (tempMax - tempMin) < defaultTextSize / 2)
                    div = 3;
                else
                    div = 2;
                if (count % div == 0) {
                    int y = (step * count) + logicalTop + step / 4;
                    if (y < logicalZero)
                        c.drawText(String.valueOf(i) + String.valueOf((char) 176), 10, (step * count) + logicalTop + step / 4, textPaint);
                    c.drawLine(leftMargin / 2, y, xWidth - leftMargin / 2, y, p1);
                }
            }
            ++count;
        }
    }

    /**
     * Label baselines sit just above the bottom of each bar row, at logicalZero + k * step - step
     * / stepScale for k 1 to 5. The name is drawn in the bar colour at x 10 and the percentage in
     * white at leftMargin.
     */
    private void drawUsage(Canvas c, int logicalZero, int step, int poolUsage, int spaUsage, int heaterUsage, int solarUsage, int lightUsage) {
        int defaultTextSize = 20;

        defaultTextSize = (int) (defaultTextSize * textScaler);
        int stepA = step;
        int stepScale = 8;
        // Small screens use a fixed base of 14 before scaling. Portrait divides the step by 4
        // instead of 8, lifting the baseline higher, e.g. 6 px instead of 3 for a 24 px row.
        if (ScreenManager.get(context).getScreenCategory() == 0)
            defaultTextSize = (int) (14 * textScaler);
        if (orientation == PentSystem.SCREEN_ORIENTATION.PORTRAIT)
            stepScale = 4;
        Paint paintWhite = BitmapHelper.get().getTextPaint(defaultTextSize, Color.WHITE, 1f);

        Paint p1 = BitmapHelper.get().getTextPaint(defaultTextSize, getColorByGroup(5), 1f);
        c.drawText(StringLib.string(R.string.pool), 10, (stepA * 1) + logicalZero - stepA / stepScale, p1);
        c.drawText(String.valueOf(poolUsage) + "%", leftMargin, (stepA * 1) + logicalZero - stepA / stepScale, paintWhite);

        Paint p2 = BitmapHelper.get().getTextPaint(defaultTextSize, getColorByGroup(6), 1f);
        c.drawText(StringLib.string(R.string.spa), 10, (stepA * 2) + logicalZero - stepA / stepScale, p2);
        c.drawText(String.valueOf(spaUsage) + "%", leftMargin, (stepA * 2) + logicalZero - stepA / stepScale, paintWhite);

        Paint p4 = BitmapHelper.get().getTextPaint(defaultTextSize, getColorByGroup(7), 1f);
        c.drawText(StringLib.string(R.string.solar), 10, (stepA * 3) + logicalZero - stepA / stepScale, p4);
        c.drawText(String.valueOf(solarUsage) + "%", leftMargin, (stepA * 3) + logicalZero - stepA / stepScale, paintWhite);

        Paint p3 = BitmapHelper.get().getTextPaint(defaultTextSize, getColorByGroup(9), 1f);
        c.drawText(StringLib.string(R.string.heater), 10, (stepA * 4) + logicalZero - stepA / stepScale, p3);
        c.drawText(String.valueOf(heaterUsage) + "%", leftMargin, (stepA * 4) + logicalZero - stepA / stepScale, paintWhite);

        Paint p5 = BitmapHelper.get().getTextPaint(defaultTextSize, getColorByGroup(8), 1f);
        c.drawText(StringLib.string(R.string.light), 10, (stepA * 5) + logicalZero - stepA / stepScale, p5);
        c.drawText(String.valueOf(lightUsage) + "%", leftMargin, (stepA * 5) + logicalZero - stepA / stepScale, paintWhite);
    }

    private void drawTimeSpan(Canvas c, int logicalZero, int step) {
        int defaultTextSize = 12;
        textScaler = ScreenManager.get(context).getTextScaler();
        defaultTextSize = (int) (defaultTextSize * textScaler);
        Paint p = BitmapHelper.get().getTextPaint(defaultTextSize, Color.WHITE, 0.7f);
        Paint p1 = BitmapHelper.get().getTextPaint(defaultTextSize, Color.DKGRAY, 0.7f);
        int hShift = 2;

        int markOneCount = 0;
        for (int i = 0; i < timeLine.count(); ++i) {
            if (timeLine.getAt(i).isMark1())
                ++markOneCount;
        }

        for (int i = 0; i < timeLine.count(); ++i) {
            String info;

            // Mark1 samples get a label and a vertical grid line from the label row up to
            // logicalTop. The label format depends on the timeline scale, and a scale outside 2 to
            // 9 leaves the "*" placeholder.
            if (timeLine.getAt(i).isMark1()) {
                info = "*";
                switch (timeLine.getScale()) {
                    case 2:
                    case 3:
                    case 4:
                        info = timeLine.getAt(i).toMinuteWithinHourNumberAsString();
                        break;
                    case 5:
                    case 6:
                        info = timeLine.getAt(i).toHourOfTheDayNumberAsString();
                        break;
                    case 7:
                        info = timeLine.getAt(i).toWeekDayName()+"/"+timeLine.getAt(i).toDayOfMonthNumberAsString();
                        break;
                    case 8:
                        info = timeLine.getAt(i).toDayOfMonthNumberAsString();
                        break;
                    case 9:
                        info = timeLine.getAt(i).toFullMonthName();
                        break;
                    default:
                        break;
                }
                c.drawText(info, (leftMargin + i + hShift), (step * 5) + logicalZero - step / 8, p);
                c.drawLine(leftMargin + i, step * 5 + logicalZero, leftMargin + i, logicalTop, p1);
            }
            // Mark2 samples get a coarser label one row below the mark1 labels and no grid line;
            // scales outside 2 to 9 again keep "*".
            if (timeLine.getAt(i).isMark2()) {
                info = "*";
                switch (timeLine.getScale()) {
                    case 2:
                    case 3:
                    case 4:
                        info = timeLine.getAt(i).toHourOfTheDayNumberAsString();
                        break;
                    case 5:
                    case 6:
                        info = timeLine.getAt(i).toFullMonthName()+"/"+timeLine.getAt(i).toDayOfMonthNumberAsString();
                        break;
                    case 7:
                        info = timeLine.getAt(i).toFullMonthName()+"/"+timeLine.getAt(i).toYearNumberAsString();
                        break;
                    case 8:
                    case 9:
                        info = timeLine.getAt(i).toFullMonthName()+"/"+timeLine.getAt(i).toYearNumberAsString();
                        break;
                    default:
                        break;
                }
                c.drawText(info, leftMargin + i + hShift, (step * 6) + logicalZero - step / 8, p);
            }
        }
    }

    public TimeLine getTimeLine() {
        return timeLine;
    }

    /**
     * Does not request a redraw; callers need invalidate for the new timeline to appear.
     */
    public void setTimeLine(TimeLine timeLine) {
        this.timeLine = null;
        this.timeLine = timeLine;
    }

    /**
     * Creates a paint for every group id from 0 to 9, so each paintList.get call in this class
     * finds an entry.
     */
    private void initPaintList() {
        paintList.put(4, createPaint(getColorByGroup(4)));
        paintList.put(0, createPaint(getColorByGroup(0)));
        paintList.put(2, createPaint(getColorByGroup(2)));
        paintList.put(1, createPaint(getColorByGroup(1)));
        paintList.put(3, createPaint(getColorByGroup(3)));
        paintList.put(5, createPaint(getColorByGroup(5)));
        paintList.put(6, createPaint(getColorByGroup(6)));
        paintList.put(9, createPaint(getColorByGroup(9)));
        paintList.put(7, createPaint(getColorByGroup(7)));
        paintList.put(8, createPaint(getColorByGroup(8)));
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(color);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        return paint;
    }

    /**
     * Groups share colours in pairs (0 and 5 green, 2 and 6 blue, 1 and 7 magenta), so each bar
     * matches its line or label; unknown ids are transparent.
     */
    private int getColorByGroup(int groupID) {
        switch (groupID) {
            case 4:
                return Color.WHITE;
            case 3:
                return Color.CYAN;
            case 1:
            case 7:
                return  Color.MAGENTA;
            case 0:
            case 5:
                return Color.GREEN;
            case 2:
            case 6:
                return Color.BLUE;
            case 8:
                return Color.YELLOW;
            case 9:
                return Color.RED;
            default:
                return Color.TRANSPARENT;
        }
    }
}

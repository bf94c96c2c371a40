/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members the app calls. Written for this project.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Draws one bar per entry of the first data set, scaled to the largest value, with its value
 * above it and its x-axis label below it.
 */
public class BarChart extends View {
    private BarData data;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private float extraBottomOffset;
    private float visibleXMax = Float.MAX_VALUE;
    private boolean drawValueAboveBar = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    /**
     * Keeps only the maximum, which onDraw treats as a count of leading entries with no scrolling;
     * MPAndroidChart also uses the minimum and limits zooming on the x axis.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) { visibleXMax = maxXRange; }
    public void notifyDataSetChanged() { invalidate(); }
    /**
     * Redraws at once, where the library animates the bars over the given milliseconds.
     */
    public void animateY(int durationMillis) { invalidate(); }
    public void setMaxVisibleValueCount(int count) { }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public void setPinchZoom(boolean enabled) { }
    public void setDrawBarShadow(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setFitBars(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only the first set's bars, values and x labels, with no legend, description, y
        // axes or grid; MPAndroidChart draws these and shows a no-data text instead of nothing.
        if (data == null || data.getDataSetCount() == 0) return;
        IBarDataSet set = data.getDataSetByIndex(0);
        List<BarEntry> entries = set.getValues();
        int count = (int) Math.min(entries.size(), visibleXMax);
        if (count == 0) return;
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? sp(xAxis.getTextSize()) * 1.6f : 0f;
        float valueSpace = set.isDrawValuesEnabled() ? sp(set.getValueTextSize()) * 1.4f : 0f;
        float bottom = getHeight() - getPaddingBottom() - labelSpace - sp(extraBottomOffset);
        float top = getPaddingTop() + valueSpace;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float max = data.getYMax() <= 0f ? 1f : data.getYMax();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            BarEntry entry = entries.get(i);
            float centre = getPaddingLeft() + slot * (i + 0.5f);
            float barTop = bottom - (bottom - top) * entry.getY() / max;
            List<Integer> colors = set.getColors();
            paint.setColor(colors.isEmpty() ? 0xFF8CEAFF : colors.get(i % colors.size()));
            canvas.drawRect(centre - slot * 0.35f, barTop, centre + slot * 0.35f, bottom, paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(sp(set.getValueTextSize()));
                String value = entry.getY() == Math.rint(entry.getY()) ? String.valueOf((long) entry.getY()) : String.valueOf(entry.getY());
                canvas.drawText(value, centre, drawValueAboveBar ? barTop - sp(4f) : barTop + paint.getTextSize(), paint);
            }
            if (labelSpace > 0f && xAxis.getValueFormatter() != null) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(sp(xAxis.getTextSize()));
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX()), centre, bottom + paint.getTextSize() * 1.2f, paint);
            }
        }
    }
}

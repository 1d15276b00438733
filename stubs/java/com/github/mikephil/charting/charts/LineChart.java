// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (a line chart view).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;

/**
 * Draws the lines given to setData (see LineData.draw), or the no-data text while there are none.
 * Call invalidate() after setData to redraw.
 */
public class LineChart extends View {
    private LineData data;
    private String noDataText = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        textPaint.setColor(Color.GRAY);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (data == null || data.isEmpty()) {
            textPaint.setTextSize(14 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float pad = 16 * density;
        data.draw(canvas, getPaddingLeft() + pad, getPaddingTop() + pad + 8 * density,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad, density);
    }
}

// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (the lines a LineChart draws).
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the lines of a chart and draws them into a box: each line as a polyline through its
 * points, a dot on each point and the point's value above it.
 */
public class LineData {
    private final List<LineDataSet> sets;

    public LineData(LineDataSet... sets) {
        this.sets = new ArrayList<>(Arrays.asList(sets));
    }

    /**
     * True when no line has a point.
     */
    public boolean isEmpty() {
        for (LineDataSet set : sets) {
            if (!set.getValues().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws every line scaled to the box left..right, top..bottom (pixels). The y range runs from
     * the smallest to the largest value of all lines; one value alone sits in the middle.
     */
    public void draw(Canvas canvas, float left, float top, float right, float bottom, float density) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStrokeWidth(2 * density);
        line.setStyle(Paint.Style.STROKE);
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(10 * density);
        text.setTextAlign(Paint.Align.CENTER);
        DecimalFormat format = new DecimalFormat("#.##");
        for (LineDataSet set : sets) {
            line.setColor(set.getColor());
            dot.setColor(set.getColor());
            text.setColor(set.getColor());
            float lastX = 0, lastY = 0;
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = maxX == minX ? (left + right) / 2 : left + (e.getX() - minX) / (maxX - minX) * (right - left);
                float py = maxY == minY ? (top + bottom) / 2 : bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
                if (!first) {
                    canvas.drawLine(lastX, lastY, px, py, line);
                }
                canvas.drawCircle(px, py, 3 * density, dot);
                canvas.drawText(format.format(e.getY()), px, py - 6 * density, text);
                lastX = px;
                lastY = py;
                first = false;
            }
        }
    }
}

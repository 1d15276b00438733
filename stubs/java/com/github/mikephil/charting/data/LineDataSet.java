// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (one line of points).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line and its colour (line, dots and value texts); the label is not drawn.
 */
public class LineDataSet {
    private final List<Entry> values;
    private int color = Color.rgb(0x1E, 0x88, 0xE5);

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    int getColor() {
        return color;
    }

    List<Entry> getValues() {
        return values;
    }
}

// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (one point of a chart).
package com.github.mikephil.charting.data;

/**
 * One point: x along the axis, y its value.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

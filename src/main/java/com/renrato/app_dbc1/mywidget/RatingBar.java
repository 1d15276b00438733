/*
 * Paints a fractional score as five vector stars. setStar clamps and stores the score. onMeasure
 * requests 16dp stars with 4dp gaps. onDraw rebuilds one shared star path for each slot, paints it
 * in the empty colour, then paints over its left part, clipped, in the filled colour. The score
 * starts at 0, so the row is all empty until setStar is called.
 */
package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars. setStar(3.5f) fills three and a half of them; the rest are drawn
 * grey.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFF7F00;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every star; buildStar resets it before each slot.
     */
    private final Path starPath = new Path();
    private float star;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values are kept within 0..5, so a score out of range still draws a sensible row.
     */
    public void setStar(float star) {
        // Example: 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (16 * density);
        int gap = (int) (4 * density);
        // At density 2, stars are 32 and gaps 8, giving 5 * 32 + 4 * 8 = 192 plus padding.
        int width = STAR_COUNT * size + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Star size follows the height, but shrinks when the width cannot hold five of them.
        float size = Math.min(height, width / (STAR_COUNT + (STAR_COUNT - 1) * 0.25f));
        // A view with no content area draws nothing.
        if (size <= 0) {
            return;
        }
        float gap = size * 0.25f;
        // Centres the stars vertically when the height exceeds their size.
        float top = getPaddingTop() + (height - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // With star 3.5, slots 0 to 2 get 1, slot 3 gets 0.5, and slot 4 gets 0 and stays
            // empty.
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0) {
                // The filled part is the same star clipped to the filled fraction of its width.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // An inner radius of 0.4 of the outer sets how deep the notches between the points are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices at 36-degree steps from straight up, alternating outer and inner
            // radius, make the five points.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = (k % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}

/*
 * Clips the view's drawing to a circle: onSizeChanged rebuilds the circle path from the new size
 * and padding, and onDraw clips the canvas to that path around the superclass drawing.
 */
package com.renrato.app_dbc1.ui.im;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to the largest circle that fits inside its padding.
 */
public class CircleImageView extends ImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = w - left - getPaddingRight();
        float height = h - top - getPaddingBottom();
        circle.reset();
        // Centred in the content box, with a radius of half its shorter side: 100x60 with padding
        // 10 gives an 80x40 box, centre (50,30) and radius 20. The max keeps the radius at 0 when
        // the padding is larger than the view.
        circle.addCircle(left + width / 2f, top + height / 2f, Math.max(0, Math.min(width, height) / 2f),
                Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count removes the clip again, so whatever draws on the canvas
        // after this view is not cut to the circle.
        int saved = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}

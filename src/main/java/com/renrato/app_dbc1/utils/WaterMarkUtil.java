package com.renrato.app_dbc1.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that covers its bounds with the given text, repeated in rows and turned by the given
 * angle, for use as the background of a view laid over a certificate.
 */
public class WaterMarkUtil extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int degrees;

    /**
     * @param text     the watermark text (null draws nothing)
     * @param degrees  rotation of the rows, e.g. -45 for a rising diagonal
     * @param fontSize text size in sp
     */
    public WaterMarkUtil(Context context, String text, int degrees, int fontSize) {
        this.text = text == null ? "" : text;
        this.degrees = degrees;
        paint.setColor(Color.parseColor("#40808080"));
        paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (text.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        float stepX = paint.measureText(text) + paint.getTextSize() * 3;
        float stepY = paint.getFontSpacing() * 4;
        // The rotated rows must still reach every corner, so they cover a square of the diagonal.
        float diagonal = (float) Math.sqrt(width * width + height * height);
        canvas.save();
        canvas.clipRect(bounds);
        canvas.translate(bounds.left, bounds.top);
        canvas.rotate(degrees, width / 2f, height / 2f);
        int row = 0;
        for (float y = (height - diagonal) / 2; y < (height + diagonal) / 2; y += stepY, row++) {
            float startX = (width - diagonal) / 2 - (row % 2 == 0 ? 0 : stepX / 2);
            for (float x = startX; x < (width + diagonal) / 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

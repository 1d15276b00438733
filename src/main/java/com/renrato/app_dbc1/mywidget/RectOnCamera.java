package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Card frame laid over the camera preview: the area outside an ID-card shaped rectangle is
 * darkened, with a hint under it. A tap draws a focus ring where it landed and asks the hosting
 * screen (when it implements IAutoFocus) to focus the camera.
 */
public class RectOnCamera extends View {

    /** Implemented by the screen that owns the camera; called on each tap on the frame. */
    public interface IAutoFocus {
        void autoFocus();
    }

    /** Width to height of an ID card (85.6 mm x 54 mm). */
    private static final float CARD_RATIO = 85.6f / 54f;
    private static final String HINT = "请将身份证放入框内，点击屏幕对焦";

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private IAutoFocus mIAutoFocus;
    private float focusX = -1;
    private float focusY = -1;

    public RectOnCamera(Context context) {
        this(context, null);
    }

    public RectOnCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof IAutoFocus) {
            mIAutoFocus = (IAutoFocus) context;
        }
        float density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float frameWidth = w * 0.85f;
        float frameHeight = frameWidth / CARD_RATIO;
        if (frameHeight > h * 0.85f) {
            frameHeight = h * 0.85f;
            frameWidth = frameHeight * CARD_RATIO;
        }
        float left = (w - frameWidth) / 2;
        float top = (h - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
        canvas.drawText(HINT, w / 2f, frame.bottom + textPaint.getTextSize() * 2, textPaint);
        if (focusX >= 0 && focusY >= 0) {
            canvas.drawCircle(focusX, focusY, 30 * getResources().getDisplayMetrics().density, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            focusX = event.getX();
            focusY = event.getY();
            invalidate();
            if (mIAutoFocus != null) {
                mIAutoFocus.autoFocus();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

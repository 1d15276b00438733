/*
 * Records a pattern over a 3x3 grid whose geometry comes only from the view's current size, so the
 * cell, the dot centres and the hit radius all scale with it. onTouchEvent and drawPattern fill an
 * ordered list of chosen dots. onDraw joins those dots in order and adds a trailing line to the
 * finger. finishPattern turns the list into a digit string for the listener. The list stays on
 * screen after completion until clearPattern, a new touch-down or drawPattern replaces it.
 */
package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrato.app_dbc1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格: nine dots (0-8, row by row) drawn in code. A finger drawn across them joins the
 * dots it passes, each once; lifting it hands the pattern on as the digits of the dots in order
 * (e.g. "01258"). {@link #drawPattern(String)} enters a pattern without touch.
 */
public class GestureLockView extends View {

    public interface OnPatternListener {
        void onPatternComplete(String pattern);
    }

    /**
     * Dots per side; a dot's index is row * 3 + column, giving 0 to 8.
     */
    private static final int DOTS = 3;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint chosenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Order of selection is kept, and both places that add a dot check contains first, so no dot
     * appears twice.
     */
    private final List<Integer> chosen = new ArrayList<>();
    private OnPatternListener listener;
    /**
     * Where the finger is, for the line from the last chosen dot; negative when not drawing.
     */
    private float fingerX = -1;
    private float fingerY = -1;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        chosenPaint.setColor(ContextCompat.getColor(context, R.color.orange));
        linePaint.setColor(ContextCompat.getColor(context, R.color.orange));
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * Enters {@code pattern} (digits 0-8) as if drawn by hand and hands it on.
     */
    public void drawPattern(String pattern) {
        // Characters outside 0 to 8 and repeats are dropped: "0119a2" becomes [0, 1, 2] and is
        // reported as "012". Input with no valid digit leaves the grid cleared and calls no
        // listener.
        chosen.clear();
        for (char c : pattern.toCharArray()) {
            int dot = c - '0';
            if (dot >= 0 && dot < DOTS * DOTS && !chosen.contains(dot)) {
                chosen.add(dot);
            }
        }
        finishPattern();
    }

    /**
     * Removes the drawn pattern from the grid.
     */
    public void clearPattern() {
        chosen.clear();
        fingerX = -1;
        fingerY = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as wide as allowed.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Under an unspecified height, as inside a scrolling parent, the width alone sets the
        // square; otherwise the smaller side does.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cell() {
        // A third of the shorter side, e.g. 100 for a 300 x 300 view.
        return Math.min(getWidth(), getHeight()) / (float) DOTS;
    }

    private float centerX(int dot) {
        // Column is dot % 3, centred in its cell: dot 5 has column 2, so x is 250 and y is 150 for
        // a cell of 100.
        return cell() * (dot % DOTS + 0.5f);
    }

    private float centerY(int dot) {
        return cell() * (dot / DOTS + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cell() / 6;
        // Lines are drawn before the circles, so the dots cover the line ends.
        for (int i = 1; i < chosen.size(); i++) {
            canvas.drawLine(centerX(chosen.get(i - 1)), centerY(chosen.get(i - 1)),
                    centerX(chosen.get(i)), centerY(chosen.get(i)), linePaint);
        }
        // The trailing line shows only while a finger is down, because UP and clearPattern reset
        // fingerX to -1.
        if (!chosen.isEmpty() && fingerX >= 0) {
            int last = chosen.get(chosen.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
        }
        for (int dot = 0; dot < DOTS * DOTS; dot++) {
            canvas.drawCircle(centerX(dot), centerY(dot), radius, chosen.contains(dot) ? chosenPaint : dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so it does not take the gesture and nothing is recorded.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a fresh pattern; the old one is discarded without a callback.
                chosen.clear();
                // fall through: the touched dot counts
            case MotionEvent.ACTION_MOVE:
                fingerX = event.getX();
                fingerY = event.getY();
                int dot = dotAt(fingerX, fingerY);
                // Only dots whose hit circle receives a touch point are added, and nothing fills
                // in a skipped dot. Sliding from 0 to 2 without a point near 1 gives "02".
                if (dot >= 0 && !chosen.contains(dot)) {
                    chosen.add(dot);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Hides the trailing line but keeps the chosen dots visible.
                fingerX = -1;
                fingerY = -1;
                finishPattern();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the grid and never reaches the listener.
                clearPattern();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The dot within 40% of a cell of the point, or -1.
     */
    private int dotAt(float x, float y) {
        // With centres one cell apart and a reach of 0.4 cell, hit circles cannot overlap, so at
        // most one dot matches. For a cell of 100 the reach is 40 px.
        float reach = cell() * 0.4f;
        for (int dot = 0; dot < DOTS * DOTS; dot++) {
            float dx = x - centerX(dot);
            float dy = y - centerY(dot);
            if (dx * dx + dy * dy <= reach * reach) {
                return dot;
            }
        }
        return -1;
    }

    private void finishPattern() {
        invalidate();
        // An empty list, such as from a tap between dots, is redrawn but never reported.
        if (chosen.isEmpty()) {
            return;
        }
        StringBuilder pattern = new StringBuilder();
        // Each index is a single digit, so the string length equals the number of dots chosen.
        for (int dot : chosen) {
            pattern.append(dot);
        }
        if (listener != null) {
            listener.onPatternComplete(pattern.toString());
        }
    }
}

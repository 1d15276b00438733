/*
 * Draws a clamped percentage as a line split around its own label. setProgress stores the value
 * and its accessibility text, then requests a redraw. onMeasure asks for the taller of the label
 * and the bar. onDraw lays out the reached line, the label and the remaining line from left to
 * right inside the padding. The value starts at 0, and only setProgress changes it.
 */
package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renrato.app_dbc1.R;

/**
 * Horizontal progress bar (0 to 100) with its number: the reached part, then "N%", then the part still to go.
 */
public class CustomHorizontalProgresWithNum extends View {

    /**
     * Divisor for the reached fraction: with progress 50 the reached line covers half of the bar
     * width that is left over after the label.
     */
    private static final int MAX = 100;

    private int progress;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used both as the stroke width of the two lines and as the least content height in onMeasure.
     */
    private final float barHeight;
    /**
     * Space on each side of the label, so it is taken off the bar width twice.
     */
    private final float textGap;

    public CustomHorizontalProgresWithNum(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(3);
        textGap = dp(4);
        // The label shares the reached colour, so the number matches the filled part.
        int reachedColor = ContextCompat.getColor(context, R.color.text_blue1);
        reachedPaint.setColor(reachedColor);
        reachedPaint.setStrokeWidth(barHeight);
        unreachedPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        unreachedPaint.setStrokeWidth(barHeight);
        textPaint.setColor(reachedColor);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        // progress is still 0 here, so the description starts as "0%".
        setContentDescription(progress + "%");
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        int value = Math.max(0, Math.min(MAX, progress));
        // An unchanged value skips the description update and the redraw; setProgress(0) on a new
        // view therefore does nothing.
        if (value != this.progress) {
            this.progress = value;
            setContentDescription(value + "%");
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is the largest of the font's line height, the text size and the bar height,
        // rounded up. For example, ascent -11.1 and descent 2.9 give 14.
        int content = (int) Math.ceil(Math.max(Math.max(fm.descent - fm.ascent, textPaint.getTextSize()), barHeight));
        int height = resolveSize(content + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Only the suggested minimum plus padding is asked for, so under wrap_content the width
        // stays that small; an exact or match_parent width sets the bar length.
        int width = resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // The number sits right after the reached part; the bar takes the width the number leaves.
        float barWidth = Math.max(0, right - left - textWidth - 2 * textGap);
        // Example: width 300, no padding, label 30 wide, gap 8 gives a bar width of 300 - 30 - 16
        // = 254; at 50% reachedEnd is 127.
        float reachedEnd = left + barWidth * progress / MAX;
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // At 0 no reached line is drawn and the label starts at the left edge instead of one gap
        // after it.
        float textX = progress > 0 ? reachedEnd + textGap : left;
        // Subtracting half of ascent plus descent from the centre puts the glyphs' middle on the
        // bar's line.
        canvas.drawText(text, textX, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
        // At 100% with the numbers above, textX is 262 and unreachedStart is 300, which equals
        // right, so no grey line is drawn.
        float unreachedStart = textX + textWidth + textGap;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

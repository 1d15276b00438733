package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * 垂直滚动的公告栏: shows one of its views at a time and every few seconds slides the next one up
 * from below, going round from the last back to the first. It flips while it is attached to a
 * window and holds more than one view.
 */
public class UpView extends ViewAnimator {

    /**
     * Time each view stays on screen.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, FLIP_INTERVAL);
        }
    };

    public UpView(Context context) {
        this(context, null);
    }

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the shown views with {@code views}, shows the first and starts flipping through them
     * when there is more than one.
     */
    public void setViews(List<View> views) {
        handler.removeCallbacks(flipRunnable);
        removeAllViews();
        if (views == null) {
            return;
        }
        for (View view : views) {
            // A view can have only one parent; a list passed again re-parents its views here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        if (getChildCount() > 0) {
            setDisplayedChild(0);
        }
        startFlipping();
    }

    private void startFlipping() {
        handler.removeCallbacks(flipRunnable);
        if (getChildCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(flipRunnable, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(flipRunnable);
    }
}

// Stand-in for the XBanner library's com.stx.xhb.xbanner.XBanner: an image carousel on a ViewPager with page dots, auto-play and item clicks.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One ImageView page per model given to {@link #setData}; the {@link XBannerAdapter} set with
 * {@link #loadImage} fills each page, a tap on a page goes to the {@link OnItemClickListener}, dots
 * under the pages mark the one shown, and between {@link #startAutoPlay()} and
 * {@link #stopAutoPlay()} the pages turn by themselves, wrapping after the last.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, int position);
    }

    private static final long AUTO_PLAY_INTERVAL_MS = 5000;

    private final List<Object> models = new ArrayList<>();
    private final SparseArray<ImageView> pages = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> tips;
    private ViewPager pager;
    private LinearLayout points;
    private TextView tipText;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlay;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            }
            scheduleTurn();
        }
    };

    public XBanner(Context context) {
        super(context);
        init(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(XBanner.this, models.get(position), position);
                        }
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pages.put(position, page);
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, models.get(position), page, position);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                if (pages.get(position) == object) {
                    pages.remove(position);
                }
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = dp(8);
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setPadding(pad, pad, pad, pad);
        tipText.setVisibility(GONE);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        points = new LinearLayout(context);
        points.setOrientation(LinearLayout.HORIZONTAL);
        points.setPadding(pad, pad, pad, pad);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** One page per model; {@code tips}, when given, are the captions of the pages. */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        this.tips = tips;
        points.removeAllViews();
        for (int i = 0; i < this.models.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            points.addView(point, params);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showPosition(0);
        if (autoPlay) {
            scheduleTurn();
        }
    }

    /** {@code adapter} fills each page's ImageView, the pages made so far included. */
    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        for (int i = 0; i < pages.size(); i++) {
            int position = pages.keyAt(i);
            if (position < models.size()) {
                adapter.loadBanner(this, models.get(position), pages.valueAt(i), position);
            }
        }
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void startAutoPlay() {
        autoPlay = true;
        scheduleTurn();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the page; auto-play goes on when it is lifted.
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scheduleTurn();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            scheduleTurn();
        }
    }

    private void scheduleTurn() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && models.size() > 1) {
            handler.postDelayed(turnPage, AUTO_PLAY_INTERVAL_MS);
        }
    }

    private void showPosition(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            points.getChildAt(i).setBackground(dot);
        }
        boolean hasTip = tips != null && position < tips.size();
        tipText.setVisibility(hasTip ? VISIBLE : GONE);
        tipText.setText(hasTip ? tips.get(position) : "");
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

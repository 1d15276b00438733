package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down filter bar: a row of tabs across the top and the content (the list) below it. Tapping tab i shows popup
 * view i over the top of the content, with a dimmed mask over the rest; tapping the same tab again, the mask, or
 * closeMenu() hides it. setTabText / setTabUsed change the tab whose popup is open.
 */
public class MyDropDownMenu extends LinearLayout {

    /**
     * Told about each tab that opens its popup: first tabOnClick(), then initTabMenuView(its index), so the screen can
     * put the panel's controls back to the filters in force.
     */
    public interface TabOnClickCallBack {
        void tabOnClick();

        void initTabMenuView(int position);
    }

    /**
     * Shown on a tab whose text is empty (the screens give their order-by tab no header), so the tab has a word.
     */
    private static final String EMPTY_TAB_TEXT = "排序";

    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;

    private final List<TextView> tabs = new ArrayList<>();
    private boolean[] tabUsed = new boolean[0];
    /**
     * Index of the tab whose popup is showing, -1 while the menu is closed.
     */
    private int currentTabPosition = -1;
    private TabOnClickCallBack callBack;

    private int textSelectedColor;
    private int textUnselectedColor;

    public MyDropDownMenu(Context context) {
        this(context, null);
    }

    public MyDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        textSelectedColor = getResources().getColor(R.color.orange);
        textUnselectedColor = getResources().getColor(R.color.commin_item_font_color);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.gray));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Builds the bar: one tab per text, tab i opening popupViews.get(i), and contentView below. Both lists must be as
     * long as each other.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        tabs.clear();
        currentTabPosition = -1;
        tabUsed = new boolean[tabTexts.size()];

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }

        containerView.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setBackgroundColor(getResources().getColor(R.color.white));
        popupMenuViews.setVisibility(GONE);
        for (View popupView : popupViews) {
            if (popupView.getParent() instanceof ViewGroup) {
                ((ViewGroup) popupView.getParent()).removeView(popupView);
            }
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(TextUtils.isEmpty(text) ? EMPTY_TAB_TEXT : text);
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dp(4), 0, dp(4), 0);
        tab.setCompoundDrawablePadding(dp(4));
        tab.setOnClickListener(v -> switchMenu(position));
        tabs.add(tab);
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateTab(position);
    }

    private void switchMenu(int position) {
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        if (callBack != null) {
            callBack.tabOnClick();
            callBack.initTabMenuView(position);
        }
        int previous = currentTabPosition;
        currentTabPosition = position;
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        if (previous >= 0) {
            updateTab(previous);
        }
        updateTab(position);
    }

    /**
     * Whether a popup is open.
     */
    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * Hides the open popup and the mask; does nothing while the menu is closed.
     */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        int closed = currentTabPosition;
        currentTabPosition = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        updateTab(closed);
    }

    /**
     * Sets the text of the tab whose popup is open.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            tabs.get(currentTabPosition).setText(TextUtils.isEmpty(text) ? EMPTY_TAB_TEXT : text);
        }
    }

    /**
     * Marks the tab whose popup is open as filtering (drawn in the highlight colour) or not.
     */
    public void setTabUsed(boolean used) {
        if (currentTabPosition != -1) {
            tabUsed[currentTabPosition] = used;
            updateTab(currentTabPosition);
        }
    }

    public void setCallBack(TabOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Highlights a tab that is open or in use; its arrow points up while its popup is open.
     */
    private void updateTab(int position) {
        TextView tab = tabs.get(position);
        boolean open = position == currentTabPosition;
        int color = open || tabUsed[position] ? textSelectedColor : textUnselectedColor;
        tab.setTextColor(color);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow(color, open), null);
    }

    /**
     * A small filled triangle, pointing down (or up when open).
     */
    private ShapeDrawable arrow(int color, boolean up) {
        Path path = new Path();
        if (up) {
            path.moveTo(0, 1);
            path.lineTo(2, 1);
            path.lineTo(1, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(2, 0);
            path.lineTo(1, 1);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 2, 1));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(dp(8));
        drawable.setIntrinsicHeight(dp(4));
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Keeps an enclosing NestedScrollView from taking over gestures that start inside this layout, so
 * a map or other content inside can be dragged. setScrollView must be called before the first
 * touch, since every intercepted event touches scrollView.
 */
package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MapXFContainer extends RelativeLayout {

    private NestedScrollView scrollView;
    public MapXFContainer(Context context)
    {
        super(context);
    }
    public MapXFContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setScrollView(NestedScrollView scrollView){
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        // Consuming the down event keeps the following moves coming to this view.
        return true;//只有返回true才能进入dispatchTouchEvent的MotionEvent.ACTION_MOVE
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_UP) {
            // Releasing the finger hands interception back to the scroll view.
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);//通知父亲不要拦截
        }
        return false;
    }
}

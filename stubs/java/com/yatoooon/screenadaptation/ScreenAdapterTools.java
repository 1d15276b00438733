// Stand-in for the screen-adaptation library's com.yatoooon.screenadaptation.ScreenAdapterTools (scales views to the screen); this one leaves views as laid out.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.view.View;

/**
 * Set up once from the Application with {@link #init(Context)}; screens and rows pass their views
 * through {@link #loadView(View)}. Views keep the sizes their layouts give them.
 */
public class ScreenAdapterTools {

    private static ScreenAdapterTools instance;

    private ScreenAdapterTools() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ScreenAdapterTools();
        }
    }

    public static synchronized ScreenAdapterTools getInstance() {
        if (instance == null) {
            instance = new ScreenAdapterTools();
        }
        return instance;
    }

    /** Adapts {@code view} and its children to the screen: here they stay as they are. */
    public void loadView(View view) {
    }

    /** Takes up {@code context}'s screen size again (e.g. after a rotation): nothing to redo here. */
    public void reset(Context context) {
    }
}

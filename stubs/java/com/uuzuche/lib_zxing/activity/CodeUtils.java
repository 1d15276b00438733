// Stand-in for the lib_zxing library's CodeUtils (QR scan fragment set-up and result callback).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Sets a capture fragment's camera layout and declares the callback that receives scan results.
 */
public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * The fragment inflates layoutId as its view.
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(args);
    }
}

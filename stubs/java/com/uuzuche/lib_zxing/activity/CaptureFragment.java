// Stand-in for the lib_zxing library's CaptureFragment (camera QR scanner; the frame comes from an image file).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans while resumed. There is no camera: the frame is the image file that the system property
 * "scan.image" names (unset, or no such file: no frame, nothing is decoded). The frame is decoded
 * with zxing when the fragment resumes, and again on any message sent to getHandler() (restart the
 * preview) if the file has changed since the last decode. A found code goes to
 * onAnalyzeSuccess(frame, text); a frame without a readable code to onAnalyzeFailed().
 */
public class CaptureFragment extends Fragment {
    static final String SCAN_IMAGE = "scan.image";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private String lastFrame;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scan();
        }
    };

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed camera sees its frame anew.
        lastFrame = null;
        handler.post(this::scan);
    }

    @Override
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void scan() {
        if (!isResumed() || analyzeCallback == null) {
            return;
        }
        String path = System.getProperty(SCAN_IMAGE);
        if (path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        String frame = file.getAbsolutePath() + ':' + file.lastModified() + ':' + file.length();
        if (frame.equals(lastFrame)) {
            return;
        }
        lastFrame = frame;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(bitmap, text);
        }
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}

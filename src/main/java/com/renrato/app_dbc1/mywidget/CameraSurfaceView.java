package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Preview of the back camera (android.hardware.Camera). takePicture() saves the JPEG to
 * DCIM/IMMQY and hands its path to the OnPathChangedListener. Without a camera (none on the
 * device, or it cannot be opened) the view stays empty and a capture only shows a message.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraSurfaceView";

    /** Receives the path of each saved photo. */
    public interface OnPathChangedListener {
        void onValueChange(String path);
    }

    private Camera mCamera;
    private OnPathChangedListener onPathChangedListener;
    /** True from a capture request until its JPEG has been saved, so a second tap is ignored. */
    private boolean taking;

    private final Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            String path = savePicture(data);
            taking = false;
            // The preview stops after a capture; restart it so another shot can be taken.
            restartPreview();
            if (path == null) {
                Toast.makeText(getContext(), "照片保存失败", Toast.LENGTH_SHORT).show();
            } else if (onPathChangedListener != null) {
                onPathChangedListener.onValueChange(path);
            }
        }
    };

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnPathChangedListener(OnPathChangedListener listener) {
        this.onPathChangedListener = listener;
    }

    /** Takes a photo; its path arrives at the OnPathChangedListener. */
    public void takePicture() {
        if (mCamera == null) {
            openCamera();
        }
        if (mCamera == null) {
            Toast.makeText(getContext(), "相机不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (taking) {
            return;
        }
        taking = true;
        try {
            mCamera.takePicture(null, null, jpegCallback);
        } catch (RuntimeException e) {
            taking = false;
            Log.e(TAG, "takePicture failed", e);
            Toast.makeText(getContext(), "拍照失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /** Focuses the camera once; does nothing without a camera or a running preview. */
    public void setAutoFocus() {
        if (mCamera == null || taking) {
            return;
        }
        try {
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "autoFocus failed", e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        openCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseCamera();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e(TAG, "setPreviewDisplay failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.stopPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            // The screen is portrait while the sensor is landscape: compare with sides swapped.
            Camera.Size size = bestSize(parameters.getSupportedPreviewSizes(), height, width);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
            parameters.setRotation(90);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "starting the preview failed", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            // No back camera, no permission or the camera is held by another app.
            Log.e(TAG, "Camera.open failed", e);
            mCamera = null;
        }
    }

    private void releaseCamera() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        mCamera.release();
        mCamera = null;
        taking = false;
    }

    private void restartPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.startPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "startPreview failed", e);
        }
    }

    /** Among the sizes nearest to the width:height ratio, the largest. */
    private static Camera.Size bestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        float target = (float) width / height;
        float minDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            minDiff = Math.min(minDiff, Math.abs((float) size.width / size.height - target));
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            if (diff <= minDiff + 0.05f && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    /** Writes the JPEG to DCIM/IMMQY (the app's files folder if that cannot be made). */
    private String savePicture(byte[] data) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMMQY");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = getContext().getFilesDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (data != null) {
                out.write(data);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saving the photo failed", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

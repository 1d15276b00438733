package com.renrato.app_dbc1.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on the SD card, where the avatar photo and its crop are written.
 */
public class FileUtils {

    /** Ends with a separator, so a file name can be appended directly. */
    public static final String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/app_dbc1/";

    static {
        // The cropper is asked to write its result here (small.png), so the folder must exist before the first crop.
        new File(SDPATH).mkdirs();
    }

    /** True when the SD card is mounted and writable. */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

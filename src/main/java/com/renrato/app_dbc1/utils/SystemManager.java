package com.renrato.app_dbc1.utils;

import java.io.File;

/**
 * File permissions that the system installer needs.
 */
public class SystemManager {

    /**
     * Makes the downloaded file readable by every user, so the package installer (another app) can open it.
     *
     * @return false when the file is missing or its permission could not be changed
     */
    public static boolean setPermission(String path) {
        File file = new File(path);
        return file.exists() && file.setReadable(true, false);
    }
}

/*
 * Callback contract for reporting download start, percent progress, completion and failure.
 */
package com.renrato.app_dbc1.common;

public interface  DownloadListener {
    void onStart();
    void onProgress(int percent);
    void onFinish(String localPath);
    void onFailure(String errorInfo);
}

/*
 * Listener for one download's lifecycle: onStart first, then progress updates, then either
 * onFinish or onFail with the failing response.
 */
package com.aldafen.ssm.base.utils.media.preview.download;

public interface DownloadCallback {

    void onStart(DownloadFileDescriptor downloadFileDescriptor);

    void onProgress(DownloadFileDescriptor downloadFileDescriptor, long progress, long total);

    void onFinish(DownloadFileDescriptor downloadFileDescriptor);

    void onFail(DownloadFileDescriptor downloadFileDescriptor, DownloadResponse response);
}

/*
 * Runs one image download: the service's worker thread starts it and onPreExecute reports start
 * there, the background thread fetches the file through Glide's cache and copies it to the
 * descriptor's destination, and onPostExecute reports finish or failure. Success and failure
 * travel in a DownloadResponse whose status code the callback step checks.
 */
package com.aldafen.ssm.base.utils.media.preview.download;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideDownloadTask extends AsyncTask<Void, Integer, DownloadResponse> {

    private DownloadService downloadService;
    private DownloadFileDescriptor descriptor;
    private DownloadCallback downloadCallback;

    public GlideDownloadTask(DownloadService downloadService, DownloadFileDescriptor descriptor, DownloadCallback downloadCallback) {
        this.downloadService = downloadService;
        this.descriptor = descriptor;
        this.downloadCallback = downloadCallback;
    }

    @Override
    protected DownloadResponse doInBackground(Void... voids) {
        DownloadResponse response = new DownloadResponse();
        try {
            File cacheFile = Glide.with(downloadService)
                    .downloadOnly()
                    .load(descriptor.getUrl())
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            IFileUtil.copyFile(cacheFile, new File(descriptor.getDestDir(), descriptor.getDestFileName()));
            response.setStatusCode(200);
        } catch (Exception e) {
            response.setStatusCode(-100);
            response.setException(e);
        }
        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (downloadCallback != null) {
            downloadCallback.onStart(descriptor);
        }
    }

    @Override
    protected void onPostExecute(DownloadResponse response) {
        super.onPostExecute(response);
        if (downloadCallback != null) {
            // Only status 200 is treated as success; -100 or any other code goes to onFail.
            if (response.getStatusCode() == 200) {
                downloadCallback.onFinish(descriptor);
            } else {
                downloadCallback.onFail(descriptor, response);
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (downloadCallback != null) {
            downloadCallback.onProgress(descriptor, -1, -1);
        }
    }
}

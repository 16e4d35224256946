/*
 * Queues downloads on an IntentService worker thread. The static request methods store each
 * caller's callback by URL, then start the service with the descriptor as an extra. onHandleIntent
 * skips URLs it has already handled. For requests marked "image", it posts a GlideDownloadTask to
 * the main looper and runs it on a shared cached thread pool.
 */
package com.aldafen.ssm.base.utils.media.preview.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends IntentService {

    private static final String TAG = "Butterfly";

    public static final String DESCRIPTOR_KEY = "jupiter_download_descriptor";
    /**
     * Per service instance. Entries are only added, never removed here, so a repeated URL is
     * ignored for as long as this instance lives.
     */
    private HashMap<String, DownloadFileDescriptor> downloadMap = new HashMap<>();
    private ExecutorService executorService;
    /**
     * Static, so callbacks outlive service instances. Callers' threads and the worker thread both
     * touch it, so every access locks on the map itself.
     */
    private static HashMap<String, DownloadCallback> callbackHashMap = new HashMap<>();

    public DownloadService() {
        super(TAG);
    }

    public static void downloadFile(Context context, DownloadFileDescriptor downloadFileDescriptor, DownloadCallback callback) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(DESCRIPTOR_KEY, downloadFileDescriptor);
        synchronized (callbackHashMap) {
            // A later request for the same URL replaces the earlier callback.
            callbackHashMap.put(downloadFileDescriptor.getUrl(), callback);
        }
        context.startService(intent);
    }

    public static void downloadImage(Context context, DownloadFileDescriptor downloadFileDescriptor, DownloadCallback callback) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(DESCRIPTOR_KEY, downloadFileDescriptor);
        intent.putExtra("type", "image");
        synchronized (callbackHashMap) {
            callbackHashMap.put(downloadFileDescriptor.getUrl(), callback);
        }
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DownloadFileDescriptor descriptor = intent.getParcelableExtra(DESCRIPTOR_KEY);
        if (descriptor == null) {
            return;
        }
        init();
        // A duplicate URL returns before its type is checked, so no second task starts.
        if (downloadMap.get(descriptor.getUrl()) != null) {
            return;
        }
        downloadMap.put(descriptor.getUrl(), descriptor);
        String type = intent.getStringExtra("type");
        if ("image".equals(type)) {
            DownloadCallback callback;
            synchronized (callbackHashMap) {
                callback = callbackHashMap.get(descriptor.getUrl());
            }
            // The task is built and started from the main thread. The callback is read first, so
            // release() after this point does not affect it.
            new Handler(Looper.getMainLooper()).post(() ->
                    new GlideDownloadTask(this, descriptor, callback).executeOnExecutor(executorService));
        }
    }

    private void init() {
        if (executorService == null) {
            // Idle threads are reused; new ones are created at maximum priority when all are busy.
            executorService = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            });
        }
    }

    /**
     * Removes only the callback. The URL stays in downloadMap.
     */
    public static void release(String url) {
        synchronized (callbackHashMap) {
            callbackHashMap.remove(url);
        }
    }
}

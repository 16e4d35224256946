// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload): a client with no upload service, so each started file fails.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String uploadAuth;

    public VODUploadClientImpl(Context context) { }

    public void init(VODUploadCallback callback) { this.callback = callback; }

    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuth(uploadAuth);
        info.setUploadAddress(uploadAddress);
    }

    public void resumeWithAuth(String uploadAuth) { this.uploadAuth = uploadAuth; }

    /**
     * Nothing is uploaded, unlike the SDK's client: each queued file gets a started event and then
     * a failed event on the main thread, and the queue empties.
     */
    public void start() {
        final List<UploadFileInfo> pending = new ArrayList<>(files);
        files.clear();
        main.post(() -> {
            for (UploadFileInfo info : pending) {
                VODUploadCallback c = callback;
                if (c == null) return;
                c.onUploadStarted(info);
                c.onUploadFailed(info, "UploadUnavailable", "VOD upload service not available");
            }
        });
    }

    public void release() {
        callback = null;
        files.clear();
    }
}

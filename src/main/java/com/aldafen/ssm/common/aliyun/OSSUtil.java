package com.aldafen.ssm.common.aliyun;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads local media to an OSS bucket with STS credentials. The public address of a file is
 * filehttpUrl + object key; the key is uploadFilePath + "android/type/millis_index.ext".
 */
public class OSSUtil {

    private final Context context;
    private final String filehttpUrl;
    private final String uploadFilePath;
    private final String stsToken;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String endpoint;
    private final String bucketName;
    private OSS client;
    private int number;

    public OSSUtil(Context context, String filehttpUrl, String uploadFilePath, String stsToken,
                   String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = context;
        this.filehttpUrl = filehttpUrl;
        this.uploadFilePath = uploadFilePath;
        this.stsToken = stsToken;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    /** Builds the client from the STS credentials. */
    public void OSSStas() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        try {
            client = new OSSClient(context.getApplicationContext(), endpoint,
                    new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken), conf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads every media. Items with customData and no local path count as uploaded already.
     * When all are done, both onSuccess calls and onSuccessben fire once.
     */
    public void uploadImages(List<LocalMedia> paths, String type, OSSUploadHelperCallback callback) {
        if (client == null) {
            callback.onFailure(new ClientException("client is null"), null);
            return;
        }
        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(filehttpUrl) || TextUtils.isEmpty(uploadFilePath)) {
            callback.onFailure(new ClientException("param has null"), null);
            return;
        }
        final List<String> successPath = new ArrayList<>();
        final Map<String, String> successPathMap = new HashMap<>();
        final List<OssAddBean> beans = new ArrayList<>();
        final int total = paths.size();
        number = 0;
        List<LocalMedia> local = new ArrayList<>();
        for (LocalMedia media : paths) {
            String localPath = media.getAvailablePath();
            if (TextUtils.isEmpty(localPath)) {
                if (!TextUtils.isEmpty(media.getCustomData())) {
                    successPath.add(media.getCustomData());
                    successPathMap.put(media.getCustomData(), media.getCustomData());
                    beans.add(new OssAddBean(media.getCustomData(), media.getCustomData()));
                    number++;
                } else {
                    callback.onFailure(new ClientException("media path is empty"), null);
                    return;
                }
            } else {
                local.add(media);
            }
        }
        if (local.isEmpty() && number == total) {
            finish(callback, successPath, successPathMap, beans);
            return;
        }
        for (int i = 0; i < local.size(); i++) {
            String localPath = local.get(i).getAvailablePath();
            PutObjectRequest request = new PutObjectRequest(bucketName, objectKey(localPath, type, i), localPath);
            request.setProgressCallback((r, current, all) -> {
                if (all > 0) callback.onProgres((int) (current * 100 / all));
            });
            client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                    String url = filehttpUrl + req.getObjectKey();
                    synchronized (OSSUtil.this) {
                        successPath.add(url);
                        successPathMap.put(req.getUploadFilePath(), url);
                        beans.add(new OssAddBean(req.getUploadFilePath(), url));
                        number++;
                        if (number == total) finish(callback, successPath, successPathMap, beans);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                    callback.onFailure(clientException, serviceException);
                }
            });
        }
    }

    private static void finish(OSSUploadHelperCallback callback, List<String> paths, Map<String, String> map, List<OssAddBean> beans) {
        callback.onSuccess(paths);
        callback.onSuccess(map);
        callback.onSuccessben(beans);
    }

    private String objectKey(String path, String type, int index) {
        int dot = path.lastIndexOf('.');
        String ext = dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
        return uploadFilePath + "android/" + type + "/" + System.currentTimeMillis() + "_" + index + "." + ext;
    }

    public interface OSSUploadHelperCallback {
        void onSuccess(List<String> allPath);

        void onSuccess(Map<String, String> allPathMap);

        void onSuccessben(List<OssAddBean> allossbean);

        void onFailure(ClientException clientException, ServiceException serviceException);

        void onProgres(int progress);
    }
}

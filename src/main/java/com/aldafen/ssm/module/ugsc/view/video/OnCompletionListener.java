package com.aldafen.ssm.module.ugsc.view.video;

import com.aldafen.ssm.module.ugsc.net.bean.VideoInfo;

import java.util.List;

/**
 * Reports the result of fetching several video sources at once.
 */
public interface OnCompletionListener {
    /**
     * 获取多个视频资源的回调
     * @param success
     * @param srcList
     * @param thumbUrl
     * @param res
     */
    void onCompletion(boolean success, List<VideoInfo> srcList, String thumbUrl, int res);
}

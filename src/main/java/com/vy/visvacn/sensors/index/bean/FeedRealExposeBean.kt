/*
 * Describes one exposure record for a feed item. The resource id and its owner's user id are
 * required. Every other field defaults to an empty string or zero. The fields from startTime
 * onward are vars and can be set after construction, unlike postId, userId, type and videoTime.
 */
package com.vy.visvacn.sensors.index.bean

data class FeedRealExposeBean(
    /**
     * 资源Id        integer
     */
    val postId: Int,
    /**
     * 资源的用户id        integer
     */
    val userId: Int,
    /**
     * 类型        string
     */
    val type: String = "",
    /**
     * 视频时长         string
     */
    val videoTime: String = "",
    /**
     * 开始时长        string
     */
    var startTime: String = "",
    /**
     * 播放时长           int
     */
    var playTime: Int = 0,
    /**
     * 作品标题        String
     */
    var title: String = "",
    /**
     * 内容地址        String
     */
    var url: String = "",
    /**
     * 动作         String
     */
    var event: String = ""
) {
    /**
     * Each constant bundles a category label, a display title and a short url key. Categories
     * repeat across constants: VideoFlow and FriendFlow both use the video label, and TogetherQsls
     * and TogetherCircle share one too.
     */
    enum class ExposeTypeEnum(val type: String, val title: String, val url: String) {
        VideoFlow("视频", "视频流", "videoFlow"),
        FriendFlow("视频", "挚友视频流", "friendVideoFlow"),
        ImageFlow("图文", "图文流", "imageFlow"),
        TogetherQsls("聚一聚", "曲水流觞", "togetherQsls"),
        TogetherCircle("聚一聚", "柴门口", "togetherCircle"),
        ShareADetail("共享A", "共享A详情", "zbjDetail"),
        ShareBDetail("共享B", "共享B详情", "sdcDetail")
    }
}

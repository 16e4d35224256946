/*
 * Builds the pieces of a share card (image URL, title, body text, creator, type tag and link
 * query) from one VideoDetailsBean by branching on its feedFlowType code. Video, image and invite
 * items read the bean's own fields, while the two share kinds read the nested shareA or shareB
 * object instead. Image, title and content swap an empty result for a fixed default, so they never
 * return an empty string, whereas getCreator can return null. The methods keep no state and do not
 * call each other, so callers may use them in any order.
 */
package com.aldafen.ssm.common.utils

import com.aldafen.ssm.common.bean.VideoDetailsBean
import java.net.URLEncoder

/**
 * 分享工具类 - 用于生成不同类型内容的分享信息
 */
object ShareUtil {
    
    /**
     * 获取分享图片URL
     * @param videoBean 视频详情数据
     * @return 分享图片URL
     */
    fun getImageUrl(videoBean: VideoDetailsBean): String {
        // Starts empty so that a feedFlowType matching no branch falls through to the default logo
        // below.
        var imageUrl = ""
        when (videoBean.feedFlowType) {
            // 视频类型 - 获取视频封面图
            VideoDetailsBean.FeedFlowType.VIDEO.code -> {
                // Prefers the resized cover over the original. Elvis only skips null, so an empty
                // resizeUrl ends the chain with "" and leads to the default logo rather than to
                // url.
                imageUrl = videoBean.video?.image?.resizeUrl ?: videoBean.video?.image?.url ?: ""
            }
            
            // 图集类型 - 获取第一张图片
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                // Image posts use the original url of the first picture, not its resized form; a
                // null or empty list gives "".
                imageUrl = videoBean.images?.firstOrNull()?.url ?: ""
            }
            
            // 邀请类型
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                // Invite items try the first picture's resized URL, then the resized video cover,
                // then the original cover.
                imageUrl = videoBean.images?.firstOrNull()?.resizeUrl ?: videoBean.video?.image?.resizeUrl
                        ?: videoBean.video?.image?.url ?: ""
            }
            
            // 一起看类型
            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                // For shareA, the first picture's original URL wins; only without it does the
                // nested videoInfo cover apply, resized before original.
                imageUrl = videoBean.shareA?.images?.firstOrNull()?.url
                    ?: (videoBean.shareA?.videoInfo?.image?.resizeUrl)
                        ?: videoBean.shareA?.videoInfo?.image?.url
                        ?: ""
            }
            
            // 商家活动类型
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                // Same lookup order as shareA, applied to the shareB object.
                imageUrl = videoBean.shareB?.images?.firstOrNull()?.url
                    ?: (videoBean.shareB?.videoInfo?.image?.resizeUrl)
                        ?: videoBean.shareB?.videoInfo?.image?.url
                        ?: ""
            }
        }
        
        // 如果没有获取到图片URL，使用默认图片
        if (imageUrl.isEmpty()) {
            // Fixed fallback image, reached on unknown types, missing fields or empty strings.
            imageUrl = "https://static.example/miniprogram/logo.png"
        }
        
        return imageUrl
    }
    
    /**
     * 获取分享标题
     * @param videoBean 视频详情数据
     * @return 分享标题
     */
    fun getTitle(videoBean: VideoDetailsBean): String {
        var title = ""
        when (videoBean.feedFlowType) {
            // 帖子类型
            VideoDetailsBean.FeedFlowType.VIDEO.code,
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                // Video and image posts and, in the next branch, invite items all take the bean's
                // own title.
                title = videoBean.title ?: ""
            }
            
            // 邀请类型
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                title = videoBean.title ?: ""
            }
            
            // 一起看类型
            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                // shareA keeps its title in shareInfoTitle rather than in a title field.
                title = videoBean.shareA?.shareInfoTitle ?: ""
            }
            
            // 商家活动类型
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                title = videoBean.shareB?.title ?: ""
            }
        }
        
        // 如果没有获取到标题，使用默认标题
        if (title.isEmpty()) {
            // The same fixed text serves as the fallback for both title and content.
            title = "华夏之美，尽在示例小站"
        }
        
        return title
    }
    
    /**
     * 获取分享内容
     * @param videoBean 视频详情数据
     * @return 分享内容
     */
    fun getContent(videoBean: VideoDetailsBean): String {
        var content = ""
        when (videoBean.feedFlowType) {
            // 帖子类型
            VideoDetailsBean.FeedFlowType.VIDEO.code,
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                // Video, image and invite items all take the bean's own content.
                content = videoBean.content ?: ""
            }
            
            // 邀请类型
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                content = videoBean.content ?: ""
            }
            
            // 一起看类型
            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                // shareA's body text comes from shareInfoContent, matching the shareInfoTitle used
                // for its title.
                content = videoBean.shareA?.shareInfoContent ?: ""
            }
            
            // 商家活动类型
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                content = videoBean.shareB?.content ?: ""
            }
        }
        
        // 如果没有获取到内容，使用默认内容
        if (content.isEmpty()) {
            content = "华夏之美，尽在示例小站"
        }
        
        return content
    }
    
    /**
     * 获取创建者信息
     * @param videoBean 视频详情数据
     * @return 创建者信息
     */
    fun getCreator(videoBean: VideoDetailsBean): com.aldafen.ssm.common.ui.comment.Creator? {
        // Has no default: unknown codes, or a missing shareA or shareB, yield null.
        return when (videoBean.feedFlowType) {
            // 帖子类型与邀请类型
            VideoDetailsBean.FeedFlowType.VIDEO.code,
            VideoDetailsBean.FeedFlowType.IMAGE.code,
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                videoBean.creator
            }
            
            // 一起看类型
            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                videoBean.shareA?.userInfo
            }
            
            // 商家活动类型
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                videoBean.shareB?.userInfo
            }
            
            else -> null
        }
    }
    
    /**
     * 获取分享类型
     * @param videoBean 视频详情数据
     * @return 分享类型
     */
    fun getShareType(videoBean: VideoDetailsBean): String {
        // The initial "video" is what any unmatched feedFlowType returns.
        var shareType = "video"
        when (videoBean.feedFlowType) {
            VideoDetailsBean.FeedFlowType.VIDEO.code -> {
                shareType = "video"
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                shareType = "image"
            }
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                // Invite items are tagged "together", not "invite".
                shareType = "together"
            }
            VideoDetailsBean.FeedFlowType.SHAREA.code,
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                // Both share kinds return one common tag; getShareUrl is what tells them apart.
                shareType = "SHARE_TYPE_SHARE"
            }
        }
        
        return shareType
    }
    
    /**
     * 获取分享URL
     * @param videoBean 视频详情数据
     * @return 分享URL参数
     */
    fun getShareUrl(videoBean: VideoDetailsBean): String {
        // Each value goes through encodeQueryValue so characters such as '&' in an avatar URL or
        // spaces in a nickname cannot split the query; for example "A B" becomes "A+B", and a null
        // id gives "shareInfoId=".
        return when (videoBean.feedFlowType) {
            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                val shareId = videoBean.shareA?.shareInfoId
                val avatar = videoBean.shareA?.userInfo?.avatar
                val nickname = videoBean.shareA?.userInfo?.nickname
                "?type=togetherShare&shareInfoId=${encodeQueryValue(shareId)}&share_avatar=${encodeQueryValue(avatar)}&share_nickname=${encodeQueryValue(nickname)}"
            }
            
            // shareB reads shareId, not shareInfoId, and uses the merchantCommonwork type.
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                val shareId = videoBean.shareB?.shareId
                val avatar = videoBean.shareB?.userInfo?.avatar
                val nickname = videoBean.shareB?.userInfo?.nickname
                "?type=merchantCommonwork&shareId=${encodeQueryValue(shareId)}&share_avatar=${encodeQueryValue(avatar)}&share_nickname=${encodeQueryValue(nickname)}"
            }
            
            else -> {
                // Every other code, video, image and invite included, builds the togetherShare
                // query from shareA. When shareA is null, all three parameters come out empty.
                val shareId = videoBean.shareA?.shareInfoId
                val avatar = videoBean.shareA?.userInfo?.avatar
                val nickname = videoBean.shareA?.userInfo?.nickname
                "?type=togetherShare&shareInfoId=${encodeQueryValue(shareId)}&share_avatar=${encodeQueryValue(avatar)}&share_nickname=${encodeQueryValue(nickname)}"
            }
        }
    }

    /** A value for a share link's query, percent-encoded; null gives "". */
    fun encodeQueryValue(value: Any?): String = URLEncoder.encode(value?.toString() ?: "", "UTF-8")
}

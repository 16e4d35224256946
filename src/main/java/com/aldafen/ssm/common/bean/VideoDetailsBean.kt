/*
 * Models one feed post (live, video, image-text, invite or share entries) as a mutable data class
 * that implements ISyncItem, and derives display values on each read from its mostly nullable
 * fields. Post kind is checked two ways: the Chinese type string, or the feedFlowType code matched
 * against the nested FeedFlowType enum. preserveCollectionDisplayFrom merges the collection fields
 * from an older copy of the same post when list data is refreshed. uniqueId and stableId both come
 * from postId.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.common.sync.ISyncItem
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.InviteInfo
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import java.util.Random
import java.util.UUID

/**
 * Because id defaults to a fresh random Int and takes part in equals and hashCode, two beans built
 * with identical arguments usually compare unequal, while copy() carries id over.
 */
data class VideoDetailsBean(
    var auditFailIf: Boolean? = false,
    var content: String? = "",
    var counter: Counter? = null,
    var creator: Creator? = null,
    var extraInfo: ExtraInfo? = null,
    var inviteIf: Boolean? = null,
    var inviteInfo: InviteInfo? = null,
    val labels: List<String>? = null,
    var likeIf: Boolean? = false,
    var location: Location? = null,
    var favoriteIf: Boolean? = false,
    var postId: Int? = 0,
    var title: String? = "",
    var type: String = "", // 帖子类型："直播"、"视频"、"图"
    var materialSource: String? = null, // 素材来源
    var businessType: Int? = null, // 运营标签
    var targetType: Int? = null, // 目标
    var feedFlowType: Int? = 0, // 信息流类型，见 FeedFlowType
    var video: Video? = null,
    var playAuth: String? = "",
    var isFull: Boolean = false,
    var isTeen: Boolean = false,
    var chatId: Int? = 0,
    var roomNum: Int = 0,
    var liveShowUrl: String? = "",
    var livePhotoUrl: String? = "",
    var liveIsEnd: Boolean = false,
    var onlyShowPhotoIf: Boolean = false,
    var copyrightSetIf: Boolean = false, // 是否启用版权声明
    var culture: CultureCreate? = null,  // 文化创作品
    var cultureCreativeIf: Boolean = false,  // 是否为文化创作品
    var publishTime: String? = "",
    var images: List<ImageX>? = null, // 图文帖子图片列表
    var subComments: List<FirstContent>? = null, // 首页评论
    var toLocation: Location? = null, // 聚一聚目的地坐标
    var coverImage: ImageX? = null, // 图文封面
    var bgColor: String? = "", // 文本生图背景色
    var id: Int = Random().nextInt(), // 列表刷新数据id
    var isLoadSuc: Boolean = true, // 是否加载成功
    var authorName: String = "", // 作者名字（查看作者主页）
    var originPostId: Long? = 0, // 原视频Id
    var reeditInfoDto: ReeditInfo? = null, // 二创来源信息
    var recommendUser: RecommendUserResBean? = null, // 推荐用户信息
    var isClearScreen: Boolean = false, // 是否清屏
    var isUpdateCount: Boolean = false, // 是否更新计数
    var musicDto: PictureMusicBean? = null,
    var postTopContentBean: PostTopContentBean? = null,
    var isJustLooked: Boolean? = null,
    var auditStatus: String? = null, // 审核状态
    var showReeditPathIf: Boolean? = false, //  是否展示二创路径
    var shareA: ShareFeedBeanA? = null, // 共享A
    var shareB: ShareFeedBeanB? = null, // 共享B
    val collectionIndex: String? = null, // 二创合集位序
    var collectionId: Long? = null, // 二创合集ID
    var collectionName: String? = null, // 二创合集名称
    var collectionItemCount: Int? = null, // 二创合集视频数量
) : ISyncItem {

    // 素材来源包含 "3" 时视为AI生成
    // Any occurrence of "3" matches, so "13" also counts as AI generated.
    val isAiGenerated: Boolean
        get() = materialSource?.contains("3") == true

    // Each collection field keeps the new value unless it is null (or blank, for the two strings),
    // then falls back to oldItem; e.g. new collectionName "" with old "Series" yields "Series".
    fun preserveCollectionDisplayFrom(oldItem: VideoDetailsBean): VideoDetailsBean {
        val newCollectionIndex = collectionIndex?.takeIf { it.isNotBlank() } ?: oldItem.collectionIndex
        val newCollectionId = collectionId ?: oldItem.collectionId
        val newCollectionName = collectionName?.takeIf { it.isNotBlank() } ?: oldItem.collectionName
        val newCollectionItemCount = collectionItemCount ?: oldItem.collectionItemCount
        // When no fallback was taken, the same instance is returned, so no copy is allocated and
        // reference comparisons still match.
        return if (newCollectionIndex == collectionIndex &&
            newCollectionId == collectionId &&
            newCollectionName == collectionName &&
            newCollectionItemCount == collectionItemCount
        ) {
            this
        } else {
            // collectionIndex is a val, so copy is the only way to change it; every other field,
            // including id, is carried over unchanged.
            copy(
                collectionIndex = newCollectionIndex,
                collectionId = newCollectionId,
                collectionName = newCollectionName,
                collectionItemCount = newCollectionItemCount
            )
        }
    }

    fun getNoLineContent(): String {
        // Each run of CR/LF characters becomes a single space, e.g. "a\r\n\nb" gives "a b"; null
        // content gives "".
        return content?.replace("[\\r\\n]+".toRegex(), " ") ?: ""
    }

    fun isAuditFail(): Boolean {
        // Null auditStatus gives false; the result does not depend on auditFailIf.
        return auditStatus == AuditStatus.Fail.status
    }

    fun hasFollowed(): Boolean {
        // A missing extraInfo or followStatus is passed on as an empty string.
        return AttentionStatusUtil.followParameter(extraInfo?.followStatus ?: "")
    }

    fun isLiveType(): Boolean {
        return type == "直播"
    }

    fun isImageTxtType(): Boolean {
        return type == "图"
    }

    fun isVideoType(): Boolean {
        return type == "视频"
    }

    fun isTogetherType(): Boolean {
        // feedFlowType is nullable, and null matches no enum code, so this and the share checks
        // return false for it.
        return feedFlowType == FeedFlowType.INVITE.code
    }

    fun isShareAType(): Boolean {
        return feedFlowType == FeedFlowType.SHAREA.code
    }

    fun isShareBType(): Boolean {
        return feedFlowType == FeedFlowType.SHAREB.code
    }

    fun videoCoverUrl(): String? {
        // Falls back to url only when resizeUrl is an empty non-null string; a null resizeUrl or
        // image returns null.
        return if (this.video?.image?.resizeUrl?.isEmpty() == true) {
            this.video?.image?.url
        } else {
            this.video?.image?.resizeUrl
        }
    }

    /**
     * 获取封面图URL
     * 依次使用 coverImage.resizeUrl、coverImage.url、images 第一张的 resizeUrl 和 url
     */
    val coverImageUrl: String? get() {
        // Each takeUnless turns an empty string into null so the elvis chain moves on; the final
        // url is returned as is, possibly empty or null.
        return coverImage?.resizeUrl.takeUnless { url -> url.isNullOrEmpty() }
            ?: coverImage?.url.takeUnless { url -> url.isNullOrEmpty() }
            ?: images?.firstOrNull()?.resizeUrl.takeUnless { url -> url.isNullOrEmpty() }
            ?: images?.firstOrNull()?.url
    }

    /**
     * 获取封面图尺寸
     * @return Pair(width, height)，如果没有尺寸信息则返回 (0, 0)
     */
    val coverImageSize: Pair<Int, Int>
        get() {
        // 优先从 coverImage 获取尺寸
        coverImage?.let {
            // A non-null coverImage wins even when its width or height is 0, and images is then
            // not consulted.
            return Pair(it.width, it.height)
        }
        // fallback 到 images 列表第一张图片的尺寸
        images?.firstOrNull()?.let {
            return Pair(it.width, it.height)
        }
        // 默认返回 0, 0
        return Pair(0, 0)
    }

    // 城市、发布时间
    fun timeLocation(): String {
        val postLocation = if (location?.city.isNullOrEmpty()) {
            "未知"
        } else {
            // The !! holds because the empty/null check above already passed.
            location?.city!!
        }
        return "${publishTime}·${postLocation}"
    }

    fun formatLocationTime(): String {
        // City "X" with time "T" gives "X · T", city only gives "X", time only gives "T", neither
        // gives "".
        return buildString {
            val city = location?.city
            if (!city.isNullOrEmpty()) {
                append(city)
            }
            if (!publishTime.isNullOrEmpty()) {
                if (!city.isNullOrEmpty()) {
                    append(" · ")
                }
                append(publishTime)
            }
        }
    }

    fun inviteCoverUrl(): String? {
        // Unlike videoCoverUrl, a null or empty video resizeUrl falls to the first image's
        // resizeUrl, with no url fallback.
        return if (this.video?.image?.resizeUrl.isNullOrEmpty()) {
            this.images?.firstOrNull()?.resizeUrl
        } else {
            this.video?.image?.resizeUrl
        }
    }

    fun inviteIsFull(): Boolean {
        // Full only when members is non-null, equals joinedMembers, and joinedMembers is not 0: 5
        // of 5 gives true, 0 of 0 gives false.
        return inviteInfo?.members != null && (inviteInfo?.members == inviteInfo?.joinedMembers) && (inviteInfo?.joinedMembers != 0)
    }

    fun inviteLocation(hyphen: String = "|"): String {
        val city = inviteInfo?.toLocation?.city // 互动城市
        val point = inviteInfo?.toLocation?.point // 互动地点
        // City "A" and point "B" give "A | B" with the default hyphen; only a city gives "A";
        // otherwise point, or "" when null.
        return if (!city.isNullOrEmpty() && !point.isNullOrEmpty()) "$city $hyphen $point"
        else if (!city.isNullOrEmpty()) city
        else point ?: ""
    }


    // Codes are not contiguous, so a code such as 2 maps to no entry.
    enum class FeedFlowType(val code: Int, val title: String?) {
        VIDEO(0, "视频"),
        INVITE(1, "聚一聚"),
        IMAGE(4, "图文"),
        SHAREA(19, "共享A"),
        SHAREB(20, "共享B");

        companion object {
            /**
             * Linear search over entries; returns null for any code not listed.
             */
            fun fromCode(code: Int): FeedFlowType? = entries.firstOrNull {
                it.code == code
            }
        }
    }

    enum class AuditStatus(val status: String, val desc: String) {
        Pass("pass", "审核通过"),
        Fail("fail", "审核不通过"),
        Process("process", "审核中"),
    }

    // With a null postId, each read produces a different UUID, so the value only stays the same
    // across reads when postId is set.
    override val uniqueId: String
        get() {
        // 使用 postId 作为唯一标识，如果 postId 为 null 则生成随机 UUID
        return postId?.toString() ?: UUID.randomUUID().toString()
    }

    // Every bean with a null postId shares stableId 0.
    override val stableId: Long
        get() {
        // 返回 postId 作为稳定 ID
        return postId?.toLong() ?: 0L
    }
}

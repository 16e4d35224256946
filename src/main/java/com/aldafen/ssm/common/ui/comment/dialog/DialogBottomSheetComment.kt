/*
 * Adapts a generic bottom-sheet comment dialog to VideoDetailsBean posts. The base class calls the
 * overrides here to get a cache key, the owner, the query target and the pinned comment. It also
 * uses them to fill the header with the creator's avatar, text, location and pen name, and to keep
 * the title and count in step as comments change. The count lives on the bean's counter object,
 * which updateCommentCount changes in place. Building a comment needs a positive postId, and
 * deletions are announced through RxBus events.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdateCommentDel
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.DialogVideoCommentItemContentBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.utils.aRouterJumpUserHome

/**
 * Subclasses use the protected constructor to choose caching, navigation-bar padding, enter
 * animation and title mode.
 */
open class DialogBottomSheetComment : BaseCommentBottomSheetDialog<VideoDetailsBean> {
    /**
     * 当该开关为false，且 [VideoDetailsBean.copyrightSetIf] 为true时，被评论量或者评论量=0，应该显示“对再创意评论”或“对再创意评论xx条”
     */
    private val normalTitleWhenEditAgainDisabled: Boolean

    /**
     * @param normalTitleWhenEditAgainDisabled 当该值为true时，被评论量和评论量永远仅显示数量，都不会显示“对再创意评论”
     */
    protected constructor(
        context: FragmentActivity,
        cacheDialog: Boolean,
        applyNavigationBarPadding: Boolean,
        enterAnimDuration: Long?,
        normalTitleWhenEditAgainDisabled: Boolean
    ) : super(
        activity = context,
        cacheDialog = cacheDialog,
        applyNavigationBarPadding = applyNavigationBarPadding,
        enterAnimDuration = enterAnimDuration
    ){
        // There is no primary constructor, so the read-only field is set here.
        this.normalTitleWhenEditAgainDisabled = normalTitleWhenEditAgainDisabled
    }

    /**
     * Defaults: a cached dialog, navigation-bar padding, a 200 ms enter animation, and a title
     * that always shows the plain count.
     */
    constructor(context: FragmentActivity) : this(
        context = context,
        cacheDialog = true,
        applyNavigationBarPadding = true,
        enterAnimDuration = 200.toLong(),
        normalTitleWhenEditAgainDisabled = true//默认全部不显示对再创意评论
    )

    companion object {
        const val EXPAND_PAGE_SIZE5 = 5
        const val EXPAND_PAGE_SIZE10 = 10
    }

    /**
     * isHotComment is passed unchanged to the base showCommentDialog.
     */
    fun show(videoBean: VideoDetailsBean, isHotComment: Boolean) {
        showCommentDialog(videoBean, isHotComment)
    }

    /**
     * A positive postId is the key. Otherwise the id is prefixed, so postId 0 with id 42 gives
     * "video-42".
     */
    override fun sourceKey(source: VideoDetailsBean): String{
        return source.postId?.takeIf { it > 0 }?.toString() ?: "video-${source.id}"
    }

    /**
     * A missing creator yields 0 instead of null.
     */
    override fun ownerId(source: VideoDetailsBean): Int {
        return source.creator?.userId ?: 0
    }

    /**
     * Returns null when postId is null, zero or negative.
     */
    override fun queryTargetId(source: VideoDetailsBean): String? {
       return source.postId?.takeIf { it > 0 }?.toString()
    }

    override fun topCommentId(source: VideoDetailsBean): Int? {
        return source.postTopContentBean?.commentId
    }

    override fun bindHeader(source: VideoDetailsBean, headerBinding: DialogVideoCommentItemContentBinding) {
        val creator = source.creator
        Glide.with(activity).load(creator?.avatar).into(headerBinding.imgAvatar)
        if (!source.content.isNullOrEmpty()) {
            headerBinding.tvContent.visible()
            // Tags come from the pinned content's labels first, then the bean's labels, and fall
            // back to an empty list.
            headerBinding.tvContent.setTextAndTags(
                source.content ?: "",
                tags = source.postTopContentBean?.labels
                    ?: source.labels ?: arrayListOf(),
                labelUseType = source.postTopContentBean?.labelUseType ?: 0
            )
            // The topic page gets viewType 2 when businessType is 3, otherwise 1 when type is "图",
            // otherwise 0.
            headerBinding.tvContent.setOnTopicChange { tagId, content ->
                val viewType =
                    if (source.businessType == 3) 2 else if (source.type == "图") 1 else 0
                ARouter.getInstance()
                    .build("/module_ugsc/TopicActivity")
                    .withString("key", content)
                    .withInt("view_type", viewType)
                    .navigation()
            }
        } else {
            headerBinding.tvContent.gone()
        }

        headerBinding.imgAvatar.singleClickListener { aRouterJumpUserHome(source.creator?.userId) }
        // A missing city becomes "未知". The time line reads "publishTime·city", or just the city
        // when there is no publish time.
        val city =
            if (source.location?.city.isNullOrEmpty()) "未知" else source.location?.city
        headerBinding.tvTime.text = if (source.publishTime.isNullOrEmpty()) {
            city
        } else {
            "${source.publishTime}·${city}"
        }

        headerBinding.tvAuthor.text = UserRemarkManager.getDisplayName(
            targetUserId = source.creator?.userId?.toLong(),
            nickname = source.creator?.nickname
        )
        // This writes the creator nickname back into the bean, so later reads of authorName see
        // it.
        if (source.authorName.isEmpty()) {
            source.authorName = source.creator?.nickname ?: ""
        }
        if ((source.originPostId ?: 0L) > 0 || source.copyrightSetIf) {
            headerBinding.tvPenName.visible()
            var nickName = source.authorName
            if (nickName.length > 8) {
                nickName = nickName.take(8) + "..."
            }
            headerBinding.tvPenName.text = "笔名：$nickName"
            headerBinding.imgInfo.gone()
        } else {
            headerBinding.imgInfo.gone()
            headerBinding.tvPenName.gone()
            headerBinding.tvPenName.text = ""
        }
    }

    override fun updateCommentNum(source: VideoDetailsBean) {
        // A null counter gives a bare "评论". Otherwise 0 comments gives "评论" and 3 gives "评论 3条",
        // unless the re-creation title applies.
        binding.tvTitle.text = if (source.counter == null) {
            "评论"
        } else {
            // Any non-zero originPostId counts as a derived post, which makes isWork false even
            // when the current user is the creator.
            val isSelfOperation =
                source.originPostId != null && source.originPostId != 0L
            val isWork = source.creator?.userId != null &&
                    source.creator!!.userId == SpManager.userId() && !isSelfOperation
            if (!normalTitleWhenEditAgainDisabled && !isWork && source.copyrightSetIf) {
                var content = if (source.counter?.comments == 0) {
                    "对再创意评论"
                } else {
                    "对再创意评论 ${source.counter?.comments}条"
                }
                // For image posts the wording swaps "再创意" for "再编辑".
                if (source.type == "图") {
                    content = content.replace("再创意", "再编辑")
                }
                content
            } else {
                "评论${if (source.counter?.comments == 0) "" else " ${source.counter?.comments}条"}"
            }
        }
    }

    override fun currentCommentCount(source: VideoDetailsBean): Int {
        return source.counter?.comments ?: 0
    }

    override fun updateCommentCount(source: VideoDetailsBean, delta: Int): Int {
        // The result is clamped at zero, so a count of 1 with delta -3 gives 0. If counter is
        // null, nothing is stored, but the computed value is still returned.
        val newCount = ((source.counter?.comments ?: 0) + delta).coerceAtLeast(0)
        source.counter?.comments = newCount
        return newCount
    }

    override fun buildPostUserComment(
        source: VideoDetailsBean,
        comment: String,
        parentId: Int,
        imageX: ImageX?,
        friendMap: LinkedHashMap<String, Friend>?
    ): PostUserComment? {
        // Without a positive postId no request is built and null is returned.
        val postId = source.postId?.takeIf { it > 0 } ?: return null
        return PostUserComment(
            comment = comment,
            friends = friendMap?.values?.toList(),
            image = imageX,
            location = buildCommentLocation(),
            parentCommentId = if (parentId == 0) null else parentId,
            postId = postId,
            commentType = "comment"
        )
    }

    override fun onCommentDeleted(source: VideoDetailsBean, item: FirstContent, commentCount: Int) {
        // The count-update event is skipped for SHAREB feed posts. The delete event is always
        // posted, using the deleted item's own postId and commentId.
        val isShareB = source.feedFlowType == VideoDetailsBean.FeedFlowType.SHAREB.code
        if (!isShareB) {
            source.postId?.let { RxBus.post(UpdateCommentCount(it.toString(), commentCount)) }
        }
        RxBus.post(UpdateCommentDel(item.postId, item.commentId.toString()))
    }
}

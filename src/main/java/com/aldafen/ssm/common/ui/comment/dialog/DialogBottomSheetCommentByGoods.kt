/*
 * Adapts the shared comment bottom sheet to goods comments by mapping one GoodsCommentInfo onto
 * each hook the base dialog asks for. show hands the info and the hot-comment flag to
 * showCommentDialog. From then on the hooks key, query and post by goodsId, treat userId as the
 * owner, and fill the header with the merchant name, merchant logo and goods name. The mutable
 * comments field holds the count that the title and the count hooks read and change. Taps on the
 * header avatar and on comment users both go to the userClick callback passed at construction.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentDel
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.databinding.DialogVideoCommentItemContentBinding
import com.aldafen.ssm.common.ui.comment.FirstContent
import java.util.LinkedHashMap

/**
 * @Description: 商品评论
 */
class DialogBottomSheetCommentByGoods(
    context: FragmentActivity,
    private val isHotComment: Boolean = false,
    private val userClick: (Int) -> Unit
) : BaseCommentBottomSheetDialog<GoodsCommentInfo>(
    activity = context,
    cacheDialog = true,
    applyNavigationBarPadding = true,
    enterAnimDuration = 200L
) {

    companion object {
        /**
         * Sent as businessType in every PostUserComment built by this dialog.
         */
        const val BUSINESS_TYPE = 4
    }

    fun show(goodsCommentInfo: GoodsCommentInfo) {
        showCommentDialog(goodsCommentInfo, isHotComment)
    }

    /**
     * The cache key and the query target are both goodsId as text, so two infos with the same
     * goodsId give the same key.
     */
    override fun sourceKey(source: GoodsCommentInfo): String {
        return source.goodsId.toString()
    }

    override fun ownerId(source: GoodsCommentInfo): Int {
        return source.userId
    }

    override fun queryTargetId(source: GoodsCommentInfo): String {
        return source.goodsId.toString()
    }

    override fun topCommentId(source: GoodsCommentInfo): Int? {
        return source.postTopContentBean?.commentId
    }

    override fun bindHeader(
        source: GoodsCommentInfo,
        headerBinding: DialogVideoCommentItemContentBinding
    ) {
        // The header reuses the comment item layout, so its time, pen name and info image views
        // are hidden to leave only avatar, author and content.
        headerBinding.tvTime.gone()
        headerBinding.tvPenName.gone()
        headerBinding.imgInfo.gone()
        headerBinding.tvAuthor.text = source.merchantsName
        headerBinding.tvContent.text = source.name
        Glide.with(activity).load(source.merchantsLogo).into(headerBinding.imgAvatar)
        headerBinding.imgAvatar.singleClickListener {
            userClick.invoke(source.userId)
        }
    }

    override fun updateCommentNum(source: GoodsCommentInfo) {
        // With comments at 0 the title is the bare word; with 12 the count is appended after it.
        binding.tvTitle.text =
            if (source.comments == 0) "评论" else "评论 ${source.comments}条"
    }

    override fun currentCommentCount(source: GoodsCommentInfo): Int {
        return source.comments
    }

    override fun updateCommentCount(source: GoodsCommentInfo, delta: Int): Int {
        // Clamped at zero, so comments 1 with delta -2 becomes 0, not -1; the stored value is
        // returned so the caller sees the clamped result.
        source.comments = (source.comments + delta).coerceAtLeast(0)
        return source.comments
    }

    override fun buildPostUserComment(
        source: GoodsCommentInfo,
        comment: String,
        parentId: Int,
        imageX: ImageX?,
        friendMap: LinkedHashMap<String, Friend>?
    ): PostUserComment {
        // A parentId of 0 becomes a null parentCommentId, which makes the post a top-level
        // comment; any other id is kept as the parent. Mentioned friends are sent as a list taken
        // from the map's values, or as null when no map is given.
        return PostUserComment(
            comment = comment,
            friends = friendMap?.values?.toList(),
            image = imageX,
            location = buildCommentLocation(),
            parentCommentId = parentId.takeIf { it != 0 },
            postId = source.goodsId,
            commentType = "comment",
            businessType = BUSINESS_TYPE
        )
    }

    override fun onCommentDeleted(source: GoodsCommentInfo, item: FirstContent, commentCount: Int) {
        // Posts an UpdateCommentDel with the deleted item's postId and its commentId as a string,
        // so RxBus subscribers can react to the deletion.
        RxBus.post(UpdateCommentDel(item.postId, item.commentId.toString()))
    }

    override fun handleCommentUserClick(userId: Int) {
        userClick.invoke(userId)
    }
}

/*
 * Fills one search-result post row from a VideoDetailsBean: author header and follow button, like,
 * collect, comment and share counts, an optional preview of the first sub-comment, and a title
 * with highlighted topic tags. bind runs each section in turn and then sets margins from the
 * adapter position. Every section writes its views on both branches, so a row bound earlier keeps
 * nothing from that earlier post. isUserFollowListEmpty is called again on each bind, so it always
 * reflects the current state.
 */
package com.aldafen.ssm.module.home.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.SpanCommentUtil
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R

/**
 * Holds the row's views plus a callback that decides whether the first row drops its divider line.
 */
class SearchAllPostBinder(
    private val views: Views,
    private val isUserFollowListEmpty: () -> Boolean,
) {

    /**
     * Groups every view the binder writes to, so the caller resolves them once and passes them in
     * together.
     */
    data class Views(
        val root: View,
        val line: View,
        val avatar: ImageView,
        val nickname: TextView,
        val createTime: TextView,
        val attention: FollowButton,
        val title: TextView,
        val likeIcon: ImageView,
        val likeText: TextView,
        val commentText: TextView,
        val collectIcon: ImageView,
        val collectText: TextView,
        val shareText: TextView,
        val childCommentLayout: ConstraintLayout,
        val childCommentAvatar: ImageView,
        val childCommentName: TextView,
        val childLikeIcon: ImageView,
        val childLikeText: TextView,
        val childCommentContent: TextView,
    )

    fun bind(postDetail: VideoDetailsBean, position: Int) {
        bindUser(postDetail)
        bindActions(postDetail)
        bindChildComment(postDetail)
        bindTitle(postDetail)
        updateMargins(position)
    }

    private fun bindUser(postDetail: VideoDetailsBean) {
        views.createTime.text = postDetail.publishTime
        // The follow button is hidden only when the creator is known to be the current user; a
        // null creator leaves it visible.
        if (postDetail.creator?.isSelf == true) {
            views.attention.gone()
        } else {
            views.attention.visible()
        }
        views.attention.setFollowStatus(postDetail.extraInfo?.followStatus)
        postDetail.creator?.apply {
            views.nickname.text = UserRemarkManager.getDisplayName(userId, nickname)
            Glide.with(views.root.context).load(avatar).into(views.avatar)
        }
        views.avatar.singleClickListener {
            aRouterJumpUserHome(postDetail.creator?.userId, postDetail.postId)
        }
        // A nickname tap forwards to the avatar's listener, so both open the creator's home page
        // with the same user and post ids.
        views.nickname.singleClickListener {
            views.avatar.callOnClick()
        }
    }

    private fun bindActions(postDetail: VideoDetailsBean) {
        views.likeIcon.isSelected = postDetail.likeIf ?: false
        // The sub-comment like state is set here even though bindChildComment may hide that
        // layout.
        views.childLikeIcon.isSelected = postDetail.subComments?.firstOrNull()?.likeIf == true
        // Shows the plain like label both when counter is null and when likes is 0; otherwise it
        // shows the formatted count.
        views.likeText.text = postDetail.counter?.let {
            if (it.likes == 0) "点赞"
            else AppUtils.formatNumber(it.likes)
        } ?: "点赞"
        views.collectIcon.isSelected = postDetail.favoriteIf == true
        views.collectText.text = postDetail.counter?.favoritesStr ?: "收藏"
        views.commentText.text = postDetail.counter?.commentsStr
        views.shareText.text = postDetail.counter?.forwardsStr
    }

    private fun bindChildComment(postDetail: VideoDetailsBean) {
        val subComment = postDetail.subComments?.firstOrNull()
        // The preview appears only when a first sub-comment exists and has at least one like.
        // Otherwise the whole layout is hidden.
        if (subComment != null && subComment.likes > 0) {
            views.childCommentLayout.visible()
            Glide.with(views.root.context)
                .load(subComment.fromUser.avatar)
                .into(views.childCommentAvatar)
            views.childCommentName.text = UserRemarkManager.getDisplayName(
                subComment.fromUser.userId,
                subComment.fromUser.nickname
            )
            views.childLikeText.text = if (subComment.likes == 0) "点赞"
            else AppUtils.formatNumber(subComment.likes)
            // A non-empty url or resizeUrl on the image is enough to add the image tag.
            val isShowImgTag = subComment.image?.resizeUrl.isNullOrEmpty().not() ||
                    subComment.image?.url.isNullOrEmpty().not()
            // Non-empty text goes through SpanCommentUtil with the tag prefixed when needed. A
            // null or empty comment falls back to just the tag, or to an empty string when there
            // is no image.
            subComment.comment?.takeIf { it.isNotEmpty() }?.let {
                val comment = if (isShowImgTag) {
                    "[图片] $it"
                } else {
                    it
                }
                SpanCommentUtil.convertContent(views.childCommentContent, comment)
            } ?: run {
                views.childCommentContent.text = if (isShowImgTag) "[图片]" else ""
            }
            views.childCommentAvatar.singleClickListener {
                aRouterJumpUserHome(subComment.fromUser.userId)
            }
            views.childCommentName.singleClickListener {
                views.childCommentAvatar.callOnClick()
            }
        } else {
            views.childCommentLayout.gone()
        }
    }

    private fun bindTitle(postDetail: VideoDetailsBean) {
        // The title is hidden for null or empty content, but its text is still reset so no old
        // spans remain.
        if (postDetail.content.isNullOrEmpty().not()) {
            views.title.visible()
        } else {
            views.title.gone()
        }
        views.title.text = formatTitleText(postDetail.content ?: "")
    }

    private fun updateMargins(position: Int) {
        // Assumes the root is attached as a RecyclerView item. Even positions get a 2.5dp right
        // margin and odd ones a 2.5dp left margin. For example, position 4 gets right 2.5dp and
        // left 0, while position 5 gets left 2.5dp and right 0.
        val rightMarginBean = views.root.layoutParams as RecyclerView.LayoutParams
        rightMarginBean.rightMargin = if (position % 2 == 0) {
            dp2px(views.root.context, 2.5f)
        } else 0
        rightMarginBean.leftMargin = if (position % 2 == 1) {
            dp2px(views.root.context, 2.5f)
        } else 0
        // Assigning the params back makes the view request a new layout with the new margins.
        views.root.layoutParams = rightMarginBean

        val avatarLayout = views.avatar.layoutParams as ConstraintLayout.LayoutParams
        // Only position 0, and only while the follow list is empty, hides the divider and uses a
        // 15dp avatar top margin; every other row uses 20dp.
        if (isUserFollowListEmpty() && position == 0) {
            views.line.gone()
            avatarLayout.topMargin = 15.dp
        } else {
            views.line.visible()
            avatarLayout.topMargin = 20.dp
        }
        views.avatar.layoutParams = avatarLayout
    }

    private fun formatTitleText(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        // The greedy run stops only at whitespace. In "hi #cat food" the match is "#cat" at range
        // 3..6, and in "#a#b c" the match is the single token "#a#b".
        val regex = Regex("#[^\\s]+(?=\\s|$)") // 匹配以#开头、直到空白或结尾的话题文本
        regex.findAll(text).forEach {
            val color = ThemeKtx.getThemeColor(views.root.context, R.attr.skin_color_highlight)
            // The range end is inclusive, so last + 1 gives the exclusive end the span needs. With
            // exclusive flags, text typed at either edge does not take the style.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                it.range.first,
                it.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                it.range.first,
                it.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }
}

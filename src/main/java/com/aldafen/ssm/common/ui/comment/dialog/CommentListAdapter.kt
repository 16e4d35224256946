/*
 * Binds a two-level comment list, with top-level comments and replies, into recycler rows through
 * a multi-item quick adapter that also supports load-more. Each FirstContent's viewType picks a
 * layout registered in init. convert fills the views both levels share, then the ones specific to
 * each level. User actions are not handled here: they go to the optional CommentAdapterListener
 * with the item and its adapter position at tap time. A private helper turns "@{...}" JSON
 * mentions in text into tappable spans.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.helper.method.AtUser
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.utils.SpanCommentUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * ownerId is compared with each comment author's userId to show the owner mark and to decide
 * whether the author-like label may appear.
 */
class CommentListAdapter(dataList: MutableList<FirstContent>, var ownerId: Int) :
    BaseMultiItemQuickAdapter<FirstContent, BaseViewHolder>(dataList), LoadMoreModule {
    /**
     * Every click handler calls this with ?., so taps do nothing while it is null.
     */
    var commentAdapterListener: CommentAdapterListener? = null

    /**
     * Maps each viewType key to its row layout: items carrying 1 get the one-level layout and
     * items carrying 2 get the two-level layout.
     */
    init {
        addItemType(
            ItemType.CommentOneLevel.viewType,
            R.layout.dialog_video_comment_item_one_level
        )

        addItemType(
            ItemType.CommentTwoLevel.viewType,
            R.layout.dialog_video_comment_item_two_level
        )
    }

    /**
     * The viewType numbers are the keys that FirstContent.viewType must hold for the layouts
     * registered in init.
     */
    enum class ItemType(val viewType: Int, val desc: String) {
        CommentOneLevel(1, "一级评论"),
        CommentTwoLevel(2, "二级评论")
    }

    /**
     * The layout is chosen per row from the item's own viewType, not from its position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return data[position].viewType
    }

    /**
     * The id is the position itself, so a row's id changes when rows are inserted or removed above
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun convert(holder: BaseViewHolder, item: FirstContent) {
        if (holder.itemViewType == ItemType.CommentOneLevel.viewType) {
            val vBottomSpace = holder.getView<View>(R.id.line)
            vBottomSpace.visible()
            // Rows are recycled, so both branches set the divider. Only the row at absolute
            // position 1 gets INVISIBLE, which keeps its space but hides the line.
            vBottomSpace.visibility = if (holder.absoluteAdapterPosition == 1) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            val vHotTag = holder.getView<View>(R.id.v_hot_bg)
            // isHotComment is nullable, and null is treated like false.
            if (item.isHotComment == true) {
                vHotTag.visible()
            } else {
                vHotTag.gone()
            }
        } else if (holder.itemViewType == ItemType.CommentTwoLevel.viewType) {
            val clComment = holder.getView<ConstraintLayout>(R.id.cl_comment)
            // When showExpandOnly is true the reply body is hidden and the row shows only the
            // expand bar; null shows the body.
            clComment.visibility = if (item.showExpandOnly == true) View.GONE else View.VISIBLE

            val clExpand = holder.getView<View>(R.id.cl_expand)
            // Reset to gone first for recycled holders, then shown only when replies > 1. For
            // example, replies = 4 gives "展开3条回复", or "展开更多" when showExpandMoreOnly is true.
            clExpand.gone()
            if (item.replies > 1) { //展开更多回复
                clExpand.visible()

                val tvExpand = holder.getView<TextView>(R.id.tv_expand)
                tvExpand.text = if (item.showExpandMoreOnly == true) {
                    "展开更多"
                } else {
                    "展开" + (item.replies - 1) + "条回复"
                }

                clExpand.singleClickListener {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // stays current after earlier rows move.
                    commentAdapterListener?.onExpand(item, holder.absoluteAdapterPosition)
                }
            }

            val imgArrow = holder.getView<ImageView>(R.id.img_reply_arrow)
            // Both views are reset hidden. They show only when toUser is set and parentCommentId
            // differs from rootCommentId, meaning the reply answers something other than the root
            // comment.
            imgArrow.gone()
            val tvUser = holder.getView<TextView>(R.id.tv_reply_user)
            tvUser.gone()
            if (item.toUser != null && item.parentCommentId != item.rootCommentId) {
                val displayName = UserRemarkManager.getDisplayName(
                    item.toUser!!.userId.toLong(),
                    item.toUser!!.nickname
                )
                tvUser.text = displayName
                imgArrow.visible()
                tvUser.visible()

                tvUser.singleClickListener {
                    commentAdapterListener?.onUserClick(item.toUser!!.userId)
                }
            }
        }

        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        // The name comes from UserRemarkManager, keyed by userId widened to Long, with nickname
        // passed alongside.
        val displayName = UserRemarkManager.getDisplayName(
            item.fromUser.userId.toLong(),
            item.fromUser.nickname
        )
        tvAuthor.text = displayName

        val imgAuthorMark = holder.getView<ImageView>(R.id.img_author_mark)
        if (item.fromUser.userId == ownerId) {
            imgAuthorMark.visibility = View.VISIBLE
        } else {
            imgAuthorMark.visibility = View.GONE
        }

        val tvCommentContent = holder.getView<TextView>(R.id.tv_comment_content)
        val comment = item.comment
        // A null or empty comment hides the text view entirely.
        if (comment.isNullOrEmpty()) {
            tvCommentContent.gone()
        } else {
            tvCommentContent.visible()
            // isHotCommentForTag picks which SpanCommentUtil formatter renders the text. Both get
            // the same themed action color.
            if (item.isHotCommentForTag) {
                SpanCommentUtil.commentConvertContent(
                    tvCommentContent,
                    item.comment,
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_action_temp)
                )
            } else {
                SpanCommentUtil.convertContent(
                    tvCommentContent,
                    item.comment,
                    color = ThemeKtx.getThemeColor(context, R.attr.skin_text_action_temp)
                )
            }
        }

        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        // The avatar is loaded circle-cropped from fromUser.avatar.
        Glide.with(context).load(item.fromUser.avatar).circleCrop().into(imgAvatar)
        imgAvatar.singleClickListener {
            commentAdapterListener?.onUserClick(item.fromUser.userId)
        }

        // Tapping the name replays the avatar's click, so both paths reach onUserClick with the
        // same author id.
        tvAuthor.singleClickListener {
            imgAvatar.callOnClick()
        }

        val imgComment = holder.getView<ImageView>(R.id.img_comment_pic)
        // The picture is shown first and then hidden when image is null or its url is null or
        // empty. Otherwise it loads center-cropped with 8dp rounded corners over a placeholder.
        imgComment.visible()
        if (item.image == null || item.image?.url.isNullOrEmpty()) {
            imgComment.gone()
        } else {
            Glide.with(context)
                .load(item.image?.url)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(), RoundedCorners(context.dp2px(8f))
                    )
                )
                .placeholder(R.mipmap.img_common_comment_placeholder)
                .into(imgComment)

            imgComment.singleClickListener {
                val imgInfo = ImageInfo().apply {
                    url = item.image?.url
                }
                // Opens the browser on a one-image list at index 0, passing the thumbnail view in
                // a matching one-element list.
                VYMedia.openMultiImageBrowser(
                    context,
                    arrayListOf(imgInfo),
                    0,
                    mutableListOf(imgComment)
                )
            }
        }

        val tvDel = holder.getView<TextView>(R.id.tv_del)
        // Delete is offered only on comments whose author id equals the logged-in id from
        // SpManager.
        tvDel.gone()
        if (item.fromUser.userId == SpManager.userId()) {
            tvDel.visible()

            tvDel.singleClickListener {
                commentAdapterListener?.onDel(item, holder.absoluteAdapterPosition)
            }
        }

        val tvLike = holder.getView<TextView>(R.id.tv_like)
        // A count of zero or less shows the label "点赞" instead of a number.
        tvLike.text = if (item.likes <= 0) {
            "点赞"
        } else {
            AppUtils.formatNumber(item.likes)
        }
        val imgLike = holder.getView<ImageView>(R.id.img_like)
        // The like icon's selected state follows likeIf, and null shows it unselected.
        imgLike.isSelected = item.likeIf == true
        val city = if (item.city.isNullOrEmpty()) "未知" else item.city
        // The line reads publishTime, "·", then city, so a comment without a city shows
        // "publishTime·未知".
        holder.getView<TextView>(R.id.tv_time).text = item.publishTime + "·" + city

        val tvAuthorLike = holder.getView<TextView>(R.id.tv_author_like)
        // The author-like label needs both conditions: the comment is not by ownerId, and
        // authorLikeIf is true.
        tvAuthorLike.visibility = if (item.fromUser.userId != ownerId && item.authorLikeIf == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The icon and the count both forward the same onLike call.
        holder.getView<View>(R.id.img_like).singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        holder.getView<View>(R.id.tv_like).singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        holder.getView<View>(R.id.tv_reply).singleClickListener {
            commentAdapterListener?.onReply(item, holder.absoluteAdapterPosition)
        }
    }

    /**
     * Each position argument is the holder's absoluteAdapterPosition, read at tap time.
     */
    interface CommentAdapterListener {
        /**
         * 展开更多回复
         */
        fun onExpand(item: FirstContent, position: Int)

        /**
         * 删除评论
         */
        fun onDel(item: FirstContent, position: Int)

        /**
         * 点赞
         */
        fun onLike(item: FirstContent, position: Int)

        /**
         * 点击回复
         */
        fun onReply(item: FirstContent, position: Int)

        /**
         * 点击用户
         */
        fun onUserClick(userId: Int)
    }

    /**
     * start is the offset in the rebuilt text where "@" begins. len is the display name's length
     * without the "@", and it is filled in after the name is appended.
     */
    data class AtUserPosition(val start: Int = 0, val atUser: AtUser, var len: Int = 0)

    private fun convertCommentContent(tvComment: TextView, commentContent: String): String {
        /**
         * The fast path applies unless the text contains both "@{" and "}"; in that case the text
         * is set unchanged.
         */
        if ((commentContent.contains("@{") && commentContent.contains("}")).not()) {
            tvComment.text = commentContent
            return commentContent
        }

        val result = StringBuilder()
        /**
         * Splitting on "}" drops the braces. Every piece except the last gets "}" appended back,
         * so pieces that are not mentions are rebuilt verbatim.
         */
        val split = commentContent.split("}")
        val atUserPositions by lazy { ArrayList<AtUserPosition>() }
        split.forEachIndexed { index, s ->
            if (s.contains("@{").not()) {
                result.append(if (index == split.size - 1) s else "$s}")
                return@forEachIndexed
            }

            val atUserStr = "$s}"
            // Everything from the "{" after "@" up to the re-added "}" is treated as JSON. Pieces
            // shorter than 15 characters are kept literally.
            val substring = atUserStr.substring(atUserStr.indexOf("@{") + 1)
            if (substring.length < 15) {
                result.append(if (index == split.size - 1) s else atUserStr)
                return@forEachIndexed
            }

            // A null parse result also keeps the piece literally. In the last piece that means no
            // "}" is added, since none followed it.
            val atUser = GsonUtils.get().fromJson(substring, AtUser::class.java)
            if (atUser == null) {
                result.append(if (index == split.size - 1) s else atUserStr)
                return@forEachIndexed
            }

            // Text before "@{" is appended first, so the recorded start is where "@" lands.
            val prefixStr = atUserStr.substring(0, atUserStr.indexOf("@{"))
            result.append(prefixStr)

            // For example, if result is "hi " (length 3) and the name is "Ann", then start = 3,
            // len = 3, and the span covers 3..7, which is "@Ann".
            val atUserPosition = AtUserPosition(result.length, atUser)
            val atText =
                UserRemarkManager.getDisplayName(atUser.userId.toLong(), atUser.nickname)
            result.append("@$atText")
            atUserPosition.len = atText.length
            atUserPositions.add(atUserPosition)

            val postfixStr = atUserStr.substring(atUserStr.lastIndexOf("}") + 1)
            result.append(postfixStr)
        }
        if (atUserPositions.isEmpty()) {
            tvComment.text = result.toString()
            return result.toString()
        }
        /**
         * Spans are laid on the finished string, because offsets recorded during the loop refer to
         * that string.
         */
        val contentSpannable = SpannableString(result.toString())
        atUserPositions.forEach { x ->
            contentSpannable.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        // The override sets only the color and does not call super, so the link
                        // gets no underline and no default link color.
                        ds.color = color(R.color.AccentColor)
                    }

                    override fun onClick(widget: View) {
                        aRouterJumpUserHome(x.atUser.userId)
                    }
                },
                x.start,
                x.start + x.len + 1, // + 1:@.length == 1
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /**
         * Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
         */
        tvComment.movementMethod = LinkMovementMethod.getInstance()
        tvComment.text = contentSpannable
        return result.toString()
    }
}

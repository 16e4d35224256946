/*
 * Binds a list of criticism posts whose rows are picked by each item's viewType, and reports row
 * actions to an outside listener. In convert, the row's view type chooses a binder. onOneLevel
 * fills a post row: names, subtitle, audit note, avatar, image banner with a page counter, and a
 * delete button for the current user. onTwoLevel fills a reply-style row with expand, like, reply
 * and delete controls. Clicks never change the data here; each one calls commentAdapterListener
 * with the item and its current adapter position.
 */
package com.aldafen.ssm.module.criticize.main.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.common.utils.SpanCommentUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.main.CriticizeFragment
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean
import com.aldafen.ssm.module.criticize.main.bean.CriticizeImage

/**
 * LoadMoreModule gives the adapter the base library's load-more support; the list passed in is the
 * adapter's backing data.
 */
class MyCriticizeAdapter(data: MutableList<CriticizeBean>) : BaseMultiItemQuickAdapter<CriticizeBean, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Each registered view type is tied to one layout, so the binders may only look up view ids
     * that exist in that layout.
     */
    init {
        addItemType(CommentListAdapter.ItemType.CommentOneLevel.viewType, R.layout.criticize_my_item)
        addItemType(CommentListAdapter.ItemType.CommentTwoLevel.viewType, R.layout.criticize_comment_item)
    }

    /**
     * The type comes from the item itself, so a bean's viewType must equal one of the two types
     * registered in init.
     */
    override fun getDefItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * Stays null until set from outside; every call goes through ?., so taps do nothing while no
     * listener is set.
     */
    var commentAdapterListener: CommentAdapterListener? = null

    override fun convert(holder: BaseViewHolder, item: CriticizeBean) {
        when (holder.itemViewType) {
            CommentListAdapter.ItemType.CommentOneLevel.viewType -> onOneLevel(holder, item)
            CommentListAdapter.ItemType.CommentTwoLevel.viewType -> {
            }
        }
    }

    /**
     * Codes from 1 to tabs.size map to the tab whose code matches, or "" if none does; other
     * values print as digits. With three tabs, type 2 gives tab 2's desc, type 5 gives "5", and a
     * null type (passed as 0) gives "0".
     */
    private fun getTypeName(type: Int): String = when (type) {
        in 1..CriticizeFragment.tabs.size -> CriticizeFragment.tabs.find { type == it.code }?.desc ?: ""
        else -> "$type"
    }

    private fun onOneLevel(holder: BaseViewHolder, item: CriticizeBean) {
        // A null location, a null city and an empty city all fall back to the same fixed text.
        val region = item.location?.city?.ifEmpty { "未知" } ?: "未知"
        // An evaluate of 0 picks the first subtitle wording; any other value, including null,
        // picks the second.
        holder.setText(
            R.id.tvName,
            UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
        )
            .setText(
                R.id.tvSubName,
                if (item.evaluate == 0) "对${getTypeName(item.type ?: 0)}好吐槽" else "对${getTypeName(item.type ?: 0)}差吐槽"
            )
            .setText(R.id.tvContent, item.content ?: "")
            .setText(R.id.tvTime, "${item.timeStr}·$region")
        // The separator line is hidden only on the first row laid out.
        holder.getView<View>(R.id.line).visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
        // 审核原因
        val tvAuditReason = holder.getView<TextView>(R.id.tvAuditReason)
        // Holders are recycled, so each branch sets visibility both ways; otherwise a reason from
        // an earlier row could stay on screen.
        if (item.auditReason.isNullOrEmpty()) {
            tvAuditReason.gone()
        } else {
            tvAuditReason.visible()
            tvAuditReason.text = item.auditReason
        }
        // 头像
        val imageHead = holder.getView<AppCompatImageView>(R.id.imageHead)
        // When the anonymous flag is true, the bundled icon replaces the creator's avatar;
        // circleCrop draws either one as a circle.
        Glide.with(context)
            .load(if (item.anonymityIf == true) R.drawable.icon_anonymous else item.creator?.avatar)
            .circleCrop()
            .into(imageHead)
        // 轮播图
        val imgBanner = holder.getView<Banner<CriticizeImage, CriticizeImageAdapter>>(R.id.imgBanner)
        val tvBannerIndicator = holder.getView<AppCompatTextView>(R.id.tvBannerIndicator)
        val cardView = holder.getView<CardView>(R.id.cardView)
        // With no images, the banner, the counter and the card are all hidden.
        if (item.images.isNullOrEmpty()) {
            imgBanner.gone()
            tvBannerIndicator.gone()
            cardView.gone()
            imgBanner.addOnPageChangeListener(null)
        } else {
            val layoutParams: ViewGroup.LayoutParams = imgBanner.layoutParams
            // The box size comes only from the first image; a null size counts as 0, so an image
            // with unknown size gets the landscape box.
            if ((item.images?.get(0)?.height ?: 0) > (item.images?.get(0)?.width ?: 0)) {
                layoutParams.height = getDp(269)
                layoutParams.width = getDp(202)
            } else {
                // Landscape images get a 4:3 box. If the screen is 1080 px and getDp(85) gives
                // 255, the width is 825 and the height is 825 / 4 * 3 = 618.75, truncated to 618.
                layoutParams.width = getScreenWidth() - getDp(85)
                layoutParams.height = (layoutParams.width / 4f * 3).toInt()
            }
            imgBanner.visible()
            cardView.visible()
            // A single image shows no counter; otherwise the counter starts at page 1 of n.
            if (item.images?.size == 1) {
                tvBannerIndicator.gone()
            } else {
                tvBannerIndicator.visible()
                tvBannerIndicator.text = setBannerIndicator(1, item.images?.size ?: 1)
            }
            // Here images is known to be non-empty, and a new image adapter is built on every
            // bind.
            imgBanner
                .setAdapter(CriticizeImageAdapter(item.images!!, context))
                .isAutoLoop(false)
            imgBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // Pages are 0-based, so page index 0 is shown as 1.
                    tvBannerIndicator.text = setBannerIndicator(position + 1, item.images?.size ?: 1)
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        holder.getView<View>(R.id.tv_del).gone()
        // The delete button shows only when the creator is present and their userId equals the
        // stored current user id.
        holder.getView<View>(R.id.tv_del).setVisible(item.creator != null && item.creator?.userId == SpManager.userId())
        holder.getView<View>(R.id.tv_del).singleClickListener {
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after rows above are inserted or removed.
            commentAdapterListener?.onDel(item, holder.absoluteAdapterPosition)
        }
    }

    private fun onTwoLevel(holder: BaseViewHolder, item: CriticizeBean) {
        // showExpandOnly hides the comment body and leaves only the expand bar.
        holder.getView<ConstraintLayout>(R.id.cl_comment).visibility = if (item.showExpandOnly) View.GONE else View.VISIBLE
        val clExpand = holder.getView<View>(R.id.cl_expand)
        clExpand.gone()
        // The expand bar appears only when replies > 1; its label is either fixed text or replies
        // minus one, so 4 replies gives 3.
        if (item.replies > 1) {
            clExpand.visible()
            val tvExpand = holder.getView<TextView>(R.id.tv_expand)
            if (item.showExpandMoreOnly) {
                tvExpand.text = "展开更多"
            } else {
                tvExpand.text = "展开${(item.replies - 1)}条回复"
            }
            clExpand.singleClickListener {
                commentAdapterListener?.onExpand(item, holder.absoluteAdapterPosition)
            }
        }
        holder.getView<ImageView>(R.id.img_reply_arrow).gone()
        holder.getView<TextView>(R.id.tv_reply_user).gone()
        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        tvAuthor.text = UserRemarkManager.getDisplayName(item.fromUser?.userId?.toLong(), item.fromUser?.nickname)
        // The author mark shows when the commenter's userId equals the post creator's.
        holder.getView<ImageView>(R.id.img_author_mark).visibility = if (item.fromUser?.userId == item.creator?.userId) View.VISIBLE else View.GONE
        val tvCommentContent = holder.getView<TextView>(R.id.tv_comment_content)
        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        if (item.comment.isNullOrEmpty()) {
            tvCommentContent.gone()
        } else {
            tvCommentContent.visible()
            // Hot-tagged comments use commentConvertContent; the others use convertContent with
            // false. Both get the theme's action color.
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
                    false,
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_action_temp)
                )
            }
        }
        Glide.with(context).load(item.fromUser?.avatar).circleCrop().into(imgAvatar)
        imgAvatar.singleClickListener {
            aRouterJumpUserHome(item.fromUser?.userId)
        }
        // Tapping the name runs the avatar's click, so both open the same user home.
        tvAuthor.singleClickListener { imgAvatar.callOnClick() }
        val imgCommentPic = holder.getView<ImageView>(R.id.img_comment_pic)
        imgCommentPic.visible()
        if (item.image?.url.isNullOrEmpty()) {
            imgCommentPic.gone()
        } else {
            // CenterCrop runs before RoundedCorners, so the 8 dp corners are cut from the already
            // cropped bitmap.
            Glide.with(context).load(item.image?.url).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(dp2px(context, 8f))
                )
            ).placeholder(R.mipmap.img_common_comment_placeholder).into(imgCommentPic)
            imgCommentPic.singleClickListener {
                // The browser gets a one-image list opened at index 0, plus the tapped view.
                val imageInfo = ImageInfo().apply { url = item.image?.url }
                VYMedia.openMultiImageBrowser(
                    context,
                    arrayListOf(imageInfo),
                    0,
                    mutableListOf(imgCommentPic)
                )
            }
        }
        val tvDel = holder.getView<TextView>(R.id.tv_del)
        tvDel.gone()
        // For these rows, ownership is checked against fromUser, the commenter, not the post
        // creator.
        if (item.fromUser != null && item.fromUser?.userId == SpManager.userId()) {
            tvDel.visible()
            tvDel.singleClickListener {
                commentAdapterListener?.onDel(item, holder.absoluteAdapterPosition)
            }
        }
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        // A count of zero or below shows fixed text instead of a number.
        tvLike.text = if (item.likes <= 0) "点赞" else AppUtils.formatNumber(item.likes)
        holder.getView<ImageView>(R.id.img_like).isSelected = item.likeIf == true
        holder.getView<TextView>(R.id.tv_time).text = "${item.timeStr}·${item.city?.ifEmpty { "未知" } ?: "未知"}"
        // The author-liked badge shows only when the commenter isn't the creator and authorLikeIf
        // is true.
        holder.getView<TextView>(R.id.tv_author_like).visibility =
            if (item.fromUser?.userId != item.creator?.userId && item.authorLikeIf) View.VISIBLE else View.GONE
        // The like icon and the like count both report the same onLike call.
        holder.getView<ImageView>(R.id.img_like).singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        holder.getView<TextView>(R.id.tv_like).singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        holder.getView<TextView>(R.id.tv_reply).singleClickListener {
            commentAdapterListener?.onReply(item, holder.absoluteAdapterPosition)
        }
    }

    /**
     * Builds the "current/total" label with a 1-based index. A single image gets an empty string,
     * so no counter is drawn. The current page number is coloured, so "12/15" highlights "12".
     */
    fun setBannerIndicator(i: Int, size: Int): SpannableString {
        if (size == 1) {
            return SpannableString("")
        }
        val str = "$i/$size"
        val spannableStr = SpannableString(str)
        // The span covers the digits of i only; for i = 12 it spans characters 0 to 2 of "12/15".
        spannableStr.setSpan(
            ForegroundColorSpan(
                ThemeKtx.getThemeColor(context, R.attr.skin_text_indicator_count_highlight)
            ),
            0,
            i.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStr
    }

    /**
     * The id is just the position, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each callback gets the tapped item and its adapter position at tap time; the implementer
     * changes the data and refreshes the adapter.
     */
    interface CommentAdapterListener {
        fun onDel(item: CriticizeBean, position: Int)
        fun onLike(item: CriticizeBean, position: Int)
        fun onExpand(item: CriticizeBean, position: Int)
        fun onReply(item: CriticizeBean, position: Int)
    }
}

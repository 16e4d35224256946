/*
 * Shows a feed of critique posts and their replies in one RecyclerView list, using
 * BaseMultiItemQuickAdapter with load-more support. Each CriticizeBean carries its own viewType,
 * which picks either the post layout or the reply layout, and convert sends the row to onOneLevel
 * or onTwoLevel. Both binders fill text, avatars, images and visibility from the bean, then wire
 * taps to the shared commentAdapterListener. The listener gets the bean and the holder's current
 * adapter position, and handles likes, replies, deletes and expand/collapse. This adapter itself
 * changes no data.
 */
package com.aldafen.ssm.module.criticize.main.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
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
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.databinding.CriticizeCommentItemBinding
import com.aldafen.ssm.module.criticize.databinding.CriticizeItemBinding
import com.aldafen.ssm.module.criticize.main.CriticizeFragment
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean

/**
 * baseActivity is kept only so a reply's picture can open the image browser; LoadMoreModule adds
 * the library's load-more footer behaviour.
 */
class CriticizeSubAdapter(private val baseActivity: AppCompatActivity) :
    BaseMultiItemQuickAdapter<CriticizeBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * Maps each view type to its layout; the same viewType values are read back from the beans in
     * getDefItemViewType, so a bean whose viewType is neither value has no registered layout here.
     */
    init {
        addItemType(CommentListAdapter.ItemType.CommentOneLevel.viewType, R.layout.criticize_item)
        addItemType(CommentListAdapter.ItemType.CommentTwoLevel.viewType, R.layout.criticize_comment_item)
    }

    override fun getDefItemViewType(position: Int): Int {
        return data[position].viewType
    }

    /**
     * Rows whose type matches neither branch are left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: CriticizeBean) {
        when (holder.itemViewType) {
            CommentListAdapter.ItemType.CommentOneLevel.viewType -> {
                onOneLevel(holder, item)
            }
            CommentListAdapter.ItemType.CommentTwoLevel.viewType -> {
                onTwoLevel(holder, item)
            }
        }
    }

    private fun getTypeName(type: Int): String {
        if (type in 1..CriticizeFragment.tabs.size) {
            return CriticizeFragment.tabs.find { type == it.code }?.desc ?: ""
        }
        return "$type"
    }

    private fun onOneLevel(holder: BaseViewHolder, item: CriticizeBean) {
        val binding = CriticizeItemBinding.bind(holder.itemView)
        // 地点
        val location = if (item.location?.city.isNullOrEmpty()) {
            "未知"
        } else {
            item.location?.city
        }
        // Anonymous posts hide the creator's identity; otherwise the remark manager picks the name
        // shown, given the creator's id and nickname.
        binding.tvName.text =
            if (item.anonymityIf == true) {
                "匿名"
            } else {
                UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
            }
        binding.tvContent.text = item.content ?: ""
        binding.tvTime.text = "${item.timeStr}·$location"
        // A null or zero like count shows the label "点赞" instead of a number.
        binding.tvLikeNumber.text = if (item.counter?.likes == 0 || item.counter?.likes == null) {
            "点赞"
        } else {
            "${item.counter?.likes}"
        }
        binding.imageLike.isSelected = item.likeIf

        // The divider is hidden only on the first row of the list.
        binding.line.visibility =
            if (holder.layoutPosition == 0) View.GONE else View.VISIBLE

        // A null ssmCoin counts as 0, so the award tag appears only for a positive amount.
        binding.tvCriticizeAwardTag.visibleOrGone((item.ssmCoin ?: 0) > 0)

        // Invisible rather than gone keeps the real avatar's space while the anonymous icon sits
        // in its place.
        if (item.anonymityIf == true) {
            binding.imageHead.invisible()
            binding.imageHeadAnonymous.visible()
            Glide.with(context).load(R.drawable.icon_anonymous).circleCrop().into(binding.imageHeadAnonymous)
        } else {
            binding.imageHead.visible()
            binding.imageHeadAnonymous.invisible()
            // The avatar is loaded again when the URL is null or differs from the view's tag.
            if (item.creator?.avatar == null || binding.imageHead.tag != item.creator?.avatar) {
                Glide.with(context).load(item.creator?.avatar).circleCrop().into(binding.imageHead)
            }
        }

        // Anonymity is checked at tap time, so the avatar tap does nothing for anonymous posts or
        // when the creator has no userId.
        binding.imageHead.singleClickListener {
            if (item.anonymityIf == true) return@singleClickListener
            item.creator?.userId?.let {
                aRouterJumpUserHome(item.creator?.userId)
            }
        }

        if (item.images.isNullOrEmpty()) {
            binding.imgBanner.gone()
            binding.cardView.gone()
            binding.tvBannerIndicator.gone()

            binding.imgBanner.addOnPageChangeListener(null)
        } else {
            binding.cardView.visible()
            // The first image alone sets the box shape: a portrait image gets a fixed 202×269 dp
            // box, while a square or landscape image spans the screen width minus 85 dp at 4:3.
            // For example, a width of 800 px gives a height of 600 px.
            val imageHeight = item.images?.get(0)?.height ?: 0
            val imageWidth = item.images?.get(0)?.width ?: 0

            val cardViewLayoutParams = binding.imgBanner.layoutParams

            if (imageHeight > imageWidth) {
                cardViewLayoutParams.height = getDp(269)
                cardViewLayoutParams.width = getDp(202)
            } else {
                cardViewLayoutParams.width = getScreenWidth() - getDp(85)
                cardViewLayoutParams.height = (cardViewLayoutParams.width / (4.0F) * (3.0F)).toInt()
            }

            binding.imgBanner.visible()
            // With one image the indicator is hidden; with several it starts at page 1.
            if (item.images?.size == 1) {
                binding.tvBannerIndicator.gone()
            } else {
                binding.tvBannerIndicator.visible()
                binding.tvBannerIndicator.text = setBannerIndicator(1, item.images?.size ?: 1)
            }

            binding.imgBanner.isAutoLoop(false)
            // The !! holds because this branch runs only when images is neither null nor empty.
            binding.imgBanner.setAdapter(CriticizeImageAdapter(item.images!!, context))
            binding.imgBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Banner positions start at 0 while the indicator counts from 1, so page 0 of
                    // 5 shows "1/5".
                    binding.tvBannerIndicator.text = setBannerIndicator(position + 1, item.images?.size ?: 1)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        // The delete action depends on whether the creator's userId equals SpManager.userId().
        binding.tvDel.gone()
        binding.tvDel.setVisible(item.creator != null && item.creator!!.userId == SpManager.userId())
        // Listeners are set again on every bind, and absoluteAdapterPosition is read when the tap
        // happens, so the reported position reflects the row's current place.
        binding.imageLike.singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        binding.tvLikeNumber.singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        binding.tvReply.singleClickListener {
            commentAdapterListener?.onReply(item, holder.absoluteAdapterPosition)
        }
        binding.tvDel.singleClickListener {
            commentAdapterListener?.onDel(item, holder.absoluteAdapterPosition)
        }
    }

    /**
     * Binds a reply row, which can also carry the expand or collapse control for its thread.
     */
    private fun onTwoLevel(holder: BaseViewHolder, item: CriticizeBean) {
        val binding = CriticizeCommentItemBinding.bind(holder.itemView)
        // showExpandOnly hides the reply body and leaves only the expand row.
        binding.clComment.visibility = if (item.showExpandOnly) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The expand row starts hidden and is shown only for replies > 1 or the -1 marker. For
        // replies = 4 the text is "展开3条回复", or "展开更多" when showExpandMoreOnly is set.
        binding.clExpand.gone()
        if (item.replies  > 1) {
            binding.clExpand.visible()
            binding.imgExpand.visible()
            binding.imgCollapse.gone()
            binding.tvExpand.text = if (item.showExpandMoreOnly) {
                "展开更多"
            } else {
                "展开" + "${item.replies - 1}" + "条回复"
            }

            binding.clExpand.singleClickListener {
                commentAdapterListener?.onExpand(item, holder.absoluteAdapterPosition)
            }
        } else if (item.replies  == -1) {
            binding.clExpand.visible()
            binding.imgExpand.gone()
            binding.imgCollapse.visible()
            binding.tvExpand.text = "收起"

            binding.clExpand.singleClickListener {
                commentAdapterListener?.onCollapse(item, holder.absoluteAdapterPosition)
            }
        }


        binding.imgReplyArrow.gone()
        binding.tvReplyUser.gone()

        // Reply authors always go through the remark manager; there is no anonymous path here.
        binding.tvAuthor.text = UserRemarkManager.getDisplayName(item.fromUser?.userId?.toLong(), item.fromUser?.nickname)
        binding.imgAuthorMark.visibility = View.GONE

        if (item.comment.isNullOrEmpty()) {
            binding.tvCommentContent.gone()
        } else {
            binding.tvCommentContent.visible()
            // Hot-comment replies use a different span conversion, but both paths tint with the
            // same theme colour.
            if (item.isHotCommentForTag) {
                SpanCommentUtil.commentConvertContent(
                    binding.tvCommentContent,
                    (item.comment),
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_action_temp)
                )
            } else {
                SpanCommentUtil.convertContent(
                    binding.tvCommentContent,
                    (item.comment),
                    color = ThemeKtx.getThemeColor(context, R.attr.skin_text_action_temp)
                )
            }
        }

        Glide.with(context).load(item.fromUser?.avatar).circleCrop().into(binding.imgAvatar)
        binding.imgAvatar.singleClickListener { aRouterJumpUserHome(item.fromUser?.userId) }
        // Tapping the name forwards to the avatar's click, so both open the same user home.
        binding.tvAuthor.singleClickListener { binding.imgAvatar.callOnClick() }

        // The picture view is shown first and hidden again when the image URL is null or empty.
        binding.imgCommentPic.visible()
        if (item.image?.url.isNullOrEmpty()) {
            binding.imgCommentPic.gone()
        } else {
            // CenterCrop runs before the 8 dp RoundedCorners, so the corners are cut from the
            // cropped image.
            Glide.with(context).load(item.image?.url).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(dp2px(context, 8F))
                )
            ).placeholder(R.mipmap.img_common_comment_placeholder).into(binding.imgCommentPic)
            binding.imgCommentPic.singleClickListener {
                val imageInfo = ImageInfo()
                imageInfo.url = item.image?.url
                // Opens the browser on a one-image list at index 0, passing the thumbnail view in
                // the matching view list.
                VYMedia.openMultiImageBrowser(
                    baseActivity,
                    arrayListOf(imageInfo),
                    0,
                    mutableListOf(binding.imgCommentPic)
                )
            }
        }

        binding.tvDel.gone()
        // The delete action appears, and its listener is set, only when the reply's fromUser has a
        // non-null userId equal to SpManager.userId().
        if (item.fromUser != null && item.fromUser?.userId != null && item.fromUser?.userId == SpManager.userId()) {
            binding.tvDel.visible()
            binding.tvDel.singleClickListener {
                commentAdapterListener?.onDel(item, holder.absoluteAdapterPosition)
            }
        }

        // Zero or negative likes show the label; other counts go through AppUtils.formatNumber.
        binding.tvLike.text = if (item.likes <= 0) {
            "点赞"
        } else {
            AppUtils.formatNumber(item.likes)
        }

        binding.imgLike.isSelected = item.likeIf
        binding.tvTime.text = "${item.timeStr}·${if (item.city.isNullOrEmpty()) "未知" else item.city}"

        // The author-liked badge shows only when the post's author liked a reply written by
        // someone else.
        binding.tvAuthorLike.visibility = if (item.fromUser?.userId != item.creator?.userId && item.authorLikeIf) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.imgLike.singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        binding.tvLike.singleClickListener {
            commentAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        binding.tvReply.singleClickListener {
            commentAdapterListener?.onReply(item, holder.absoluteAdapterPosition)
        }
    }

    /**
     * Every callback gets the bound bean and the holder's adapter position at tap time.
     */
    interface CommentAdapterListener {
        fun onReply(item: CriticizeBean, position: Int)
        fun onLike(item: CriticizeBean, position: Int)
        fun onDel(item: CriticizeBean, position: Int)

        fun onExpand(item: CriticizeBean, position: Int)

        fun onCollapse(item: CriticizeBean, position: Int)
    }

    /**
     * Returns an empty string when there is only one image. The current page number is tinted, so
     * for "12/15" the "12" is highlighted.
     */
    fun setBannerIndicator(num1: Int, num2: Int): SpannableString {
        if (num2 == 1) return SpannableString("")
        val spannableString = SpannableString("$num1/$num2")
        // Only the characters of num1 are tinted, so "3/10" tints just index 0; with
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not tinted.
        spannableString.setSpan(
            ForegroundColorSpan(
                ThemeKtx.getThemeColor(
                    context,
                    R.attr.skin_text_indicator_count_highlight
                )
            ),
            0,
            num1.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * When no listener is set, every like, reply, delete, expand and collapse tap does nothing.
     */
    var commentAdapterListener: CommentAdapterListener? = null

    /**
     * IDs follow position rather than item identity, so an item moved to another position gets a
     * different ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}

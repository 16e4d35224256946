/*
 * Binds VideoDetailsBean items of a topic list to rows, picking one of two layouts from the
 * constructor's type. For the image topic type each row is a PictureTextListViewHolder that binds
 * itself and receives mOnClickListener. For other types the item_topic_video layout is filled here
 * with author, follow and delete controls, text, location, media and an action bar. Taps on that
 * layout go to circleListener with the row's adapter position, so the host finds the bean itself.
 * A VideoDetailsBean payload causes a partial rebind of just the action bar, and LoadMoreModule
 * adds paging to the list.
 */
package com.aldafen.ssm.module.ugsc.topic.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.base.ktx.formatLabelsText
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonItemPictureTextListBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.CircleImageViewContainer
import com.aldafen.ssm.common.ui.PreImageAndVideoDialog
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextAction
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView
import com.aldafen.ssm.common.ui.expandtextview.app.LinkType
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.topic.bean.TopicType

/**
 * type stays fixed for the adapter's life and decides view holder creation, binding, detach
 * handling and share visibility. It is compared with TopicType codes, and also with the literal 0
 * in updateBanner.
 */
class TopicVideoAdapter(
    data: MutableList<VideoDetailsBean>,
    private val type: Int
) : BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(
    R.layout.item_topic_video, data
), LoadMoreModule {

    var tag: String? = null
    /**
     * Passed to PictureTextListViewHolder.onBind on each full bind of image-type rows; the default
     * layout never reads it and uses circleListener instead. A row gets the value current at its
     * bind, so it should be set before rows bind.
     */
    var mOnClickListener: ((PictureTextAction, VideoDetailsBean, PictureTextListViewHolder) -> Unit)? =
        null

    /**
     * For the image type every row is a PictureTextListViewHolder inflated from its view binding,
     * whatever viewType is. Other types fall back to the base adapter's holder built from
     * item_topic_video.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (type == TopicType.IMAGE.code) {
            PictureTextListViewHolder(
                CommonItemPictureTextListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        } else super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * The base call runs first, then audio of an image-type row is stopped as soon as that row
     * leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (type == TopicType.IMAGE.code &&
            holder is PictureTextListViewHolder
        ) {
            holder.stopAudio()
        }
    }

    /**
     * Partial-update path. Only the first payload is looked at, and only a VideoDetailsBean
     * payload does anything beyond the base call. Image rows get the payload bean itself, while
     * the default layout rebinds actions from the stored item, so that item must already hold the
     * new counts and flags.
     */
    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val payload = payloads.firstOrNull()
        if (payload is VideoDetailsBean) {
            if (type == TopicType.IMAGE.code &&
                holder is PictureTextListViewHolder
            ) {
                holder.updateAction(payload)
            } else {
                updateAction(holder, item)
            }
        }
    }

    /**
     * Full bind. Image rows hand everything to the holder, passing 0 and the adapter's whole data
     * list, then return. Default rows are bound top to bottom, and most views are hidden or reset
     * before being shown, because a recycled holder keeps the visibility and listeners of its
     * previous item.
     */
    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        if (type == TopicType.IMAGE.code &&
            holder is PictureTextListViewHolder
        ) {
            holder.onBind(0, item, mOnClickListener, data)
            return
        }
        // The divider is hidden only for the first row, so lines appear between rows but not above
        // the list.
        holder.getView<View>(R.id.line).visibility =
            if (holder.absoluteAdapterPosition == 0) View.GONE else View.VISIBLE
        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvDel = holder.getView<TextView>(R.id.tv_del)
        val tvContent = holder.getView<ExpandableTextView>(R.id.tvContent)
        // The creator's avatar is loaded cropped to a circle. Tapping it opens that creator's
        // home, passing the creator id and the post id.
        Glide.with(context)
            .load(item.creator?.avatar)
            .circleCrop()
            .into(imgAvatar)
        imgAvatar.singleClickListener {
            aRouterJumpUserHome(
                item.creator?.userId,
                item.postId
            )
        }

        // A remark stored for the creator is preferred over the nickname. userId is converted to
        // Long for the lookup, and a null creator passes nulls for both values.
        tvName.text = UserRemarkManager.getDisplayName(
            item.creator?.userId?.toLong(),
            item.creator?.nickname
        )
        // The name reuses the avatar's click, so both open the same user home.
        tvName.singleClickListener { imgAvatar.callOnClick() }

        // The follow button is hidden first and shown, with its listener, only when hasFollowed()
        // is false.
        tvFollow.gone()
        if (!item.hasFollowed()) {
            tvFollow.visible()
            tvFollow.singleClickListener { circleListener?.onFollow(holder.absoluteAdapterPosition) }
        }

        tvTime.text = item.timeLocation()

        // Only the author can delete their own post
        tvDel?.gone()
        if (item.creator?.userId == SpManager.userId()) {
            tvDel?.visible()
            tvDel?.singleClickListener { circleListener?.onDel(holder.absoluteAdapterPosition) }
        }

        // Text is formatted with the item's labels, and the view is hidden when the raw content is
        // null or empty. Only links of type SELF with non-empty text are reported, with that text,
        // to onTopic.
        tvContent.setContent(item.content?.formatLabelsText(item.labels))
        tvContent.isVisible = !item.content.isNullOrEmpty()
        tvContent.setLinkClickListener { linkType, _, selfContent ->
            if (linkType == LinkType.SELF &&
                !selfContent.isNullOrEmpty()
            ) {
                circleListener?.onTopic(holder.absoluteAdapterPosition, selfContent)
            }
        }
        // Taps on the text and on the whole row both report onItemClick for this position.
        tvContent.singleClickListener {
            circleListener?.onItemClick(holder.absoluteAdapterPosition)
        }
        holder.itemView.singleClickListener {
            circleListener?.onItemClick(holder.absoluteAdapterPosition)
        }

        // Location, then media, then the action bar; updateAction is also the payload path for
        // this layout.
        updateLocation(holder, item)

        updateBanner(holder, item)

        updateAction(holder, item)
    }

    /**
     * The location row is shown only when toLocation exists and its point is non-empty. The label
     * is address followed directly by point, with no separator, so "Park" and "Gate 2" give
     * "ParkGate 2". The click listener is attached whether or not the row is visible.
     */
    private fun updateLocation(holder: BaseViewHolder, item: VideoDetailsBean) {
        val llLocation = holder.getView<LinearLayout>(R.id.ll_location)
        val tvLocation = holder.getView<TextView>(R.id.tv_location)
        llLocation.gone()
        if (item.toLocation != null &&
            !item.toLocation!!.point.isNullOrEmpty()
        ) {
            llLocation.visible()
            tvLocation.text = "${item.toLocation!!.address}${item.toLocation!!.point}"
        }
        llLocation.singleClickListener { circleListener?.onLocation(holder.absoluteAdapterPosition) }
    }

    private fun updateBanner(holder: BaseViewHolder, item: VideoDetailsBean) {
        val imgBanner = holder.getView<Banner<*, *>>(R.id.imgBanner)
        val tvBannerIndicator = holder.getView<AppCompatTextView>(R.id.tvBannerIndicator)
        val videoCoverLayout = holder.getView<ConstraintLayout>(R.id.videoCoverLayout)
        val videoCover = holder.getView<AppCompatImageView>(R.id.videoCover)
        val tvVideoTime = holder.getView<AppCompatTextView>(R.id.tvVideoTime)
        val cardView = holder.getView<CardView>(R.id.cardView)
        val imgContainer = holder.getView<CircleImageViewContainer>(R.id.img_container)
        val videoOrImageLayout = holder.getView<ConstraintLayout>(R.id.videoOrImageLayout)

        // The video layout is used when the adapter type is 0 or the item's type string equals the
        // literal here; the banner, indicator, card and image grid are hidden in that case. Every
        // other item shows the image grid.
        if (type == 0 || item.type == "视频") {
            videoCoverLayout.visible()
            videoOrImageLayout.visible()
            imgContainer.gone()
            cardView.gone()
            tvBannerIndicator.gone()
            imgBanner.gone()

            // Landscape covers use a wider ratio than portrait ones
            val coverImageSize = item.coverImageSize
            // coverImageSize is read as a pair. For example, 1920 by 1080 has first greater than
            // second and gives 299:168, while 1080 by 1920 or a square cover gives 299:368.
            val constraint = (videoCoverLayout.layoutParams as ConstraintLayout.LayoutParams)
            constraint.dimensionRatio =
                "299:${if (coverImageSize.first > coverImageSize.second) 168 else 368}"
            Glide.with(context)
                .load(item.video?.image?.url)
                .into(videoCover)
            // videoTime is treated as seconds and multiplied by 1000 before formatting, so 75
            // becomes 75000 ms. A missing value formats as 0.
            tvVideoTime.text = DateUtils.timeParse((item.video?.videoTime?.toLong() ?: 0L) * 1000)
            // With adapter type 0, playback is left to the host through onVideoPlay. Otherwise a
            // one-entry preview list is built from the video's id, URL and cover size and opened
            // at index 0 in PreImageAndVideoDialog.
            videoCover.singleClickListener {
                if (type == 0) {
                    circleListener?.onVideoPlay(holder.absoluteAdapterPosition)
                } else {
                    val previewList = mutableListOf(
                        ImageX(
                            url = "",
                            name = "",
                            videoId = item.video?.videoId,
                            videoUrl = item.video?.videoUrl,
                            width = item.video?.image?.width ?: 0,
                            height = item.video?.image?.height ?: 0,
                            resizeUrl = item.video?.image?.resizeUrl ?: "",
                            type = 0,
                            videoTime = 0
                        )
                    )
                    PreImageAndVideoDialog(context, previewList, 0).show()
                }
            }
        } else {
            // A null image list is replaced by an empty one. Tapping a thumbnail opens the preview
            // at that thumbnail's index over the same list.
            videoOrImageLayout.gone()
            imgContainer.visible()
            imgContainer.setDataList(item.images ?: mutableListOf())
            imgContainer.clickItemListener = {
                PreImageAndVideoDialog(
                    context,
                    (item.images ?: mutableListOf()),
                    it
                ).show()
            }
        }
    }

    /**
     * Binds likes, comments, favourites and shares from item.counter. A null counter sets null
     * texts, which show as empty, and a missing likeIf or favoriteIf shows as unselected. For each
     * action both the icon and its count report the same callback. This method also serves the
     * payload path, so it touches only action-bar views.
     */
    private fun updateAction(holder: BaseViewHolder, item: VideoDetailsBean) {
        val imgLike = holder.getView<ImageView>(R.id.img_like)
        val tvLikeNum = holder.getView<TextView>(R.id.tv_like_num)
        val counter: Counter? = item.counter
        tvLikeNum.text = counter?.likesStr
        imgLike.isSelected = item.likeIf ?: false
        imgLike.singleClickListener { circleListener?.onLike(holder.absoluteAdapterPosition) }
        tvLikeNum.singleClickListener { circleListener?.onLike(holder.absoluteAdapterPosition) }

        var imgComment = holder.getView<ImageView>(R.id.img_comment)
        var tvCommentNum = holder.getView<TextView>(R.id.tv_comment_num)
        tvCommentNum.text = counter?.commentsStr
        imgComment.singleClickListener { circleListener?.onComment(holder.absoluteAdapterPosition) }
        tvCommentNum.singleClickListener { circleListener?.onComment(holder.absoluteAdapterPosition) }

        var imgCollect = holder.getView<ImageView>(R.id.img_collect)
        var tvCollectNum = holder.getView<TextView>(R.id.tv_collect_num)
        imgCollect.isSelected = item.favoriteIf ?: false
        tvCollectNum.text = counter?.favoritesStr
        imgCollect.singleClickListener { circleListener?.onCollect(holder.absoluteAdapterPosition) }
        tvCollectNum.singleClickListener { circleListener?.onCollect(holder.absoluteAdapterPosition) }

        // Sharing is only offered for video and image topics
        var imgShare = holder.getView<ImageView>(R.id.img_share)
        var tvShareNum = holder.getView<TextView>(R.id.tv_share_num)
        // The share views are hidden and the share count set before the type check; they are shown
        // only for the video and image topic types. Otherwise the collect count switches to
        // wrap-content width. Because type is fixed, every row of one adapter takes the same
        // branch.
        imgShare.gone()
        tvShareNum.gone()
        tvShareNum.text = counter?.forwardsStr
        if (type == TopicType.VIDEO.code || type == TopicType.IMAGE.code) {
            imgShare.visible()
            tvShareNum.visible()
            imgShare.singleClickListener { circleListener?.onShare(holder.absoluteAdapterPosition) }
            tvShareNum.singleClickListener { circleListener?.onShare(holder.absoluteAdapterPosition) }
        } else {
            val params = tvCollectNum.layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            tvCollectNum.layoutParams = params
        }
    }

    private fun setBannerIndicator(
        currentPosition: Int,
        imgSize: Int,
    ): SpannableString {
        if (imgSize == 1) return SpannableString("")
        val currentPage = "${currentPosition}/${imgSize}"
        val spannableString = SpannableString(currentPage)
        val mForegroundColorSpan = ForegroundColorSpan(
            0xFF000000.toInt() or
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_indicator_count_highlight
                    )
        )
        // Highlight the current page number of the page indicator
        spannableString.setSpan(
            mForegroundColorSpan, 0, currentPosition.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Shows [fullText] in [textView] with every occurrence of [keyword] in bold.
     */
    fun setBoldText(textView: TextView, fullText: String?, keyword: String?) {
        // A null or empty fullText clears the view, and keyword is not checked.
        if (fullText.isNullOrEmpty()) {
            textView.text = ""
            return
        }

        if (keyword.isNullOrEmpty()) {
            // With no keyword, the full text is shown without bold.
            textView.text = fullText
            return
        }

        val spannableString = SpannableString(fullText)
        // The search is case-sensitive and restarts one character after each match start, so
        // matches can overlap. For example, "aa" in "aaa" bolds 0 to 2 and 1 to 3. The loop ends
        // when indexOf returns -1.
        var textBeginIndex =
            fullText.indexOf(keyword, 0, ignoreCase = false)
        while (textBeginIndex >= 0) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                textBeginIndex,
                textBeginIndex + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textBeginIndex =
                fullText.indexOf(keyword, textBeginIndex + 1, ignoreCase = false)
        }
        textView.text = spannableString
    }

    /**
     * The one receiver for every default-layout tap; while it is null, taps do nothing. Positions
     * are read from absoluteAdapterPosition at tap time, not at bind time, so they follow moves
     * made after binding.
     */
    var circleListener: CircleListListener? = null

    /**
     * Callbacks get the adapter position instead of the bean, so the host looks the item up in the
     * adapter's data. onTopic also gets the tapped link text.
     */
    interface CircleListListener {
        fun onItemClick(position: Int)
        fun onFollow(position: Int)
        fun onDel(position: Int)
        fun onTopic(position: Int, topic: String)
        fun onVideoPlay(position: Int)
        fun onLocation(position: Int)
        fun onImageClick(position: Int, imgPosition: Int)
        fun onCommentReply(position: Int)
        fun onLike(position: Int)
        fun onCommentLike(position: Int)
        fun onComment(position: Int)
        fun onShare(position: Int)
        fun onCollect(position: Int)
    }

}

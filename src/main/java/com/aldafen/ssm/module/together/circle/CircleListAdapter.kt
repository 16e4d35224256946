/*
 * Renders each post item as a feed row in a RecyclerView: the author header, text with topic
 * links, location, a single cover or an image grid, the action counters and the first sub-comment.
 * convert does the binding and hands each section to the update helpers. Most clicks are passed to
 * circleListener along with the row's absoluteAdapterPosition, which is read when the click
 * happens, not at bind time. The post avatar, the comment author and the comment image navigate
 * directly instead. Rows are matched by postId through DiffCallback, and more pages are fetched
 * through LoadMoreModule.
 */
package com.aldafen.ssm.module.together.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.formatLabelsText
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadImg
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.rv.BaseClickableListAdapter
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ktx.singleClickLoginIntercept
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.router.RouterCommon
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView
import com.aldafen.ssm.common.ui.expandtextview.app.LinkType
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.common.utils.SpanCommentUtil
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.TogetherListImageVideo

class CircleListAdapter : BaseClickableListAdapter<VideoDetailsBean, BaseViewHolder>(DiffCallback), LoadMoreModule {
    /**
     * When this is null, every forwarded click does nothing. The owner sets it to learn which row,
     * and which image or topic, was tapped.
     */
    var circleListener: CircleListListener? = null

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.together_circle_item, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * The base adapter calls this for each bind. All the work is delegated to convert, which is
     * public so it can also be called directly with a holder.
     */
    override fun bindData(holder: BaseViewHolder, item: VideoDetailsBean, position: Int) {
        convert(holder, item)
    }

    fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        // This hides the divider above the first row only. It checks the holder's absolute
        // position, not the item.
        holder.getView<View>(R.id.line).visibility = if (holder.absoluteAdapterPosition == 0) View.GONE else View.VISIBLE
        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        val followBtn = holder.getView<FollowButton>(R.id.follow_btn)
        val layoutLiveLottie = holder.getView<View>(R.id.layoutLiveLottie)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvDel = holder.getView<TextView>(R.id.tv_del)
        val tvContent2 = holder.getView<ExpandableTextView>(R.id.tvContent2)
        val tvFail = holder.getView<TextView>(R.id.tv_fail)
        val llAction = holder.getView<LinearLayout>(R.id.ll_action)

        Glide.with(imgAvatar.context).load(item.creator?.avatar).circleCrop().into(imgAvatar)
        // The live indicator shows only when isLiving is true; null counts as not live.
        layoutLiveLottie.visibility = if (item.creator?.isLiving == true) View.VISIBLE else View.GONE
        // The login check runs before navigation. The player is given the post's id and author.
        imgAvatar.singleClickLoginIntercept {
            RouterHelper.toVideoStylePostDetailByCommon(item.postId ?: 0, item.creator?.userId ?: 0)
        }

        tvName.text = UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
        // The follow button is hidden on the viewer's own posts, and its click listener is only
        // attached for other authors' posts.
        if (item.creator?.userId == SpManager.userId()) {
            followBtn.gone()
        } else {
            followBtn.visible()
            // The button draws its state from extraInfo.followStatus, which may be null. The
            // follow action itself is left to the listener.
            followBtn.setFollowStatus(item.extraInfo?.followStatus)
            followBtn.singleClickListener {
                circleListener?.onFollow(holder.absoluteAdapterPosition)
            }
        }

        tvTime.text = item.formatLocationTime()

        // This resets to hidden first because holders are reused. Without the reset, a delete
        // label bound for one of the viewer's own posts would stay visible when the holder is
        // rebound to someone else's post.
        tvDel.gone()
        if (item.creator?.userId == SpManager.userId()) {
            tvDel.visible()
            tvDel.singleClickListener {
                circleListener?.onDel(holder.absoluteAdapterPosition)
            }
        }

        // Before display, the post's labels are merged into the content text by formatLabelsText.
        // This produces the links that the listener below receives.
        tvContent2.setContent(item.content?.formatLabelsText(item.labels))
        tvContent2.setLinkClickListener { type, content, selfContent ->
            if (type == LinkType.SELF) {
                LogUtils.e("点击了content: $content, selfContent: $selfContent")
                circleListener?.onTopic(holder.absoluteAdapterPosition, selfContent)
            }
        }
        // A tap on the text body outside a link reports the whole row through onContentClick.
        tvContent2.setOnClickListener { circleListener?.onContentClick(holder.absoluteAdapterPosition) }

        // 位置信息
        updateLocation(holder, item)
        // 图片或视频
        updateBanner(holder, item)

        // 评论点赞分享
        updateAction(holder, item)
        // 热评
        updateComment(holder, item)
    }

    private fun updateLocation(holder: BaseViewHolder, item: VideoDetailsBean) {
        val llLocation = holder.getView<LinearLayout>(R.id.ll_location)
        val tvLocation = holder.getView<TextView>(R.id.tv_location)
        // The row starts hidden and is shown only when toLocation has a non-empty point. The label
        // is address followed directly by point, with no separator. The click listener is attached
        // even when the row stays hidden.
        llLocation.gone()
        item.toLocation?.let {
            val point: CharSequence? = it.point
            if (!point.isNullOrEmpty()) {
                llLocation.visible()
                tvLocation.text = "${it.address}${it.point}"
            }
        }
        llLocation.singleClickListener {
            circleListener?.onLocation(holder.absoluteAdapterPosition)
        }
    }

    private fun updateBanner(holder: BaseViewHolder, item: VideoDetailsBean) {
        val ivVideoCover = holder.getView<ShapeableImageView>(R.id.iv_video_cover)
        val ivVideoPlay = holder.getView<ImageView>(R.id.iv_video_play)
        val list = mutableListOf<TogetherListImageVideo>()
        val imgContainer = holder.getView<ImageViewContainer>(R.id.img_container)
        // 单图或无图视频显示封面，其余情况显示图片九宫格
        if ((item.video != null && item.images.isNullOrEmpty()) || item.images?.size == 1) {
            list.add(TogetherListImageVideo(
                    height = item.video?.image?.height ?: 0,
                    url = item.video?.image?.url,
                    width = item.video?.image?.width ?: 0,
                    type = 1,
                    videoId = item.video?.videoId,
                    videoUrl = item.video?.videoUrl)
            )
            val hasVideo = item.video != null
            imgContainer.gone()
            ivVideoCover.visible()
            ivVideoPlay.visibleOrGone(hasVideo)

            // When a video exists, its cover image wins even if there is also one image. So a
            // video with one image shows the video cover with the play icon.
            val image = item.video?.image ?: item.images?.firstOrNull()
            val context = ivVideoPlay.context
            val layoutParams: ConstraintLayout.LayoutParams? = ivVideoCover.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.let {
                // The ratio is width divided by height in floating point. For example, 1080x720
                // gives 1.5 and takes the wide size, 720x1280 gives about 0.56 and takes the
                // narrow size, and 1000x1000 gives 1.0 and takes the square size. With both sizes
                // missing, 0/0 gives NaN, both comparisons fail, and the square size is used. A
                // width with a zero height gives Infinity and the wide size.
                val aspectRatio = (image?.width ?: 0).toFloat() / (image?.height ?: 0)
                if (aspectRatio >= 1.2f) { // 宽图
                    it.width = context.resources.getDimensionPixelSize(R.dimen.dp_294)
                    it.height = context.resources.getDimensionPixelSize(R.dimen.dp_166)
                } else if (aspectRatio <= 0.8f) { // 窄图
                    it.width = context.resources.getDimensionPixelSize(R.dimen.dp_168)
                    it.height = context.resources.getDimensionPixelSize(R.dimen.dp_224)
                } else {
                    // 默认:正方形
                    it.width = context.resources.getDimensionPixelSize(R.dimen.dp_166)
                    it.height = context.resources.getDimensionPixelSize(R.dimen.dp_166)
                }
            }

            ivVideoCover.loadImg(image?.url)
            ivVideoCover.setOnSingleClickListener {
                // Image index 0 is always reported, whether the cover is from a video or from the
                // single image.
                circleListener?.onImageClick(holder.absoluteAdapterPosition, 0)
            }
        } else {
            ivVideoCover.gone()
            ivVideoPlay.gone()
            // In the grid case the video entry, if any, is added first with type 1 and the images
            // follow with type 0. The grid index passed to onImageClick counts that entry. With a
            // video and 3 images the list holds 4 items, and the images are indexes 1 to 3.
            item.video?.run {
                list.add(TogetherListImageVideo(
                        height = image?.height ?: 0,
                        url = image?.url,
                        width = image?.width ?: 0,
                        type = 1,
                        videoId = videoId,
                        videoUrl = videoUrl)
                )
            }
            if (!item.images.isNullOrEmpty()) {
                imgContainer.visible()
                item.images!!.forEach { image ->
                    list.add(TogetherListImageVideo(image.height, image.name, image.resizeUrl, image.width, 0))
                }
                imgContainer.setDataList(list)
                imgContainer.clickItemListener = { position ->
                    circleListener?.onImageClick(holder.absoluteAdapterPosition, position)
                }
            } else {
                // This branch is reached only when there is neither a video nor any image, so no
                // media is shown.
                imgContainer.gone()
            }
        }
    }

    private fun updateAction(holder: BaseViewHolder, item: VideoDetailsBean) {
        val tvAudit = holder.getView<View>(R.id.tv_audit)
        val imgLike = holder.getView<ImageView>(R.id.img_like)
        val tvLikeNum = holder.getView<TextView>(R.id.tv_like_num)
        // The audit notice is toggled every bind, so a reused holder never keeps a stale notice.
        if (item.isAuditFail()) {
            tvAudit.visible()
        } else {
            tvAudit.gone()
        }
        tvLikeNum.text = item.counter?.likesStr
        // Comparing with true makes a null likeIf show as not liked. favoriteIf below is handled
        // the same way.
        imgLike.isSelected = item.likeIf == true
        // The icon and its count forward the same callback, so either one acts as the like button.
        // Comment, collect and share below are wired the same way.
        imgLike.singleClickListener {
            circleListener?.onLike(holder.absoluteAdapterPosition)
        }
        tvLikeNum.singleClickListener {
            circleListener?.onLike(holder.absoluteAdapterPosition)
        }

        val imgComment = holder.getView<ImageView>(R.id.img_comment)
        val tvCommentNum = holder.getView<TextView>(R.id.tv_comment_num)
        tvCommentNum.text = item.counter?.commentsStr
        imgComment.singleClickListener {
            circleListener?.onComment(holder.absoluteAdapterPosition)
        }
        tvCommentNum.singleClickListener {
            circleListener?.onComment(holder.absoluteAdapterPosition)
        }

        val imgCollect = holder.getView<ImageView>(R.id.img_collect)
        val tvCollectNum = holder.getView<TextView>(R.id.tv_collect_num)
        imgCollect.isSelected = item.favoriteIf == true
        tvCollectNum.text = item.counter?.favoritesStr
        imgCollect.singleClickListener {
            circleListener?.onCollect(holder.absoluteAdapterPosition)
        }
        tvCollectNum.singleClickListener {
            circleListener?.onCollect(holder.absoluteAdapterPosition)
        }

        val imgShare = holder.getView<ImageView>(R.id.img_share)
        val tvShareNum = holder.getView<TextView>(R.id.tv_share_num)
        tvShareNum.text = item.counter?.forwardsStr
        imgShare.singleClickListener {
            circleListener?.onShare(holder.absoluteAdapterPosition)
        }
        tvShareNum.singleClickListener {
            circleListener?.onShare(holder.absoluteAdapterPosition)
        }
    }

    private fun updateComment(holder: BaseViewHolder, item: VideoDetailsBean) {
        val clComment = holder.getView<ConstraintLayout>(R.id.cl_comment)
        // Only the first sub-comment is shown. When there are none, the whole comment block is
        // hidden in the else branch.
        if (!item.subComments.isNullOrEmpty()) {
            val content = item.subComments!![0]
            clComment.visible()
            val imgCommentAvatar = holder.getView<ImageView>(R.id.img_comment_avatar)
            val tvCommentAuthor = holder.getView<TextView>(R.id.tv_comment_author)
            val tvCommentContent = holder.getView<TextView>(R.id.tv_comment_content)
            val imgCommentPic = holder.getView<ImageView>(R.id.img_comment_pic)
            val tvCommentTime = holder.getView<TextView>(R.id.tv_comment_time)
            val tvCommentReply = holder.getView<TextView>(R.id.tv_comment_reply)
            val imgCommentLike = holder.getView<ImageView>(R.id.img_comment_like)
            val tvCommentLike = holder.getView<TextView>(R.id.tv_comment_like)
            val tvCommentAuthorLike = holder.getView<TextView>(R.id.tv_comment_author_like)

            val context = holder.itemView.context
            // The avatar is loaded from content.fromUser with no null check, unlike the post's
            // creator field above.
            Glide.with(context).load(content.fromUser.avatar).circleCrop().into(imgCommentAvatar)
            tvCommentAuthor.text = UserRemarkManager.getDisplayName(content.fromUser.userId.toLong(), content.fromUser.nickname)
            imgCommentAvatar.singleClickListener {
                RouterHelper.toUserHome(content.fromUser.userId.toString())
            }
            // A tap on the author name triggers the avatar's click, so both share the same
            // navigation to the user's home.
            tvCommentAuthor.singleClickListener {
                imgCommentAvatar.performClick()
            }
            // The text view is hidden for an empty comment, so image-only comments don't leave a
            // blank line.
            if (content.comment.isNullOrEmpty()) {
                tvCommentContent.gone()
            } else {
                tvCommentContent.visible()
                SpanCommentUtil.convertContent(tvCommentContent, content.comment)
            }
            val image = content.image
            if (image == null) {
                imgCommentPic.gone()
            } else {
                imgCommentPic.visible()
                // The thumbnail loads resizeUrl with a center crop and 8dp rounded corners,
                // showing a placeholder while it loads. The preview opened on click gets the
                // image's url instead.
                Glide.with(context).load(image.resizeUrl)
                    .placeholder(R.mipmap.img_common_comment_placeholder)
                    .transform(MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.dp2px(8f))
                    )).into(imgCommentPic)
                imgCommentPic.singleClickListener {
                    ARouter.getInstance().build(RouterCommon.Common.ImagePreviewActivity)
                        .withString("url", content.image?.url)
                        .navigation(context)
                }
            }
            val city: CharSequence? = content.city
            // An empty or null city is replaced by a fixed fallback label. The line reads as the
            // publish time, a middle dot, then the city, and a missing publishTime becomes an
            // empty string.
            val cityStr = if (city.isNullOrEmpty()) "未知" else content.city
            tvCommentTime.text = "${content.publishTime ?: ""}·${cityStr}"
            tvCommentReply.singleClickListener {
                circleListener?.onCommentReply(holder.absoluteAdapterPosition)
            }
            imgCommentLike.isSelected = content.likeIf
            imgCommentLike.singleClickListener {
                circleListener?.onCommentLike(holder.absoluteAdapterPosition)
            }
            // Any count above zero is formatted by AppUtils.formatNumber. Zero or less shows a
            // fixed text label instead of a number.
            tvCommentLike.text = if (content.likes > 0) AppUtils.formatNumber(content.likes) else "点赞"
            tvCommentLike.singleClickListener {
                circleListener?.onCommentLike(holder.absoluteAdapterPosition)
            }
            // The author-liked badge shows only when authorLikeIf is true and none of three cases
            // holds: the commenter is the viewer, the post is the viewer's own, or the commenter
            // is the post's author. For example, a stranger's comment liked by the author is
            // badged only when someone other than the author views it.
            tvCommentAuthorLike.visibility =
                if (!content.authorLikeIf
                    || content.fromUser.userId == SpManager.userId()
                    || item.creator?.userId == SpManager.userId()
                    || item.creator?.userId == content.fromUser.userId) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            clComment.gone()
        }
    }

    /**
     * Rows with the same postId count as the same item, so an update to a post rebinds that row
     * instead of inserting a new one. Contents are compared with the bean's equals.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<VideoDetailsBean>() {
        override fun areItemsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean {
            return oldItem.postId == newItem.postId
        }

        override fun areContentsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The ID is the row position, not the postId, so a row's ID changes whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each callback receives the row's absoluteAdapterPosition at click time. onImageClick also
     * gets the media index, and onTopic gets the topic label, which may be null.
     */
    interface CircleListListener {
        fun onFollow(position: Int)
        fun onLocation(position: Int)
        fun onTopic(position: Int, label: String?)
        fun onContentClick(position: Int)
        fun onImageClick(position: Int, imgPosition: Int)
        fun onLike(position: Int)
        fun onComment(position: Int)
        fun onCollect(position: Int)
        fun onShare(position: Int)
        fun onDel(position: Int)
        fun onCommentReply(position: Int)
        fun onCommentLike(position: Int)
    }
}

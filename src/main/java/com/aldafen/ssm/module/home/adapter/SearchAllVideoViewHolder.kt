/*
 * Binds one video result in the combined search list. Shared post content (author, follow state,
 * title, like, comment, collect and share counts, and the preview comment) goes to a
 * SearchAllPostBinder that is built once from this row's views. The cover image and duration label
 * are handled here. Each bind passes the holder's current absoluteAdapterPosition to the post
 * binder, then sizes and loads the cover, then shows or hides the duration.
 */
package com.aldafen.ssm.module.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.SearchResultAllVideoListItemBinding

class SearchAllVideoViewHolder(
    private val binding: SearchResultAllVideoListItemBinding,
    isUserFollowListEmpty: () -> Boolean,
) : BaseViewHolder(binding.root) {
    /**
     * Built once per holder, so the isUserFollowListEmpty callback is kept and reused for every
     * later bind of this row.
     */
    private val postBinder = SearchAllPostBinder(
        binding.toPostViews(),
        isUserFollowListEmpty,
    )

    fun bind(postDetail: VideoDetailsBean) {
        this.postBinder.bind(postDetail, absoluteAdapterPosition)
        bindCover(postDetail)
    }

    private fun bindCover(postDetail: VideoDetailsBean) {
        val img = postDetail.video?.image
        val root = binding.root
        val cover = binding.imgCoverSearchMultiAll
        val params = cover.layoutParams
        // Landscape covers span the full width, everything else uses a fixed portrait size
        (params as? ConstraintLayout.LayoutParams)?.let {
            // A 1280x720 image is landscape and takes the full-width branch. A square image, or a
            // missing image, falls through to the fixed 200dp portrait size.
            if (img != null && img.width > img.height) {
                it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.dimensionRatio = "345:194"
            } else {
                it.width = root.context.resources.getDimensionPixelSize(R.dimen.dp_200)
                it.dimensionRatio = "200:266"
            }
            // Assigning the params back to the view is what applies the changed width and ratio.
            cover.layoutParams = it
        }
        // resizeUrl is preferred. The plain url is used when resizeUrl is null or empty, and the
        // result is null when there is no image.
        val url = if (img?.resizeUrl.isNullOrEmpty()) {
            img?.url
        } else {
            img?.resizeUrl
        }
        // The tag holds the last loaded URL so the same image is not reloaded on rebind
        if (cover.tag != url) {
            cover.tag = url
            Glide.with(root.context)
                .load(url)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(dp2px(root.context, 8f)),
                    ),
                )
                .into(cover)
        }

        // A null or zero videoTime hides the label. Because the check guarantees a non-null value,
        // the following !! has one to read. A value of 75 is multiplied to 75000 before being
        // passed to DateUtils.timeParse.
        if ((postDetail.video?.videoTime ?: 0) > 0) {
            binding.tvTimeSearchMultiAll.visible()
            binding.tvTimeSearchMultiAll.text =
                DateUtils.timeParse(postDetail.video?.videoTime!! * 1000L)
        } else {
            binding.tvTimeSearchMultiAll.gone()
        }
    }

    /**
     * Passes the binding's views positionally, so this order must match the parameter order of the
     * Views constructor.
     */
    private fun SearchResultAllVideoListItemBinding.toPostViews(): SearchAllPostBinder.Views {
        return SearchAllPostBinder.Views(
            root,
            vLine,
            ivAvatarSearchMultiAll,
            tvUsernameSearchMultiAll,
            tvSsmidSearchMultiAll,
            tvAttentionSearchMultiAll,
            tvTitleSearchMultiAll,
            imgLikeMultiAll,
            tvLikeNumMultiAll,
            tvCommentNumMultiAll,
            imgCollectMultiAll,
            tvCollectNumMultiAll,
            tvShareNumMultiAll,
            clsChildCommentMultiAll,
            ivCommentUserHeadSearchMultiAll,
            tvCommentUserNameMultiAll,
            ivChildCommentMultiAll,
            tvCommentNumberLikeMultiAll,
            tvCommentContentMultiAll,
        )
    }
}

/*
 * Binds an image-post search result row. The post fields mapped in toPostViews go to a
 * SearchAllPostBinder created once for this holder, and this class handles the image carousel
 * itself. Each call to bind passes the holder's current adapter position to the post binder and
 * then refreshes the carousel. Carousel taps go out through bannerClick with the position read at
 * tap time.
 */
package com.aldafen.ssm.module.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.home.databinding.SearchResultAllImageListItemBinding

class SearchAllImageViewHolder(
    private val binding: SearchResultAllImageListItemBinding,
    isUserFollowListEmpty: () -> Boolean,
    private val bannerClick: (Int) -> Unit,
) : BaseViewHolder(binding.root) {

    /**
     * Built once per holder, so the same view mapping is reused every time this recycled row is
     * rebound.
     */
    private val postBinder = SearchAllPostBinder(binding.toPostViews(), isUserFollowListEmpty)

    fun bind(postDetail: VideoDetailsBean) {
        postBinder.bind(postDetail, absoluteAdapterPosition)
        bindBanner(postDetail)
    }

    private fun bindBanner(postDetail: VideoDetailsBean) {
        // The lambda reads absoluteAdapterPosition when the tap happens, not at bind time, so it
        // reports the row's current position even after items above it move.
        binding.videoOrImageLayout.bannerItemClick = {
            bannerClick(absoluteAdapterPosition)
        }

        binding.videoOrImageLayout.apply {
            val imageList = postDetail.images
            if (!imageList.isNullOrEmpty()) {
                visible()
                // The tag holds the image list last passed to setData, and != compares by equals.
                // Rebinding post A onto a holder already showing A skips setData. Binding post B
                // changes the tag and reloads the carousel.
                if (binding.videoOrImageLayout.tag != postDetail.images) {
                    binding.videoOrImageLayout.tag = postDetail.images
                    setData(imageList.toList(), 0, false, false, false)
                }
            } else {
                gone()
                // Clearing the tag means that if this recycled holder later gets an image post, no
                // stale tag can match and setData runs.
                binding.videoOrImageLayout.tag = null
            }
        }
    }

    /**
     * Maps this layout's generated view fields onto the binder's Views slots.
     */
    private fun SearchResultAllImageListItemBinding.toPostViews() = SearchAllPostBinder.Views(
        root = root,
        line = vLine,
        avatar = ivAvatarSearchMultiAll,
        nickname = tvUsernameSearchMultiAll,
        createTime = tvSsmidSearchMultiAll,
        attention = tvAttentionSearchMultiAll,
        title = tvTitleSearchMultiAll,
        likeIcon = imgLikeMultiAll,
        likeText = tvLikeNumMultiAll,
        commentText = tvCommentNumMultiAll,
        collectIcon = imgCollectMultiAll,
        collectText = tvCollectNumMultiAll,
        shareText = tvShareNumMultiAll,
        childCommentLayout = clsChildCommentMultiAll,
        childCommentAvatar = ivCommentUserHeadSearchMultiAll,
        childCommentName = tvCommentUserNameMultiAll,
        childLikeIcon = ivChildCommentMultiAll,
        childLikeText = tvCommentNumberLikeMultiAll,
        childCommentContent = tvCommentContentMultiAll,
    )
}

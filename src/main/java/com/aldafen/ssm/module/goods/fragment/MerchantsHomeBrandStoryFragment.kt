/*
 * Shows a merchant's brand story text and promotional video in a fragment that shares
 * GoodsViewModel with its activity. Each merchantsHomeInfo emission calls bindStory, which
 * switches between the content layout and the empty layout, loads the video cover and installs a
 * throttled click handler. A click builds a preview list from the video alone and opens it in
 * PreImageAndVideoDialogV39.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.bean.PromotionalVideoBean
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentMerchantsHomeBrandStoryBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel

/**
 * 品牌故事
 */
class MerchantsHomeBrandStoryFragment : BaseFragment<GoodsFragmentMerchantsHomeBrandStoryBinding, GoodsViewModel>() {
    /**
     * activityViewModels gives this fragment the GoodsViewModel instance held by the host
     * activity, so it sees data loaded elsewhere.
     */
    override val mViewModel: GoodsViewModel by activityViewModels()

    override fun createVB(): GoodsFragmentMerchantsHomeBrandStoryBinding {
        return GoodsFragmentMerchantsHomeBrandStoryBinding.inflate(layoutInflater)
    }

    override fun GoodsFragmentMerchantsHomeBrandStoryBinding.initView() {
        layoutEmpty.tvEmpty.text = getString(R.string.goods_merchants_home_story_empty)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.merchantsHomeInfo.observe(viewLifecycleOwner) {
            // The !! turns a null emission into an exception.
            bindStory(info = it!!)
        }
    }

    private fun bindStory(info: RecommendMerchantsItemBean) {
        val video = info.video
        val story = info.story
        val storyText = story.orEmpty()
        val hasStory = storyText.isNotBlank()
        val hasVideo = video != null

        // When mBinding is null, the method returns before any view is touched.
        val binding = mBinding ?: return
        // Example: a story of only spaces and no video give hasStory false and hasVideo false, so
        // the content is hidden and the empty layout is shown.
        binding.layoutContent.isVisible = hasStory || hasVideo
        binding.layoutEmpty.root.isVisible = !binding.layoutContent.isVisible

        if (!binding.layoutContent.isVisible) {
            return
        }

        binding.layoutVideo.isVisible = hasVideo
        if (video != null) {
            binding.ivVideoCover.loadImgByCenterCrop(video.image.url)
            // 防止 800ms 内重复点击
            var hasClick = false
            // The throttle state is captured per bindStory call, so every rebind starts with a
            // fresh throttle.
            var lastClickTime = 0L
            binding.layoutVideo.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                // The first click always passes. Clicks at 1000, 1500 and 1800 ms open the preview
                // at 1000 and 1800, because 500 ms is below 800 and 800 ms is not.
                if (!hasClick || now - lastClickTime >= 800L) {
                    hasClick = true
                    lastClickTime = now
                    // The position is the image count, but the preview list holds one item, so
                    // showPreview clamps it to 0.
                    showPreview(info = info, position = info.images.orEmpty().size)
                }
            }
        }

        binding.tvStory.isVisible = hasStory
        binding.tvStory.text = storyText
    }


    /**
     * 显示预览
     */
    private fun showPreview(info: RecommendMerchantsItemBean, position: Int) {
        val images = buildPreviewImages(info = info)
        // The list is empty when there is no video. Returning here also avoids coerceIn(0, -1),
        // which throws because the range is empty.
        if (images.isEmpty()) {
            return
        }
        PreImageAndVideoDialogV39(
            requireContext(),
            0,
            arrayListOf(
                PreImageSet(
                    info.merchantsId,
                    images
                )
            ),
            position.coerceIn(0, images.lastIndex)
        ).show()
    }

    private fun buildPreviewImages(info: RecommendMerchantsItemBean): List<ImageX> {
        val result = ArrayList<ImageX>()
        info.video?.let { result += toPreviewImage(it) }
        return result
    }

    private fun toPreviewImage(video: PromotionalVideoBean): ImageX {
        // The cover image is copied with the video id and URL added. videoTime is multiplied by
        // 1000, so 15 becomes 15000.
        return video.image.copy(
            type = 1,
            videoId = video.videoId,
            videoUrl = video.videoUrl,
            videoTime = (video.videoTime * 1000)
        )
    }
}

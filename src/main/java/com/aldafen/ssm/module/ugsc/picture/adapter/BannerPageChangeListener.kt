/*
 * Updates the banner's page label each time a page is selected, using the image count of the bound
 * post; the scroll callbacks do nothing.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * Banner页面更改监听器
 *
 * 负责监听Banner页面变化，更新指示器文本
 *
 * @param videoInfo 视频详情数据
 * @param holder ViewHolder实例
 */
class BannerPageChangeListener(
    private val videoInfo: VideoDetailsBean,
    private val holder: PictureTextPlayerListViewHolder,
) : OnPageChangeListener {

    /** 滑动时发生 */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /** 滑动状态变化 */
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * 页面选中时调用
     *
     * @param position 选中的页面位置
     */
    override fun onPageSelected(position: Int) {
        // A post without an image list counts as one page.
        val nums = videoInfo.images?.size ?: 1
        // The position is zero-based, so selecting the third of five images passes 3 and 5.
        holder.binding.bannerIndex.text = holder.setBannerIndicator(position + 1, nums)
    }
}

package com.aldafen.ssm.module.ugsc.view.video.renderer

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

/**
 * The Boolean result tells the caller whether to skip its shared binding. A renderer that fully
 * handles a state must return true.
 */
interface ItemRenderer {
    /**
     * 渲染 Item
     * 
     * @param binding ViewBinding
     * @param videoInfo 数据模型
     * @param absoluteAdapterPosition 位置
     * @param callback 回调
     * @return 是否拦截后续渲染 (true = 拦截/已处理完毕, false = 继续执行通用逻辑)
     */
    fun render(
        binding: LayoutRecyclerViewItemBinding,
        videoInfo: VideoDetailsBean,
        absoluteAdapterPosition: Int,
        callback: (slated: Int, videoInfo: VideoDetailsBean, videoItemAction: VideoItemAction) -> Unit
    ): Boolean
}

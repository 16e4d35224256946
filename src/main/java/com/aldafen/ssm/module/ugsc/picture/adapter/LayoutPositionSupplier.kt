package com.aldafen.ssm.module.ugsc.picture.adapter

/**
 * 布局位置提供者
 *
 * 用于提供ViewHolder的布局位置
 *
 * @param holder ViewHolder实例
 */
class LayoutPositionSupplier(
    private val holder: PictureTextPlayerListViewHolder,
) : () -> Int {

    /**
     * 获取ViewHolder的布局位置
     *
     * @return 布局位置索引
     */
    override fun invoke(): Int {
        // Read on every call, so it reflects the current layout position.
        return holder.layoutPosition
    }
}

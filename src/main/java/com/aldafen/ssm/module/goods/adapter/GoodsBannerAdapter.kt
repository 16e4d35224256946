/*
 * Shows a list of ImageBean URLs as banner pages, each a full-size image cropped to fill its page.
 * The adapter starts with null data, and updateData both replaces the list and preloads every URL.
 * onCreateHolder inflates the shared banner item layout, and onBindView loads the current bean's
 * URL into it.
 */
package com.aldafen.ssm.module.goods.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.preload
import com.aldafen.ssm.common.databinding.CommonItemBannerBinding
import com.aldafen.ssm.module.goods.net.bean.ImageBean

class GoodsBannerAdapter : BannerAdapter<ImageBean, GoodsBannerAdapter.BannerViewHolder>(null) {

    /**
     * The list is handed to setDatas before preloading starts, so the pages show at once. An empty
     * list simply clears the banner and preloads nothing.
     */
    fun updateData(context: Context, list: List<ImageBean>) {
        setDatas(list)
        list.forEach { bean ->
            bean.url.preload(context)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = CommonItemBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Overrides whatever params the inflated layout carries so each page fills the whole
        // banner area in both directions.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(binding)
    }

    /**
     * Only the bean's url is used; position and size are ignored.
     */
    override fun onBindView(holder: BannerViewHolder, data: ImageBean, position: Int, size: Int) {
        holder.binding.image.loadImgByCenterCrop(data.url)
    }

    inner class BannerViewHolder(val binding: CommonItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
}

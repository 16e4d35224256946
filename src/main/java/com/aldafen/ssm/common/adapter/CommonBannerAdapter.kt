/*
 * Supplies banner pages from a list of ImageX items and starts image preloads for every URL as
 * soon as the adapter is built. Each page is inflated to fill the banner and shows its image
 * center-cropped with the configured corner radius, plus a play icon only when the item is a
 * video.
 */
package com.aldafen.ssm.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.preload
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.databinding.CommonItemBannerBinding

/**
 * banner适配器
 */
class CommonBannerAdapter(context: Context, val list: List<ImageX>, private val cornerRadius:Int = 0) :
    BannerAdapter<ImageX, CommonBannerAdapter.BannerViewHolder>(list) {

    init {
        // Preloading happens only here, so it covers the items present when the adapter is
        // constructed.
        for (i in list) {
            i.url.preload(context)
        }
    }

    override fun onBindView(holder: BannerViewHolder, data: ImageX?, position: Int, size: Int) {
        holder.binding.image.run {
            loadImgByCenterCrop(data?.url, cornerRadius = cornerRadius)
        }
        // ivPlay is toggled only for non-null data.
        data?.run {
            holder.binding.ivPlay.visibility = if (isVideo()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = CommonItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Replacing the layout params forces MATCH_PARENT in both directions, whatever sizes the
        // item layout declares.
        view.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(val binding: CommonItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root)
}

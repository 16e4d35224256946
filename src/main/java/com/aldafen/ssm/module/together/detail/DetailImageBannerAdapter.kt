/*
 * Banner adapter for a detail page's media. Each page is filled by Glide with a center-cropped
 * image and shows a play icon for video entries. A tap posts the page position on the LiveEventBus
 * key "together_detail_image_preview", so the code that shows the preview hears about it through
 * the bus rather than a direct callback.
 */
package com.aldafen.ssm.module.together.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.TogetherListImageVideo

import com.jeremyliao.liveeventbus.LiveEventBus

class DetailImageBannerAdapter(imageUrls: MutableList<TogetherListImageVideo>) : BannerAdapter<TogetherListImageVideo, DetailImageBannerAdapter.ImageHolder>(imageUrls) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.together_detail_banner_image_item, null)
        // Inflating with a null parent leaves no layout params, so they are set here to make each
        // page fill the banner.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageHolder(itemView)
    }

    override fun onBindView(holder: ImageHolder, data: TogetherListImageVideo, position: Int, size: Int) {
        holder.itemView.singleClickListener {
            // Posts the bound position. Whether that is the real data index depends on the
            // BannerAdapter base class.
            LiveEventBus.get<Int>("together_detail_image_preview").post(position)
        }
        Glide.with(holder.imageView.context).load(data.url).centerCrop().into(holder.imageView)
        // Only type 1 shows the play overlay. Any other type hides it with GONE.
        holder.ivPlay.visibleOrGone(data.type == 1)
    }

    /**
     * Holds the image and play-icon views, looked up once when the holder is built.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView

        var ivPlay: ImageView

        init {
            imageView = view.findViewById(R.id.image)
            ivPlay = view.findViewById(R.id.iv_play)
        }
    }
}

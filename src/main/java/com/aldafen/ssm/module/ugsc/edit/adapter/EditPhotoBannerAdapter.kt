/*
 * Supplies banner pages, each showing one LocalMedia image at full size, loaded by Glide from its
 * available path.
 */
package com.aldafen.ssm.module.ugsc.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.module.ugsc.R

class EditPhotoBannerAdapter(imageUrls: List<LocalMedia>) :
    BannerAdapter<LocalMedia, EditPhotoBannerAdapter.ImageHolder>(imageUrls) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_edit_photo_to_banner, null)

        // Inflating with a null parent leaves the root view without layout params, so they are set
        // here to make each page fill the banner in both directions.
        inflate.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ImageHolder(inflate)
    }

    override fun onBindView(
        holder: ImageHolder, data: LocalMedia, position: Int, size: Int
    ) {
        //图片加载自己实现
        Glide.with(holder.imageView.context)
            .load(data.availablePath)
            .into(holder.imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView

        /**
         * The image view is looked up once per holder and reused on every bind.
         */
        init {
            imageView = view.findViewById(R.id.image)
        }
    }
}

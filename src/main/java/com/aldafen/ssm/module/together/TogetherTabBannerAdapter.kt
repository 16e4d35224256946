/*
 * Shows banner items as center-cropped, rounded images and reports a tap on an item to the
 * optional callback. The base BannerAdapter holds the item list and calls onCreateHolder to build
 * each page and onBindView to fill it. The holder looks up its image view once, when it is
 * created, and each bind loads that item's cover URL into it with Glide.
 */
package com.aldafen.ssm.module.together

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.module.together.R

class TogetherTabBannerAdapter(
    imageUrls: List<TogetherBannerItemResBean>,
    private val callback: ((TogetherBannerItemResBean) -> Unit)? = null
) :
    BannerAdapter<TogetherBannerItemResBean, TogetherTabBannerAdapter.ImageHolder>(
        imageUrls
    ) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val holder = ImageHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.together_tab_banner_item, null)
        )
        // The item is inflated without a parent, so its root has no layout params; setting
        // MATCH_PARENT here makes each page fill the banner.
        holder.itemView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        return holder
    }

    override fun onBindView(
        holder: ImageHolder,
        data: TogetherBannerItemResBean,
        position: Int,
        size: Int
    ) {
        // The handler is registered on each bind, so a recycled holder captures the item now bound
        // to it; with no callback a tap does nothing.
        holder.itemView.singleClickListener {
            callback?.invoke(data)
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap;
        // the 15dp radius is converted to pixels first.
        Glide.with(holder.imageView.context)
            .load(data.coverUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(holder.imageView.context.dp2px(15F)),
                )
            ).into(holder.imageView)

    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView = view.findViewById<AppCompatImageView>(R.id.image)
    }

}

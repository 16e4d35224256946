/*
 * Shows a list of ImageX entries in a banner, one image per page, which Glide loads from the
 * entry's url into the holder's image view.
 */
package com.aldafen.ssm.module.ugsc.topic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.ugsc.R

class TopicImageBannerAdapter(images: List<ImageX>) :
    BannerAdapter<ImageX, TopicImageBannerAdapter.ImageHolder>(images) {

  override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
    val holder = ImageHolder(
        LayoutInflater.from(parent.context).
        inflate(R.layout.item_topic_image, null))
    // Inflating with a null parent leaves the view without layout params, so they are set here to
    // make each page fill the banner both ways.
    holder.itemView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    return holder
  }

  override fun onBindView(holder: ImageHolder, data: ImageX?, position: Int, size: Int) {
    // data may be null, in which case a null url reaches load; the !! throws if item_topic_image
    // has no view with id image.
    Glide.with(holder.itemView.context)
        .load(data?.url).into(holder.imageView!!)
  }

  class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imageView: AppCompatImageView? = view.findViewById(R.id.image)
  }

}

/*
 * Shows recommended live streams in one layout, each row with a cover image loaded by Glide from
 * livePhotoUrl and the liveTitle text.
 */
package com.aldafen.ssm.module.live.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse

class LiveSquarePopAdapter(data: MutableList<RecommendLiveResponse>? = null) : BaseQuickAdapter<RecommendLiveResponse, BaseViewHolder>(
    R.layout.live_square_pop_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: RecommendLiveResponse) {
        holder.getView<ImageView>(R.id.image).apply {
            // Glide.with(view) ties the load to the view's lifecycle, and into(view) drops any
            // earlier load on a recycled view.
            Glide.with(this).load(item.livePhotoUrl).centerCrop().into(this)
        }
        holder.setText(R.id.title,item.liveTitle)
    }
}

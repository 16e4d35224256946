/*
 * Fills each Content row with its publish time, title and content text, and gives the tv_fix view
 * a click handler that routes on the item's extraInfo. Only the video post type leads anywhere:
 * its postId, if present, is converted to an Int and passed, with SpManager's current user id, to
 * the video-style post detail route.
 */
package com.aldafen.ssm.module.message.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.di.bean.Content

class MessageCreateAdapter :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.message_create_item) {
    override fun convert(holder: BaseViewHolder, item: Content) {
        holder.setText(R.id.tv_time, item.publishTime)
            .setText(R.id.tv_title_notify, item.title)
            .setText(R.id.tv_title, item.content)
        holder.getView<TextView>(R.id.tv_fix).setOnClickListener { view ->
            when {
                item.extraInfo == null -> {
                }
                item.extraInfo!!.postType == "图" -> {

                }
                item.extraInfo!!.postType == "视频" -> {
                    item.extraInfo!!.postId?.toInt()?.let { id ->
                        RouterHelper.toVideoStylePostDetailByCommon(
                            id,
                            SpManager.userId(),
                        )
                    }
                }
            }
            // Reached after every when branch, including a null extraInfo, so each tap is tracked
            // even when no navigation happens.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

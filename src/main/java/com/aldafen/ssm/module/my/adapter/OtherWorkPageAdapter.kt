/*
 * Shows a user's posts in a grid and opens the matching detail screen when one is tapped. convert
 * binds the cover, like count and status badges for each item and blanks items whose postId is
 * -111. toDetail drops those items from the list it passes on. It then routes one of two ways:
 * through a shared session list when viewType is "image", or through a video-style route that also
 * carries pageIndex and isNoMoreData.
 */
package com.aldafen.ssm.module.my.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.module.my.R

/** 个人主页作品列表（视频 / 图文），3 列网格；postId 为 -111 的是补齐最后一行的占位项 */
class OtherWorkPageAdapter(
    private val uid: Int,
    private val viewType: String,
    private val sessionId: String
) : BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(R.layout.my_mine_video_item) {
    /**
     * Forwarded unchanged, with pageIndex, to the video-style detail route.
     */
    var isNoMoreData = false
    /**
     * Starts at 1 until setPageIndex changes it.
     */
    private var pageIndex = 1

    init {
        addChildClickViewIds(R.id.ll_like)
        setOnItemClickListener { _, _, position -> toDetail(position) }
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        val placeholder = item.postId == -111
        // INVISIBLE hides the placeholder but keeps the space of its cell.
        holder.itemView.visibility = if (placeholder) View.INVISIBLE else View.VISIBLE
        if (placeholder) return
        // Posts of type "图" use coverImage, falling back to the first image. Other posts use the
        // video's resizeUrl, then image.url when resizeUrl is null or empty; for example,
        // resizeUrl "" loads image.url.
        val url = if (item.type == "图") (item.coverImage ?: item.images?.firstOrNull())?.url
        else item.video?.image?.resizeUrl?.takeIf { it.isNotEmpty() } ?: item.video?.image?.url
        Glide.with(context).load(url).into(holder.getView<ImageView>(R.id.img_cover))
        // A missing counter shows as the formatted value of 0.
        holder.getView<TextView>(R.id.tv_like).text = AppUtils.formatNumber(item.counter?.likes ?: 0)
        holder.getView<ImageView>(R.id.img_like).isSelected = item.likeIf == true
        holder.setGone(R.id.ll_just_looked, item.isJustLooked != true)
        holder.setGone(R.id.ll_fail, !item.isAuditFail())
    }

    private fun toDetail(position: Int) {
        val item = getItem(position)
        if (item.postId == -111) return
        // Placeholders are removed before the list is handed on, while position still counts them
        // in the unfiltered data.
        val list = data.filter { it.postId != -111 }
        if (viewType == "image") {
            // The list travels through the session's dataList instead of route arguments; with no
            // session for sessionId it is not set.
            GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.dataList?.value = list
            RouterHelper.toPostDetail(sessionId, position)
            return
        }
        // A real item with a null postId opens nothing.
        val postId = item.postId ?: return
        val fromType = if (SpManager.isUserSelf(uid)) VideoFromEnum.VideoSelf else VideoFromEnum.VideoOther
        RouterHelper.toVideoStylePostDetailWithBeans(
            postId, uid, fromType.viewType, item.type, position, pageIndex, isNoMoreData, list,
            postUserId = uid.toString()
        )
    }
}

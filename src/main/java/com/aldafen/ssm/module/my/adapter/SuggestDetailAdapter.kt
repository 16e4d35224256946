/*
 * Lists the follow-up entries of one suggestion, each with a time, a text and an optional
 * horizontal strip of pictures. Avatar and name come from the suggestionBean passed at
 * construction, so every row shows the same author. Pictures are handed to a fresh
 * SuggestDetailImageAdapter on each bind.
 */
package com.aldafen.ssm.module.my.adapter

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.SuggestionBean
import com.aldafen.ssm.common.bean.Supplementary
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.my.R

class SuggestDetailAdapter(private var suggestionBean: SuggestionBean) :
    BaseQuickAdapter<Supplementary, BaseViewHolder>(R.layout.my_suggestion_detail_item) {
    override fun convert(holder: BaseViewHolder, item: Supplementary) {
        Glide.with(context).load(suggestionBean.userInfo?.avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        // The shown name is resolved through UserRemarkManager from the author's id and nickname,
        // and either one may be null when userInfo is missing.
        holder.getView<TextView>(R.id.tv_name).text = UserRemarkManager.getDisplayName(
            suggestionBean.userInfo?.userId,
            suggestionBean.userInfo?.nickname
        )
        holder.getView<TextView>(R.id.tv_time).text = item.createTime
        holder.getView<TextView>(R.id.tv_desc).text = item.content
        val rcPicture = holder.getView<RecyclerView>(R.id.rc_picture)
        // A null or empty image list hides the strip, so a recycled row does not keep pictures
        // from an earlier entry.
        if (item.images.isNullOrEmpty()) {
            rcPicture.gone()
        } else {
            rcPicture.visible()
            // 复用的条目只添加一次间距
            if (rcPicture.itemDecorationCount == 0) {
                rcPicture.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Spacing is 5dp per side. The first picture gets only a right margin, the
                        // last only a left one, and the middle ones get both, so adjacent pictures
                        // sit 10dp apart. A single picture takes the first branch.
                        val itemPosition: Int = parent.getChildAdapterPosition(view)
                        if (itemPosition == 0) {
                            outRect.right =
                                context.resources.getDimension(R.dimen.dp_5).toInt()
                        } else if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.left = context.resources.getDimension(R.dimen.dp_5).toInt()
                        } else {
                            outRect.left = context.resources.getDimension(R.dimen.dp_5).toInt()
                            outRect.right = context.resources.getDimension(R.dimen.dp_5).toInt()
                        }
                    }
                })
            }
            // The layout manager and adapter are rebuilt on every bind, so the strip always starts
            // from the new entry's images.
            rcPicture.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val picAdapter = SuggestDetailImageAdapter()
            rcPicture.adapter = picAdapter
            picAdapter.setList(item.images)
        }
    }

}

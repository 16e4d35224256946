/*
 * Shows a list of gifts where the first tap on a row selects it and a second tap sends it. convert
 * fills each row and attaches a click handler. On an unselected item the handler sets its
 * select_item flag and setSelect clears any other selected item. On a selected item it calls
 * sendGift, hides the image and runs a circular countdown whose listener deselects the item and
 * refreshes the list. Selection is kept in each LiveGiftInfo, so every rebind redraws it from the
 * data.
 */
package com.aldafen.ssm.module.live.adapter

import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import com.aldafen.ssm.module.live.view.progressBar.LiveCircularProgressBar

class GiftListAdapter(data: MutableList<LiveGiftInfo>, val sendGift: (LiveGiftInfo) -> Unit) :
    BaseQuickAdapter<LiveGiftInfo, BaseViewHolder>(R.layout.item_gift_layout, data) {
    var progress: Int = 100

    override fun convert(holder: BaseViewHolder, item: LiveGiftInfo) {
        // 赠送按钮选中状态
        holder.getView<ConstraintLayout>(R.id.live_gift_item_ll).isSelected = item.select_item
        holder.setText(R.id.live_gift_item_tv_titile, item.giftName)
        	// The same formatted amount fills both the normal and selected price labels, so
        	// switching layouts never shows a stale price.
        	val gift_amond = String.format(context.getString(R.string.live_txt_live_number_coins), item.giftAmount)
        holder.setText(R.id.live_gift_item_amond_tv, gift_amond)
        holder.setText(R.id.live_gift_item_amond_tv_selected, gift_amond)
        val iv: SimpleDraweeView = holder.getView(R.id.live_gift_item_iv)
        iv.setImageURI(item.giftUrl)
        iv.visible()

        // The progress layout is hidden on every bind; only a click on an already selected item
        // makes it visible.
        initItemState(holder, item.select_item)
        val layoutProgressBar: View = holder.getView(R.id.layoutProgressBar)
        layoutProgressBar.gone()
        holder.itemView.setOnClickListener {

            if (item.select_item) {
                iv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.live_gift_scale))
                //   表示已选中状态,点击表示赠送动作
                sendGift(item)
                holder.itemView.isSelected = false

                val layoutDscSelected = holder.getView<View>(R.id.layoutDscSelected)
                layoutProgressBar.visible()
                layoutDscSelected.gone()
                iv.gone()
                val progress = holder.getView<LiveCircularProgressBar>(R.id.circularProgressBar)

                progress.setProgressCompleteListener(object : LiveCircularProgressBar.ProgressCompleteListener {
                    override fun onProgressComplete() {
                        // On completion, the flag is cleared before the normal layout is restored,
                        // so the full rebind triggered next also draws the item as unselected.
                        item.select_item = false
                        layoutProgressBar.gone()
                        initItemState(holder, item.select_item)
                        iv.visible()
                        //数据发生改变，adapter刷新
                        notifyDataSetChanged()

                        // The listener is removed once it has fired, so a later countdown on this
                        // view only runs the listener set for that click.
                        progress.setProgressCompleteListener(null)
                        L.e("GiftListAdapter---ClickListener---itemView---onProgressComplete")
                    }
                })
                // The countdown starts from zero each time.
                progress.setProgress(0)
                progress.startCountDown()
                L.e("GiftListAdapter---ClickListener---itemView---select=startCountDown")
            } else {
                // 表示未选中状态
                item.select_item = true
                setSelect(holder.layoutPosition)
            }
        }
    }

    /**
     * 初始化item_gift_layout控件状态
     */
    internal fun initItemState(holder: BaseViewHolder, selectItem: Boolean) {

        val layoutDscNormal = holder.getView<View>(R.id.layoutDscNormal)
        val layoutDscSelected = holder.getView<View>(R.id.layoutDscSelected)

        // Exactly one of the two description layouts is visible at any time.
        if (selectItem) {
            layoutDscNormal.gone()
            layoutDscSelected.visible()
        } else {
            layoutDscNormal.visible()
            layoutDscSelected.gone()
        }
    }


    /**
     * 点选item，如果之前已经有点选的item，取消其选择状态
     */
    private fun setSelect(position: Int) {
        notifyItemChanged(position)
        // For example, if item 2 is selected and item 5 is tapped, this loop clears item 2's flag
        // and rebinds it, leaving item 5 as the only selection.
        for (i in 0 until data.size) {
            if (i != position && data[i].select_item) {
                data[i].select_item = false
                notifyItemChanged(i)
            }
        }
    }
}

/*
 * Lists the user's interaction entries in one of two Modes, and the Mode sets the same type icon
 * for every row. Each row shows content, goods name, an optional SKU, date and a goods image. The
 * row itself, its delete text and its goods image are each wired to one of three constructor
 * callbacks through the throttled singleClick helper. LoadMoreModule adds paging support from the
 * base adapter.
 */
package com.aldafen.ssm.module.goods.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.databinding.GoodsItemInteractQuestionBinding

class GoodsInteractQuestionAdapter(
    private val mode: Mode,
    private val onItemClick: (InteractQuestionItem) -> Unit,
    private val onDeleteClick: (InteractQuestionItem) -> Unit,
    private val onGoodsClick: (InteractQuestionItem) -> Unit
) : BaseQuickAdapter<InteractQuestionItem, ViewBindingHolder<GoodsItemInteractQuestionBinding>>(0),
    LoadMoreModule {

    /**
     * Each mode carries a theme attribute that convert resolves into the row's type icon.
     */
    enum class Mode(@AttrRes val iconAttr: Int) {
        QUESTION(R.attr.skin_icon_interact_question),
        ANSWER(R.attr.skin_icon_interact_answer)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<GoodsItemInteractQuestionBinding> {
        return ViewBindingHolder.create(GoodsItemInteractQuestionBinding::class.java, parent)
    }

    override fun convert(holder: ViewBindingHolder<GoodsItemInteractQuestionBinding>, item: InteractQuestionItem) {
        holder.binding.run {
            ivType.setImageDrawable(ThemeKtx.getThemeDrawable(context, mode.iconAttr))
            tvContent.text = item.content
            tvGoodsName.text = item.goodsName
            tvSku.text = item.skuName
            // The SKU line is hidden when skuName is empty or only whitespace.
            tvSku.isVisible = item.skuName.isNotBlank()
            tvDate.text = item.createTime
            // Listeners are reassigned on every bind, so a recycled row's callbacks always receive
            // the item now shown, not an earlier one.
            tvDelete.singleClick { onDeleteClick(item) }
            root.singleClick { onItemClick(item) }
            ivGoods.singleClick { onGoodsClick(item) }
            // A blank URL skips Glide and shows the theme placeholder directly.
            if (item.imageUrl.isBlank()) {
                ivGoods.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_img_placeholder_big))
            } else {
                Glide.with(context)
                    .load(item.imageUrl)
                    .centerCrop()
                    .placeholder(ThemeKtx.getThemeDrawable(context, R.attr.skin_img_placeholder_big))
                    .into(ivGoods)
            }
        }
    }

    // Ignores repeated clicks arriving within [duration] milliseconds of the last accepted one
    private fun View.singleClick(duration: Long = 800L, block: (View) -> Unit) {
        // This state is captured per listener. Each bind installs a new listener, so rebinding a
        // row resets its throttle.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener { view ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // hasClick lets the first click through whatever the clock reads. With duration 800,
            // clicks at 1000, 1500 and 1800 ms run, are ignored (500 < 800) and run (800 >= 800).
            if (!hasClick || elapsedRealtime - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = elapsedRealtime
                block(view)
            }
        }
    }
}

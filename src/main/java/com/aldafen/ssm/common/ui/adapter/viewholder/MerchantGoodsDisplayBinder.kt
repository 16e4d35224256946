/*
 * Splits a merchant's goods into at most two plain goods and one activity good, then binds them
 * into views the caller passes in. A normal slot shows a good, a "no goods" placeholder, or
 * nothing, depending on the good and shouldShowSlot. The activity good gets a title prefixed with
 * a tinted activity-type label and a status chip. The chip's text depends on both activity type
 * and status, while its colours depend on status alone. Both bind methods attach a click listener
 * that accepts at most one click per 800 ms.
 */
package com.aldafen.ssm.common.ui.adapter.viewholder

import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.setThemeColor
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.GoodsItemBean
import com.aldafen.ssm.common.bean.MarketingActivityBean
import com.aldafen.ssm.common.ui.span.CenteredTextBackgroundSpan
import com.aldafen.ssm.common.utils.formatPrice
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 商户商品展示的数据拆分与共享绑定逻辑。
 */
internal object MerchantGoodsDisplayBinder {

    /**
     * Extra plain goods beyond this count are dropped, not shown elsewhere.
     */
    private const val MAX_NORMAL_GOODS_COUNT = 2

    /**
     * Plain goods keep their order, and only the first activity good is used. For example, [A
     * plain, B act, C plain, D plain, E act] gives normal [A, C] and activity B. An empty list
     * gives no normal goods and a null activity good.
     */
    fun splitGoods(goodsList: List<GoodsItemBean>): MerchantGoodsDisplayData {
        return MerchantGoodsDisplayData(
            normalGoods = goodsList.filter { it.activityDto == null }.take(MAX_NORMAL_GOODS_COUNT),
            activityGoods = goodsList.firstOrNull { it.activityDto != null }
        )
    }

    fun bindNormalGoodsSlot(
        root: View,
        cover: ImageView,
        title: TextView,
        skuName: TextView,
        price: TextView,
        goods: GoodsItemBean?,
        shouldShowSlot: Boolean,
        onClick: (GoodsItemBean) -> Unit,
    ) {
        // When the slot is hidden it returns at once, so its texts and click listener keep
        // whatever the last bind set.
        root.visibility = if (shouldShowSlot) View.VISIBLE else View.GONE
        if (!shouldShowSlot) return

        // A shown slot with no good renders the placeholder and clears the sku and price. It also
        // removes the listener, so a reused slot cannot open a previous good.
        if (goods == null) {
            cover.loadImgByCenterCrop(
                ThemeKtx.getThemeDrawable(root.context, R.attr.skin_img_placeholder_big)
            )
            title.text = root.context.getString(R.string.common_goods_no_goods)
            title.setThemeColor(R.attr.skin_text_goods_item_empty)
            skuName.text = ""
            price.text = ""
            root.setOnClickListener(null)
            return
        }

        cover.loadImgByCenterCrop(goods.mainPic.url, 8.getDp())
        title.text = goods.name
        title.setThemeColor(R.attr.skin_text_goods_item_goods_name)
        skuName.text = goods.firstSkuName
        // Price is a bold "¥" at 11sp, then a 3-pixel space, then the formatted first-sku price in
        // bold at 14sp.
        SpanUtils.with(price)
            .append("¥").setBold().setFontSize(11, true)
            .appendSpace(3)
            .append(goods.firstSkuPrice.formatPrice()).setBold().setFontSize(14, true)
            .create()

        // The throttle state is captured per bind, so every rebind starts a fresh window. The
        // first click always passes; clicks at 0, 500 and 900 ms fire at 0 and 900 only.
        var isClickable = false
        var clickStartTime = 0L
        root.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!isClickable || currentTime - clickStartTime >= 800) {
                isClickable = true
                clickStartTime = currentTime
                onClick(goods)
            }
        }
    }

    fun bindActivityGoods(
        root: View,
        cover: ImageView,
        title: TextView,
        status: RTextView,
        goods: GoodsItemBean?,
        onClick: (GoodsItemBean) -> Unit,
    ) {
        // With no activity good the block is hidden and its views are left untouched.
        root.visibility = if (goods != null) View.VISIBLE else View.GONE
        if (goods == null) return

        cover.loadImgByCenterCrop(goods.mainPic.url, 8.getDp())
        title.text = buildActivityTitle(title, goods.name, goods.activityDto)
        bindActivityStatus(status, goods.activityDto)

        // Same 800 ms click throttle as the normal slots, with its own state for this view.
        var isClickable = false
        var clickStartTime = 0L
        root.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!isClickable || currentTime - clickStartTime >= 800) {
                isClickable = true
                clickStartTime = currentTime
                onClick(goods)
            }
        }
    }

    /**
     * Without an activity the plain name is returned. Otherwise the localized type label is put
     * before the name, and only the label carries the background span. A 2-character label with
     * the name "Tea" spans indices 0 to 2 of 5. Exclusive bounds keep text inserted at either edge
     * out of the span.
     */
    fun buildActivityTitle(
        anchor: View,
        goodsName: String,
        act: MarketingActivityBean?,
    ): CharSequence {
        if (act == null) return goodsName

        val context = anchor.context
        val activityStyle = act.getActivityStyle()
        val typeName = context.getString(activityStyle.titleRes)
        val padding = context.resources.getDimension(R.dimen.dp_4)
        val str = typeName + goodsName
        val radius = context.resources.getDimension(R.dimen.dp_4)
        val backgroundDrawable = GradientDrawable().apply {
            setColor(ThemeKtx.getThemeColor(context, R.attr.skin_bg_goods_act_type))
            // The pairs are top-left, top-right, bottom-right and bottom-left, so only the
            // top-left and bottom-right corners are rounded.
            cornerRadii = floatArrayOf(
                radius,
                radius,
                0f,
                0f,
                radius,
                radius,
                0f,
                0f,
            )
        }
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            CenteredTextBackgroundSpan(
                backgroundDrawable,
                ThemeKtx.getThemeColor(context, R.attr.skin_text_goods_act_type),
                context.resources.getDimension(R.dimen.dp_9),
                context.resources.getDimension(R.dimen.dp_4),
                context.resources.getDimension(R.dimen.dp_1),
                padding,
            ),
            0,
            typeName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableString
    }

    /**
     * A null activity leaves the chip's text and colours as they were.
     */
    fun bindActivityStatus(status: RTextView, act: MarketingActivityBean?) {
        if (act == null) return

        val context = status.context
        // Type 0 uses its own set of strings; every other type shares the generic set.
        val statusText = if (act.type == 0) {
            when (act.activityStatus) {
                // Only the waiting state of type 0 shows the activity start time, formatted into
                // the string.
                0 -> String.format(
                    context.getString(R.string.common_goods_act_status_spikes_await),
                    act.activityStartTime,
                )

                // Any status other than 0 or 1, including negative values, is shown as ended.
                1 -> context.getString(R.string.common_goods_act_status_spikes_ing)
                else -> context.getString(R.string.common_goods_act_status_spikes_end)
            }
        } else {
            when (act.activityStatus) {
                0 -> context.getString(R.string.common_goods_act_status_await)
                1 -> context.getString(R.string.common_goods_act_status_ing)
                else -> context.getString(R.string.common_goods_act_status_end)
            }
        }
        status.text = statusText
        // Colours follow status only, so an ongoing type 0 activity and an ongoing type 3 activity
        // look the same.
        when (act.activityStatus) {
            0 -> {
                status.setThemeColor(R.attr.skin_text_goods_act_ready)
                status.helper.setBackgroundColorNormal(
                    ThemeKtx.getThemeColor(context, R.attr.skin_bg_goods_act_ready)
                )
            }

            1 -> {
                status.setThemeColor(R.attr.skin_text_goods_act_ongoing)
                status.helper.setBackgroundColorNormal(
                    ThemeKtx.getThemeColor(context, R.attr.skin_bg_goods_act_ongoing)
                )
            }

            else -> {
                status.setThemeColor(R.attr.skin_text_goods_act_finish)
                status.helper.setBackgroundColorNormal(
                    ThemeKtx.getThemeColor(context, R.attr.skin_bg_goods_act_finish)
                )
            }
        }
    }

    /**
     * Unknown types fall back to the type 0 label and icon attribute.
     */
    private fun MarketingActivityBean.getActivityStyle() = when (type) {
        0 -> ActivityStyle(R.attr.skin_icon_goods_act_type_spikes, R.string.common_goods_act_type_spikes)
        1 -> ActivityStyle(R.attr.skin_icon_goods_act_type_timed, R.string.common_goods_act_type_timed)
        2 -> ActivityStyle(R.attr.skin_icon_goods_act_type_dutch, R.string.common_goods_act_type_dutch)
        3 -> ActivityStyle(R.attr.skin_icon_goods_act_type_auction, R.string.common_goods_act_type_auction)
        else -> ActivityStyle(R.attr.skin_icon_goods_act_type_spikes, R.string.common_goods_act_type_spikes)
    }

    private data class ActivityStyle(
        val iconAttr: Int,
        val titleRes: Int,
    )
}

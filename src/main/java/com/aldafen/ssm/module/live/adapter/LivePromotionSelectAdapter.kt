/*
 * Binds three kinds of live-room promotion item (cultural, share and together) into one
 * RecyclerView list, choosing each row's layout from the item's itemLiveType code. convert runs on
 * every bind: it sets the row's bottom padding, passes the row to the bind method for the item's
 * subclass, then wires either the explain button or the check box, depending on the constructor
 * flag. In select mode the item's isChecked field is the shared state. The check box and a
 * debounced row click both flip it, then report the item through mOnCheckChangeListener. Theme
 * colors are looked up once and reused by all bind methods.
 */
package com.aldafen.ssm.module.live.adapter

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.resp.LivePromotionCulturalInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionShareInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionTogetherInfo

/**
 * 直播商品列表 点击选中/讲解 adapter
 * @param isExplain true：讲解，false：选择
 */
class LivePromotionSelectAdapter(
    private val isExplain: Boolean = false,
) : BaseMultiItemQuickAdapter<LivePromotionInfo, BaseViewHolder>(null) {

    /**
     * Called with the item after its isChecked field has been updated, whether by the check box or
     * by a row click; only used when isExplain is false.
     */
    var mOnCheckChangeListener: ((LivePromotionInfo) -> Unit)? = null
    /**
     * Called with the item when its explain button is tapped; only wired when isExplain is true.
     */
    var mOnExplainListener: ((LivePromotionInfo) -> Unit)? = null

    /**
     * Resolved from the theme on first use during binding, then reused for label text in all three
     * card kinds.
     */
    private val mSubTxtColor by lazy {
        ThemeKtx.getThemeColor(context, R.attr.skin_text_live_promotion_tertiary)
    }

    /**
     * Used only for the price amount on cultural cards.
     */
    private val mAccentColor by lazy {
        ThemeKtx.getThemeColor(context, R.attr.skin_text_live_promotion_price)
    }

    /**
     * The same codes drive the when branch in convert, so each code here must match an
     * itemLiveType value and its Info subclass.
     */
    init {
        // 2：文玩，0：分享，1：拼团
        addItemType(2, R.layout.live_item_promotion_select_cultural)
        addItemType(0, R.layout.live_item_promotion_select_share)
        addItemType(1, R.layout.live_item_promotion_select_together)
    }

    /**
     * The view type comes from itemLiveType, not from the list's item type. It must return 0,
     * 1 or 2, the codes registered in init.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemLiveType
    }

    /**
     * Runs again for recycled rows, so each visibility and padding it touches is set in both
     * directions, not only when a condition holds.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun convert(holder: BaseViewHolder, item: LivePromotionInfo) {

        // 最后一个设置paddingBottom为0
        if (data.size == holder.bindingAdapterPosition + 1) {
            // With 5 items, the row at position 4 gets 0 bottom padding and rows 0 to 3 get 15dp.
            // Both branches are needed because a recycled row may carry the other value.
            holder.itemView.updatePadding(bottom = 0.getDp())
        } else {
            holder.itemView.updatePadding(bottom = 15.getDp())
        }
        // The is-check guards the cast. If itemLiveType and the item's class disagree, no card
        // content is bound, but the selection or explain wiring below still runs.
        when (item.itemLiveType) {
            2 -> {
                if (item is LivePromotionCulturalInfo) {
                    onBindCultural(holder, item)
                }
            }

            0 -> {
                if (item is LivePromotionShareInfo) {
                    onBindShare(holder, item)
                }
            }

            1 -> {
                if (item is LivePromotionTogetherInfo) {
                    onBindTogether(holder, item)
                }
            }
        }

        val typeView = holder.getViewOrNull<TextView>(R.id.tvType)

        // 讲解逻辑
        if (isExplain) {
            // 多选隐藏
            holder.getViewOrNull<CheckBox>(R.id.checkBox)?.visibility = View.GONE

            // 讲解显示
            holder.getViewOrNull<View>(R.id.btnExplain)?.also {
                // Only the button reports explain taps; this branch sets no row click listener.
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    mOnExplainListener?.invoke(item)
                }
            }
        } else {

            // 多选显示
            val checkBox = holder.getViewOrNull<CheckBox>(R.id.checkBox)
            checkBox?.visibility = View.VISIBLE
            // 讲解隐藏
            holder.getViewOrNull<View>(R.id.btnExplain)?.visibility = View.GONE
            holder.getViewOrNull<CheckBox>(R.id.checkBox)?.also {
                // 复用时先移除旧监听，避免回写到上一个条目
                it.setOnCheckedChangeListener(null)
                // Detaching the listener first also keeps this bind-time assignment from firing
                // mOnCheckChangeListener.
                it.isChecked = item.isChecked
                // The new state is written to the item before the callback, so the listener sees
                // the updated isChecked.
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isChecked = isChecked
                    mOnCheckChangeListener?.invoke(item)
                }
            }

            // 添加点击防抖
            var hasClick = false // 标记是否是首次点击
            // These locals are captured by this bind's click lambda, so every rebind starts the
            // row with fresh debounce state.
            var lastClickTime = 0L // 记录上一次点击时间
            val minInterval = 300L // 最小防抖间隔(毫秒)

            // With clicks at 1000 ms and 1200 ms, the second is dropped because 200 < 300; a click
            // at 1300 ms runs.
            holder.itemView.setOnClickListener {
                val currentTime = SystemClock.elapsedRealtime()

                // 首次点击直接执行，或距离上次点击超过防抖间隔才执行
                if (!hasClick || currentTime - lastClickTime >= minInterval) {
                    hasClick = true
                    lastClickTime = currentTime

                    // 更新选中状态
                    item.isChecked = !item.isChecked
                    // Setting the box fires its own listener, which calls mOnCheckChangeListener,
                    // so each accepted click reports once. The direct call covers a missing check
                    // box or one already in the new state.
                    if (checkBox != null && checkBox.isChecked != item.isChecked) {
                        // The checkBox listener reports the change.
                        checkBox.isChecked = item.isChecked
                    } else {
                        // 触发选中状态改变回调
                        mOnCheckChangeListener?.invoke(item)
                    }
                }
            }
        }
    }

    private fun onBindShare(
        holder: BaseViewHolder,
        item: LivePromotionShareInfo,
    ) {
        holder.getView<ImageView>(R.id.ivImg).loadImgByCenterCrop(item.cardPic.url, 8.getDp())

        holder.setText(R.id.tvTitle, item.title)

        holder.setText(R.id.tvType, StringUtils.getString(R.string.live_dialog_promotion_select_type_share))

        // Each SpanUtils setter styles only the segment appended just before it: the currency
        // symbol is 12 and needCoins is 17 and bold. create() writes the result into tvPrice.
        SpanUtils.with(holder.getView<TextView>(R.id.tvPrice)).apply {
            append(StringUtils.getString(R.string.live_dialog_promotion_select_rmb))
            setVerticalAlign(2)
            setFontSize(12, true)
            append("${item.needCoins}")
            setFontSize(17, true)
            setBold()
        }.create()

        // Only the label gets the subdued color; the deadline keeps the view's own text color.
        SpanUtils.with(holder.getView<TextView>(R.id.tvTime)).apply {
            append(StringUtils.getString(R.string.live_dialog_promotion_select_together_time))
            setForegroundColor(mSubTxtColor)
            append(item.deadline)
        }.create()
    }

    private fun onBindTogether(
        holder: BaseViewHolder,
        item: LivePromotionTogetherInfo,
    ) {
        holder.getView<ImageView>(R.id.ivImg).loadImgByCenterCrop(item.cardPic.url, 8.getDp())

        holder.setText(R.id.tvTitle, item.title)
        // Together cards show payMode as plain text in the price slot rather than a styled amount.
        holder.setText(R.id.tvPrice, item.payMode)

        // joinedMembers is converted to text and substituted into the format resource.
        holder.setText(
            R.id.tvType,
            String.format(
                StringUtils.getString(R.string.live_dialog_promotion_select_type_together),
                "${item.joinedMembers}"
            )
        )

        // Only the label is colored; the member count keeps the default color.
        SpanUtils.with(holder.getView<TextView>(R.id.tvDesc)).apply {
            append(StringUtils.getString(R.string.live_dialog_promotion_select_together_member))
            setForegroundColor(mSubTxtColor)
            append("${item.members}")
        }.create()

        SpanUtils.with(holder.getView<TextView>(R.id.tvTime)).apply {
            append(StringUtils.getString(R.string.live_dialog_promotion_select_together_time))
            setForegroundColor(mSubTxtColor)
            append(item.endDate)
        }.create()
    }

    private fun onBindCultural(
        holder: BaseViewHolder,
        item: LivePromotionCulturalInfo,
    ) {
        holder.getView<ImageView>(R.id.ivImg).loadImgByCenterCrop(item.cardPic.url, 8.getDp())

        holder.setText(R.id.tvTitle, item.name)

        holder.setText(R.id.tvType, item.typeString)

        SpanUtils.with(holder.getView<TextView>(R.id.tvPrice)).apply {
            append(StringUtils.getString(R.string.live_dialog_promotion_select_rmb))
            setVerticalAlign(0)
            setFontSize(12, true)

            // A null priceRange shows as 0. The accent color, size 17 and bold apply to this
            // amount only.
            append("${item.priceRange ?: "0"}")
            setForegroundColor(mAccentColor)
            setFontSize(17, true)
            setBold()
        }.create()

        // 库存
        val inventoryView = holder.getView<TextView>(R.id.tvInventory)
        // Inventory appears for normal or spike goods: inventory 12 renders the label, two spaces,
        // 12 and the unit text. Otherwise the view is hidden and its old text is left in place.
        val refreshLayout = (item.isNormalGoods || item.isSpikes)
        if (refreshLayout) {
            SpanUtils.with(inventoryView).apply {
                append(StringUtils.getString(R.string.live_dialog_promotion_select_cultural_inventory))
                setForegroundColor(mSubTxtColor)
                appendSpace(2)
                append("${item.inventory}")
                append(StringUtils.getString(R.string.live_dialog_promotion_select_parts))
            }.create()
        }
        inventoryView.isVisible = refreshLayout

        // 当前价格
        val futurePriceView = holder.getView<TextView>(R.id.tvFuturePrice)
        // Only Dutch goods show the future price. The visibility line below runs for every item,
        // so a recycled row is hidden again.
        if (item.isDutch) {
            SpanUtils.with(futurePriceView).apply {
                append(StringUtils.getString(R.string.live_dialog_promotion_select_cultural_dutch_unit))
                setFontSize(11, true)
                setForegroundColor(mSubTxtColor)
                append(StringUtils.getString(R.string.live_dialog_promotion_select_rmb))
                setVerticalAlign(0)
                setFontSize(12, true)

                append("${item.futurePrice}")
                setFontSize(15, true)
                setBold()
            }.create()
        }
        futurePriceView.isVisible = item.isDutch

        // 分割线
        val splitView = holder.getView<View>(R.id.split)
        // The divider and the time row are both hidden only for normal goods.
        splitView.isVisible = !item.isNormalGoods

        // 时间
        val timeView = holder.getView<TextView>(R.id.tvTime)
        // Auction goods show start and end times, other non-normal goods show the start time only,
        // and a null time prints as empty text.
        if (item.isAuction) {
            SpanUtils.with(timeView).apply {
                append(StringUtils.getString(R.string.live_dialog_promotion_select_cultural_auction_time))
                setForegroundColor(mSubTxtColor)
                append(item.startTime ?: "")
                appendSpace(5)
                append(StringUtils.getString(R.string.live_dialog_promotion_select_cultural_auction_time2))
                setForegroundColor(mSubTxtColor)
                appendSpace(6)
                append(item.endTime ?: "")
            }.create()
        } else if (!item.isNormalGoods) {
            SpanUtils.with(timeView).apply {
                append(StringUtils.getString(R.string.live_dialog_promotion_select_cultural_time))
                setForegroundColor(mSubTxtColor)
                append(item.startTime ?: "")
            }.create()
        }
        timeView.isVisible = !item.isNormalGoods

        // 描述
        val descView = holder.getView<TextView>(R.id.tvDesc)
        // If both isSpikes and isTimed hold, the timed text built next replaces this one, because
        // each create() sets the view's whole text.
        if (item.isSpikes) {
            SpanUtils.with(descView).apply {
                append(StringUtils.getString(R.string.live_dialog_promotion_select_cultural_spikes_desc))
                setForegroundColor(mSubTxtColor)
                appendSpace(2)
                append("${item.limitNum}")
                appendSpace(2)
                append(StringUtils.getString(R.string.live_dialog_promotion_select_parts))
                setForegroundColor(mSubTxtColor)
            }.create()
        }

        if (item.isTimed) {
            SpanUtils.with(descView).apply {
                append(StringUtils.getString(R.string.live_dialog_promotion_select_cultural_time_desc))
                setForegroundColor(mSubTxtColor)
                append("${item.segmentNum}")
            }.create()
        }

        // Hidden when neither flag holds, which also hides stale text left from a recycled row.
        descView.isVisible = item.isSpikes || item.isTimed
    }
}

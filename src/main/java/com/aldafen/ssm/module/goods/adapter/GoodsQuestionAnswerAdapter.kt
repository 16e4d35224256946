/*
 * Binds answer entries for a goods item into view-binding rows and supports load-more paging. A
 * full bind fills the avatar, display name, tag views, content and date/location, then wires the
 * delete, like and long-press callbacks back to the owner. A rebind carrying the like payload
 * refreshes only the like view. Like taps reach the owner only after the login and phone-binding
 * checks pass.
 */
package com.aldafen.ssm.module.goods.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.goods.databinding.GoodsItemQuestionAnswerBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer

/**
 * Layout id 0 is passed because rows are inflated through view binding in onCreateDefViewHolder
 * instead.
 */
class GoodsQuestionAnswerAdapter(
    private val onDeleteClick: (GoodsAnswer) -> Unit,
    private val onLikeClick: (GoodsAnswer) -> Unit,
    private val onLongClick: (GoodsAnswer) -> Unit
) : BaseQuickAdapter<GoodsAnswer, ViewBindingHolder<GoodsItemQuestionAnswerBinding>>(0), LoadMoreModule {

    companion object {
        /**
         * Payload key that makes a rebind refresh only the like count and selected state.
         */
        const val PAYLOAD_LIKE = "payload_like"
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<GoodsItemQuestionAnswerBinding> {
        return ViewBindingHolder.create(GoodsItemQuestionAnswerBinding::class.java, parent)
    }

    override fun convert(holder: ViewBindingHolder<GoodsItemQuestionAnswerBinding>, item: GoodsAnswer) {
        holder.binding.apply {
            ivAvatar.loadAvatar(item.fromUser?.avatar)
            tvNick.text = safeNick(
                UserRemarkManager.getDisplayName(item.fromUser?.userId?.toLong(), item.fromUser?.nickname)
            )

            // Both tag views follow merchantIf; null counts as not a merchant.
            tvUserTag.text = if (item.merchantIf == true) "商家" else ""
            tvUserTag.visibility = if (item.merchantIf == true) View.VISIBLE else View.GONE
            tvBuyInfo.text = when (item.buyInfo?.tagFlag) {
                1 -> "多次回购此商品"
                0 -> "已购买此商品"
                else -> ""
            }
            // Purchase info stays hidden on merchant answers even when tagFlag is 0 or 1.
            tvBuyInfo.visibility = if (tvBuyInfo.text.isNotBlank() && item.merchantIf != true) View.VISIBLE else View.GONE
            tvSkuName.text = item.buyInfo?.skuName.orEmpty()
            tvSkuName.visibility = if (tvSkuName.text.isNotBlank() && item.merchantIf != true) View.VISIBLE else View.GONE
            tvContent.text = item.content
            tvDateLocation.text = buildDateLocation(item)
            tvDelete.visibility = if (item.showDelete == true) View.VISIBLE else View.GONE
            // Ignore repeated taps within 800 ms
            var deleteHasClick = false
            var deleteLastClickTime = 0L
            tvDelete.setOnClickListener { view ->
                val now = SystemClock.elapsedRealtime()
                if (!deleteHasClick || now - deleteLastClickTime >= 800L) {
                    deleteHasClick = true
                    deleteLastClickTime = now
                    onDeleteClick(item)
                }
                // Click tracking runs for every tap, including ignored ones.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            bindLike(this, item)
            // Ignore repeated taps within 1000 ms; liking requires login and a bound phone number
            var likeHasClick = false
            var likeLastClickTime = 0L
            tvLike.setOnClickListener { view ->
                val now = SystemClock.elapsedRealtime()
                if (!likeHasClick || now - likeLastClickTime >= 1000L) {
                    likeHasClick = true
                    likeLastClickTime = now
                    if (!isLogin()) {
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                    } else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        // A like-payload rebind skips this listener, so it still holds the item
                        // from the last full bind; looking up the current list entry with the same
                        // id passes the latest like state, falling back to the captured item if
                        // none matches.
                        onLikeClick(data.firstOrNull { it.id == item.id } ?: item)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            root.setOnLongClickListener {
                onLongClick(item)
                // Returning true consumes the long press.
                true
            }
        }
    }

    override fun convert(
        holder: ViewBindingHolder<GoodsItemQuestionAnswerBinding>,
        item: GoodsAnswer,
        payloads: List<Any>
    ) {
        // Other payloads go to the base implementation instead of the like-only refresh.
        if (payloads.contains(PAYLOAD_LIKE)) {
            bindLike(holder.binding, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    private fun bindLike(binding: GoodsItemQuestionAnswerBinding, item: GoodsAnswer) {
        // A count of null or 0 shows the fixed label, while 3 shows "3"; selection follows likeIf,
        // with null meaning not liked.
        binding.tvLike.text = item.likes?.takeIf { it > 0 }?.toString() ?: "点赞"
        binding.tvLike.isSelected = item.likeIf == true
    }

    private fun buildBuyInfo(item: GoodsAnswer): String {
        val buyText = when (item.buyInfo?.tagFlag) {
            1 -> "多次回购此商品"
            0 -> "已购买此商品"
            else -> ""
        }
        val skuName = item.buyInfo?.skuName.orEmpty()
        return listOf(buyText, skuName)
            .filter { it.isNotBlank() }
            .joinToString("  ")
    }

    private fun buildDateLocation(item: GoodsAnswer): String {
        // Null or blank parts are dropped, so a city alone shows without a separator, and missing
        // both gives an empty string.
        return listOf(item.createTimeStr, item.city)
            .filter { !it.isNullOrBlank() }
            .joinToString("·")
    }

    /**
     * A null or blank name falls back to a fixed placeholder.
     */
    private fun safeNick(name: String?): String = if (name.isNullOrBlank()) "昵称" else name

    private fun ellipsisAfter(value: String, max: Int): String {
        return if (value.length > max) "${value.take(max)}..." else value
    }
}

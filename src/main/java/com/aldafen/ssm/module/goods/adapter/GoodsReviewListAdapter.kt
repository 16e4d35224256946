/*
 * Binds paged goods reviews: user, rating, purchased SKU, text, a date-and-city line, a like
 * button and a 3-column media grid. A like tap is throttled, then routed to a login event, the
 * like callback or the phone-binding screen. A bind with PAYLOAD_LIKE refreshes only the like
 * button, so after a like the caller can notify with that payload instead of rebinding the whole
 * row. Media gets a new nested adapter on every full bind, which forwards taps through
 * onMediaClick.
 */
package com.aldafen.ssm.module.goods.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.goods.databinding.GoodsItemGoodsReviewBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsReviewUiModel

class GoodsReviewListAdapter(
    private val onLikeClick: (GoodsReviewUiModel) -> Unit,
    private val onMediaClick: (item: GoodsReviewUiModel, position: Int) -> Unit,
) : BaseQuickAdapter<GoodsReviewUiModel, ViewBindingHolder<GoodsItemGoodsReviewBinding>>(0), LoadMoreModule {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<GoodsItemGoodsReviewBinding> =
        ViewBindingHolder.create(GoodsItemGoodsReviewBinding::class.java, parent)

    override fun convert(holder: ViewBindingHolder<GoodsItemGoodsReviewBinding>, item: GoodsReviewUiModel) {
        val binding = holder.binding
        val review = item.review

        binding.ivAvatar.loadAvatar(review.fromUser.avatar)
        binding.tvNick.text = review.fromUser.nickname.orEmpty()
        binding.reviewRating.setScore(review.score)
        // A blank skuName yields an empty label and hides the view, so a recycled row never shows
        // the previous review's SKU.
        binding.tvSku.text = review.skuName?.takeIf { it.isNotBlank() }?.let { "已购:$it" }.orEmpty()
        binding.tvSku.isVisible = !review.skuName.isNullOrBlank()
        binding.tvContent.text = review.content
        binding.tvDateLocation.text = buildReviewDateLocation(review.publishTime, review.city)
        bindLike(binding = binding, item = item)

        // Ignore repeated taps within 1000 ms; require login and a bound phone number
        var likeHasClick = false
        var likeLastClickTime = 0L
        binding.tvLike.setOnClickListener { view: View ->
            val now = SystemClock.elapsedRealtime()
            // The throttle state is rebuilt on every full bind, so the first tap always passes; a
            // second tap 600 ms later is dropped, one 1000 ms or more later fires.
            if (!likeHasClick || now - likeLastClickTime >= 1000L) {
                likeHasClick = true
                likeLastClickTime = now
                // The login check comes first; a logged-in user without a bound phone number is
                // sent to the binding screen instead of liking.
                if (!isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else if (SpManager.isBoundPhoneNumber()) {
                    onLikeClick(item)
                } else {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        val mediaList = item.mediaList()
        binding.rvMedia.isVisible = mediaList.isNotEmpty()
        if (mediaList.isNotEmpty()) {
            val mediaAdapter = GoodsReviewMediaAdapter(item, onMediaClick)
            binding.rvMedia.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // Recycled holders keep their RecyclerView, so the grid layout manager is created
                // only once per view.
                if (layoutManager == null) {
                    layoutManager = GridLayoutManager(context, 3)
                }
                adapter = mediaAdapter
            }
            mediaAdapter.setList(mediaList.toMutableList())
        } else {
            // Clearing the adapter stops a recycled row from showing the previous review's media.
            binding.rvMedia.adapter = null
        }
    }

    override fun convert(
        holder: ViewBindingHolder<GoodsItemGoodsReviewBinding>,
        item: GoodsReviewUiModel,
        payloads: List<Any>,
    ) {
        // Only the like state and count are rebound for a like payload; any other payload is
        // passed to the superclass.
        if (payloads.contains(PAYLOAD_LIKE)) {
            bindLike(holder.binding, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    private fun bindLike(
        binding: GoodsItemGoodsReviewBinding,
        item: GoodsReviewUiModel,
    ) {
        binding.tvLike.isSelected = item.likeIf
        // A count of 0 shows the placeholder label, while 12 shows "12"; the selected state
        // follows `likeIf`.
        binding.tvLike.text = if (item.likes > 0) item.likes.toString() else "点赞"
    }

    private fun ellipsisAfter(text: String, maxLength: Int): String =
        if (text.length > maxLength) text.take(maxLength) + "..." else text

    /**
     * Null or blank parts are dropped before joining: time and city give "time·city", a missing
     * city gives just the time, and both missing give an empty string.
     */
    private fun buildReviewDateLocation(publishTime: String?, city: String?): String =
        listOf(publishTime, city)
            .filterNot { it.isNullOrBlank() }
            .joinToString("·")

    companion object {
        // Payload the caller passes when notifying a like change, so only bindLike runs for that
        // row.
        const val PAYLOAD_LIKE = "payload_like"
    }
}

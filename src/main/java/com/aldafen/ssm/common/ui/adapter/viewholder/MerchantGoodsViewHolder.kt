/*
 * Binds one recommended-merchant row: logo, name, description, follow state, a live indicator and
 * up to three goods slots, after MerchantGoodsDisplayBinder splits the goods into normal and
 * activity goods. The adapter calls onBind for each item; it fills the views, then setOtherClick
 * installs click listeners that capture that item and the adapter position at bind time. Goods,
 * follow and story clicks are not handled here but passed to the adapter through the itemAction
 * callback. Taps on the name, description and live badge are forwarded to the avatar listener,
 * which does the actual navigation.
 */
package com.aldafen.ssm.common.ui.adapter.viewholder

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.GoodsItemBean
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.databinding.CommonItemGoodsRecomendBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.adapter.ItemAction
import com.aldafen.ssm.common.utils.isLogin
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * itemAction is the only way this holder reports user actions back to its adapter.
 */
class MerchantGoodsViewHolder(
    itemView: View,
    internal val itemAction: (ItemAction) -> Unit
) : BaseViewHolder(itemView) {

    /**
     * Bound to itemView on first access and then reused, so a recycled holder does not bind again
     * on each onBind.
     */
    val binding by lazy { CommonItemGoodsRecomendBinding.bind(itemView) }

    fun onBind(item: RecommendMerchantsItemBean) {
        clearHideJob()
        binding.ivAvatar.loadAvatar(item.merchantsLogo.url)

        binding.tvNickname.text = item.merchantsName
        binding.tvDesc.text = item.merchantsText

        updateFollowBrand(item.hasCare)
        binding.layoutLiveLottie.visibility =
            if (item.isLiving) View.VISIBLE else View.GONE
        val split = MerchantGoodsDisplayBinder.splitGoods(item.goodsList)
        // Both normal slots get the same hasNormal flag, and getOrNull avoids an index error when
        // fewer than two normal goods exist. With one normal good, slot 1 gets it and slot 2 gets
        // null while shouldShowSlot is still true.
        val hasNormal = split.normalGoods.isNotEmpty()
        MerchantGoodsDisplayBinder.bindNormalGoodsSlot(
            root = binding.layoutGoods1,
            cover = binding.ivGoods1Cover,
            title = binding.tvGoods1Title,
            skuName = binding.tvGoods1Sku1Name,
            price = binding.tvGoods1Price,
            goods = split.normalGoods.getOrNull(0),
            shouldShowSlot = hasNormal,
            onClick = ::gotoGoodsDetail,
        )
        MerchantGoodsDisplayBinder.bindNormalGoodsSlot(
            root = binding.layoutGoods2,
            cover = binding.ivGoods2Cover,
            title = binding.tvGoods2Title,
            skuName = binding.tvGoods2Sku2Name,
            price = binding.tvGoods2Price,
            goods = split.normalGoods.getOrNull(1),
            shouldShowSlot = hasNormal,
            onClick = ::gotoGoodsDetail,
        )
        MerchantGoodsDisplayBinder.bindActivityGoods(
            root = binding.layoutActivityGoods,
            cover = binding.ivGoodsActivityCover,
            title = binding.tvGoodsActivityTitle,
            status = binding.tvActDesc,
            goods = split.activityGoods,
            onClick = ::gotoGoodsDetail,
        )

        // 设置所有其他点击
        setOtherClick(binding, item, absoluteAdapterPosition)
    }
    /**
     * The position is read when the click happens, not when the row was bound. It can be
     * RecyclerView.NO_POSITION if the holder is no longer attached.
     */
    internal fun gotoGoodsDetail(currentItem: GoodsItemBean) {
        itemAction.invoke(
            ItemAction.Goods.onGoodsClick(
                absoluteAdapterPosition,
                currentItem
            )
        )
    }
    /**
     * Called on every bind, so new listeners replace those from the previous item and the captured
     * position matches this bind.
     */
    private fun setOtherClick(
        binding: CommonItemGoodsRecomendBinding,
        item: RecommendMerchantsItemBean,
        position: Int
    ) {

        // ------------------ 防抖变量（每个控件一个） ------------------
        var avatarClickFirst = false
        var lastClickTimeAvatar = 0L
        val avatarClickInterval = 800L

        var nicknameClickFirst = false
        var lastClickTimeNickname = 0L
        val nicknameClickInterval = 800L

        var descClickFirst = false
        var lastClickTimeDesc = 0L
        val descClickInterval = 800L

        var liveClickFirst = false
        var lastClickTimeLive = 0L
        val liveClickInterval = 1000L
        // While this is false, the bind-phone check is skipped, so a logged-in user's live tap
        // always goes to the avatar action.
        val liveCheckBindPhone = false

        var followClickFirst = false
        var lastClickTimeFollow = 0L
        val followClickInterval = 1000L
        // While this is false, a logged-in follow tap always takes the first follow branch. The
        // branches that check the bound phone run only when this is true.
        val followCheckBindPhone = false
        // ---------------- 头像 ----------------
        binding.ivAvatar.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!avatarClickFirst || now - lastClickTimeAvatar >= avatarClickInterval) {
                avatarClickFirst = true
                lastClickTimeAvatar = now
                // For a live merchant, any open live screen is finished before the room opens.
                // ARouter's navigation() returns null when routing fails, and the merchant home
                // page is then opened instead.
                val livingDto = item.livingDto
                if (livingDto != null) {
                    ActivityStackManager.finishLiveActivity()
                    // 有直播间 ID，则跳转到直播间
                    val roomNum = livingDto.roomNum
                    val result = ARouter.getInstance().build("/module_live/LiveRoomActivity")
                        .withInt("room_num", roomNum)
                        .navigation()
                    if (result == null) {
                        // 如果跳转失败，降级跳到商家橱窗首页
                        ARouter.getInstance().build("/module_goods/MerchantsHomeActivity")
                            .withString("key_merchants_id", item.merchantsId)
                            .navigation()
                    }
                } else {
                    // 没有直播间 ID，则跳转到商家橱窗首页
                    ARouter.getInstance().build("/module_goods/MerchantsHomeActivity")
                        .withString("key_merchants_id", item.merchantsId)
                        .navigation()
                }
            }
            // Runs on every tap, including those the debounce ignored.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // ---------------- 商家名称 ----------------
        binding.tvNickname.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!nicknameClickFirst || now - lastClickTimeNickname >= nicknameClickInterval) {
                nicknameClickFirst = true
                lastClickTimeNickname = now
                // Forwarding through callOnClick also runs the avatar's own debounce, so both
                // gates must pass. Example: avatar tapped at 0 ms, name at 300 ms: the name gate
                // passes, but the avatar sees 300 < 800 and does not navigate.
                binding.ivAvatar.callOnClick()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // ---------------- 品牌故事 ----------------
        binding.ivActivityBg.setOnClickListener { itemAction.invoke(ItemAction.Goods.onStory(position)) }

        // ---------------- 商家描述 ----------------
        binding.tvDesc.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!descClickFirst || now - lastClickTimeDesc >= descClickInterval) {
                descClickFirst = true
                lastClickTimeDesc = now
                binding.ivAvatar.callOnClick()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // ---------------- 直播动画 ----------------
        binding.layoutLiveLottie.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!liveClickFirst || now - lastClickTimeLive >= liveClickInterval) {
                liveClickFirst = true
                lastClickTimeLive = now
                // Not logged in: a login event is sent instead of any navigation.
                if (!isLogin()) { // 未登录跳转登录页
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else if (!liveCheckBindPhone || SpManager.isBoundPhoneNumber()) {
                    binding.ivAvatar.callOnClick()
                } else {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // ---------------- 关注按钮 ----------------
        binding.followBtn.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!followClickFirst || now - lastClickTimeFollow >= followClickInterval) {
                followClickFirst = true
                lastClickTimeFollow = now
                if (!isLogin()) { // 未登录跳转登录页
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else if (!followCheckBindPhone) {
                    // The follow request goes to the adapter, an analytics event is tagged with
                    // the merchant id, and the hide job is started. The new follow state is shown
                    // later through updateRequestFollowResult.
                    itemAction.invoke(ItemAction.Goods.onFollow(position))
                    SensorsAnalyticsAPI.getInstance().track("MERCHANT_FOLLOW_CLICK", item.merchantsId)
                    startDelayHideJob()
                } else if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    itemAction.invoke(ItemAction.Goods.onFollow(position))
                    SensorsAnalyticsAPI.getInstance().track("MERCHANT_FOLLOW_CLICK", item.merchantsId)

                    startDelayHideJob()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * The only place the follow button's appearance is set, used both on bind and after a follow
     * result.
     */
    private fun updateFollowBrand(hasCare: Boolean) {
        binding.followBtn.setFollowSimple(hasCare)
    }

    /** 与 updateFollowBrand 同用 setFollowSimple */
    fun updateRequestFollowResult(care: Boolean) {
        updateFollowBrand(care)
    }

    fun clearHideJob() {
    }

    fun startDelayHideJob() {
    }

}

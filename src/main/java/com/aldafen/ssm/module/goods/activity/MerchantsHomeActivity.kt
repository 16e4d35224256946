/*
 * Shows a merchant's home page. It loads the merchant record by merchant id, or by user id when no
 * merchant id was passed, and each time the view model publishes the record it fills in the
 * header, follow button, live badge and image banner. initView sizes the status bar spacers, wires
 * the back buttons, sets up the pinned title of the collapsing header and attaches a three-page
 * pager to the tab bar. A follow click runs the view model's followAndCancel flow, going through
 * DialogFollow first when unfollowing, then updates the shared record, posts an RxBus event and
 * restyles the button.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.MerchantsAttentionEvent
import com.aldafen.ssm.base.ktx.getStatusBarHeight
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.adapter.CommonBannerAdapter
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsActivityMerchantsHomeBinding
import com.aldafen.ssm.module.goods.dialog.BannerItem
import com.aldafen.ssm.module.goods.dialog.TraditionalCulturePreImageAndVideoDialog
import com.aldafen.ssm.module.goods.fragment.MerchantsHomeBrandStoryFragment
import com.aldafen.ssm.module.goods.fragment.MerchantsHomeGoodsFragment
import com.aldafen.ssm.module.goods.fragment.MerchantsHomeShopInfoFragment
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 店铺主页
 */
@AndroidEntryPoint
class MerchantsHomeActivity : Hilt_MerchantsHomeActivity<GoodsActivityMerchantsHomeBinding, GoodsViewModel>() {

    override val mViewModel by viewModels<GoodsViewModel>()

    /**
     * Listed in the same order as the TAB_ constants that the pager adapter maps positions to, so
     * the tab labels and pages line up by index.
     */
    private val tabTitles by lazy {
        listOf(
            getString(R.string.goods_merchants_home_tab_home),
            getString(R.string.goods_merchants_home_tab_story),
            getString(R.string.goods_merchants_home_tab_info)
        )
    }

    // Named apart from the platform's hidden Context.getUserId().
    @get:JvmName("keyUserId")
    private val userId by lazy { intent.getIntExtra("key_user_id", INVALID_VALUE) }
    /**
     * Falls back to INVALID_STRING_VALUE when the extra is absent, which initRequestData checks
     * before it considers userId.
     */
    private val merchantsId by lazy { intent.getStringExtra("key_merchants_id") ?: INVALID_STRING_VALUE }

    override fun createVB(): GoodsActivityMerchantsHomeBinding {
        return GoodsActivityMerchantsHomeBinding.inflate(layoutInflater)
    }

    /**
     * 设置状态栏，状态栏使用浅色文字
     */
    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun GoodsActivityMerchantsHomeBinding.initView() {
        // The same height is applied to all three spacer views, one each for the main, expanded
        // and pinned headers, so every header starts below the system bar.
        val statusBarHeight = getStatusBarHeight()

        // 设置顶部安全区域的高度
        listOf(statusBar, expandedBackStatusBar, pinnedStatusBar).forEach { statusBarView ->
            statusBarView.layoutParams = statusBarView.layoutParams.apply {
                height = statusBarHeight
            }
        }

        ivBack.setOnSingleClickListener {
            finish()
        }
        titleBar.setBackClickListener {
            finish()
        }

        // Starts the pinned title hidden and the expanded back button shown, which matches the
        // fully expanded header at launch.
        setupPinnedTitleBar(this)

        viewPager.adapter = MerchantsHomePagerAdapter()
        // With three pages, a limit of 3 keeps every other page inside the offscreen range, so
        // switching tabs does not release a page.
        viewPager.offscreenPageLimit = 3
        tabLayout.setTabs(tabTitles)
        tabLayout.bindViewPager2(viewPager)
    }

    override fun initRequestData() {
        super.initRequestData()
        // The merchant id takes precedence over the user id. If neither extra is valid, only a
        // toast is shown and no request is made.
        when {
            merchantsId != INVALID_STRING_VALUE -> mViewModel.queryMerchantsHomePageInfoByMerchantsId(merchantsId)
            userId != INVALID_VALUE -> mViewModel.queryMerchantsHomePageInfoByUserId(userId)
            else -> toastBlack("参数错误")
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.merchantsHomeInfo.observe(this) {
            // Null emissions are ignored, so the header keeps whatever it showed before.
            it?.let { data ->
                setMerchantsInfo(data)
            }
        }
    }

    /**
     * Runs on every emission and replaces each click listener. Each new listener captures this
     * data object and starts with fresh debounce state.
     */
    private fun setMerchantsInfo(data: RecommendMerchantsItemBean) {
        mBinding.ivLogo.loadAvatar(data.merchantsLogo.url)
        mBinding.tvMerchantsName.text = data.merchantsName
        mBinding.tvMerchantsDesc.text = data.merchantsText
        mBinding.titleBar.setTitleText("店铺主页")

        updateFollowBrand(data.hasCare, mBinding.tvFollow)
        setBanner(data)

        // The badge is visible only while the merchant is live. A logo click navigates only when
        // livingDto is present and otherwise does nothing.
        mBinding.layoutLiveLottie.isVisible = data.isLiving
        mBinding.ivLogo.setOnSingleClickListener {
            data.livingDto?.let { livingDto ->
                ActivityStackManager.finishLiveActivity()
                // 直播间
                ARouter.getInstance().build("/module_live/LiveRoomActivity")
                    .withInt("room_num", livingDto.roomNum)
                    .navigation()
            }
        }

        // A logged-out user gets a login event instead. Otherwise the click reuses the logo's
        // listener through callOnClick, so both views share the live-room navigation.
        mBinding.layoutLiveLottie.setOnSingleClickListener(1000L) {
            if (!com.aldafen.ssm.common.utils.isLogin()) {
                // 跳转登录
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@setOnSingleClickListener
            }

            val needBind = false
            if (needBind && !SpManager.isBoundPhoneNumber()) {
                // 跳转绑定手机号
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@setOnSingleClickListener
            }
            mBinding.ivLogo.callOnClick()
        }

        mBinding.tvFollow.setOnSingleClickListener(1000L) {
            if (!com.aldafen.ssm.common.utils.isLogin()) {
                // 跳转登录
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@setOnSingleClickListener
            }

            val needBind = false
            // 为true时，需要先绑定手机号
            if (needBind && !SpManager.isBoundPhoneNumber()) {
                // 跳转绑定手机号
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                SensorsAnalyticsAPI.getInstance().track(
                    "MERCHANT_FOLLOW_CLICK", data.merchantsId
                )

                lifecycleScope.launch {
                    // The target state is the opposite of the button's selection, which
                    // updateFollowBrand keeps equal to hasCare. For example, a selected (followed)
                    // button gives isFollow = false and takes the unfollow path.
                    val isFollow = !mBinding.tvFollow.isSelected
                    val merchantsId = data.merchantsId
                    if (!isFollow) {
                        // The request is made inside DialogFollow's callback, in a new coroutine,
                        // because the outer coroutine finishes right after show().
                        DialogFollow(this@MerchantsHomeActivity) {
                            lifecycleScope.launch {
                                val followFlow = mViewModel.followAndCancel(isFollow, merchantsId)
                                // The new state is committed only when followFlow emits. Each
                                // emission sets hasCare, tells other screens through RxBus and
                                // restyles the button. If nothing is emitted, the UI stays
                                // unchanged.
                                followFlow.collect {
                                    data.hasCare = isFollow
                                    RxBus.post(MerchantsAttentionEvent(data.merchantsId, isFollow))
                                    updateFollowBrand(isFollow, mBinding.tvFollow)
                                }
                            }
                        }.show()
                    } else {
                        // Following needs no dialog, so the request runs directly in the outer
                        // coroutine.
                        val followFlow = mViewModel.followAndCancel(isFollow, merchantsId)
                        followFlow.collect {
                            data.hasCare = isFollow
                            RxBus.post(MerchantsAttentionEvent(data.merchantsId, isFollow))
                            updateFollowBrand(isFollow, mBinding.tvFollow)
                        }
                    }
                }
            }
        }
    }

    /**
     * 配置顶部导航栏状态显示
     */
    private fun setupPinnedTitleBar(mBinding: GoodsActivityMerchantsHomeBinding) {
        // 初始化标题栏透明度和可见性
        mBinding.layoutPinnedTitle.apply {
            visibility = View.INVISIBLE
            alpha = 0f
        }
        mBinding.layoutExpandedBack.apply {
            visibility = View.VISIBLE
        }

        // 计算固定的标题栏高度（状态栏高度 + 标题栏高度）
        val statusBarHeight = getStatusBarHeight()
        val titleBarHeight = resources.getDimensionPixelSize(R.dimen.CommonTitleBarHeight)
        // The collapsed header keeps room for the status bar plus the title bar. For example, 63
        // px + 132 px gives a minimum height of 195 px.
        val pinnedHeight = statusBarHeight + titleBarHeight
        // 设置 CollapsingToolbarLayout 在完全折叠时的最小高度
        mBinding.collapsingToolbarLayout.minimumHeight = pinnedHeight
        // 监听 AppBarLayout 的滚动状态
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange

            mBinding.layoutPinnedTitle.apply {
                visibility = if (isCollapsed) View.VISIBLE else View.INVISIBLE
                alpha = if (isCollapsed) 1f else 0f
                // The pinned title accepts clicks only while it is shown.
                isClickable = isCollapsed
            }

            mBinding.layoutExpandedBack.apply {
                // GONE rather than INVISIBLE takes the expanded back button out of layout while
                // the pinned title is showing.
                visibility = if (isCollapsed) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * 修改关注展商的样式
     *
     * // isSelected true:已关注 false:未关注
     */
    fun updateFollowBrand(hasCare: Boolean, tvFollow: FollowButton) {
        tvFollow.apply {
            visibility = View.VISIBLE
            isSelected = hasCare
            val status = if (hasCare) {
                ExtraInfo.FollowStatusEnum.I_FOLLOWED.status
            } else {
                ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status
            }
            setFollowStatus(status)
        }
    }

    private fun setBanner(content: RecommendMerchantsItemBean) {
        val bannerImages: MutableList<ImageX> = ArrayList()
        // Every entry of images is copied into ImageX. The single image is used only when that
        // list yields nothing.
        if (content.images != null) {
            for (attach in content.images!!) {
                bannerImages.add(
                    ImageX(
                        attach.height,
                        attach.name,
                        attach.url,
                        attach.width
                    )
                )
            }
        }

        if (bannerImages.isEmpty() && content.image != null) {
            bannerImages.add(
                ImageX(
                    content.image!!.height,
                    content.image!!.name,
                    content.image!!.url,
                    content.image!!.width
                )
            )
        }

        // The counter appears only for two or more images. With no images the method returns early
        // and no adapter is set on the banner.
        mBinding.tvBannerIndicator.isVisible = bannerImages.size > 1
        if (bannerImages.isEmpty()) return

        val bannerView = mBinding.imgBanner
        bannerView.isAutoLoop(false)
        bannerView.setIndicator(CircleIndicator(bannerView.context))

        bannerView.setAdapter(
            CommonBannerAdapter(bannerView.context, bannerImages),
            true
        )
        val touchSlop = ViewConfiguration.get(bannerView.context).scaledTouchSlop
        // A quarter of the system touch slop, using integer division (for example 16 px becomes 4
        // px), lets short horizontal drags turn the page.
        bannerView.setTouchSlop(touchSlop / 4)

        mBinding.tvBannerIndicator.text = "1" + "/" + bannerImages.size

        bannerView.addOnPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so position 2 of 5 images shows "3/5".
                mBinding.tvBannerIndicator.text =
                    (position + 1).toString() + "/" + bannerImages.size
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // On each tap the images are rebuilt as BannerItems. A type other than 1 becomes 0 and a
        // null videoTime becomes 0, and the preview dialog opens at the tapped position.
        bannerView.setOnBannerListener { _, position, _ ->
            val list = bannerImages.map {
                BannerItem(
                    height = it.height,
                    url = it.url,
                    width = it.width,
                    type = if (it.type == 1) 1 else 0,
                    videoId = it.videoId,
                    videoUrl = it.videoUrl,
                    videoTime = it.videoTime ?: 0
                )
            }.toMutableList()
            TraditionalCulturePreImageAndVideoDialog(bannerView.context, list, position).show()
        }
    }

    /**
     * 防重复点击：距上次有效点击不足 [duration] 毫秒时忽略本次点击
     */
    private inline fun View.setOnSingleClickListener(duration: Long = 800L, crossinline action: () -> Unit) {
        // This state is created once per call and shared by all clicks on that view. The first
        // click always passes through hasClick. With duration 1000, clicks at 5000, 5600 and 6000
        // ms run, are ignored and run, because an ignored click does not reset the timer.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = now
                action()
            }
        }
    }

    companion object {
        /**
         * Must match the number of entries in tabTitles and the TAB_ branches in createFragment.
         */
        private const val TAB_COUNT = 3
        private const val TAB_HOME = 0
        private const val TAB_STORY = 1
        private const val TAB_INFO = 2

        const val INVALID_VALUE = -1
        const val INVALID_STRING_VALUE = ""
    }

    /**
     * Only the shop-info page receives merchantsId. An unexpected position falls back to the goods
     * page.
     */
    private inner class MerchantsHomePagerAdapter : FragmentStateAdapter(this@MerchantsHomeActivity) {
        override fun getItemCount(): Int = TAB_COUNT

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_HOME -> MerchantsHomeGoodsFragment()
                TAB_STORY -> MerchantsHomeBrandStoryFragment()
                TAB_INFO -> MerchantsHomeShopInfoFragment.newInstance(merchantsId)
                else -> MerchantsHomeGoodsFragment()
            }
        }
    }
}

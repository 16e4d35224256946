package com.aldafen.ssm.module.my.fragment.mine

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeTabEvent
import com.aldafen.ssm.base.event.SwitchModeEvent
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdateUserWorkEvent
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.mvvm.v.BaseFrameFragment
import com.aldafen.ssm.base.rv.VP2FragmentAdapter
import com.aldafen.ssm.base.utils.ClipboardUtils
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.base.utils.media.preview.MyCenterTopBackgroundChangeEvent
import com.aldafen.ssm.base.utils.media.preview.SavePhotoToPictureGarageEvent
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.common.constant.Constants
import com.aldafen.ssm.common.constant.RouterConstant
import com.aldafen.ssm.common.dialog.showLoading
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.ExpandLayout
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.activity.MyProfileMoreActivity
import com.aldafen.ssm.module.my.bean.QuickAction
import com.aldafen.ssm.module.my.bean.QuickActionList
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean
import com.aldafen.ssm.module.my.bean.UserLabel
import com.aldafen.ssm.module.my.databinding.MyMineFragmentBinding
import com.aldafen.ssm.module.my.di.bean.MyEditTopBackgroundChangeEvent
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.module.my.dialog.DialogLabel
import com.aldafen.ssm.module.my.fragment.OtherWorkPageFragment
import com.aldafen.ssm.module.my.quickaction.QuickActionNavigator
import com.aldafen.ssm.module.my.vm.MyViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import kotlin.math.abs

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@SensorsDataFragmentTitle(
    title = "吾之"
)
/**
 * This is the current user's own profile page. It listens on RxBus, EventBus and LiveEventBus, and
 * every handler refreshes only the part of the header that its event changes.
 */
@AndroidEntryPoint
@RegisterEventBus
class MineFragment : Hilt_MineFragment<MyMineFragmentBinding, MyViewModel>(), ScreenAutoTracker {

    companion object {
        /**
         * Upload type sent with OSS voucher requests for background and avatar images.
         */
        private const val MINE_UPLOAD_TYPE = "feedback"
        /**
         * TAG marks the top background and TAG2 the avatar, both in image browser results and in
         * uploadMineImage.
         */
        const val TAG = "mineFragment_top_background"
        const val TAG2 = "mineFragment_avatar"
    }

    // 是否显示返回按钮
    private var showBack: Boolean = false
    private lateinit var binding: MyMineFragmentBinding
    override val mViewModel: MyViewModel by viewModels()
    private val commonViewModel by viewModels<CommonViewModel>()
    private val themePromptViewModel by viewModels<ThemePromptViewModel>()

    override fun createVB(): MyMineFragmentBinding {
        return MyMineFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The order of these titles must match the order in which initTabAndViewPager adds the five
     * fragments, since tabs and pages are paired by index.
     */
    private val mTabList by lazy { arrayListOf("视频", "图文", "曲水流觞", "柴门口", "共享") }
    private val mFragmentList by lazy { ArrayList<Fragment>() }
    private var gender: String = ""
    private val userLabels = arrayListOf<String>()
    private var ipCity: Any? = null
    private var bindRealName = false
    private var allSystemLabel = arrayListOf<LabelSelectItem>()
    private var selectSystemLabel = arrayListOf<LabelSelectItem>()
    private var headerImageUrl: String = ""
    private var quickActionListJson: String? = null
    private var messageUnreadNum: Int = 0
    private var quickActionAdapter: MineQuickActionAdapter? = null
    private var labelAdapter: MineLabelAdapter? = null

    override fun MyMineFragmentBinding.initView() {
        binding = mBinding!!
        showBack = arguments?.getBoolean("key_my_home_with_back", false) ?: false

        // When opened with a back button, the drawer and theme controls are hidden, and back
        // finishes the hosting activity.
        if (showBack) {
            ivRightDrawer.invisible()
            ivRightDrawer2.invisible()
            ivThemeSwitch.invisible()
            ivThemeSwitch2.invisible()
            ivBack.visible()
            ivBack2.visible()
            ivBack.singleClick {
                requireActivity().finish()
            }
            ivBack2.singleClick {
                ivBack.performClick()
            }
        }
        // 刷新青少年模式界面
        refreshModeUI()

        // 关注变化后刷新计数
        compositeDisposable.add(RxBus.toFlowableUI(AttentBeanEvent::class.java).subscribe {
            updateUserCounter()
        })

        // 监听登录状态
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
            // A login status change reloads data only when the user is logged in.
            if (!isNeedLogin()) {
                initRequestData()
            }
        })

        //嵌套页返回的数据刷新
        compositeDisposable.add(RxBus.toFlowableUI(UpdateUserWorkEvent::class.java).subscribe {
            initRequestData()
        })
        // 模式切换
        compositeDisposable.add(RxBus.toFlowableUI(SwitchModeEvent::class.java).subscribe {
            refreshModeUI()
        })

        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostDel::class.java).subscribe {
            queryCount()
        })

        //修改资料，更换背景、头像
        compositeDisposable.add(RxBus.toFlowableUI(MyCenterTopBackgroundChangeEvent::class.java).subscribe {
            // TAG and TAG2 are passed to the image browser at the background and avatar taps, so
            // the from value routes the chosen image back to the matching upload. A null newPath
            // is ignored.
            if (it.from == TAG) {
                it.newPath?.let { newPath ->
                    uploadMineImage(TAG, newPath)
                }
            } else if (it.from == TAG2) {
                it.newPath?.let { newPath ->
                    uploadMineImage(TAG2, newPath)
                }
            }
        })
        compositeDisposable.add(RxBus.toFlowableUI(SavePhotoToPictureGarageEvent::class.java).subscribe {
        })
        //选择背景主题
        compositeDisposable.add(RxBus.toFlowableUI(MyEditTopBackgroundChangeEvent::class.java).subscribe {
            // A selected theme background is only displayed locally. It is not uploaded here.
            if (it.headImage.isNullOrEmpty()) return@subscribe
            headerImageUrl = it.headImage ?: ""
            Glide.with(requireActivity()).load(headerImageUrl).centerCrop().into(binding.imgHeader)
        })
        // 状态栏的间距
        fixedViewPaddingTop(layoutTitleBar)
        fixedViewPaddingTop(layoutTitleBar2)
        tvTitle.text = SpManager.username()
        tvNickname.text = SpManager.username()
        // 设置
        ivRightDrawer.singleClick {
            SensorsAnalyticsAPI.getInstance().track("MY_SETTINGS_CLICK")
            openProfileMore()
        }
        ivRightDrawer2.singleClick {
            SensorsAnalyticsAPI.getInstance().track("MY_SETTINGS_CLICK")
            openProfileMore()
        }
        // 主题切换
        ivThemeSwitch.singleClick(1000) {
            switchTheme()
        }
        ivThemeSwitch2.singleClick(1000) {
            switchTheme()
        }
        imgIdCopy.singleClickListener {
            // 复制柴门号
            var ssmId = mBinding?.tvId?.text.toString()
            if (ssmId.contains("柴门号:")) {
                ssmId = ssmId.replace("柴门号:", "")
            }
            ClipboardUtils.copyText(requireActivity(), ssmId)
            "复制成功".toastBlack()
        }
        tvEditInfo.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("MY_EDIT_PERSONAL_INFO_CLICK")
            ARouter.getInstance().build("/module_my/MyEditInfoActivity").withString("user_home_header_bg", headerImageUrl).navigation()
        }
        imgIntroduceEdit.singleClickListener {
            // 编辑简介
            tvEditInfo.performClick()
        }

        // The avatar acts as the header URL until a background image arrives, and this value is
        // also handed to the edit screen.
        headerImageUrl = SpManager.avatar()

        Glide.with(requireActivity()).load(SpManager.avatar()).into(imgAvatar)
        imgAvatar.singleClickListener {
            val imageInfo = ImageInfo()
            imageInfo.url = SpManager.avatar()
            val listOf = arrayListOf(imageInfo)
            VYMedia.openMultiImageBrowser(requireActivity(), listOf, 0, mutableListOf(imgAvatar), TAG2, true, cropType = 0)
        }

        tvFollowNum.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("MY_FOLLOW_CLICK")
            ARouter.getInstance().build(RouterConstant.path_user_follow_list).withString("key_home_follow_fans_type", "1").navigation()
        }
        tvFollow.singleClickListener {
            tvFollowNum.performClick()
        }
        tvFansNum.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("MY_FOLLOWED_CLICK")
            ARouter.getInstance().build(RouterConstant.path_user_follow_list).withString("key_home_follow_fans_type", "2").navigation()
        }
        tvFans.singleClickListener {
            tvFansNum.performClick()
        }
        tvLikeNum.singleClickListener {
            // 赞和收藏
            showLikeDialog(gotLike.toString(), gotFavorite.toString())
        }
        tvLike.singleClickListener {
            // 赞和收藏
            tvLikeNum.performClick()
        }

        initQuickActionMenu()
        // 开启青少年模式
        viewTeen.tvStartTeen.setOnSingleClickListener {
            // The Teen flag is set before the event is posted, because the SwitchModeEvent
            // subscriber calls refreshModeUI, which reads it.
            SpUtils.putBoolean("teen", true)
            RxBus.post(SwitchModeEvent(true))
        }

        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener {
            initRequestData()
            // The refresh indicator ends immediately and does not wait for the requests started
            // above.
            refreshLayout.finishRefresh()
        }

        imgHeader.setOnSingleClickListener {
            val imageInfo = ImageInfo()
            imageInfo.url = headerImageUrl
            val listOf = arrayListOf(imageInfo)
            VYMedia.openMultiImageBrowser(requireActivity(), listOf, 0, null, TAG, true, true, 1, 1183f, 777f)
        }

        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            Constants.FLAG_TO_HOME_APPBAR_EXPANDED = verticalOffset == 0
            val totalScrollRange = appBar.totalScrollRange
            // Alpha grows with the collapse distance. Example: offset -150 with range 300 gives
            // 0.5. A range of 0 yields 0 to avoid dividing by zero.
            val alpha = if (totalScrollRange > 0) abs(verticalOffset).toFloat() / totalScrollRange else 0f
            layoutTitleBar2.alpha = alpha
            // The second title bar is removed while fully transparent, so it cannot take clicks
            // meant for the views beneath it.
            if (alpha > 0f) {
                layoutTitleBar2.visible()
                layoutTitleBar2.isClickable = true
            } else {
                layoutTitleBar2.gone()
                layoutTitleBar2.isClickable = false
            }
        })

        initTabAndViewPager()

        LiveEventBus.get<QuickActionList>("event_quick_action_change")
            .observe(this@MineFragment, Observer { actionList ->
                handleQuickActionList(actionList)
            })
        // A sticky observer receives the last posted count even if it was sent before this
        // fragment existed. The value is cached for later quick-action lists.
        LiveEventBus.get<Int>("event_msg_unread_num").observeSticky(this@MineFragment, Observer {
            messageUnreadNum = it
            quickActionAdapter?.messageUnreadNum = it
        })
    }

    private fun initQuickActionMenu() {
        val adapter = MineQuickActionAdapter()
        adapter.setOnItemClickListener { quickActionAdapter, _, position ->
            val quickAction = quickActionAdapter.getItemOrNull(position) as? QuickAction
                ?: return@setOnItemClickListener
            QuickActionNavigator.open(requireContext(), quickAction, quickActionListJson)
        }
        quickActionAdapter = adapter
        binding.rvQuickActionMenu.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            this.adapter = quickActionAdapter
        }
    }

    internal fun openProfileMore() {
        context?.let { MyProfileMoreActivity.jump(it) }
    }

    internal fun switchTheme() {
        showLoading(true)
        val newType = if (ThemeManager.themeState.value == ThemeManager.ThemeType.YELLOW) {
            ThemeManager.ThemeType.BLUE
        } else {
            ThemeManager.ThemeType.YELLOW
        }
        themePromptViewModel.onThemeSwitch(newType.webValue)
        ThemeManager.applyTheme(newType)
        // 在进程级作用域中执行，避免页面重建时被取消
        ProcessLifecycleOwner
            .get()
            .lifecycleScope
            .launch {
                ThemeManager.saveTheme(newType)
            }
    }

    private fun initTabAndViewPager() {
        val userId = SpManager.userId()

        mFragmentList.clear()

        mFragmentList.add(
            ARouter.getInstance().build("/module_my/OtherWorkPageFragment")
                .withInt("USERID", userId).withInt("JUMP_TO_POST_ID", 0)
                .withInt("from_type", 3).withString("view_type", "video")
                .navigation() as Fragment
        )
        mFragmentList.add(
            ARouter.getInstance().build("/module_my/OtherWorkPageFragment").withInt("USERID", userId).withInt("JUMP_TO_POST_ID", 0)
                .withInt("from_type", 3).withString("view_type", "image")
                .navigation() as Fragment
        )

        mFragmentList.add(
            ARouter.getInstance().build("/module_together/QslsFragment").withInt("from_type", 3)
                .withString("view_type", "created").withInt("user_id", userId).navigation() as Fragment
        )
        mFragmentList.add(
            ARouter.getInstance().build("/module_together/CircleFragment")
                .withInt("from_type", 3)
                .withInt("user_id", userId).navigation() as Fragment
        )
        mFragmentList.add(
            ARouter.getInstance().build("/module_my/MySharePageFragment").withInt("from_type", 3)
                .withInt("user_id", userId).navigation() as Fragment
        )
        // Keeps every page alive off screen, so the child fragments keep their state while the
        // user switches tabs.
        binding.vp2.offscreenPageLimit = mTabList.size
        // Swiping is disabled, so pages change only through the tab layout.
        binding.vp2.isUserInputEnabled = false
        binding.vp2.adapter = VP2FragmentAdapter(mFragmentList, childFragmentManager, lifecycle)
        binding.tabLayout.setTabs(mTabList.map { formatTabText(it, 0) })
        binding.tabLayout.bindViewPager2(binding.vp2)
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                dispatchWorkPageCoverSelection(position)
            }
        })
        // The initial selection is dispatched after layout, because onPageSelected may not fire
        // for the starting page.
        binding.vp2.post {
            dispatchWorkPageCoverSelection(binding.vp2.currentItem)
        }
    }

    private fun dispatchWorkPageCoverSelection(selectedPosition: Int) {
        if (mFragmentList.isEmpty()) return
        // Only OtherWorkPageFragment pages get told whether they are the selected page. The other
        // page types are skipped.
        mFragmentList.forEachIndexed { index, fragment ->
            (fragment as? OtherWorkPageFragment)?.setCoverPageSelected(index == selectedPosition)
        }
    }

    private fun refreshModeUI() {
        if (SpManager.isTeen()) {
            // 青少年模式：顶部+tab凭借+列表换为介绍页
            binding.clTeen.visible()
            binding.layoutMenu.gone()
            binding.vp2.gone()
            binding.tabLayout.gone()
        } else {
            // 正常模式
            binding.clTeen.gone()
            binding.layoutMenu.visible()
            binding.vp2.visible()
            binding.tabLayout.visible()
        }
    }

    override fun initObserve() {
        mViewModel.personalCenterBean.observe(this) {
            it?.let {
                personalCenterBean(it)
            }
        }

        mViewModel.shopWindowState.observe(this) {
            it?.let {
                handleShopWindow(it)
            }
        }
        mViewModel.quickActionList.observe(this) {
            it?.let {
                handleQuickActionList(it)
            }
        }
    }

    private fun uploadMineImage(from: String, media: LocalMedia) {
        commonViewModel.getOSSVoucher(
            arrayListOf(media),
            MINE_UPLOAD_TYPE
        ) { ossPath, _ ->
            when (from) {
                TAG -> {
                    // Only the first uploaded path is used, since a single media item is sent.
                    updateMineBackground(ossPath.first().url)
                }

                TAG2 -> {
                    updateMineAvatar(ossPath.first().url)
                }
            }
        }
    }

    internal fun updateMineBackground(imageUrl: String) {
        mViewModel.updateInfo(
            UpdateUserInfoRequest(
                bgImageUrlList = mutableListOf(imageUrl)
            )
        ) {
            "修改成功".toastBlack()
            headerImageUrl = imageUrl
            Glide.with(requireActivity()).load(headerImageUrl).centerCrop().into(binding.imgHeader)
        }
    }

    internal fun updateMineAvatar(imageUrl: String) {
        mViewModel.updateInfo(UpdateUserInfoRequest(avatar = imageUrl)) {
            "修改成功".toastBlack()

            mViewModel.postMyPersonalDetail()

            // This fragment also subscribes to UpdateUserInfoRequest. The posted request carries
            // only the avatar, so the handler here refreshes imgAvatar and the stored AVATAR
            // without taking the slogan branch that calls updateInfo again.
            EventBus.getDefault().post(UpdateUserInfoRequest(avatar = imageUrl))
            RxBus.post(MyAvatarChangeEvent(SpManager.userId(), imageUrl))
        }
    }

    override fun initRequestData() {
        // The personal profile is fetched only when logged in. Labels, quick actions and counts
        // are requested either way.
        if (!isNeedLogin()) {
            mViewModel.postMyPersonal { }
        }

        mViewModel.getDefaultLabels { results ->
            allSystemLabel.clear()
            if (!results.isNullOrEmpty()) {
                results.forEach {
                    allSystemLabel.add(
                        LabelSelectItem(
                            type = 1,
                            labelName = it
                        )
                    )
                }
            }
        }
        mViewModel.getLabelsWithType { results ->
            selectSystemLabel.clear()
            if (!results.isNullOrEmpty()) {
                results.forEach {
                    // Only label types 1 and 2 are kept, and any other type is dropped.
                    when {
                        it.type == 2 -> {
                            selectSystemLabel.add(it)
                        }

                        it.type == 1 -> {
                            selectSystemLabel.add(it)
                        }
                    }
                }
            }
        }
        mViewModel.getQuickActionList()
        mViewModel.queryOne("show_b", "default") { }
        queryCount()
    }

    private fun updateUserCounter() {
        mViewModel.queryUserCounter(SpManager.userId().toString()) { counter ->
            counter?.let {
                updateCounterUI(it)
            }
        }
    }

    fun queryCount() {
        mViewModel.queryUserPostFlowCount(SpManager.userId().toString()) { res ->
            res?.let {
                for (index in 0 until mTabList.size) {
                    val value = when (mTabList[index]) {
                        "共享" -> (res.shareACount + res.shareAWorksCount + res.shareBCount)
                        "图文" -> res.imageCount
                        "视频" -> res.videoCount
                        "柴门口" -> res.inviteDynamicCount
                        "曲水流觞" -> res.newInviteCount
                        else -> 0
                    }
                    binding.tabLayout.updateTabTitle(index, formatTabText(mTabList[index], value))
                }
            }
        }
    }

    private fun formatTabText(title: String, count: Int): CharSequence {
        val suffix = if (count > 0) " $count" else ""
        val text = title + suffix
        val titleSize = resources.getDimensionPixelSize(com.aldafen.ssm.module.my.R.dimen.sp_15)
        val numberSize = resources.getDimensionPixelSize(com.aldafen.ssm.module.my.R.dimen.sp_13)
        val spannable = SpannableString(text)
        spannable.setSpan(AbsoluteSizeSpan(titleSize), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (count > 0) {
            // The number span starts at title.length + 1 to skip the separating space. Example:
            // "视频 12" has a title length of 2, so the number occupies 3 until 5. The span is only
            // set when count > 0, because otherwise the text has no suffix and the range would run
            // past its end.
            spannable.setSpan(AbsoluteSizeSpan(numberSize), title.length + 1, title.length + 1 + count.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    override fun onResume() {
        super.onResume()

        if (!isNeedLogin()) {
            mViewModel.getShopWindowStatus()
        } else {
            // Without a login this page is not usable, so the home tab is requested instead.
            RxBus.post(HomeTabEvent("home"))
        }
        // onResume can run before initView has assigned binding, so the lateinit must be checked
        // first.
        if (::binding.isInitialized) {
            binding.vp2.post {
                dispatchWorkPageCoverSelection(binding.vp2.currentItem)
            }
        }

    }

    private fun handleShopWindow(shopWindowState: ShopWindowStateBean) {
        SpManager.updateShopWindowEntry(shopWindowState.entry)
    }

    private fun handleQuickActionList(quickActionList: QuickActionList) {
        // The full list is kept as JSON and passed to QuickActionNavigator on every item click.
        quickActionListJson = GsonUtils.get().toJson(quickActionList)
        // At most four selected actions are shown, followed by a fixed "all_features" entry, so
        // the row holds up to five items.
        val topQuickActions = quickActionList.selectedList
            .take(4)
            .map { action ->
                action.copy(selected = true)
            }
            .toMutableList()
        topQuickActions.add(
            QuickAction(
                "all_features",
                getString(com.aldafen.ssm.module.my.R.string.my_txt_quick_action_all)
            )
        )
        quickActionAdapter?.setList(topQuickActions)
        // setList replaces the items, so the last known unread count is applied again.
        quickActionAdapter?.messageUnreadNum = messageUnreadNum
    }

    private fun personalCenterBean(personalCenterBean: MyPersonalCenterBean) {
        val distinctId = SpManager.userId()
        val longitude = SpManager.longitude()
        val latitude = SpManager.latitude()
        val oaid = SpManager.oaid()

        SensorsAnalyticsAPI.getInstance().setDynamicPublicProperties(distinctId, longitude, latitude, oaid)

        // The first entry of bgImageUrlList takes precedence over bgImage. An empty result keeps
        // the current header image.
        val bgImage = personalCenterBean.baseInfo.bgImageUrlList?.getOrNull(0) ?: personalCenterBean.baseInfo.bgImage
        if (!bgImage.isNullOrEmpty()) {
            headerImageUrl = bgImage
            Glide.with(requireActivity()).load(headerImageUrl).centerCrop().into(binding.imgHeader)
        }

        // Official accounts show a rounded avatar in a separate view. Nothing here switches the
        // views back for other accounts.
        if (personalCenterBean.baseInfo.officialIf) {
            binding.imgAvatar.invisible()
            binding.imgAvatarOffice.visible()
            Glide.with(requireActivity()).load(personalCenterBean.baseInfo.avatar).transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(requireActivity().dp2px(20f))
                )
            ).into(binding.imgAvatarOffice)
        }
        val introduce = if (!personalCenterBean.baseInfo.slogan.isNullOrEmpty()) {
            "简介：" + personalCenterBean.baseInfo.slogan
        } else {
            "简介：轻点墨香添介绍，愿借此笔绘君容貌..."
        }

        binding.tvIntroduce.text = formatSloganText(introduce)

        binding.expandTvIntroduce.setContent(introduce, object : ExpandLayout.OnExpandStateChangeListener {
            override fun onExpand() {
            }

            override fun onCollapse() {
            }

            override fun onLabelClick() {
            }

        })
        binding.tvId.text = "柴门号:" + personalCenterBean.baseInfo.ssmId
        binding.tvTitle.text = personalCenterBean.baseInfo.nickname
        binding.tvNickname.text = personalCenterBean.baseInfo.nickname
        SpUtils.putInt("USERID", personalCenterBean.baseInfo.userId)
        updateCounterUI(personalCenterBean.counter)
        gender = personalCenterBean.baseInfo.gender ?: ""
        ipCity = personalCenterBean.baseInfo.ipCity
        bindRealName = personalCenterBean.baseInfo.bindRealName
        userLabels.clear()
        userLabels.addAll(personalCenterBean.labels)

        // The empty decoration is added once. Repeated profile updates replace the layout manager
        // and adapter but do not stack decorations.
        if (binding.rvLabel.itemDecorationCount == 0) {
            binding.rvLabel.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        binding.rvLabel.layoutManager = FlexboxLayoutManager(requireActivity()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        val mineLabelAdapter = MineLabelAdapter {
            // The label dialog opens only after the default system labels have loaded. Type 1
            // selections mark matching system labels, while other types are passed as custom
            // labels.
            if (allSystemLabel.isNotEmpty()) {
                val realLabel = arrayListOf<LabelSelectItem>()
                selectSystemLabel.forEach { selectTemp ->
                    if (selectTemp.type == 1) {
                        allSystemLabel.forEach {
                            // 选中状态
                            if (!it.isSelect) it.isSelect = it.labelName == selectTemp.labelName
                        }
                    } else {
                        // 自定义标签
                        realLabel.add(selectTemp)
                    }
                }
                labelDialog = DialogLabel(
                    requireActivity(), realLabel, allSystemLabel
                ) { _, _ ->
                    mViewModel.postMyPersonalDetail()
                }
                labelDialog!!.show()
            }
        }
        mineLabelAdapter.setList(buildMineLabelList())
        labelAdapter = mineLabelAdapter
        binding.rvLabel.adapter = mineLabelAdapter

        personalCenterBean.baseInfo.avatar?.let {
            Glide.with(
                requireActivity()
            ).load(it)
                .placeholder(ThemeKtx.getThemeDrawable(requireContext(), com.aldafen.ssm.module.my.R.attr.skin_icon_app_logo))
                .into(binding.imgAvatar)
            SpUtils.putString("AVATAR", it)
        }
    }

    private var gotLike: Long = 0
    private var gotFavorite: Long = 0

    private fun updateCounterUI(counter: Counter) {
        // The totals are stored even when the view is gone, so the like dialog still has values.
        gotLike = counter.gotLikes.toLong()
        gotFavorite = counter.gotFavorites
        mBinding?.let {
            it.tvFollowNum.text = counter.followers.toString()
            it.tvFansNum.text = counter.followeds.toString()
            // The like counter shows likes plus favourites, for example 12 + 3 shows "15". The
            // dialog lists both values separately.
            it.tvLikeNum.text = (gotLike + gotFavorite).toString()
        }
    }

    var labelDialog: DialogLabel? = null


    /**
     * 资料变更后重新拉取个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        if (event.key == "USERINFO_REGULATIONS") {
            mViewModel.postMyPersonal { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userBean: UpdateUserInfoRequest) {
        if (!userBean.nickname.isNullOrEmpty()) {
            mBinding?.let {
                it.tvNickname.text = userBean.nickname
            }
        }
        // An empty slogan, unlike a null one, still counts as a change. It shows the placeholder
        // text and is sent to the server through updateInfo.
        if (userBean.slogan != null) {
            val introduce = if (!userBean.slogan.isNullOrEmpty()) {
                "简介：" + userBean.slogan
            } else {
                "简介：轻点墨香添介绍，愿借此笔绘君容貌..."
            }
            mBinding?.let {
                it.expandTvIntroduce.setContent(introduce)
                it.tvIntroduce.text = formatSloganText(introduce)
            }
            mViewModel.updateInfo(userBean) {
                mViewModel.postMyPersonalDetail()
            }
        }
        if (!userBean.ssmId.isNullOrEmpty()) {
            mBinding?.let {
                it.tvId.text = "柴门号:" + userBean.ssmId
            }
        }

        if (!userBean.gender.isNullOrEmpty()) {
            gender = userBean.gender!!
            //更新userLabel中的性别和城市
            refreshUserLabels()
        }
        if (!userBean.avatar.isNullOrEmpty()) {
            Glide.with(
                requireActivity()
            ).load(userBean.avatar)
                .placeholder(ThemeKtx.getThemeDrawable(requireContext(), com.aldafen.ssm.module.my.R.attr.skin_icon_app_logo))
                .into(binding.imgAvatar)
            SpUtils.putString("AVATAR", userBean.avatar!!)
        }
        // An empty tag list leaves the current labels in place instead of clearing them.
        if (!userBean.tags.isNullOrEmpty()) {
            //更新userLabel中的标签
            userLabels.clear()
            userLabels.addAll(userBean.tags!!)
            refreshUserLabels()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(labelList: ArrayList<LabelSelectItem>) {
        //更新selectSystemLabel
        selectSystemLabel.clear()
        if (labelList.isNotEmpty()) {
            //更新userLabel中的标签
            userLabels.clear()
            labelList.forEach { tag ->
                selectSystemLabel.add(tag)
                userLabels.add(tag.labelName)
            }
            refreshUserLabels()
        }
        initRequestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(updateBeanEvent: UpdateBeanEvent) {
        //更新userLabel中的标签
        initRequestData()
    }

    private fun buildMineLabelList(): List<UserLabel> {
        return UserLabel.build(gender, ipCity, bindRealName, userLabels, true)
    }

    private fun refreshUserLabels() {
        labelAdapter?.setList(buildMineLabelList())
    }

    /**
     * 赞和收藏
     */
    private fun showLikeDialog(likeNum: String, collectNum: String) {
        CustomDialog.show(MineFragmentLikeDialogBinder(kotlin.jvm.internal.Ref.ObjectRef(), likeNum, collectNum, com.aldafen.ssm.module.my.R.layout.my_mine_like_dialog))
    }

    /**
     *  页面埋点名称
     * @return [String]
     */
    override fun getScreenUrl(): String {
        return "mine"
    }

    /**
     * 当前页面所有事件的预置属性
     *
     * @return [JSONObject]
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }

    private fun formatSloganText(slogan: String): CharSequence {
        // When the fragment is detached, the plain text is returned without theme colours.
        val contentContext = context ?: return slogan
        val introduceLabelStart = slogan.indexOf("简介：")
        val primaryColor = ThemeKtx.getThemeColor(
            contentContext,
            com.aldafen.ssm.module.my.R.attr.skin_text_profile_introduce_title
        )
        val introduceColor = blendColorWithBackground(
            foreground = ThemeKtx.getThemeColor(
                contentContext,
                com.aldafen.ssm.module.my.R.attr.skin_text_profile_introduce
            ),
            background = ThemeKtx.getThemeColor(
                contentContext,
                com.aldafen.ssm.module.my.R.attr.skin_bg_page
            )
        )
        val spannableString = SpannableString(slogan).apply {
            setSpan(
                ForegroundColorSpan(introduceColor),
                0,
                slogan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (introduceLabelStart >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(primaryColor),
                introduceLabelStart,
                introduceLabelStart + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    // 将半透明前景色按透明度与背景色混合成不透明色
    private fun blendColorWithBackground(foreground: Int, background: Int): Int {
        // Blends each channel as (fg * a + bg * (255 - a) + 127) / 255, where the +127 rounds to
        // nearest instead of truncating. Example: a 128, fg red 255, bg red 0 gives (32640 + 0 +
        // 127) / 255 = 128. The result is always opaque, and a = 0 yields the background colour.
        val alpha = Color.alpha(foreground)
        // A fully opaque foreground is returned unchanged, so the background never affects it.
        if (alpha == 255) return foreground
        val inverseAlpha = 255 - alpha
        return Color.rgb(
            (Color.red(foreground) * alpha + Color.red(background) * inverseAlpha + 127) / 255,
            (Color.green(foreground) * alpha + Color.green(background) * inverseAlpha + 127) / 255,
            (Color.blue(foreground) * alpha + Color.blue(background) * inverseAlpha + 127) / 255
        )
    }

}

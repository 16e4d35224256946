package com.aldafen.ssm.module.my.activity.home

import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.singleClickLoginIntercept
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.ClipboardUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.channel.UserRemarkEvent
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.databinding.CustomTabItemBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.ExpandLayout
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.common.ui.dialog.DialogBlack
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.UserLabel
import com.aldafen.ssm.module.my.databinding.MyOhterHomeDetailActivityBinding
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import com.aldafen.ssm.module.my.dialog.TextInputDialogConfig
import com.aldafen.ssm.module.my.dialog.TextInputDialogHelper
import com.aldafen.ssm.module.my.fragment.OtherWorkPageFragment
import com.aldafen.ssm.module.my.fragment.mine.MineLabelAdapter
import com.aldafen.ssm.module.my.vm.MyViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.json.JSONObject

//他人主页
@AndroidEntryPoint
class  OtherHomeDetailActivity : Hilt_OtherHomeDetailActivity<MyOhterHomeDetailActivityBinding,MyViewModel>(),ScreenAutoTracker{
    private val myViewModel by viewModels<MyViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    override val mViewModel: MyViewModel get() = myViewModel
    @Inject
    lateinit var dataChannel: DataChannel
    private lateinit var videoFragment: Fragment//视频内容页
    private var blockStatus = 0
    private var postId = 0//点击的视频id　

    internal var userId = 0
    private var isExpand = false

    private var gotLike: Long = 0 //获赞量
    private var gotFavorite: Long = 0 //获收藏量

    override fun createVB(): MyOhterHomeDetailActivityBinding {
        return MyOhterHomeDetailActivityBinding.inflate(layoutInflater)
    }
    override fun MyOhterHomeDetailActivityBinding.initView() {
        // The extra must be a decimal string, because toInt() throws on anything else. A missing
        // extra gives 0.
        userId = intent.extras?.getString("JUMP_TO_OTHERUSER", "0")?.toInt() ?: 0
        // 0 means there is no target user, so the page closes before any listener or request is
        // set up.
        if (userId == 0) {
            finish()
            return
        }
        // 0 when absent. It is passed to both work pages and used by the "just looked" scroll.
        postId = intent.extras?.getString("JUMP_TO_POST_ID", "0")?.toInt() ?: 0
        ImmersionBar.with(this@OtherHomeDetailActivity).statusBarDarkFont(false).init()
        fixedViewPaddingTop(mBinding.clTitle)
        fixedViewPaddingTop(mBinding.clScrollTitle)

        //查看自己时隐藏拉黑按钮与关注私信入口
        if (SpManager.isUserSelf(userId)) {
            mBinding.btnBlackUn.gone()
            mBinding.layoutFollowAndChat.gone()
        }

        compositeDisposable.add(RxBus.toFlowableUI(AttentBeanEvent::class.java).subscribe {
            // Events posted by this page carry its own hashCode as actionPage, so they are skipped
            // here. Handling them would trigger a second status fetch for a change this page
            // already applied.
            if (it.actionPage != this@OtherHomeDetailActivity.hashCode().toString()) {
                //来自其他页面
                checkFollowStatus(userId)
                // Counters are refetched only when the event concerns the shown user, or when the
                // shown user is the current user.
                if (it.userId == userId || userId == SpManager.userId()) {
                    updateUserCounter()
                }
            }
        })
        mBinding.imgBack.singleClickListener {
            finish()
        }
        mBinding.imgBack1.singleClickListener {
            finish()
        }



        mBinding.imgMore.visibility = if (!isLogin()&&!SpManager.isUserSelf(userId)) View.VISIBLE else View.GONE
        mBinding.imgMore.singleClickListener {
            showMoreDialog()
        }

        mBinding.imgMore1.visibility = if (!isLogin()&&!SpManager.isUserSelf(userId)) View.VISIBLE else View.GONE
        mBinding.imgMore1.singleClickListener {
            showMoreDialog()
        }

        mBinding.imgIdCopy.singleClickListener {
            var ssmId=mBinding.tvId.text.toString()
            // This strips the prefix set in personalCenterBean, so only the id reaches the
            // clipboard.
            if(ssmId.contains("柴门号:")){
                ssmId=ssmId.replace("柴门号:","")
            }
            ClipboardUtils.copyText(this@OtherHomeDetailActivity, ssmId)
            toastBlack("复制成功")
        }

        mBinding.btnFollow.singleClickListener {
            if (isToLogin()) return@singleClickListener
            // When already following, unfollowing ("true") needs confirmation in DialogFollow,
            // while following ("false") runs at once. Both re-check the status with needSendEvent
            // so other pages are told.
            if (followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status || followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status)
            //已关注显示  DialogFollow
                DialogFollow(this@OtherHomeDetailActivity) {
                    mViewModel.followedUserId(userId, "true") { checkFollowStatus(userId, true) }
                }.show()
            else mViewModel.followedUserId(userId, "false") { checkFollowStatus(userId, true) }
        }

        mBinding.btnPrivateChat.singleClickListener {
            if (isToLogin()) return@singleClickListener
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@singleClickListener
            }
            //如果已拉黑对方
            if (it.isSelected) {
                toastBlack("请先解除拉黑后私信")
            } else toGroupIm(userId.toString())
        }

        mBinding.btnBlackUn.singleClickLoginIntercept {
            // With blockIf false, black() stores the status locally and calls checkBlack instead
            // of re-checking follow status.
            black(MyPersonalCenterBean.BlackStatusEnum.NO.status, false)
        }

        //青少年模式隐藏
        if (SpManager.isTeen()) {
            mBinding.layoutFollowAndChat.gone()
        }

        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset).toFloat()/appBar.getTotalScrollRange()
            clScrollTitle.alpha=(offset)
        })


        mBinding.llGoods.singleClickListener {
            if (userId != 0) {
                ARouter.getInstance().build("/module_goods/MerchantsHomeActivity")
                    .withInt("key_user_id", userId)
                    .navigation()
            }
        }

        //定位到刚看过的作品
        mBinding.imgJustLooked.singleClickListener {
            mBinding.appBar.setExpanded(false,true)
            showJustLook(false)
            // videoFragment is lateinit and is set only in initTabFragment, so this relies on the
            // count query having returned. The 200 ms delay lets the app bar finish collapsing
            // before the list scrolls.
            mBinding.appBar.postDelayed({(videoFragment as OtherWorkPageFragment).scrollItemPositionByPostId(postId)},200) //延迟滚动，等待 appBar 收起
        }
        //获赞与收藏
        mBinding.tvLikeNum.singleClickListener {
            showLikeDialog(gotLike.toString(),gotFavorite.toString())
        }
        mBinding.tvLike.singleClickListener {
            //获赞与收藏标题
            mBinding.tvLikeNum.callOnClick()
        }

        getPersonInfo(true)
        checkFollowStatus(userId)
        SensorsAnalyticsAPI.getInstance().userAvatarClick() // 点击用户头像
    }

    /**
     * 根据作品数量信息初始化各 tab 页
     */
    private fun initTabFragment(countInfo: QueryUserPostFlowCountResponse?) {
        // Video stays at index 0 and images at index 1 in every case. videoFragment, the "just
        // looked" scroll and the position-0 check in onPageSelected depend on this.
        val listTitle: MutableList<String> = mutableListOf("视频", "图文")
        val pageFragments: MutableList<Fragment> = mutableListOf()
        videoFragment = ARouter.getInstance().build("/module_my/OtherWorkPageFragment")
            .withInt("USERID", userId)
            .withInt("JUMP_TO_POST_ID", postId)
            .withInt("from_type", 4)
            .withString("view_type","video")
            .navigation() as Fragment
        pageFragments.add(videoFragment)
        pageFragments.add(ARouter.getInstance().build("/module_my/OtherWorkPageFragment")
            .withInt("USERID", userId)
            .withInt("JUMP_TO_POST_ID", postId)
            .withInt("from_type", 4)
            .withString("view_type","image")
            .navigation() as Fragment)

        if (null != countInfo) {
            // Titles and pageFragments are paired by index in the adapter, so each optional title
            // below must be added in the same branch and order as its fragment.
            listTitle.clear()
            listTitle.add("视频")
            listTitle.add("图文")
            if ((countInfo.newInviteCount ?: 0) > 0) {
                listTitle.add("曲水流觞")
                pageFragments.add(ARouter.getInstance().build("/module_together/QslsFragment")
                        .withInt("from_type", 4)
                        .withString("view_type", "created")
                        .withInt("user_id",  userId)
                        .navigation() as Fragment)
            }
            if ((countInfo.inviteDynamicCount ?: 0) > 0) {
                listTitle.add("柴门口")
                pageFragments.add(ARouter.getInstance().build("/module_together/CircleFragment").withInt("from_type", 4).withInt("user_id",userId).navigation() as Fragment)
            }
            // The share tab appears when the three share counts add up to more than 0. For
            // example, 2 + 0 + 1 = 3 adds a tab labelled "共享 3".
            if (((countInfo.shareACount ?: 0) + (countInfo.shareBCount
                    ?: 0) + (countInfo.shareAWorksCount ?: 0)) > 0
            ) {
                listTitle.add("共享")
                pageFragments.add(ARouter.getInstance().build("/module_my/MySharePageFragment").withInt("from_type", 4).withInt("user_id", userId).navigation() as Fragment)
            }
        }

        // setupWithViewPager fills the tabs from the adapter titles. removeAllTabs must run after
        // it, so the custom tab views below replace them instead of being added next to them.
        mBinding.myVp.adapter = TabFragmentPagerAdapter(supportFragmentManager, pageFragments, listTitle)
        mBinding.myVp.setUserInputEnabled(false)
        mBinding.xTablayout.setupWithViewPager(mBinding.myVp)
        mBinding.xTablayout.removeAllTabs()
        for (i in listTitle.indices) {
            val tabLayoutTab = mBinding.xTablayout.newTab()
            var count = 0
            // The count is picked by matching the exact title strings added above. A title not
            // listed here gets 0, which shows no number.
            when (listTitle[i]) {
                "图文" -> {
                    count = countInfo?.imageCount?:0
                }
                "视频" -> {
                    count = countInfo?.videoCount?:0
                }
                "柴门口" -> {
                    count = countInfo?.inviteDynamicCount?:0
                }
                "共享" -> {
                    count = (countInfo?.shareACount?:0) + (countInfo?.shareAWorksCount?:0) + (countInfo?.shareBCount?:0)
                }
                "曲水流觞" -> {
                    count = countInfo?.newInviteCount?:0
                }
                else -> {}
            }
            var showText: CharSequence = formatTabText(listTitle[i], count)
            tabLayoutTab.setText(showText)
            tabLayoutTab.customView=getTabView(showText,i)
            mBinding.xTablayout.addTab(tabLayoutTab)
        }
        updateTabTextView(mBinding.xTablayout.getTabAt(0), true)
        mBinding.xTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Every page is kept alive, so dispatchWorkPageCoverSelection can reach all fragments, not
        // only the neighbours of the current page.
        mBinding.myVp.offscreenPageLimit = pageFragments.size
        mBinding.myVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {

                if (position!=0){
                    mBinding.imgJustLooked.gone()
                }
                dispatchWorkPageCoverSelection(pageFragments, position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The listeners are not called for the page that is already current, so the first tab is
        // selected and the cover state is dispatched by hand.
        val tab= mBinding.xTablayout.getTabAt(0)
        tab?.select()
        dispatchWorkPageCoverSelection(pageFragments, mBinding.myVp.currentItem)
    }

    /**
     * Only OtherWorkPageFragment pages get the flag. Other fragment types are skipped by the safe
     * cast.
     */
    private fun dispatchWorkPageCoverSelection(pageFragments: List<Fragment>, selectedPosition: Int) {
        pageFragments.forEachIndexed { index, fragment ->
            (fragment as? OtherWorkPageFragment)?.setCoverPageSelected(index == selectedPosition)
        }
    }

    private fun formatTabText(title: String, count: Int): CharSequence {
        val showCount = if (count > 0) " $count" else ""
        val showText = "$title$showCount"
        val textSize = resources.getDimensionPixelSize(com.aldafen.ssm.module.my.R.dimen.sp_15)
        val countSize = resources.getDimensionPixelSize(com.aldafen.ssm.module.my.R.dimen.sp_13)
        val spannable = SpannableString(showText)
        spannable.setSpan(AbsoluteSizeSpan(textSize), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The count span skips the separating space. For example, "视频 12" puts the 15sp span on
        // 0..2 and the 13sp span on 3..5. It is set only when count > 0, because otherwise no
        // digits were appended and the range would run past the text.
        if (count > 0) spannable.setSpan(AbsoluteSizeSpan(countSize), title.length + 1, title.length + 1 + count.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * The first tab starts styled as selected. Unselected lines are invisible rather than gone, so
     * every tab keeps the same height.
     */
    private fun getTabView(title: CharSequence, pos: Int): View {
        val binding= CustomTabItemBinding.inflate(layoutInflater)
        //设置底部线条颜色
        binding.ivLine.setBackgroundResource(R.drawable.shape_solid_876235_2)
        binding.ivLine.backgroundTintList = ColorStateList.valueOf(
            ThemeKtx.getThemeColor(this , R.attr.skin_text_profile_tab_selected))
        if (pos == 0) {
            //设置默认的颜色
            binding.tvTitle.setTextColor(ThemeKtx.getThemeColor(this , R.attr.skin_text_profile_tab_selected))
            binding.ivLine.visible()
        } else {
            binding.tvTitle.setTextColor(ThemeKtx.getThemeColor(this , R.attr.skin_text_profile_tab_unselect))
            binding.ivLine.invisible()
        }
        binding.tvTitle.text = title
        return binding.root
    }

    /**
     * A null tab, or a tab without a custom view, is ignored.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab == null) return
        val customView = tab.customView ?: return
        val title = customView.findViewById<TextView>(com.aldafen.ssm.module.my.R.id.tv_title)
        title?.let {
            if (isSelect) {
                if(title.text=="视频")  mBinding.imgJustLooked.gone()
                title.setTextColor(ThemeKtx.getThemeColor(this , R.attr.skin_text_profile_tab_selected))
                customView.findViewById<View>(com.aldafen.ssm.module.my.R.id.iv_line)?.visible()
            } else {
                title.setTextColor(ThemeKtx.getThemeColor(this , com.aldafen.ssm.module.my.R.attr.skin_text_profile_tab_unselect))
                customView.findViewById<View>(com.aldafen.ssm.module.my.R.id.iv_line)?.invisible()
            }
        }
    }

    /**
     * A null bean is treated as a deregistered account. Tabs and pager are hidden, and the empty
     * click listener makes llLogoff consume taps so they do not reach the views beneath it.
     */
    private fun getPersonInfo(isInit: Boolean = false) {
        mViewModel.postMyPersonal(userId.toString()) { myPersonalCenterBean ->
            if (myPersonalCenterBean == null) {
                mBinding.xTablayout.gone()
                mBinding.myVp.gone()
                //已注销用户展示UI
                mBinding.llLogoff.visible()
                mBinding.llLogoff.singleClickListener { }

                mBinding.imgLogoffBack.singleClickListener { finish() }
                return@postMyPersonal
            } else {
                personalCenterBean(myPersonalCenterBean)
            }
        }
        // The tab count query runs only on the first load, so the tabs and fragments are built
        // once.
        if (isInit) {
            mViewModel.queryUserPostFlowCount(userId.toString()) {
                initTabFragment(it)
            }
        }

        if (!isLogin() && isInit) {
            mViewModel.queryOne("show_b", "default") { range ->
                if ("1" == range) {
                    lifecycleScope.launch { mBinding.llGoods.visible() }
                } else {
                    mBinding.llGoods.gone()
                }
            }
        }
    }

    /**
     * 更新用户计数相关数据
     *
     */
    fun updateUserCounter() {
        mViewModel.queryUserCounter(userId.toString()) {
            if (it != null) {
                updateCounterUI(it)
            }
        }
    }

    private var followStatus=""
    private var originalNickname=""

    fun checkFollowStatus(uid: Int, needSendEvent: Boolean = false) {
        // When isLogin() is true, only the button is shown. followStatus stays as it was and
        // checkBlack does not run.
        if (isLogin()) {
            mBinding.btnFollow.visible()
            return
        }

        mViewModel.followStatus(uid, SpManager.userId()) {
            // A null response keeps the previous status and button state.
            if (null == it) return@followStatus
            followStatus = it
            mBinding.btnFollow.setFollowStatus(it)
            checkBlack()
            // actionPage is set to this activity's hashCode so the subscriber in initView ignores
            // this event.
            if (needSendEvent) RxBus.post(AttentBeanEvent(uid, followStatus, hashCode().toString()))
        }
    }

    private fun personalCenterBean(personalCenterBean: MyPersonalCenterBean) {
        //昵称
        originalNickname=personalCenterBean.baseInfo.nickname
        //背景图和头像
        val bgUrls = personalCenterBean.baseInfo.bgImageUrlList
        // The first entry of bgImageUrlList is preferred. A null or empty list falls back to
        // bgImage.
        val realBgImgUrlWaterMark = bgUrls?.getOrNull(0) ?: personalCenterBean.baseInfo.bgImage
        // When both sources are empty, no image is loaded and no browser click is attached.
        if (!realBgImgUrlWaterMark.isNullOrEmpty()){
            Glide.with(this)
                .load(realBgImgUrlWaterMark)
                .centerCrop()
                .into(mBinding.imgHeader)

            //点击背景图，跳公共的大图浏览
            mBinding.imgHeader.setOnSingleClickListener {
                val list = java.util.ArrayList<ImageInfo>()
                val imageInfo = ImageInfo().apply { url = realBgImgUrlWaterMark }
                list.add(imageInfo)
                VYMedia.openMultiImageBrowser(this, list, 0, null, "mineFragment_top_background", true, false, 1)
            }
        }
        if(personalCenterBean.baseInfo.officialIf){
            mBinding.imgAvatar.invisible()
            mBinding.imgAvatarOffice.visible()
            Glide.with(this).load(personalCenterBean.baseInfo.avatar).transform(MultiTransformation(CenterCrop(), RoundedCorners(dp2px(this,20f)))).into(mBinding.imgAvatarOffice)
        }
        //直播状态
        val liveLottie = mBinding.layoutLiveLottie
        val livingMediaResponse = personalCenterBean.baseInfo.getLivingDto()
        //直播状态由 isLiving 控制
        liveLottie.setVisibility(if (personalCenterBean.baseInfo.isLiving()) View.VISIBLE else View.GONE)
        // Visibility follows isLiving, but the click handler is attached only when livingDto is
        // present.
        livingMediaResponse?.let {
            //officialIf true 的时候，头像位置会有变化
            if (personalCenterBean.baseInfo.officialIf) {
                // For official accounts the plain avatar is invisible, so the live badge is
                // re-anchored to the office avatar.
                val layoutParams = liveLottie.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = R.id.img_avatar_office
                layoutParams.startToStart = R.id.img_avatar_office
                layoutParams.endToEnd = R.id.img_avatar_office
                liveLottie.layoutParams = layoutParams
            }
            liveLottie.singleClickLoginIntercept { view ->
                //进入直播间
                ARouter.getInstance().build("/module_live/LiveRoomActivity")
                    .withInt("room_num", livingMediaResponse.roomNum).navigation()
            }
        }
        //拉黑状态
        blockStatus = personalCenterBean.blockStatus
        //柴门号,昵称
        mBinding.tvId.text = "柴门号:" + personalCenterBean.baseInfo.ssmId
        updateCounterUI(personalCenterBean.counter)

        updateNicknameText()
        //简介处理
        val beanDes = personalCenterBean.baseInfo.slogan
        val editTextValue: String = if (!beanDes.isNullOrEmpty()) "简介：" + personalCenterBean.baseInfo.slogan else "简介：暂无简介"
        val translate = AppUtils.translate(editTextValue)

        // The intro colour is flattened against the page background before being applied.
        mBinding.expandTvIntroduce.setShowOriginContent(true)
        mBinding.expandTvIntroduce.setContentTextColor(
            blendColorWithBackground(
                ThemeKtx.getThemeColor(this, com.aldafen.ssm.module.my.R.attr.skin_text_profile_introduce),
                ThemeKtx.getThemeColor(this, com.aldafen.ssm.module.my.R.attr.skin_bg_page)
            )
        )
        mBinding.expandTvIntroduce.setContent(translate, object : ExpandLayout.OnExpandStateChangeListener {
            override fun onExpand() {
                isExpand = true
            }
            override fun onCollapse() {}
            override fun onLabelClick() {}
        })
        val labelText = "简介："
        // The label is looked up in the translated text, and the tint is applied only if it is
        // still found there.
        val start = translate.indexOf(labelText)
        if (start >= 0) {
            mBinding.expandTvIntroduce.setContentTint(
                start,
                start + labelText.length,
                ThemeKtx.getThemeColor(this, com.aldafen.ssm.module.my.R.attr.skin_text_profile_introduce_title)
            )
        }
        //头像
        val avatarUrl = personalCenterBean.baseInfo.avatar
        Glide.with(this).load(avatarUrl).into(mBinding.imgAvatar)
        mBinding.imgAvatar.singleClickLoginIntercept {
            //个人，预览图片
            val avatarInfo = ImageInfo().apply { url = personalCenterBean.baseInfo.avatar }
            VYMedia.openMultiImageBrowser(this, arrayListOf(avatarInfo), 0, null, "otherHome_avatar", true, false, 1)
        }
        initRvLabel(personalCenterBean)
    }


    /**
     * 保存用户备注（从弹窗回调）
     */
    fun saveUserRemarkFromDialog(nicknameRemark: String, callback: ((Boolean) -> Unit)? = null) {
        // With no user id the callback reports failure and no request is made.
        if (userId == 0) { callback?.invoke(false); return }
        mViewModel.saveUserRemark(userId.toLong(), nicknameRemark) { success: Boolean ->
            if (success) {
                updateNicknameText()
                // The nickname view and the change event are updated only after a successful save.
                dataChannel.send(UserRemarkEvent.Changed(userId.toLong()))
            }
            callback?.invoke(success)
        }
    }

    private fun updateNicknameText() {
        val displayName = UserRemarkManager.getDisplayName(userId.toLong(), originalNickname)
        mBinding.tvNickname.text = displayName
        mBinding.tvNickname1.text = displayName

        //有备注时显示原昵称
        if (UserRemarkManager.getRemark(userId.toLong()) != null) {
            mBinding.tvOriginName.text = "昵称:$originalNickname"
            mBinding.tvOriginName.visible()
        } else  mBinding.tvOriginName.gone()
    }

    private fun updateCounterUI(counter: Counter) {
        gotLike = counter.gotLikes.toLong()
        gotFavorite = counter.gotFavorites
        mBinding.tvFollowNum.text = counter.followers.toString()
        mBinding.tvFansNum.text = counter.followeds.toString()
        // The number shows likes plus favourites, for example 120 + 30 = "150". The dialog shows
        // the two values separately.
        mBinding.tvLikeNum.text = (gotLike + gotFavorite).toString()
    }

    private fun blendColorWithBackground(foreground: Int, background: Int): Int {
        val fgAlpha = android.graphics.Color.alpha(foreground)
        // A fully opaque foreground already hides the background, so it is returned unchanged.
        if (fgAlpha == 255) return foreground
        val bgAlpha = 255 - fgAlpha
        // Each channel is a weighted average rounded to nearest, not truncated, because of the
        // +127. For example, a foreground red of 255 at alpha 128 over a background red of 0 gives
        // (255*128 + 0*127 + 127) / 255 = 128.
        val r = (android.graphics.Color.red(foreground) * fgAlpha + android.graphics.Color.red(background) * bgAlpha + 127) / 255
        val g = (android.graphics.Color.green(foreground) * fgAlpha + android.graphics.Color.green(background) * bgAlpha + 127) / 255
        val b = (android.graphics.Color.blue(foreground) * fgAlpha + android.graphics.Color.blue(background) * bgAlpha + 127) / 255
        // The result is always fully opaque, so the text no longer shows whatever lies behind it.
        return android.graphics.Color.rgb(r, g, b)
    }

    private fun initRvLabel(
        personalCenterBean: MyPersonalCenterBean
    ) {
        // The guard keeps repeated calls from stacking another 6dp offset on every label.
        if (mBinding.rvLabel.itemDecorationCount == 0) {
            mBinding.rvLabel.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    //标签之间的间距
                    outRect.right = dp2px(view.context, 6f)
                    outRect.bottom = dp2px(view.context, 6f)
                }
            })
        }
        mBinding.rvLabel.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        val labelAdapter = MineLabelAdapter().apply {
            setList(
                UserLabel.build(
                    personalCenterBean.baseInfo.gender,
                    personalCenterBean.baseInfo.ipCity,
                    personalCenterBean.baseInfo.bindRealName,
                    personalCenterBean.labels,
                    false
                )
            )
        }
        val adapter = labelAdapter
        mBinding.rvLabel.adapter = adapter
    }

    private fun showMoreDialog() {
        OtherHomeMoreBottomDialog(
            displayName = getUserDisplayName(),
            ssmId = getCurrentSsmId(),
            hasRemark = hasUserRemark(),
            blockStatus = blockStatus,
            onRemarkClick = { dialog ->
                //弹窗关闭后再显示备注输入框
                dialog.setOnDismissListener {
                    dialog.setOnDismissListener(null)
                    this@OtherHomeDetailActivity.showRemarkInputDialog { }
                }
                dialog.dismissAllowingStateLoss()
            },
            onBlackClick = {
                if (blockStatus == MyPersonalCenterBean.BlackStatusEnum.I_BLACK_TA.status) {
                    black(1, false)
                } else {
                    showBlackTips("拉黑", "对方将无法查看你的作品，也不会收到被拉黑的通知。", 1)
                }
            },
            onForeverClick = { showBlackTips("永不相见", "相互之间永不相见，请慎重操作", 2) },
            onReportClick = { showReportDialog() }
        ).show(supportFragmentManager)
    }

    private fun getUserDisplayName(): String {
        return UserRemarkManager.getDisplayName(userId.toLong(), originalNickname)
    }

    private fun hasUserRemark(): Boolean {
        return !UserRemarkManager.getRemark(userId.toLong()).isNullOrBlank()
    }

    /**
     * 获取当前主页用户的柴门号（从 tvId 文本中解析）
     */
    private fun getCurrentSsmId(): String {
        // Both the half-width and full-width colon forms of the prefix are removed.
        return mBinding.tvId.text.toString()
            .replace("柴门号:", "")
            .replace("柴门号：", "")
            .trim()
    }

    private fun isFollowingTarget(): Boolean {
        return followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status ||
            followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status
    }

    /**
     * 显示备注输入弹窗（使用公共的 TextInputDialogHelper）
     */
    fun showRemarkInputDialog(onSaved: () -> Unit) {
        // get current remark if present
        val existing = UserRemarkManager.getRemark(userId.toLong()).orEmpty()
        // A new remark requires following the user, but an existing remark can still be edited
        // without following.
        if (existing.isBlank() && !isFollowingTarget()) {
            toastBlack("关注TA后即可备注")
            return
        }
        val titleText = if (existing.isBlank()) "设置备注" else "修改备注"
        val configNew = TextInputDialogConfig(
            title = titleText,
            hint = "请输入备注",
            defaultText = existing,
        )

        TextInputDialogHelper(this, configNew) { dialog: CustomDialog, inputed: String ->
            this@OtherHomeDetailActivity.saveUserRemarkFromDialog(inputed) { ok: Boolean ->
                if (ok) {
                    dialog.dismiss()
                    onSaved()
                }
            }
        }.show()

    }

    private fun showReportDialog() {
        ReportDialog(
            this,
            userId.toString(), ReportTypeEnum.USER.type, commonViewModel
        ) { _, _ ->
            toastBlack("您的举报已提交")
        }.show()
    }

    /**
     * type 作用类型,0 不拉黑对方,1 拉黑对方,2 永不相见
     */
    fun black(type: Int, blockIf: Boolean) {
        // With blockIf true, the follow status is re-queried, which in turn runs checkBlack and
        // posts the follow event. Otherwise the type is stored locally and checkBlack may
        // overwrite it with the server value.
        mViewModel.blockUser(userId.toString(), type, blockIf) {
            if (blockIf) checkFollowStatus(userId, true)
            else {
                blockStatus = type
                checkBlack()
            }
        }
    }

    private fun checkBlack() {
        mViewModel.blockStatus(userId.toString()) {
            // A null or empty response keeps the locally stored blockStatus.
            if (!it.isNullOrEmpty()) blockStatus = it.toInt()

            if (blockStatus == MyPersonalCenterBean.BlackStatusEnum.NO.status) {
                mBinding.llBlack.gone()
                mBinding.xTablayout.visible()
                mBinding.myVp.visible()
                mBinding.btnFollow.visible()
                mBinding.btnBlackUn.gone()
                mBinding.btnPrivateChat.visible()
            } else if (blockStatus == MyPersonalCenterBean.BlackStatusEnum.I_BLACK_TA.status) {
                mBinding.llBlack.visible()
                mBinding.xTablayout.invisible()
                mBinding.myVp.gone()
                mBinding.btnFollow.gone()
                mBinding.btnBlackUn.visible()
                mBinding.btnBlackUn.isEnabled = true
                mBinding.btnPrivateChat.visible()
                mBinding.tvBlackTitle.text = "你已拉黑对方"
                mBinding.tvBlackDesc.setCompoundDrawables(null, null, null, null)
                mBinding.tvBlackDesc.text = "对方已被你已拉黑，无法查看TA的内容"
            } else if (blockStatus == MyPersonalCenterBean.BlackStatusEnum.TA_BLACK_I.status || blockStatus == MyPersonalCenterBean.BlackStatusEnum.TA_BLACK_I_FOREVER.status) {
                mBinding.llBlack.visible()
                mBinding.xTablayout.invisible()
                mBinding.myVp.gone()
                mBinding.btnBlackUn.gone()
                // Being blocked by the user still allows following and chatting. Being blocked
                // forever also hides the More entries and every action.
                if (blockStatus == MyPersonalCenterBean.BlackStatusEnum.TA_BLACK_I.status) {
                    //此时依然是可以关注和私信的
                    mBinding.btnFollow.visible()
                    mBinding.btnPrivateChat.visible()
                    mBinding.layoutFollowAndChat.visible()
                }else{
                    mBinding.imgMore.gone()
                    mBinding.imgMore1.gone()
                    mBinding.btnFollow.gone()
                    mBinding.tvForeverDel.gone()
                    mBinding.btnPrivateChat.gone()
                    mBinding.layoutFollowAndChat.gone()
                }
                mBinding.tvBlackTitle.gone()
                mBinding.tvBlackDesc.text = "由于对方设置，无法查看TA的主页"
            } else if (blockStatus == MyPersonalCenterBean.BlackStatusEnum.I_BLACK_TA_FOREVER.status) {
                mBinding.llBlack.visible()
                mBinding.xTablayout.invisible()
                mBinding.myVp.gone()
                mBinding.btnFollow.gone()
                mBinding.btnBlackUn.gone()
                mBinding.tvForeverDel.gone()
                mBinding.btnPrivateChat.gone()
                mBinding.layoutFollowAndChat.gone()
                mBinding.tvBlackDesc.setCompoundDrawables(null, null, null, null)
                mBinding.tvBlackTitle.text = "永不相见"
                mBinding.tvBlackDesc.text = "已永不相见，无法查看作品"
            }
        }
    }

    private fun showBlackTips(title: String, subTitle: String, blackInt: Int) {
        val dialog = DialogBlack(this,title,subTitle){
            //点击确定
            black(blackInt,true)
        }
        dialog.show()
        dialog.setTitle(title,subTitle)
    }

    private fun showLikeDialog(like: String,gotFavorite: String) {
        CustomDialog.show(LikeDialogOnBind(kotlin.jvm.internal.Ref.ObjectRef(), this, like, gotFavorite, com.aldafen.ssm.module.my.R.layout.my_mine_like_dialog))
    }

    fun showJustLook(isShow: Boolean) {
        mBinding.imgJustLooked.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun getScreenUrl(): String {
        // This is the screen name reported with auto-tracked events.
        return "otherHome"
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject()
    }

}

/*
 * Shows crowdfunding project details as swipeable pages in a ViewPager2, one fragment per feed
 * item. Items come as a JSON list in the intent or, when only a "key" share id is given, as one
 * item fetched through the view model. LiveEventBus links this screen to the list that opened it:
 * it posts load-more requests near the end of the pages, appends the results, and reports the
 * current page on pause. mBean follows the selected page. The forward button uses it after login
 * and phone-binding checks to open ShareDialog, and image preview builds one media set per page.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.EventSyncPreImageAndVideoPositionToList
import com.aldafen.ssm.common.constant.EventSyncShareBPositionToList
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.CrowdfundingDetailsHostActivityBinding
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import com.aldafen.ssm.common.utils.ShareUtil

/**
 * 共享B项目宿主
 */
@AndroidEntryPoint
class CrowdfundingDetailsHostActivity : Hilt_CrowdfundingDetailsHostActivity<CrowdfundingDetailsHostActivityBinding, CrowdfundingViewModel>() {

    /**
     * Supplies the single-detail load and its error LiveData, both observed in initObserve.
     */
    override val mViewModel: CrowdfundingViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()

    /**
     * Read from the "key" extra in initView. It decides whether initData fetches one detail and
     * whether a load error switches to the empty page.
     */
    private var shareId: String? = null
    /**
     * Item the forward button shares. It is set from the initial list at initPosition and replaced
     * on each page selection, and stays null until any data is loaded.
     */
    var mBean: CrowdfundingFeedBean? = null

    override fun createVB() = CrowdfundingDetailsHostActivityBinding.inflate(layoutInflater)

    override fun setStatusBar() {
        super.setStatusBar()
        // Turns off dark status-bar icons, so they draw light over the header.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    /**
     * Lazy, so the fragment manager and lifecycle are read only after the activity exists.
     */
    private val pageAdapter by lazy {
        DetailFragmentAdapter(supportFragmentManager, lifecycle)
    }

    /**
     * Parsed once from the extra. A non-empty result is shown directly and suppresses the fetch by
     * shareId in initData.
     */
    private val initList: List<CrowdfundingFeedBean>? by lazy {
        GsonUtils.fromJson(
            intent.getStringExtra("crowdfunding_detail_list"),
            GsonUtils.getListType(CrowdfundingFeedBean::class.java)
        )
    }

    /**
     * Defaults to 0. The same index selects the first page and picks mBean, and getOrNull leaves
     * mBean null when it is past the list end.
     */
    private val initPosition: Int by lazy {
        intent.getIntExtra("crowdfunding_detail_list_position", 0)
    }

    /**
     * Identifies the opening list. It is sent with load-more requests and is the key of the
     * position sync posted on pause.
     */
    private val asyncUid: String? by lazy {
        intent.getStringExtra("crowdfunding_detail_async_uid")
    }

    override fun CrowdfundingDetailsHostActivityBinding.initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        shareId = intent.getStringExtra("key")
        viewPager.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = pageAdapter
            // 初始化列表
            initList?.let {
                initListData(it)
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // With 10 items this fires at position 7 (10 - 7 == 3) and at 9 (the last
                    // page). It posts every time either page is selected, so one list can see
                    // repeated requests.
                    if (pageAdapter.itemCount - position == 3 || pageAdapter.itemCount == position + 1) {
                        LiveEventBus.get<String>("crowdfunding_detail_list_load_more_request").post(asyncUid)
                    }
                    // getOrNull keeps mBean unchanged if the position is not in dataList.
                    pageAdapter.dataList.getOrNull(position)?.let {
                        mBean = it
                    }
                }
            })

            // 页面完全滑出时将其滚动位置复位
            setPageTransformer { page: View, position: Float ->
                if (position == -1f) {
                    (page.findViewById<NestedScrollView>(R.id.scroll))?.scrollTo(0, 0)
                }
            }
        }

        // 1秒内的重复点击不响应
        var hasClick = false
        // Both variables are captured by the listener, so they persist across clicks.
        var lastClickTime = 0L
        tvForward.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Clicks at 5000 ms and 5600 ms: the second is ignored; one at 6100 ms passes (1100 >=
            // 1000). Only accepted clicks move lastClickTime.
            if (hasClick && elapsedRealtime - lastClickTime < 1000L) {
                return@setOnClickListener
            }
            hasClick = true
            lastClickTime = elapsedRealtime

            // The click is already time-stamped, so a retry within one second after returning from
            // login is ignored.
            if (!com.aldafen.ssm.common.utils.isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@setOnClickListener
            }

            val needBind = true
            if (!needBind) {
                mBean?.let {
                    share(-1, it)
                }
                return@setOnClickListener
            }

            // 1. 未绑定手机号则先去绑定手机号
            if (SpManager.isBoundPhoneNumber().not()) {
                // Returns without sharing; the user has to tap forward again after binding.
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@setOnClickListener
            }

            // 2. 转发
            mBean?.let {
                share(-1, it)
            }
        }

        // Registers the pause callback that reports the current page back to the list.
        lifecycle.addObserver(lifecycleObserver)
        // Runs after shareId has been read above, since initData depends on it.
        initData()
    }

    private fun initListData(list: List<CrowdfundingFeedBean>) {
        // Replaces any previous pages, so a fetched detail overwrites the list rather than adding
        // to it.
        pageAdapter.setData(list)
        // Called after setData so the index exists in the adapter; false skips the scroll
        // animation.
        mBinding.viewPager.setCurrentItem(initPosition, false)
        // 初始化bean
        mBean = list.getOrNull(initPosition)
    }

    //-------初始化---------------------------------------------------------------------------
    private fun initData() {
        // Fetches only when a share id is present and no list was passed. The result arrives
        // through crowdfundingDetailsLiveDataV2 as a one-item list.
        if (shareId.isNullOrEmpty().not() && initList.isNullOrEmpty()) {
            mViewModel.getCrowdfundingDetails(shareId ?: "")
        }
    }

    fun share(
        position: Int,
        item: CrowdfundingFeedBean,
    ) {
        // The shareUrl query puts avatar and nickname through ShareUtil.encodeQueryValue, while
        // shareId is inserted as is. The image falls back to "" when the item has no images.
        ShareDialog(
            this,
            "SHARE_TYPE_SHARE",
            "0",
            item.userInfo?.userId,
            item.images?.firstOrNull()?.url ?: "",
            item.title,
            item.content,
            4,
            false,
            shareUrl = "?type=merchantCommonwork&shareId=${item.shareId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
            lifecycleOwner = this,
            commonViewModel = commonViewModel,
            shareCallback = { userIdList, content ->
                for (userId in userIdList) {
                    // 分享的项目卡片给对方
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getProjectShareMsg(
                            userId.toString(),
                            item.shareId.toString(), item.title.toString(), item.needCoins ?: 0, item.rewardRule.toString(), item.deadline.toString(), item.statusDesc.toString()
                        )
                    )
                    // 分享留言给对方
                    if (content.isNotEmpty()){
                        // For each chosen user, the project card is queued first and this text
                        // follows only when a message was typed.
                        IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(userId.toString(), content))
                    }

                }
            },
            callback = { channel ->
                val channelName = when (channel) {
                    // Maps the chosen channel code to its description for analytics. An unmatched
                    // code is reported with the WeChat description.
                    ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                    ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
                    ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
                    ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                    else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                }
                SensorsAnalyticsAPI.getInstance().shareClick(
                    channelName,
                    "共享B项目",
                    item.id?.toString() ?: "",
                )
            },
        ).show()
    }

    override fun initObserve() {
        super.initObserve()
        // Null values are ignored; a detail replaces the adapter contents with a single page.
        mViewModel.crowdfundingDetailsLiveDataV2.observe(this) {
            it ?: return@observe
            initListData(listOf(it))
        }
        mViewModel.ZBJPublishError.observe(this) {
            // Only a screen opened by share id reacts. It opens the empty-detail page and closes
            // itself.
            if (shareId.isNullOrEmpty().not()) {
                ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
                finish()
                return@observe
            }
        }

        // 加载更多的数据集合
        LiveEventBus.get<String>("crowdfunding_detail_list_load_more_result").observe(this@CrowdfundingDetailsHostActivity) {
            // Result JSON from the list. Null means nothing to append.
            if (it == null) return@observe
            LogUtils.d("收到加载更多的数据，已添加到列表中")
            try {
                // Malformed JSON is caught and printed, leaving the current pages untouched.
                val moreList = GsonUtils.fromJson<MutableList<CrowdfundingFeedBean>>(
                    it,
                    GsonUtils.getListType(CrowdfundingFeedBean::class.java),
                )
                // Appends after the existing pages, so current positions and fragments stay valid.
                pageAdapter.addData(moreList)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // 点击预览图片
        LiveEventBus.get<Int>("crowdfunding_detail_image_preview").observe(this@CrowdfundingDetailsHostActivity) {
            // The posted Int is passed unchanged to the preview dialog together with the current
            // page.
            if (it == null) return@observe
            // 待预览的集合 顺序与页面列表顺序一致
            val preImageSetList = arrayListOf<PreImageSet>()
            // 当前页面的位置
            val currentPosition = mBinding.viewPager.currentItem

            // Builds one set per page in adapter order, so currentPosition indexes the same set in
            // preImageSetList.
            pageAdapter.dataList.forEach { item ->
                val tempList = mutableListOf<ImageX>()

                // 添加图片列表
                item.images?.let { images ->
                    tempList.addAll(images)
                }

                // 添加视频封面及视频信息
                val videoInfo = item.videoInfo
                // The video cover goes after the item's images, marked type 1, with videoTime
                // scaled by 1000 (15 becomes 15000). It edits the cover object held in the bean
                // itself.
                videoInfo?.image?.let { videoImage ->
                    videoImage.type = 1
                    videoImage.videoId = videoInfo.videoId
                    videoImage.videoUrl = videoInfo.videoUrl
                    videoImage.videoTime = (videoInfo.videoTime ?: 0) * 1000
                    tempList.add(videoImage)
                }
                // 添加到预览集合中
                preImageSetList.add(
                    PreImageSet(
                        setId = item.shareId,
                        imageList = tempList
                    )
                )
            }

            PreImageAndVideoDialogV39(
                this,
                currentPosition,
                preImageSetList,
                it,
                "key_crowdfunding_list",
            ).show()
        }

        // 从dialog中返回,需要将dialog中的位置信息同步到列表中
        LiveEventBus.get<EventSyncPreImageAndVideoPositionToList>("event_select_position")
            .observe(this) { event ->
                if (event.key == "key_crowdfunding_list" && event.position < pageAdapter.dataList.size) {
                    // The bounds check stops a position from the dialog from pointing past the
                    // loaded pages.
                    mBinding.viewPager.setCurrentItem(event.position, false)
                }
            }
    }

    // 在画面隐藏的时候，发送viewpager的position给列表
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // Runs on every pause, including before finishing. The key is "" when no asyncUid was
        // passed.
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            val currentPosition = mBinding.viewPager.currentItem
            LiveEventBus.get<EventSyncShareBPositionToList>("crowdfunding_detail_sync_position_to_list").post(
                EventSyncShareBPositionToList(
                    key = asyncUid ?: "",
                    position = currentPosition
                )
            )
        }
    }

    /**
     * Pager adapter whose pages mirror dataList by position; all changes go through setData or
     * addData so the notifications match the list.
     */
    private class DetailFragmentAdapter(fm: FragmentManager, lc: Lifecycle) :
        FragmentStateAdapter(fm, lc) {

        // 详情页集合
        val dataList = mutableListOf<CrowdfundingFeedBean>()

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Each page gets only the item's shareId, or "" if it has none; the fragment loads its own
         * content from that.
         */
        override fun createFragment(position: Int): Fragment = CrowdfundingDetailsFragment
            .newInstance(dataList[position].shareId ?: "")

        fun setData(list: List<CrowdfundingFeedBean>) {
            dataList.clear()
            dataList.addAll(list)
            // A full reset, because the whole list may have changed.
            notifyDataSetChanged()
        }

        fun addData(list: List<CrowdfundingFeedBean>) {
            val insertPos = dataList.size
            dataList.addAll(list)
            // Example: with 4 pages and 3 new items, this notifies an insert of 3 items at
            // position 4.
            notifyItemRangeInserted(insertPos, list.size)
        }
    }
}

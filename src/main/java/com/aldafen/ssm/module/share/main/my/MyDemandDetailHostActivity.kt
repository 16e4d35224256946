/*
 * A vertically paged detail screen for demand share items, showing one MyDemandDetailFragment per
 * item. The items and the start index arrive in the intent as JSON. When only an id is passed, a
 * single item is fetched on resume through ZBJViewModel. Near the end of the pager it posts a
 * load-more request tagged with asyncUid over LiveEventBus and appends the JSON reply, and on
 * pause it posts the current index back. mBean follows the selected page and is what the forward
 * button shares through ShareDialog once login and phone binding pass.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.SystemClock
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.EventSyncPreImageAndVideoPositionToList
import com.aldafen.ssm.common.constant.EventSyncShareAPositionToList
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.MyDemandDetailHostActivityBinding
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import com.aldafen.ssm.common.utils.ShareUtil

@AndroidEntryPoint
class MyDemandDetailHostActivity : Hilt_MyDemandDetailHostActivity<MyDemandDetailHostActivityBinding, ZBJViewModel>() {

    override val mViewModel: ZBJViewModel by viewModels()
    private var shareInfoId: String? = null
    /**
     * Currently selected item. It is set by initListData, by onPageSelected and by the single-item
     * fetch, and it is read by the forward button.
     */
    var mBean: ShareFeedBean? = null
    private var trackShareId = 0
    /**
     * Flag kept as 0 or 1 by isPublicBenefit(). A login-status change reapplies the stored value.
     */
    private var isPublicBenefit = 0
    private val commonViewModel by viewModels<CommonViewModel>()

    // PagerAdapter
    private val pageAdapter: DetailFragmentAdapter by lazy {
        DetailFragmentAdapter(supportFragmentManager, lifecycle)
    }

    // 上一个页面进入时携带的数据
    private val initList: List<ShareFeedBean>? by lazy {
        // Parsed once, on first access. A non-empty result stops initData from fetching by id.
        GsonUtils.fromJson<List<ShareFeedBean>>(intent.getStringExtra("demand_detail_list"), GsonUtils.getListType(ShareFeedBean::class.java))
    }

    // 上一个页面进入时携带的下标
    private val initPosition: Int by lazy {
        // Defaults to 0. It is used both to position the pager and to pick the initial mBean.
        intent.getIntExtra("demand_detail_list_position", 0)
    }

    // AsyncUID
    private val asyncUid: String? by lazy {
        // Tags the load-more requests and the position sync so the sending list can match them.
        // The sync posts an empty string when the tag is absent.
        intent.getStringExtra("demand_detail_async_uid")
    }


    override fun createVB() = MyDemandDetailHostActivityBinding.inflate(layoutInflater)

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }


    override fun MyDemandDetailHostActivityBinding.initView() {
        mBinding.ivBack.setOnClickListener {
            finish() // 返回
        }
        //初始化viewpager
        shareInfoId = intent.getStringExtra("key")
        mBinding.viewPager.apply {
            // 设置滑动方向为垂直
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // 设置缓存的页面数量
            offscreenPageLimit = 1
            // 将 PagerAdapter 关联到 ViewPager
            adapter = this@MyDemandDetailHostActivity.pageAdapter
        }
        // Runs before the page callback is registered, so the initial jump does not trigger
        // onPageSelected. That is why initListData sets mBean itself.
        initList?.let { initListData(it) }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                L.d("onPageSelected $position")
                // Requests more data when the page is three from the end or is the last page. For
                // example, with 10 items, position 7 (10 - 7 = 3) and position 9 both post. A
                // one-item list posts at position 0.
                if (pageAdapter.itemCount - position == 3 || (pageAdapter.itemCount == position + 1)) {
                    LiveEventBus.get<String?>("demand_detail_list_load_more_request").post(asyncUid)
                }
                // getOrNull guards against a position outside the data list.
                pageAdapter.dataList.getOrNull(position)?.let {
                    mBean = it
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // A page at exactly -1 has settled just off screen. Its recycler is reset to the top so
        // that paging back shows the start of that item.
        mBinding.viewPager.setPageTransformer { page, position ->
            if(position == -1.0f){
                val recyclerView = page.findViewById<RecyclerView>(R.id.recycler)
                recyclerView?.scrollToPosition(0)
            }
        }

        lifecycle.addObserver(lifecycleObserver)

        // 防重复点击，需要登录并绑定手机号
        var hasClick = false
        var lastClickTime = 0L
        val needBind = true
        mBinding.acTvForward.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!hasClick || elapsedRealtime - lastClickTime >= 1000L) {
                hasClick = true
                lastClickTime = elapsedRealtime
                // A user who is not logged in gets a login event. A logged-in user with no bound
                // phone is sent to the bind page. Otherwise the current mBean is shared, and
                // nothing happens when mBean is null.
                if (!com.aldafen.ssm.common.utils.isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else if (!needBind) {
                    mBean?.let { bean ->
                        share(-1, bean)
                    }
                } else if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    mBean?.let { bean ->
                        share(-1, bean)
                    }
                }
            }
        }
    }

    // 页面暂停时将当前下标同步给列表
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Reports the page the user stopped on, so the list can sync to it.
            val currentItem: Int = mBinding.viewPager.currentItem
            LiveEventBus.get<EventSyncShareAPositionToList>("demand_detail_sync_position_to_list")
                .post(EventSyncShareAPositionToList(asyncUid ?: "", currentItem))
        }
    }

    /**
     * 初始化当前分享列表信息
     */
    fun initListData(list: List<ShareFeedBean>) {
        // Replaces all pages, then jumps without animation.
        pageAdapter.setData(list)
        //切换viewPager到指定的item
        mBinding.viewPager.setCurrentItem(initPosition, false)
        // Null when initPosition lies outside the list. setCurrentItem clamps the pager instead.
        mBean = list.getOrNull(initPosition)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but it only fetches in the id-only case.
        initData()
    }

    private fun initData() {
        // Fetches only when an id was given and no list came with the intent.
        if (!shareInfoId.isNullOrEmpty() && (initList.isNullOrEmpty())){
            mViewModel.getShareInfoDetail(shareInfoId!!)
        }
    }

    override fun initObserve() {
        mViewModel.ZBJFeedLiveData.observe(this) {
            // Only the first element is used, and only when it is a ShareFeedBean. The screen then
            // becomes a single-page pager.
            if (!it.isNullOrEmpty() && it[0] is ShareFeedBean) {
                mBean = it[0] as ShareFeedBean
                trackShareId = mBean?.id ?: 0
                mBean?.let { bean ->
                    initListData(listOf(bean))
                }
            }
        }

        // Payload is the JSON list of extra items, which is appended after the current pages. A
        // parse failure is printed and leaves the pages unchanged.
        LiveEventBus.get<String>("demand_detail_list_load_more_result").observe(this) {
            if (it == null) {
                return@observe
            }
            LogUtils.d("收到加载更多的数据，已添加到列表中")
            try {
                // 需要添加更多的数据
                val list: List<ShareFeedBean> =
                    GsonUtils.fromJson<List<ShareFeedBean>>(
                        it,
                        GsonUtils.getListType(ShareFeedBean::class.java)
                    )
                pageAdapter.addData(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // A fetch error leads to the empty-detail page only when the screen was opened by id.
        mViewModel.ZBJPublishError.observe(this) {
            if (!shareInfoId.isNullOrEmpty()) {
                ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
                finish()
            }
        }
        compositeDisposable.add(
            RxBus.toFlowableUI<ChangeLoginStatus>(
                ChangeLoginStatus::class.java
            ).subscribe {
                // A login change reruns initData through isPublicBenefit, keeping the current
                // flag.
                isPublicBenefit(isPublicBenefit == 1)
            })
        // The payload is the image index inside the current item. It opens a preview covering
        // every loaded item.
        LiveEventBus.get<Int>("demand_detail_image_preview").observe(this){ position: Int? ->
            if (position == null){
                return@observe
            }
            // 需要展示图片，将整个 List 的集合展示出来
            val preImageSets = ArrayList<PreImageSet>()
            val imageRec = mBinding.viewPager.currentItem
            for (shareFeedBean in pageAdapter.dataList){
                val imageX = ArrayList<ImageX>()
                shareFeedBean.images?.let {
                    imageX.addAll(it)
                }
                shareFeedBean.videoInfo?.let {
                    it.image?.let { image ->
                        image.type = 1
                        image.videoId = it.videoId
                        image.videoUrl = it.videoUrl
                        image.videoTime = it.videoTime?.times(1000) ?: 0
                        imageX.add(image)
                    }
                }
                val preImageSet = PreImageSet(shareFeedBean.shareInfoId, imageX)
                preImageSets.add(preImageSet)
            }
            // The current page index selects the set, and position selects the image within it.
            // The key lets event_select_position replies be matched.
            PreImageAndVideoDialogV39(this,imageRec,preImageSets,position,"key_demand_list").show()
        }
        // 选中的图片下标
        LiveEventBus.get<EventSyncPreImageAndVideoPositionToList>("event_select_position").observe(this){
            // Only replies carrying this screen's key are handled. An out-of-range index is
            // ignored.
            if (it.key == "key_demand_list"){
                if (it.position < pageAdapter.dataList.size){
                    mBinding.viewPager.setCurrentItem(it.position,false)
                }
            }
        }

    }

    /**
     * Stores the flag as 0 or 1, then reruns initData. That refetches only in the id-only case.
     */
    fun isPublicBenefit(isPublicBenefit: Boolean) {
        if (isPublicBenefit) {
            this.isPublicBenefit = 1
        } else {
            this.isPublicBenefit = 0
        }
        initData()
    }

    /**
     * Opens the share dialog for item. The image URL falls back to an empty string when the item
     * has no images.
     */
    internal fun share(position: Int, item: ShareFeedBean) {
        val share = ShareDialog(this,
            "SHARE_TYPE_SHARE",
            "0",
            item.userInfo?.userId,
            sharImageUrl = item.images?.firstOrNull()?.url ?: "",
            item.shareInfoTitle,
            item.shareInfoContent,
            platformType = 4,
            isOwn = false,
            shareCallback = { saveImageUrl: List<Int>, content: String ->
                saveImageUrl.forEach { friendId ->
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getRequirementShareMsg(
                            friendId.toString(),
                            item.shareInfoId.toString(),
                            item.shareInfoTypeDesc.toString(),
                            item.shareInfoTitle.toString(),
                            item.shareInfoBudgetaryPrice ?: 0,
                            item.shareInfoDeadline.toString(),
                            item.shareInfoStatusDesc.toString()
                        )
                    )
                    // For each selected friend id, a requirement card is queued first. A text
                    // message follows only when the user typed something.
                    if (content.isNotEmpty()) {
                        IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(friendId.toString(), content))
                    }
                }
            }, shareUrl = "?type=togetherShare&shareInfoId=${item.shareInfoId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
            lifecycleOwner = this@MyDemandDetailHostActivity,
            commonViewModel = commonViewModel,
            callback = {
                val d = when (it) {
                    // Maps the channel code to its description for analytics. Unknown codes fall
                    // back to the WeChat description, and a null description becomes an empty
                    // string.
                    ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                    ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
                    ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
                    ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                    else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                } ?: ""
                SensorsAnalyticsAPI.getInstance().shareClick(d, "共享A诉求", item.id?.toString() ?: "")
            })
        share.show()
    }

    /**
     * Pager adapter backed by dataList. Each fragment is built from the item's shareInfoId, or an
     * empty string when that is null.
     */
    private class DetailFragmentAdapter(fm: FragmentManager, lc: Lifecycle) :
        FragmentStateAdapter(fm, lc) {

        val dataList: MutableList<ShareFeedBean> = mutableListOf()

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun createFragment(position: Int): Fragment {
            return MyDemandDetailFragment.newInstance(dataList[position].shareInfoId ?: "")
        }

        /**
         * Full replacement, so every page is invalidated.
         */
        fun setData(list: List<ShareFeedBean>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        fun addData(list: List<ShareFeedBean>) {
            // Old size marks where the new range starts. For example, 10 items plus 5 new ones
            // notifies an insert at 10 with count 5.
            val positionStart = dataList.size
            dataList.addAll(list)
            notifyItemRangeInserted(positionStart, list.size)
        }

    }
}

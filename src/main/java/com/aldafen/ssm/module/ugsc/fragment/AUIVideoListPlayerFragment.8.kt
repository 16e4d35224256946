package com.aldafen.ssm.module.ugsc.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.feed.state.toFollowMap
import com.aldafen.ssm.module.ugsc.feed.state.toInteractSnapshot
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AUIVideoListPlayerFragment : BaseVmDbFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    companion object

    private lateinit var binding: UgscVideoPlayerActivityBinding

    /** 发帖人ID, */
    private var posterUserId: String? = null

    private var videoListView: AUIVideoListView? = null

    /** 上一帖ID */
    private var lastPostId = ""

    /** 首页 tab 类型 */
    private var menuKey = ""


    private var firstLoad = true

    /**
     * 获取发帖人所有视频
     */
    private fun allByPosterUserId() {
        // A missing poster ID is sent as 0.
        mViewModel.allByPosterUserId(
            (posterUserId ?: "0").toInt(),
            feedVm.getRecommendPageNum(),
            1
        ) { it ->
            it.content?.let { it2 ->
                if (it2.isNotEmpty()) {
                    // 请求帖详
                    mViewModel.getPostDetail(
                        SpManager.userId().toString(),
                        it2[0].postId.toString(),
                        ""
                    ) { detail ->
                        getPlayAuth(arrayListOf(detail))
                    }
                }
            }

        }

    }

    /**
     * 获取播放凭证
     */
    fun getPlayAuth(videoBeanList: ArrayList<VideoDetailsBean>) {
        // Without a list view the method returns before recording excluded IDs or updating
        // lastPostId.
        val listView = videoListView ?: return
        // The first item's post ID is reported in the exposure event at the end of this method.
        lastPostId = videoBeanList[0].postId.toString()
        // 数据收集：
        val iterator = videoBeanList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            // 如果帖子类型为直播，收集直播间号，用于筛选数据
            if (bean.type == "直播") {
                // Live posts by the current user are dropped from the list. Their room number is
                // still recorded, so those rooms stay excluded from later pages.
                if (bean.creator?.userId == SpManager.userId()) iterator.remove()
                mExcludeRoomNumList.add(bean.roomNum)
            } else {
                // Non-live posts are excluded by post ID instead of room number.
                bean.postId?.let { excludePostIds.add(it) }
            }

        }

        // Only the first recommend page replaces the list and checks the locally published video.
        // Later pages are appended as they are.
        if(feedVm.isFirstRecommendPage()) {

            listView.stopAllPlay()

            //===================处理秒出发布的逻辑===========================================
            val videoBean = SpUtils.getString("key_local_share", "")
            if(!videoBean.isNullOrEmpty() && menuKey == "video"){
                val model = GsonUtils.get().fromJson(
                    videoBean,
                    VideoDetailsBean::class.java
                )

                // 有数据
                if (model.copyrightSetIf && model != null && model.type == "视频")  {
                    // 发帖成功，插入到第一个卡片
                    if(model.auditStatus == VideoDetailsBean.AuditStatus.Pass.status ){
                        // A relIndex of -1 means the new video is not in the list, so it is added
                        // at the head; 0 means it is already first, so nothing changes. For
                        // example, relIndex 3 removes that item and reinserts it at 0, so it never
                        // appears twice.
                        val relIndex = videoBeanList.indexOfFirst { it.postId ==  model.postId }//查找列表中是否有刚刚发的视频
                        if (relIndex != 0) {//有且并不是第一个
                            if (relIndex > 0) videoBeanList.removeAt(relIndex)// 如果有，删除掉
                            videoBeanList.add(0,model)
                        }

                    }else{
                        //拒绝的跳转 我的发帖列表
                        binding.frRoot.postDelayed({
                            // The jump runs 100 ms later, when the fragment may already be
                            // detached. It is skipped if the fragment is not added or has no view.
                            if (!isAdded || view == null) return@postDelayed
                            if(SpManager.isUserSelf(model.creator?.userId ?: 0)){// 进入我自己的视频列表
                                aRouterJump("/module_my/VideoImageListActivity",
                                    "view_type",
                                    "video")
                            }else{
                                ARouter.getInstance().build("/module_my/MyOtherUserDetailsActivity")
                                    .withString(
                                        "JUMP_TO_OTHERUSER",
                                        model?.creator?.userId.toString()
                                    )
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation()
                            }

                        }, 100)
                    }
                    // The stored video is cleared once it has been handled, so it is inserted or
                    // redirected only once.
                    SpUtils.put("key_local_share","")//清除秒出本地视频数据
                }
            }

            listView.clearSources()
            listView.loadSources(videoBeanList)
        }else{
            listView.addSources(videoBeanList)
        }
        //  种入 PostInteractStore
        seedInteractStoreFrom(videoBeanList)

        // -1 means the list has no live item. It is still passed to onRecommendPageRendered.
        val lastLiveIndex = listView.findLastLiveItemIndex()
        if (lastLiveIndex != -1) {
            LogUtils.d("记录一条直播数据：listSize=${listView.getVideoSize()}, lastLiveIndex=$lastLiveIndex")
        }
        // A hidden fragment stops playback right after loading. firstLoad is cleared only when the
        // page is visible.
        if (getUserVisibleHint()) {
            firstLoad = false
        } else {
            videoListView?.stopAllPlay()
        }
        //记录本页最后一个直播间的位置
        feedVm.onRecommendPageRendered(lastLiveIndex)
        // 神策埋点
        SensorsAnalyticsAPI.instance.feedRealExpose(
            FeedRealExposeBean(
                lastPostId.toInt(),
                SpManager.userId(),
                FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type
            )
        )
    }



    /** 下拉刷新 */
    private fun pullRefresh() {
        // Paging is reset before the request, so the result is handled as the first page.
        feedVm.resetRecommendPaging()
        recommendFeeds()
    }




    /**
     *  种入 interactStore
     */
    private fun seedInteractStoreFrom(items: List<VideoDetailsBean>) {
        // Empty input seeds nothing, neither snapshots nor follow mappings.
        if (items.isEmpty()) return

        interactStore.seed(items.mapNotNull { it.toInteractSnapshot() })
        // 同步种入关注映射
        interactStore.seedFollow(items.toFollowMap())
    }



    /**
     * 显示空数据 ese登录空数据状态
     */
    fun showEmptyView( isShow: Boolean) {
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
        if (isShow) {
            binding.emptyView.noDataViewRel.visible()
        } else {
            binding.emptyView.noDataViewRel.gone()
        }

        // These defaults apply to every menu. The branches below hide or override them.
        binding.emptyView.llTologin.visible()
        binding.emptyView.llEmpty.gone()
        val isVideo = menuKey == "video"
        val isLocation = menuKey == "location"
        if (isVideo || isLocation) {
            //如果是视频页，展示：没有更多了
            binding.emptyView.tvLoginFollow.gone()
            binding.emptyView.tvLogin.gone()
            // Only "video" and "location" reach this line, so the else string is the location
            // text.
            binding.emptyView.tvFollow.text = getString(if (isVideo) R.string.text_no_data_more else R.string.text_home_location_desc)
            return
        } else {
            if (isNeedLogin()) {
                binding.emptyView.tvFollow.gone()
            } else {
                binding.emptyView.tvLoginFollow.gone()
                when(menuKey){
                    "follow" -> {
                        binding.emptyView.tvLogin.text = this.getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = this.getString(R.string.text_home_follow_desc)
                    }
                    "live" -> {
                        binding.emptyView.tvLogin.text = this.getString(R.string.text_go_to_follow)
                        binding.emptyView.tvFollow.text = this.getString(R.string.text_home_live_no_desc)
                    }
                    else ->{

                        // Menus other than follow and live show a plain empty state instead of the
                        // login block.
                        binding.emptyView.llTologin.gone()
                        binding.emptyView.llEmpty.visible()
                        binding.emptyView.desc.text = "没有数据了"
                    }
                }
            }
        }
    }

}

/*
 * Shows live rooms in a vertical ViewPager2 for the audience, starting with the rooms passed in
 * the arguments and appending recommended rooms fetched later. Selecting a page drives the shared
 * PlayerHelper: the page being left gets pageChangeOrDestroy(false), and the new page's render
 * view and URL are handed over and playback starts. An activity-scoped view model delivers "go to
 * next" events and rooms to insert right after the current page; an insertion rebuilds the
 * adapter. Every selected or inserted room is added to excludeRoomNums, which goes with each
 * recommendation request.
 */
package com.aldafen.ssm.module.live.activity

import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import com.aldafen.ssm.module.live.databinding.ActivityLiveRoomSplidingAudienceContainerBinding
import com.aldafen.ssm.module.live.utils.GiftAnimationVideoPlayHelper
import com.aldafen.ssm.module.live.utils.PlayerComponent
import com.aldafen.ssm.module.live.utils.PlayerHelper
import com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import com.aldafen.ssm.module.live.vm.collectOnStarted
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * 观众端    视频框Fragment
 */
@AndroidEntryPoint
class LiveRoomFragmentV2AudienceContainer : Hilt_LiveRoomFragmentV2AudienceContainer<ActivityLiveRoomSplidingAudienceContainerBinding, LiveViewModel>() {

    companion object {
        private const val ARG_ROOM_NUM = "arg_room_num"
        private const val ARG_LIVE_INFOS = "arg_live_infos"

        fun newInstance(roomNum: Int, liveInfos: ArrayList<VideoDetailsBean>): LiveRoomFragmentV2AudienceContainer {
            val instance = LiveRoomFragmentV2AudienceContainer()

            // In the arguments, so a container the system re-creates opens the same rooms.
            instance.arguments = bundleOf(ARG_ROOM_NUM to roomNum, ARG_LIVE_INFOS to GsonUtils.get().toJson(liveInfos))
            return instance
        }
    }

    /**
     * Falls back to 0 when there are no arguments, so no opening room matches in initData and page
     * 0 stays selected.
     */
    private val currentRoomNum: Int by lazy { arguments?.getInt(ARG_ROOM_NUM) ?: 0 }
    /**
     * A missing argument parses as "[]", giving an empty list.
     */
    private val liveCardInfos: List<VideoDetailsBean> by lazy {
        GsonUtils.get().parseJsonToList(arguments?.getString(ARG_LIVE_INFOS) ?: "[]", VideoDetailsBean::class.java)
    }

    /**
     * Seeded with the opening room, then grown by onPageSelected and
     * selectItemAndInsertLivingList; the contains checks keep each room number in it only once.
     */
    private val excludeRoomNums: MutableList<Int> by lazy { arrayListOf(currentRoomNum) }

    override val mViewModel: LiveViewModel by viewModels()
    /**
     * Activity-scoped, so it is the same instance for everything hosted by this activity.
     */
    private val audienceContainerViewModel: LiveAudienceContainerViewModel by activityViewModels()

    /**
     * 是否没有更多了
     */
    private var mHasNoMoreData = false

    /**
     * Reassigned in selectItemAndInsertLivingList, so code must read this field again after an
     * insertion rather than keep an older adapter.
     */
    private lateinit var adapterPager: LiveRoomFragmentV2AudiencePagerAdapter

    /**
     * Stays -1 until the first onPageSelected, which tells that callback there is no previous page
     * to notify.
     */
    private var mPrePosition = -1

    private lateinit var binding: ActivityLiveRoomSplidingAudienceContainerBinding

    override fun ActivityLiveRoomSplidingAudienceContainerBinding.initView() {
        // initViews must run before initData, because initData fills adapterPager, which initViews
        // creates.
        binding = mBinding!!
        initViews()
        initData()
    }

    override fun initObserve() {
        super.initObserve()
        // Advances one page with animation, only if that page exists. With 5 items and current
        // page 3 it moves to 4; on page 4, newPosition 5 is not below 5, so nothing happens.
        audienceContainerViewModel.nextNotify.collectOnStarted(this) {
            val currentItem = binding.vp.currentItem
            val newPosition = currentItem + 1
            if (newPosition < adapterPager.itemCount) {
                if (mPrePosition == newPosition) return@collectOnStarted
                binding.vp.setCurrentItem(newPosition, true)
            }
        }

        audienceContainerViewModel.selectItemAndInsertLivingList.collectOnStarted(this) { item ->
            binding.vp.postDelayed({
                selectItemAndInsertLivingList(item)
            }, 100)
        }
    }

    override fun createVB(): ActivityLiveRoomSplidingAudienceContainerBinding {
        return ActivityLiveRoomSplidingAudienceContainerBinding.inflate(layoutInflater)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Entering picture-in-picture pauses audio. Leaving it resumes audio only when the
        // lifecycle is exactly STARTED.
        if (isInPictureInPictureMode) {
            PlayerHelper.pauseAudio()
        } else if (lifecycle.currentState != Lifecycle.State.CREATED && lifecycle.currentState == Lifecycle.State.STARTED) {
            PlayerHelper.resumeAudio()
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        resumePlay()
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the room keeps playing while the fragment is paused.
        if (!requireActivity().isInPictureInPictureMode) {
            pausePlay()
        }
    }

    private fun resumePlay() {
        // Only the player call acts; the page lookup just feeds the log line, and a null URL is
        // logged if that page has no PlayerComponent.
        PlayerHelper.resume()
        val fragment = adapterPager.getItemFragment(binding.vp.currentItem)
        val playerData: PlayerComponent? = fragment as? PlayerComponent
        L.e("AudienceContainer---player---resumePlay---" + playerData?.getPlayUrl())
    }

    private fun pausePlay() {
        PlayerHelper.pause()
        val fragment = adapterPager.getItemFragment(binding.vp.currentItem)
        val playerData: PlayerComponent? = fragment as? PlayerComponent
        L.e("AudienceContainer---player---pausePlay---" + playerData?.getPlayUrl())
    }

    private fun initViews() {
        binding.refreshLayout.setOnLoadMoreListener {
            // Passing true makes loadData advance one page once the new rooms are appended.
            loadData(true)
        }
        val vp = binding.vp

        audienceContainerViewModel.setVp(vp)

        adapterPager = LiveRoomFragmentV2AudiencePagerAdapter(this, childFragmentManager)
        vp.adapter = adapterPager

        // Two pages on each side stay created, so getItemFragment can return the neighbour pages'
        // fragments as well as the current one.
        vp.offscreenPageLimit = 2
        vp.orientation = ViewPager2.ORIENTATION_VERTICAL
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The current index is published only once scrolling has settled, not at each
                // intermediate page.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    audienceContainerViewModel.setCurrentItem(vp.currentItem)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Records the selected room so later recommendation requests exclude it.
                adapterPager.getItemData(position)?.let {
                    val list = excludeRoomNums
                    if (!list.contains(it.roomNum)) {
                        list.add(it.roomNum)
                    }
                }

                // -1 means no page has been selected yet; the same page can be reported again when
                // pages are added. Otherwise the page being left is told it lost focus before the
                // new page starts playback.
                if (mPrePosition != -1 && mPrePosition != position) {
                    val preFragment = adapterPager.getItemFragment(mPrePosition)
                    LogUtils.d("onPageSelected：mPrePosition=" + mPrePosition + ", preFragment=" + preFragment)
                    preFragment?.pageChangeOrDestroy(false)
                    audienceContainerViewModel.keyboardIsShowing(false)
                }
                mPrePosition = position

                handlePageSelected(position)
                val fragment = adapterPager.getItemFragment(position)
                (fragment as? GiftAnimationVideoPlayHelper.GiftAnimationPlayViewProvider)?.let {
                    GiftAnimationVideoPlayHelper.setPlayView(it.getPlayView())
                }
            }
        })
        disableOverScroll()
        // After the first layout, page 0 gets playback started directly. The jump to the opening
        // room in initData runs 100 ms later and goes through onPageSelected.
        binding.vp.post {
            if (binding.vp.currentItem == 0) {
                handlePageSelected(0)
            }
        }
    }

    /**
     * Does nothing if the page fragment is not yet created or is not a PlayerComponent. Otherwise
     * it binds the player observer to that page's own lifecycle, then starts playing its URL. The
     * cast to Fragment requires every PlayerComponent here to be a Fragment.
     */
    private fun handlePageSelected(position: Int) {
        val fragment = adapterPager.getItemFragment(position)
        val playerData: PlayerComponent? = fragment as? PlayerComponent
        playerData?.let { data ->
            L.e("AudienceContainer---player---Observer---onPageSelected---position=$position")

            PlayerHelper.setRenderView(data.getRenderView())
            PlayerHelper.registerObserver(
                lifecycle = (data as Fragment).lifecycle,
                url = data.getPlayUrl(),
                observer = data.playerObserver
            )
            PlayerHelper.startLivePlay(data.getPlayUrl())
        }
    }

    /**
     * 禁用过度滚动
     */
    private fun disableOverScroll() {
        // Runs once: the listener removes itself on the first layout, then uses reflection to
        // reach ViewPager2's private mRecyclerView and turn off its overscroll glow. Any failure
        // is only printed, and overscroll keeps its default.
        binding.vp.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.vp.viewTreeObserver.removeOnGlobalLayoutListener(this)
                try {
                    val vp2Class: Class<ViewPager2> = ViewPager2::class.java
                    val rvField = vp2Class.getDeclaredField("mRecyclerView")
                    rvField.isAccessible = true
                    val rv = rvField[binding.vp] as RecyclerView
                    rv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Keeps the pages up to and including the current one, drops any earlier copy of the item,
     * appends the item and discards the pages after it. With rooms [A,B,C,D], current index 1 and
     * item C, the result is [A,B,C]. With item A the result is [B,A]. Does nothing for a null item
     * or for the room already showing.
     */
    private fun selectItemAndInsertLivingList(item: RecommendLiveResponse?) {
        val flag = item?.roomNum == adapterPager.getItemData(binding.vp.currentItem)?.roomNum
        L.e("selectItemAndInsertLivingList：---insertDataAndRemoveMore---flag = " + flag + " --- item.roomNum=" + item?.roomNum + "---currentItem=" + binding.vp.currentItem + ", currentItem.roomNum=" + adapterPager.getItemData(binding.vp.currentItem)?.roomNum)
        if (item == null) return
        val currentItem = adapterPager.getItemData(binding.vp.currentItem)
        if (currentItem != null && item.roomNum == currentItem.roomNum) return
        lifecycleScope.launch(Dispatchers.Main) {
            val list = excludeRoomNums
            if (!list.contains(item.roomNum)) {
                list.add(item.roomNum)
            }
            val positionInsert = binding.vp.currentItem + 1
            L.e("selectItemAndInsertLivingList：---insertDataAndRemoveMore---insertPosition=$positionInsert" + ", 当前选中数据 liveTitle=" + item.liveTitle)
            val liveInfos = ArrayList<RecommendLiveResponse>()
            val itemTmp = item
            val listTmp1 = adapterPager.data.subList(
                0, min(positionInsert, adapterPager.data.size)
            )
            val listTmp2 = listTmp1.filter {
                it.roomNum != itemTmp.roomNum
            }

            liveInfos.addAll(listTmp2)
            L.e("insertDataAndRemoveMore：listTmp1.size=" + listTmp1.size + "---listTmp2.size=" + listTmp2.size + "---filter.size=" + liveInfos.size + ", positionInsert=" + positionInsert)
            liveInfos.add(itemTmp)
            L.e("insertDataAndRemoveMore：liveInfos.size2=" + liveInfos.size)
            // A new adapter is built and attached instead of editing the old one's data.
            adapterPager = LiveRoomFragmentV2AudiencePagerAdapter(
                this@LiveRoomFragmentV2AudienceContainer,
                this@LiveRoomFragmentV2AudienceContainer.childFragmentManager
            )
            adapterPager.setData(liveInfos)
            binding.vp.adapter = (adapterPager)
            if (adapterPager.itemCount > 1) {
                // First jumps without animation to the second-to-last page, which in the usual
                // case is the page the user was on. A one-page list skips this step.
                binding.vp.setCurrentItem(adapterPager.itemCount - 2, false)
            }
            binding.vp.post {
                val index = adapterPager.itemCount - 1
                // Then the pager slides to the inserted room, and loadData refills the pages after
                // it.
                binding.vp.setCurrentItem(index, true)
                loadData()
                L.e("insertDataAndRemoveMore：adapterPager.setData---setCurrentItem---" + index)
            }
        }
    }

    private fun initData() {
        // Jumps without animation to the first page whose room matches currentRoomNum. The 100 ms
        // delay lets the pager lay out the new data first. If no page matches, the current page
        // stays as it is.
        val tmp = liveCardInfos.map {
            it.toRecommendLiveResponse()
        }
        adapterPager.setData(tmp)
        binding.vp.postDelayed({
            for (index in tmp.indices) {
                if (tmp[index].roomNum == currentRoomNum) {
                    binding.vp.setCurrentItem(index, false)
                    break
                }
            }
        }, 100)
    }

    private fun loadData(isLoadMore: Boolean = false) {
        L.e("AudienceContainer---loadData---mHasNoMoreData=$mHasNoMoreData")
        // The callback finishes the load-more spinner and appends the results after short pauses.
        // On load more it moves forward one page, for example from page 4 to page 5.
        mViewModel.recommendLiveRoom(excludeRoomNums) {
            binding.refreshLayout.finishLoadMore(0)
            delay(30)
            adapterPager.addData(it)
            delay(50)
            if (isLoadMore) {
                binding.vp.setCurrentItem(binding.vp.currentItem + 1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        L.e("onDestroy")
    }
}

/**
 * Used by initData to turn the argument beans into pager rows; roomNum is copied unchanged.
 */
fun VideoDetailsBean.toRecommendLiveResponse(): RecommendLiveResponse {
    // Null text fields become empty strings, and categoryItemCode is always empty.
    return RecommendLiveResponse(
        categoryItemCode = "",
        livePhotoUrl = livePhotoUrl ?: "",
        liveShowUrl = liveShowUrl ?: "",
        liveTitle = title ?: "",
        roomNum = roomNum
    )
}

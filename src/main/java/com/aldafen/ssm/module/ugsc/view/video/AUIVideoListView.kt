package com.aldafen.ssm.module.ugsc.view.video

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.PostTopContentBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.danmu.bytedance.control.DanmakuController
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.AuiVideoListViewBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

/**
 * Full-screen paging list of the video feed: one page per item, the players driven through
 * [AUIVideoFunctionListController], with clear-screen mode, danmaku overlay and landscape mode.
 */
open class AUIVideoListView : ConstraintLayout, OnRecyclerViewItemClickListener, PlayerListener,
    OnSeekChangedListener, OnViewPagerListener {

    interface VideoActionListener {
        fun onVideoPosition(currentPosition: Long, duration: Long, videoInfo: VideoDetailsBean)
    }

    internal lateinit var binding: AuiVideoListViewBinding
    internal var mController: AUIVideoFunctionListController? = null
    internal var mSelectedPosition = 0
    internal var fromType = 0
    var mDataList: ArrayList<VideoDetailsBean> = arrayListOf()
        private set

    private lateinit var mAdapter: AUIVideoListAdapter
    private var mOnLoadDataListener: OnLoadDataListener? = null
    private var mListener: OnRecyclerViewItemClickListener? = null
    private var mSelectedListener: OnSelectedListener? = null
    private var videoActionListener: VideoActionListener? = null
    private var callback: (Int, VideoDetailsBean?, VideoItemAction) -> Unit = AUIVideoListViewNoOpItemActionCallback
    private var clearScreenFlag = false
    private var landscape = false
    private var videoCollectionPage = false
    private var postNeedLoadVideoData = false
    private var initialPosition = 0
    private var mIsLoadMore = false
    private var isEnableLoadMore = true
    private var showDanmu = true
    private var danmuController: DanmakuController? = null
    private val coverPreloader = VideoCoverPreloader()

    private val playbackDelegate = ShortVideoPlaybackDelegate(
        currentHolder = { getViewHolderByPosition(mSelectedPosition) },
        forEachAdapterHolder = AUIVideoListViewEachHolderByAdapter(this),
        forEachLayoutHolder = AUIVideoListViewEachHolderByLayout(this),
        playToggleHint = AUIVideoListViewNullPlaying,
        playOrStopOnController = AUIVideoListViewPlayOrStop(this),
        startCurrentOnController = AUIVideoListViewStartPlay(this),
        stopCurrentHolder = AUIVideoListViewStopPlayAgain(this),
        stopVisibleHolder = AUIVideoListViewStopPlay(this),
        applyMuteState = AUIVideoListViewSetMuteByData(this),
        refreshHolderSound = AUIVideoListViewMuteOff(this),
        isPlayingProvider = { holder -> AUIVideoListViewIsPlaying(this).invoke(holder) ?: false },
    )

    private val clearScreenCoordinator = ShortVideoClearScreenCoordinator(
        AUIVideoListViewClearScreenHolderGetter(this),
        AUIVideoListViewClearScreenVisibleHolderGetter(this),
        AUIVideoListViewClearScreenStateSetter(this),
        AUIVideoListViewClearScreenIsPlayingChecker(this),
        AUIVideoListViewCopyrightSetIfGetter(this),
        { holder -> AUIVideoListViewClearHolderScreen(holder) },
        AUIVideoListViewShowHolderScreen,
        AUIVideoListViewShowClearScreenOverlay(this),
        AUIVideoListViewHideClearScreenOverlay(this),
        AUIVideoListViewUpdateClearScreenOverlay(this),
        AUIVideoListViewEnableScrollAfterShow(this),
        AUIVideoListViewLogBeforeShow,
        AUIVideoListViewLogShowHolderResolved,
        AUIVideoListViewHideDanmuAfterClear(this),
        AUIVideoListViewShowDanmuAfterShow(this),
    )

    constructor(context: Context, fromType: Int) : super(context, null) {
        this.fromType = fromType
        init(context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.aui_video_list_view, this, true)
        binding = AuiVideoListViewBinding.bind(contentView)
        mController = AUIVideoFunctionListController()
        binding.llGesture.setOnClickListener { binding.llGesture.removeShortVideoGestureGuide() }
        binding.refresh.bindShortVideoRefresh { mOnLoadDataListener?.onRefresh() }
        binding.recyclerview.configureShortVideoPager(context, 3, this)
        mAdapter = AUIVideoListAdapter(AUIVideoListDiffCallback(), this, fromType) { pos, info, action ->
            callback.invoke(pos, info, action)
        }
        binding.recyclerview.adapter = mAdapter
        val (danmuFlag, controller) = binding.danmuView.configureShortVideoDanmu()
        showDanmu = danmuFlag
        danmuController = controller
        binding.clearScreen.bindShortVideoClearScreenActions(
            onClose = { showScreen(mSelectedPosition) },
            onEdit = { callback.invoke(mSelectedPosition, getCurrentVideoInfo(), VideoItemAction.EditVideo) },
            onQuestion = { callback.invoke(mSelectedPosition, getCurrentVideoInfo(), VideoItemAction.ShowQuestion) },
            onPlayToggle = { onPlayChanged -> playOrStop(null, onPlayChanged) },
            onSpeedChanged = AUIVideoListViewSpeedSetter(this),
        )
    }

    fun setCallback(callback: (Int, VideoDetailsBean?, VideoItemAction) -> Unit) {
        this.callback = callback
    }

    fun setMSelectedListener(listener: OnSelectedListener?) {
        mSelectedListener = listener
    }

    fun setVideoActionListener(listener: VideoActionListener?) {
        videoActionListener = listener
    }

    fun setPostNeedLoadVideoData(need: Boolean) {
        postNeedLoadVideoData = need
    }

    /** The page selected when the first data arrives (applied by [loadSources]). */
    fun setInitialPosition(position: Int) {
        initialPosition = position
    }

    fun setEnableLoadMore(enable: Boolean) {
        isEnableLoadMore = enable
    }

    fun setVideoCollectionPage(isCollectionPage: Boolean) {
        videoCollectionPage = isCollectionPage
    }

    fun isVideoCollectionPage(): Boolean = videoCollectionPage

    fun isClearScreen(): Boolean = clearScreenFlag

    fun setClearScreen(isClear: Boolean) {
        clearScreenFlag = isClear
    }

    fun isLandscape(): Boolean = landscape

    val videoSize: Int get() = mDataList.size

    internal fun getViewHolderByPosition(position: Int): AUIVideoListViewHolder? =
        binding.recyclerview.findShortVideoHolderByPosition(position)

    internal fun findRecyclerViewLastVisibleHolder(): AUIVideoListViewHolder? =
        binding.recyclerview.findShortVideoLastVisibleHolder()

    internal fun getCurrentVideoInfo(): VideoDetailsBean? = mDataList.getOrNull(mSelectedPosition)

    fun setVisible(isVisible: Boolean) {
        mController?.isVisible = isVisible
    }

    fun showGestLayout() {
        binding.llGesture.showShortVideoGestureGuide()
    }

    override fun onInitFirstPageSelected(view: View?) {
        onPageSelected(if (mSelectedPosition <= 0) 0 else mSelectedPosition, view)
    }

    override fun onPageSelected(position: Int, view: View?) {
        mIsLoadMore = updateShortVideoLoadMoreState(
            mDataList.size, position, mIsLoadMore, DEFAULT_PRELOAD_NUMBER, isEnableLoadMore
        ) { mOnLoadDataListener?.onLoadMore() }
        val holder = binding.recyclerview.selectShortVideoHolder<AUIVideoListViewHolder>(
            position, view, AUIVideoListViewPageSelectedViewHolderInfo, { mSelectedPosition = it }
        ) { mSelectedListener?.onSelectPos(it) }
        binding.clearScreen.resetShortVideoClearScreenSpeed()
        mController.dispatchShortVideoPageSelected(position, holder, AUIVideoListViewPageSelectedInfo)
        callback.invoke(mSelectedPosition, holder?.videoInfo, VideoItemAction.PageSelected)
        holder?.videoInfo?.let { info ->
            if (!info.isLiveType()) {
                info.loadShortVideoDataIfNeeded(postNeedLoadVideoData) { postId -> mOnLoadDataListener?.onLoadMore(postId) }
            }
            if (clearScreenFlag) holder.clearScreen() else holder.showScreen()
            if (info.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code && !info.isLiveType()) {
                if (showDanmu) binding.danmuView.visibility = VISIBLE
                danmuController?.stop()
            } else {
                binding.danmuView.visibility = GONE
            }
        }
        L.i("onPageSelected:$position")
    }

    override fun onPageShow(position: Int) {}

    override fun onPageRelease(position: Int) {
        mController.dispatchShortVideoPageRelease(position, AUIVideoListViewReleaseHolder(this))
    }

    override fun onPageHideHalf(position: Int) {
        mController.dispatchShortVideoPageHideHalf(position, AUIVideoListViewHideHalfHolder(this))
    }

    override fun onPrepared(position: Int) {
        mController.dispatchShortVideoPrepared(position, AUIVideoListViewPreparedHolder(this))
    }

    override fun onInfo(position: Int, infoBean: InfoBean) {
        when (infoBean.code) {
            InfoCode.BufferedPosition -> mController?.updateBufferPosition(position, infoBean.extraValue)
            InfoCode.LoopingStart -> {
                danmuPause()
                danmuClear()
                danmuStart(0)
            }
            else -> {}
        }
    }

    override fun onRenderingStart(position: Int, duration: Long, videoBean: VideoDetailsBean) {
        callback.invoke(
            if (position < 0) mSelectedPosition else position,
            if (position < 0) getCurrentVideoInfo() ?: videoBean else videoBean,
            VideoItemAction.RenderingStart
        )
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onPlayStateChanged(position: Int, isPaused: Boolean) {}

    override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
        callback.invoke(position, videoBean, VideoItemAction.Completion)
    }

    override fun onError(videoBean: VideoDetailsBean) {
        danmuPause()
        callback.invoke(mSelectedPosition, videoBean, VideoItemAction.Error)
    }

    override fun onVideoPosition(currentPosition: Long, duration: Long, videoBean: VideoDetailsBean) {
        videoActionListener?.onVideoPosition(currentPosition, duration, videoBean)
    }

    override fun onSeek(position: Int, seekPosition: Long) {
        getViewHolderByPosition(position)?.let {
            mController?.seekTo(seekPosition, it)
            danmuSeekTo(seekPosition)
        }
    }

    fun onSeekPosition(position: Int, seekPosition: Long) {
        mController.dispatchShortVideoSeek(position, seekPosition, AUIVideoListViewSeekHolder(this))
        danmuSeekTo(seekPosition)
    }

    override fun onItemViewClick(viewType: Int, bean: VideoDetailsBean, pos: Int) {
        mListener?.onItemViewClick(viewType, bean, pos)
    }

    fun setClickListener(listener: OnRecyclerViewItemClickListener?) {
        mListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    // ---------------- data ----------------

    fun loadSources(videoBeanList: List<VideoDetailsBean>, runnable: Runnable? = null) {
        mIsLoadMore = false
        val start = initialPosition
        initialPosition = 0
        mDataList = loadShortVideoSources(videoBeanList, mController, {
            // the first submit commits before mDataList is assigned: select once it is
            binding.recyclerview.post {
                if (start in 1 until mDataList.size) setCurrentPosition(start)
                runnable?.run()
            }
        }, { list, done -> mAdapter.submitList(list, done) }) { binding.refresh.endShortVideoRefreshIfNeeded() }
    }

    fun addSources(videoBeanList: List<VideoDetailsBean>) {
        mIsLoadMore = false
        mDataList.addShortVideoSources(videoBeanList, context, mController, coverPreloader, AUIVideoListViewItemRangeInsertedNotifier(mAdapter))
    }

    fun addSources(videoBean: VideoDetailsBean, isFirst: Boolean = false) {
        mIsLoadMore = false
        mDataList.addShortVideoSource(
            videoBean, isFirst, context, mController, coverPreloader,
            AUIVideoListViewItemInsertedNotifier(mAdapter), AUIVideoListViewItemRangeChangedNotifier(mAdapter)
        )
    }

    /** Puts [videoBeanList] in front of the list and keeps the page on screen; returns how many went in. */
    fun addSourcesToStart(videoBeanList: List<VideoDetailsBean>): Int {
        if (videoBeanList.isEmpty()) return 0
        mIsLoadMore = false
        mDataList.addShortVideoSourcesToStart(
            videoBeanList, context, mController, coverPreloader,
            AUIVideoListViewPrependRangeInsertedNotifier(mAdapter), AUIVideoListViewPrependRangeChangedNotifier(mAdapter)
        )
        mSelectedPosition += videoBeanList.size
        return videoBeanList.size
    }

    fun addEmptyFollowData(videoBeanList: List<VideoDetailsBean>) {
        mDataList.addShortVideoEmptyFollowData(videoBeanList, { addSources(it) }, { loadSources(it) }) {
            mAdapter.notifyItemChanged(it)
        }
    }

    fun deleteSources(pos: Int, callback: () -> Unit) {
        deleteShortVideoSourceWithHooks(
            pos, videoSize, mDataList,
            removeFromController = { mController?.remove(it) },
            notifyItemRemoved = AUIVideoListViewItemRemovedNotifier(mAdapter),
            notifyItemRangeChanged = AUIVideoListViewDeleteRangeChangedNotifier(this),
            beforeDelete = { position, _ -> getViewHolderByPosition(position)?.let { mController?.stopPlay(it) } },
            onDeletedWithNext = { post { setCurrentPosition(it.deletedPosition) } },
            onDeletedLastWithPrevious = { post { setCurrentPosition(it.deletedPosition - 1) } },
            onDeletedOnlyItem = AUIVideoListViewDeleteResultCallback(callback),
        )
    }

    fun clearSources() {
        mDataList.clearShortVideoSources(coverPreloader) { mAdapter.notifyDataSetChanged() }
    }

    fun findLastLiveItemIndex(): Int = mDataList.indexOfLast { it.isLiveType() }

    fun resetExposeTime() {
        mController.resetShortVideoExposeTime()
    }

    fun trackPlayTime() {
        mController.trackShortVideoPlayTime()
    }

    fun updateCurrentPosition(extraValue: Long, position: Int) {
        binding.recyclerview.updateShortVideoCurrentPosition<AUIVideoListViewHolder>(position, extraValue)
    }

    fun notifyItemChanged(pos: Int, videoBean: VideoDetailsBean) {
        notifyItemChanged(pos, videoBean, null)
    }

    fun notifyItemChanged(pos: Int, videoBean: VideoDetailsBean, payLoad: Any?) {
        if (pos in 0 until mDataList.size) {
            mDataList[pos] = videoBean.preserveCollectionDisplayFrom(mDataList[pos])
            mAdapter.notifyItemChanged(pos, payLoad)
        }
    }

    fun notifyItemRangeChanged(startPos: Int, itemCount: Int) {
        mAdapter.notifyItemRangeChanged(startPos, itemCount)
    }

    fun updateFollowStatus(followStatus: String, position: Int, userId: Int) {
        getViewHolderByPosition(position)?.updateFollowStatus(followStatus, userId)
        notifyFollowStatusChanged(followStatus, userId)
    }

    fun notifyFollowStatusChanged(followStatus: String, userId: Int) {
        mDataList.updateShortVideoFollowStatus(followStatus, userId)
    }

    fun updateVideoAvatars(changeEvent: MyAvatarChangeEvent) {
        binding.recyclerview.updateShortVideoAvatars(changeEvent, mAdapter.currentList, AUIVideoListViewAvatarInfo) {
            mAdapter.notifyItemChanged(it)
        }
    }

    fun updateVideoData(videoInfo: VideoDetailsBean) {
        mDataList.updateSelectedShortVideoData(mSelectedPosition, videoInfo, true) { mAdapter.notifyItemChanged(it) }
    }

    fun updateVideoContent(pos: Int, data: PostTopContentBean) {
        mDataList.updateShortVideoContent(pos, data) { mAdapter.notifyItemChanged(it) }
    }

    fun applyVideoCollection(
        position: Int, pageId: Int, id: Int, collectionName: String, collectionItemCount: Int, collectionIndex: String?
    ) {
        getViewHolderByPosition(position)?.applyVideoCollection(pageId, id.toLong(), collectionName, collectionItemCount, collectionIndex)
    }

    fun clearVideoCollection(position: Int, pageId: Int) {
        getViewHolderByPosition(position)?.clearVideoCollection(pageId)
    }

    // ---------------- paging ----------------

    fun setOnRefreshListener(listener: OnLoadDataListener?) {
        binding.refresh.setShortVideoRefreshListener(listener) { mOnLoadDataListener = it }
    }

    fun disableRefresh() {
        binding.refresh.disableShortVideoRefresh()
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.refresh.setShortVideoRefreshing(refreshing)
    }

    fun endRefresh() {
        binding.refresh.endShortVideoRefresh()
    }

    fun setRefreshEnable(enable: Boolean) {
        binding.refresh.setShortVideoRefreshEnabled(enable)
    }

    fun moveToPosition(position: Int) {
        binding.recyclerview.moveToShortVideoPosition(position)
    }

    fun setCurrentPosition(position: Int) {
        binding.recyclerview.selectCurrentShortVideoPosition(position, mDataList.size) { onPageSelected(it, null) }
    }

    fun nextVideo() {
        selectNextShortVideoPosition(mSelectedPosition, mDataList.size, AUIVideoListViewSetCurrentPosition(this))
    }

    fun enableScroll(enable: Boolean) {
        setShortVideoListScrollEnabledIfAllowed(binding.refresh, binding.recyclerview, enable, !landscape || !enable)
    }

    // ---------------- playback ----------------

    fun playOrStop(isPlay: Boolean? = null, onPlayChanged: ((Boolean) -> Unit)? = null) {
        val holder = getViewHolderByPosition(mSelectedPosition) ?: return
        mController?.playOrStop(holder, isPlay) { playing ->
            if (playing) danmuController?.start() else danmuPause()
            onPlayChanged?.invoke(playing)
        }
    }

    fun isPlaying(): Boolean = playbackDelegate.isPlaying

    fun refreshSound() {
        playbackDelegate.refreshSound()
    }

    fun startPlay() {
        playbackDelegate.startPlay()
    }

    /** Stops the page on screen. */
    fun stopPlay() {
        playbackDelegate.stopCurrent()
        danmuPause()
    }

    /** Stops every laid-out page. */
    fun stopAllPlay() {
        playbackDelegate.stopVisibleRange()
        danmuPause()
    }

    fun setSpeed(speed: Float) {
        mController.setCurrentShortVideoSpeed(getViewHolderByPosition(mSelectedPosition), speed)
    }

    fun destroy() {
        releaseShortVideoListResources(coverPreloader, mController) {
            findRecyclerViewLastVisibleHolder()?.let { mController?.destroy(it) }
        }
        binding.recyclerview.adapter = null
    }

    // ---------------- screen ----------------

    fun clearScreen(position: Int) {
        clearScreenCoordinator.clearScreen(position)
    }

    fun showScreen(position: Int) {
        clearScreenCoordinator.showScreen(position)
    }

    fun updateClearPlay(isPlaying: Boolean) {
        clearScreenCoordinator.updateClearPlay(isPlaying)
    }

    /** Landscape shows the page alone: no paging, no refresh; the host turns the screen. */
    fun switchOrientation(isLandscape: Boolean) {
        landscape = isLandscape
        getViewHolderByPosition(mSelectedPosition)?.setLandscapeUI(isLandscape)
        setShortVideoListScrollEnabled(binding.refresh, binding.recyclerview, !isLandscape)
        (context as? Activity)?.requestedOrientation =
            if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        callback.invoke(
            mSelectedPosition, getCurrentVideoInfo(),
            if (isLandscape) VideoItemAction.SwitchLandscape else VideoItemAction.SwitchPortrait
        )
    }

    fun setPortraitUIAfterRoted() {
        landscape = false
        getViewHolderByPosition(mSelectedPosition)?.setLandscapeUI(false)
        setShortVideoListScrollEnabled(binding.refresh, binding.recyclerview, true)
    }

    fun scaleVideoSmall(position: Int, dialogType: String) {
        getViewHolderByPosition(position)?.scaleVideoSmall(dialogType)
    }

    fun scaleVideoReset(position: Int, dialogType: String, dismissType: Int) {
        getViewHolderByPosition(position)?.scaleVideoReset(dialogType, dismissType)
    }

    fun updateVideoScale(position: Int, start: Float, current: Float, max: Float, dialogType: String) {
        getViewHolderByPosition(position)?.updateVideoScale(start, current, max, dialogType)
    }

    fun updateVideoScaleCancel(position: Int, dialogType: String) {
        getViewHolderByPosition(position)?.updateVideoScaleCancel(dialogType)
    }

    // ---------------- danmaku ----------------

    private fun isCurrentVideo(): Boolean =
        getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code

    fun setDamuData(danmuList: List<DanmakuData>) {
        if (isCurrentVideo()) {
            danmuController?.stop()
            danmuController?.setData(danmuList)
            danmuController?.start()
        }
    }

    fun sendDanmu(danmaku: DanmakuData) {
        if (isCurrentVideo()) danmuController?.appendData(danmaku)
    }

    fun danmuStart(videoCurrentPosition: Long = 0) {
        danmuController?.start(videoCurrentPosition)
    }

    fun danmuPause() {
        if (isCurrentVideo()) danmuController?.pause()
    }

    private fun danmuClear() {
        if (isCurrentVideo()) danmuController?.clear()
    }

    fun danmuRelease() {
        danmuController?.stop()
        danmuController?.clear()
    }

    private fun danmuSeekTo(position: Long) {
        if (isCurrentVideo()) {
            danmuClear()
            if (isPlaying()) danmuController?.start(position)
        }
    }

    fun showDanmu(position: Int, isShow: Boolean) {
        if (isCurrentVideo()) {
            showDanmu = isShow
            getViewHolderByPosition(position)?.let {
                it.showDanmuView(isShow)
                binding.danmuView.visibility = if (isShow) VISIBLE else GONE
            }
        }
    }

    fun updateCurrentShowDanmu(show: Boolean) {
        binding.recyclerview.forEachShortVideoLayoutHolder<AUIVideoListViewHolder>(videoSize) { _, holder ->
            holder.showDanmuView(show)
        }
    }

    fun updateDanmuAlpha(alphaValue: Float) {
        if (isCurrentVideo()) danmuController?.alpha = (alphaValue * 255).toInt()
    }

    fun updateDanmuLineNum(position: Int, lineNum: Int) {
        if (isCurrentVideo()) danmuController?.line = lineNum
    }

    companion object {
        private const val DEFAULT_PRELOAD_NUMBER = 4
    }
}

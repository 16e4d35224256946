/*
 * A full-screen vertical feed that plays a mixed list of video and non-video posts. It keeps a
 * backing list in step with a diffing adapter and tracks which page is selected. Pager callbacks
 * drive selection: onPageSelected updates the selected index, may ask for more data, applies the
 * clear-screen state, resets the danmaku overlay and reports the page through the shared callback.
 * Playback and clear-screen behaviour are handed to a playback delegate and a clear-screen
 * coordinator, which reach back into this view through lambdas and small hook objects. Player
 * events arrive through PlayerListener and are forwarded to the controller, and most public
 * danmaku methods act only while a video post is selected.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.PostTopContentBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.danmu.bytedance.control.DanmakuController
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BestFriendListAdapter
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder
import com.aldafen.ssm.module.ugsc.databinding.AuiVideoListViewBinding
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListDiffCallback
import com.aldafen.ssm.module.ugsc.view.video.OnLoadDataListener
import com.aldafen.ssm.module.ugsc.view.video.OnRecyclerViewItemClickListener
import com.aldafen.ssm.module.ugsc.view.video.OnSeekChangedListener
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.view.video.OnViewPagerListener
import com.aldafen.ssm.module.ugsc.view.video.ShortVideoClearScreenCoordinator
import com.aldafen.ssm.module.ugsc.view.video.ShortVideoPlaybackDelegate
import com.aldafen.ssm.module.ugsc.view.video.VideoCoverPreloader
import com.aldafen.ssm.module.ugsc.view.video.addShortVideoEmptyFollowData
import com.aldafen.ssm.module.ugsc.view.video.addShortVideoSource
import com.aldafen.ssm.module.ugsc.view.video.addShortVideoSources
import com.aldafen.ssm.module.ugsc.view.video.bindShortVideoClearScreenActions
import com.aldafen.ssm.module.ugsc.view.video.bindShortVideoRefresh
import com.aldafen.ssm.module.ugsc.view.video.clearShortVideoSources
import com.aldafen.ssm.module.ugsc.view.video.configureShortVideoDanmu
import com.aldafen.ssm.module.ugsc.view.video.configureShortVideoPager
import com.aldafen.ssm.module.ugsc.view.video.deleteShortVideoSourceWithHooks
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPageHideHalf
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPageRelease
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPageSelected
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPrepared
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoSeek
import com.aldafen.ssm.module.ugsc.view.video.disableShortVideoRefresh
import com.aldafen.ssm.module.ugsc.view.video.endShortVideoRefresh
import com.aldafen.ssm.module.ugsc.view.video.endShortVideoRefreshIfNeeded
import com.aldafen.ssm.module.ugsc.view.video.findShortVideoHolderByPosition
import com.aldafen.ssm.module.ugsc.view.video.findShortVideoLastVisibleHolder
import com.aldafen.ssm.module.ugsc.view.video.loadShortVideoSources
import com.aldafen.ssm.module.ugsc.view.video.moveToShortVideoPosition
import com.aldafen.ssm.module.ugsc.view.video.forEachShortVideoAdapterHolder
import com.aldafen.ssm.module.ugsc.view.video.forEachShortVideoLayoutHolder
import com.aldafen.ssm.module.ugsc.view.video.releaseShortVideoListResources
import com.aldafen.ssm.module.ugsc.view.video.removeShortVideoGestureGuide
import com.aldafen.ssm.module.ugsc.view.video.resetShortVideoClearScreenSpeed
import com.aldafen.ssm.module.ugsc.view.video.resetShortVideoExposeTime
import com.aldafen.ssm.module.ugsc.view.video.selectCurrentShortVideoPosition
import com.aldafen.ssm.module.ugsc.view.video.selectNextShortVideoPosition
import com.aldafen.ssm.module.ugsc.view.video.selectShortVideoHolder
import com.aldafen.ssm.module.ugsc.view.video.setCurrentShortVideoSpeed
import com.aldafen.ssm.module.ugsc.view.video.setShortVideoListScrollEnabledIfAllowed
import com.aldafen.ssm.module.ugsc.view.video.setShortVideoRefreshEnabled
import com.aldafen.ssm.module.ugsc.view.video.setShortVideoRefreshListener
import com.aldafen.ssm.module.ugsc.view.video.setShortVideoRefreshing
import com.aldafen.ssm.module.ugsc.view.video.showShortVideoGestureGuide
import com.aldafen.ssm.module.ugsc.view.video.trackShortVideoPlayTime
import com.aldafen.ssm.module.ugsc.view.video.updateSelectedShortVideoData
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoAvatars
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoContent
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoCurrentPosition
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoFollowStatus
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoLoadMoreState

/**
 * Implements the item-click, player and seek listeners itself, so the adapter and holders report
 * back to one object; the pager listener methods below receive page selection, release and
 * half-hide events.
 */
open class MixedListView  : ConstraintLayout, OnRecyclerViewItemClickListener, PlayerListener, OnSeekChangedListener,
    OnViewPagerListener {
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
    }
    /**
     * Set in init(context); the lambdas built in the init block read it only when they are
     * invoked, which happens after construction.
     */
    internal lateinit var binding: AuiVideoListViewBinding

    private var mOnLoadDataListener: OnLoadDataListener? = null
    private var mListener: OnRecyclerViewItemClickListener? = null
    /**
     * Created in init; it stays nullable, so calls go through ?. and the dispatch extension
     * functions are called on a possibly null receiver.
     */
    internal var mController: BfVideoFunctionListController? = null
    private var mSelectedListener: OnSelectedListener? = null

    /**
     * The listener receives the selected item's video info from onPageSelected each time a page is
     * selected.
     */
    fun setMSelectedListener(listener: OnSelectedListener?) {
        mSelectedListener = listener
    }

    /**
     * 记录当前播放的位置
     */
    internal var mSelectedPosition = 0
    /**
     * Remembered across pages: onPageSelected hides or shows each newly selected holder's screen
     * from this flag, so the clear-screen state carries over while scrolling.
     */
    private var clearScreenFlag = false

    fun isClearScreen(): Boolean = clearScreenFlag

    fun setClearScreen(isClear: Boolean) {
        clearScreenFlag = isClear
    }
    private lateinit var mAUIVideoListAdapter: BestFriendListAdapter
    /**
     * Receives play progress from onVideoPosition on every player position update.
     */
    private var videoActionListener: VideoActionListener? = null

    fun setVideoActionListener(listener: VideoActionListener?) {
        videoActionListener = listener
    }

    /**
     * Shared outlet for page and action events with an int type code; it defaults to a lambda that
     * does nothing, so invoking it before setCallback has no effect.
     */
    private var callback: (pos: Int, videoInfo: VideoDetailsBean?, type: Int) -> Unit = { _, _, _ -> }

    fun setCallback(callback: (pos: Int, videoInfo: VideoDetailsBean?, type: Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Backing list indexed by adapter position; getCurrentVideoInfo, the danmaku guards and
     * notifyItemChanged read it, and loadSources replaces the whole list object.
     */
    var mDataList: ArrayList<VideoDetailsBean> = arrayListOf()

    /**
     * 是否允许持续播放
     */
    private var mAutoPlayNext = false
    /**
     * Guard passed into and returned from updateShortVideoLoadMoreState on each page selection;
     * every load or add resets it to false, so a later selection can request more.
     */
    private var mIsLoadMore = false
    private var isEnableLoadMore = true

    fun setEnableLoadMore(enable: Boolean) {
        isEnableLoadMore = enable
    }

    /**
     * Shared by the add and clear methods and by destroy, which hands it to
     * releaseShortVideoListResources.
     */
    private val coverPreloader = VideoCoverPreloader()
    private val playbackDelegate: ShortVideoPlaybackDelegate<BfVideoListViewHolder>
    private val clearScreenCoordinator: ShortVideoClearScreenCoordinator<BfVideoListViewHolder>
    /**
     * Read by initRecyclerView when the adapter is built, so it only takes effect if it is set
     * before init runs, as the two-argument constructor does.
     */
    internal var fromType = 0

    /**
     * 是否显示弹幕的开关
     */
    private var showDanmu = true
    /**
     * Set by initDanmu from configureShortVideoDanmu; while it is null, every danmaku call here is
     * skipped.
     */
    private var danmuController: DanmakuController? = null

    @JvmOverloads
    constructor(context: Context, fromType: Int) : super(context, null) {
        this.fromType = fromType
        init(context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    init {
        // Built before init(context) inflates the layout; the lambdas touch binding and
        // mController only when the delegate calls them later. currentHolder always resolves from
        // mSelectedPosition, stopping a visible holder also pauses danmaku, afterCurrentStart
        // restarts danmaku from 0 only for video posts, and isPlayingProvider returns false for a
        // null holder.
        playbackDelegate = ShortVideoPlaybackDelegate<BfVideoListViewHolder>(
            currentHolder = { getViewHolderByPosition(mSelectedPosition) },
            forEachAdapterHolder = { action -> binding.recyclerview.forEachShortVideoAdapterHolder(getVideoSize(), action) },
            forEachLayoutHolder = { action -> binding.recyclerview.forEachShortVideoLayoutHolder(getVideoSize(), action) },
            playToggleHint = { null },
            playOrStopOnController = { holder, isPlay, onPlayChanged -> mController?.playOrStop(holder, isPlay, onPlayChanged) },
            startCurrentOnController = StartPlayDelegate(this),
            afterCurrentStart = { holder ->
                if (holder.videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) danmuStart(0)
            },
            stopCurrentHolder = { holder -> mController?.stopPlay(holder) },
            stopVisibleHolder = { holder -> mController?.stopPlay(holder); danmuPause() },
            applyMuteState = MixedListViewPlaybackMuteSync(this),
            refreshHolderSound = UnmuteHolder(this),
            isPlayingProvider = { holder -> holder != null && IsPlayingChecker(this).invoke(holder) }
        )
        // The hook objects receive this view, so the coordinator can read holders, set the
        // clear-screen state, toggle the overlay and change danmaku; clearScreen, showScreen and
        // updateClearPlay below only delegate here.
        clearScreenCoordinator = ShortVideoClearScreenCoordinator<BfVideoListViewHolder>(
            ClearScreenHolderGetter(this),
            ClearScreenVisibleHolderGetter(this),
            ClearScreenStateSetter(this),
            ClearScreenIsPlayingChecker(this),
            CopyrightSetIfGetter(this),
            { holder -> ClearHolderScreen(holder) },
            ShowHolderScreen,
            ShowClearScreenOverlay(this),
            HideClearScreenOverlay(this),
            UpdateClearScreenOverlay(this),
            EnableScrollAfterShow(this),
            LogBeforeShow,
            LogShowHolderResolved,
            HideDanmuAfterClear(this),
            ShowDanmuAfterShow(this)
        )
    }

    private fun init(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this view's children before the
        // binding is created from it.
        val contentView = LayoutInflater.from(context).inflate(R.layout.aui_video_list_view, this, true)
        binding = AuiVideoListViewBinding.bind(contentView)
        mController = BfVideoFunctionListController()
        binding.llGesture.setOnClickListener {
            binding.llGesture. removeShortVideoGestureGuide()
        }
        // The refresh lambda reads mOnLoadDataListener only when it fires, so a listener set later
        // through setOnRefreshListener is still used.
        binding.refresh.bindShortVideoRefresh { mOnLoadDataListener?.onRefresh() }
        // These steps all read views from binding, so they must come after the bind above.
        initRecyclerView()
        initDanmu()
        initClearScreen()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Registers this view as the pager's OnViewPagerListener, which is how onPageSelected,
        // onPageRelease and onPageHideHalf get called.
        binding.recyclerview.configureShortVideoPager(context, 3, listener = this)

        // The adapter gets this view as its item-click listener and a lambda that reads callback
        // at call time, so replacing callback through setCallback after construction still takes
        // effect.
        mAUIVideoListAdapter = BestFriendListAdapter(AUIVideoListDiffCallback(), this, fromType) { pos, videoInfo, type ->
            callback.invoke(pos, videoInfo, type)
        }
        binding.recyclerview.setAdapter(mAUIVideoListAdapter)

    }


    /**
     * 弹幕
     */
    private fun initDanmu() {
        // The initial showDanmu value comes from configureShortVideoDanmu, together with the
        // controller.
        val (danmuFlag, danmakuController) = binding.danmuView.configureShortVideoDanmu()
        showDanmu = danmuFlag
        danmuController = danmakuController
    }

    private fun initClearScreen() {
        binding.clearScreen.bindShortVideoClearScreenActions(
            onClose = { showScreen(mSelectedPosition) },
            onEdit = { callback.invoke(mSelectedPosition, getCurrentVideoInfo(), 17) },
            onQuestion = { callback.invoke(mSelectedPosition, getCurrentVideoInfo(), 16) },
            onPlayToggle = { onPlayChanged -> playOrStop(onPlayChanged) },
            onSpeedChanged = SpeedSetter(this)
        )
    }

    fun showGestLayout() {
       binding.llGesture. showShortVideoGestureGuide()
    }

    /**
     * 根据下标获取对应的ViewHolder
     */
    internal fun getViewHolderByPosition(position: Int): BfVideoListViewHolder? {
        // Returns null when no holder is found for the position; callers here either use ?. or, in
        // the scale methods, require a holder.
        return binding.recyclerview.findShortVideoHolderByPosition(position)
    }

    internal fun findRecyclerViewLastVisibleHolder(): BfVideoListViewHolder? {
        return binding.recyclerview.findShortVideoLastVisibleHolder()
    }

    internal fun getCurrentVideoInfo(): VideoDetailsBean? {
        // getOrNull yields null for an empty list or an out-of-range index, which makes every
        // feedFlowType guard below a no-op.
        return mDataList.getOrNull(mSelectedPosition)
    }

    private fun currentHolder(): BfVideoListViewHolder? = getViewHolderByPosition(mSelectedPosition)

    fun setVisible(isVisible: Boolean) {
        // Only forwards visibility to the controller; playback is not started or stopped here.
        mController?.isVisible = isVisible
    }

    override fun onPageShow(position: Int) {}

    override fun onInitFirstPageSelected(view: View?) {
        // The first page goes through the same path as any selection of index 0.
        onPageSelected(0, view)
    }

    override fun onPageSelected(position: Int, rootView: View?) {
        // The helper decides from dataSize, position and preloadNumber whether to call onLoadMore,
        // and its result becomes the new mIsLoadMore.
        mIsLoadMore = updateShortVideoLoadMoreState(
            dataSize = mDataList.size,
            position = position,
            isLoadMore = mIsLoadMore,
            preloadNumber = 4,
            isEnableLoadMore = isEnableLoadMore,
            onLoadMore = { mOnLoadDataListener?.onLoadMore() }
        )
        // Resolves the holder for the page (rootView is null when reached from
        // setCurrentPosition), updates mSelectedPosition and notifies the selected listener; the
        // holder may be null, so the later steps use ?.
        val holder = binding.recyclerview.selectShortVideoHolder<BfVideoListViewHolder>(
            position = position,
            view = rootView,
            getVideoInfo = VideoInfoOfHolder,
            updateSelectedPosition = { selectedPosition -> mSelectedPosition = selectedPosition },
            onSelected = { videoInfo -> mSelectedListener?.onSelectPos(videoInfo) }
        )

        // 切换页面时重置清屏界面的倍速
        binding.clearScreen.resetShortVideoClearScreenSpeed()

        // Runs before the callback, so a listener handling the selection event runs after the
        // controller has received it.
        mController.dispatchShortVideoPageSelected(position, holder) { selectedHolder -> selectedHolder.videoInfo }
        // Page selection is reported through callback with type -2. The other type codes this view
        // sends are 16 and 17 from the clear-screen question and edit actions, and 33 on rendering
        // start.
        callback.invoke(position, holder?.videoInfo, -2)
        L.i( "onPageSelected:${position}")
        // Applies the remembered clear-screen state to the newly selected holder.
        if (clearScreenFlag) {
            holder?.hideScreen()
        } else {
            holder?.showScreen()
        }

        // For a video post, the overlay becomes visible only if danmaku is enabled, and while
        // visible it is stopped; afterCurrentStart restarts it from 0 when the playback delegate
        // starts the current holder. Non-video posts hide the overlay entirely.
        if (holder?.videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            if (showDanmu) binding.danmuView.visible()
            if (binding.danmuView.visibility == VISIBLE) {
                danmuStop()
            }
        } else {
            binding.danmuView.visibility = GONE
        }
    }

    fun setDamuData(danmuList: List<DanmakuData>) {
        // Replaces the comment set for the current video: it stops, loads the new list, then
        // starts again, and does nothing for non-video posts.
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            danmuController?.stop()
            danmuController?.setData(danmuList)
            danmuController?.start()
        }
    }

    fun sendDanmu(danmuItemData : DanmakuData){
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            // Appends one comment to the running set, only while a video post is selected.
            danmuController?.appendData(danmuItemData)
        }
    }

    fun danmuStart(videoCurrentPosition: Long = 0){
        // Starts whatever the selected item's type; the playback delegate calls it with 0 only for
        // video posts, and the LoopingStart branch calls it with 0 after clearing.
        L.i("danmuStart:$videoCurrentPosition")
        danmuController?.start(videoCurrentPosition)
    }

    fun danmuPause(){
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            danmuController?.pause()
        }
    }

    fun danmuStop() {
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            danmuController?.stop()
        }
    }

    fun danmuClear() {
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            danmuController?.clear()
        }
    }

    fun danmuRelease() {
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            danmuController?.stop()
        }
    }

    /**
     * 拖动进度条时，弹幕重新开始
     */
    private fun danmuSeekTo(position: Long) {
        // Clears the shown comments and restarts them at the seek position only while playing;
        // when paused, the overlay stays cleared.
        if (getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            danmuClear()
            if (isPlaying()) {
                danmuController?.start(position)
            }
        }
    }

    /**
     * showDanmu is updated even when no holder exists at position, but the holder and overlay
     * visibility change only when one is found.
     */
    fun showDanmu(position: Int, isShow: Boolean) {
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            showDanmu = isShow
            getViewHolderByPosition(position)?.let {
                it.showDanmuView(isShow)
                binding.danmuView.visibility =  if (isShow) VISIBLE else GONE
            }
        }
    }

    /**
     * 修改弹幕的透明度
     */
    fun updateDanmuAlpha(alphaValue: Float) {
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            // Scales the float by 255 and truncates: 0.5 gives 127.5, which toInt turns into 127.
            val alpha = (alphaValue*255).toInt()
            danmuController?.setAlpha(alpha)
        }
    }

    fun updateDanmuLineNum(position: Int,lineNum: Int) {
        if(getCurrentVideoInfo()?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code){
            danmuController?.setLine(lineNum)
        }
    }

    /**
     * 设置下拉刷新监听
     */
    fun setOnRefreshListener(listener: OnLoadDataListener?) {
        // The helper receives a setter lambda, so mOnLoadDataListener holds whatever the helper
        // passes back; the refresh lambda set in init reads it from there.
        binding.refresh.setShortVideoRefreshListener(listener) { mOnLoadDataListener = it }

    }

    fun disableRefresh() {
        binding.refresh.disableShortVideoRefresh()
    }

    /**
     * 移动到指定位置
     *
     * @param position 指定位置的视频
     */
    fun moveToPosition(position: Int) {
        binding.recyclerview.moveToShortVideoPosition(position)
    }

    /**
     * 手动触发刷新
     *
     * @param refreshing
     */
    fun setRefreshing(refreshing: Boolean) {
        binding.refresh.setShortVideoRefreshing(refreshing)
    }

    /**
     * 结束刷新
     */
    fun endRefresh() {
        binding.refresh.endShortVideoRefresh()
    }

    /**
     * 设置是否允许刷新
     *
     * @param enable ture为允许
     */
    fun setRefreshEnable(enable: Boolean) {
        binding.refresh.setShortVideoRefreshEnabled(enable)
    }

    /**
     * 获取资源列表的数目
     */
    fun getVideoSize(): Int {
        return mDataList.size
    }

    /**
     * 设置数据列表
     *
     * @param videoBeanList 设置的列表
     */
    open fun loadSources(videoBeanList: List<VideoDetailsBean>, runnable: Runnable? = null) {
        mIsLoadMore = false
        // Resets the load-more guard, then replaces mDataList with the list the helper returns;
        // the helper is given the adapter's submitList (with runnable passed along) and
        // endShortVideoRefreshIfNeeded for the refresh layout.
        mDataList = loadShortVideoSources(
            videoBeanList,
            mController,
            runnable,
            { list, submitRunnable -> mAUIVideoListAdapter.submitList(list, submitRunnable) },
            binding.refresh::endShortVideoRefreshIfNeeded
        )
    }


    /**
     * 添加列表数据
     *
     * @param videoBeanList 添加的列表
     */
    open fun addSources(videoBeanList: List<VideoDetailsBean>) {
        mIsLoadMore = false
        val adapter = mAUIVideoListAdapter
        // Appends to the existing list in place instead of replacing it, and the adapter is told
        // through a range-inserted notifier.
        mDataList.addShortVideoSources(
            videoList = videoBeanList,
            context = context,
            controller = mController,
            coverPreloader = coverPreloader,
            notifyItemRangeInserted = ItemRangeInsertedNotifier(adapter)
        )
    }

    /**
     * 添加一个数据
     *
     * @param isFirst   是否在列表的首个位置
     * @param videoBean 添加的列表
     */
    open fun addSources(videoBean: VideoDetailsBean, isFirst: Boolean = false) {
        mIsLoadMore = false
        val adapter = mAUIVideoListAdapter
        // Mutates mDataList in place; the helper gets both an insert notifier and a range-changed
        // notifier for the adapter, along with isFirst.
        mDataList.addShortVideoSource(
            video = videoBean,
            isFirst = isFirst,
            context = context,
            controller = mController,
            coverPreloader = coverPreloader,
            notifyItemInserted = ItemInsertedNotifier(adapter),
            notifyItemRangeChanged = ItemRangeChangedNotifier(adapter)
        )
    }

    /**
     * 从空关注到有关注列表，跳转到关注列表
     */
    fun addEmptyFollowData(videoBeanList: List<VideoDetailsBean>) {
        val adapter = mAUIVideoListAdapter
        // The helper is handed both this view's addSources and loadSources, so it can either
        // append to the current list or replace it.
        mDataList.addShortVideoEmptyFollowData(
            videoList = videoBeanList,
            addSources = SourcesAdder(this),
            loadSources = { list -> loadSources(list, null) },
            notifyItemChanged = ItemChangedNotifier(adapter)
        )
    }

    /**
     * 删除数据
     *
     * @param pos      删除位置的视频
     * @param callback 回调方法
     */
    fun deleteSources(pos: Int, callback: () -> Unit) {
        val adapter = mAUIVideoListAdapter
        // After a removal the selection is repaired. If another video follows, the same index now
        // holds it. If the last item was deleted, the previous one is selected: deleting index 4
        // of 5 selects 3. setCurrentPosition is posted so it runs after the removal is processed,
        // and the caller's callback is handed only to the only-item case.
        deleteShortVideoSourceWithHooks(
            pos,
            getVideoSize(),
            mDataList,
            removeFromController = { mController?.remove(it) },
            notifyItemRemoved = ItemRemovedNotifier(adapter),
            notifyItemRangeChanged = DeleteRangeChangedNotifier(this),
            onDeletedWithNext = { result ->
                HasNextVideoCallback(result)
                mSelectedPosition = result.deletedPosition
                post { setCurrentPosition(result.deletedPosition) }
            },
            onDeletedLastWithPrevious = { result ->
                NoNextVideoCallback(result)
                mSelectedPosition = result.deletedPosition - 1
                post { setCurrentPosition(result.deletedPosition - 1) }
            },
            onDeletedOnlyItem = DeleteResultCallback(callback)
        )
    }

    /**
     * 清空
     */
    fun clearSources() {
        // Clears through the helper with the cover preloader and a full adapter refresh;
        // mSelectedPosition is left unchanged.
        mDataList.clearShortVideoSources(coverPreloader = coverPreloader, notifyDataSetChanged = mAUIVideoListAdapter::notifyDataSetChanged)
    }

    /**
     * 重置曝光时长
     */
    fun resetExposeTime() {
        mController.resetShortVideoExposeTime()
    }

    fun trackPlayTime() {
        mController.trackShortVideoPlayTime()
    }

    open fun updateCurrentPosition(extraValue: Long, position: Int) {
        // Passes the position first and the value second to the helper, the reverse of this
        // method's parameter order.
        binding.recyclerview.updateShortVideoCurrentPosition<BfVideoListViewHolder>(position, extraValue)
    }

    override fun onPageRelease(position: Int) {
        L.e("onPageRelease->$position")
        // The getter object gives the controller access to this view's holder for the released
        // page, as the hide-half and prepared handlers below do for theirs.
        mController.dispatchShortVideoPageRelease(position, ReleaseHolderGetter(this))
    }

    override fun onPageHideHalf(position: Int) {
        mController.dispatchShortVideoPageHideHalf(position, HideHalfHolderGetter(this))
    }

    override fun onPrepared(position: Int) {
        mController.dispatchShortVideoPrepared(position, PreparedHolderGetter(this))
    }

    override fun onInfo(position: Int, infoBean: InfoBean) {
        // Two separate when blocks: the first only forwards buffered progress to the controller,
        // and the second handles a loop restart and logs auto-play start.
        when (infoBean.code) {
            InfoCode.BufferedPosition -> {
                mController?.updateBufferPosition(position, infoBean.extraValue)
            }
            else -> {}
        }

        when (infoBean.code) {
            // On a loop restart the comments are paused, cleared and restarted from 0, so they
            // line up with the video again.
            InfoCode.LoopingStart -> {
                L.i("onInfoLoopingStart")
                danmuPause()
                danmuClear()
                danmuStart(0)
            }

            InfoCode.AutoPlayStart -> {
                L.i("onInfoAutoPlayStart")
            }

            else -> {}
        }
    }


    override fun onRenderingStart(pos: Int, startTime: Long, videoInfo: VideoDetailsBean) {
        // A negative pos falls back to the selected position and its item, using the passed
        // videoInfo when the list has no item there.
        callback.invoke(
            if (pos < 0) mSelectedPosition else pos,
            if (pos < 0) getCurrentVideoInfo() ?: videoInfo else videoInfo,
            33
        )
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onPlayStateChanged(pos: Int, isPaused: Boolean) {}

    override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
        // Scrolls to the next page only when mAutoPlayNext is set and the finished position is
        // below the adapter's item count.
        if (position < mAUIVideoListAdapter.itemCount) {
            if (mAutoPlayNext) {
                binding.recyclerview.smoothScrollToPosition(position + 1)
            }
        }
    }

    override fun onError(videoInfo: VideoDetailsBean) {
        // Only the danmaku is paused on a player error.
        danmuPause()
    }

    override fun onVideoPosition(currentPosition: Long, duration: Long, videoInfo: VideoDetailsBean) {
        videoActionListener?.onVideoPosition(currentPosition, duration, videoInfo)
    }

    override fun onSeek(position: Int, seekPosition: Long) {
        // Seeks only when a holder exists for the position, and the danmaku follows to the same
        // seek position.
        getViewHolderByPosition(position)?.let {
            mController?.seekTo(seekPosition, it)
            danmuSeekTo(seekPosition)
        }
    }

    open fun onSeekPosition(position: Int, seekPosition: Long) {
        // Unlike onSeek, this goes through the dispatch helper and does not move the danmaku.
        mController.dispatchShortVideoSeek(position, seekPosition, SeekHolderGetter(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching from the window calls destroy, which also sets the recycler view's adapter to
        // null.
        destroy()
    }

    override fun onItemViewClick(position: Int, videoInfo: VideoDetailsBean, type: Int){
        // Forwards item clicks from the adapter to the listener set by setClickListener, if any.
        mListener?.onItemViewClick(position, videoInfo, type)
    }

    open fun setClickListener(listener: OnRecyclerViewItemClickListener?) {
        mListener = listener
    }

    open fun notifyItemChanged(pos: Int, videoBean: VideoDetailsBean) {
        notifyItemChanged(pos, videoBean, null)
    }

    open fun notifyItemChanged(pos: Int, videoBean: VideoDetailsBean, payLoad: Any?) {
        // Ignores positions outside 0 until size, so on an empty list nothing changes. The new
        // bean replaces the old one through preserveCollectionDisplayFrom(item), and a null
        // payload makes RecyclerView rebind the whole item.
        if (pos in 0..(mDataList.size - 1)) {
            val item= mDataList[pos]
            mDataList[pos] = videoBean.preserveCollectionDisplayFrom(item)
            mAUIVideoListAdapter.notifyItemChanged(pos, payLoad)
        }
    }

    fun notifyItemRangeChanged(startPos: Int, itemCount: Int) {
        mAUIVideoListAdapter.notifyItemRangeChanged(startPos, itemCount)
    }



    /**
     * 暂停播放和开始播放，继续播放
     */
    open fun playOrStop(isPlaying: ((Boolean) -> Unit)? = null) {
        // This and the start, stop and sound methods below are thin wrappers over
        // playbackDelegate.
        playbackDelegate.playOrStop(isPlaying)
    }

    open fun isPlaying(): Boolean {
        return playbackDelegate.isPlaying
    }

    open fun refreshSound() {
        playbackDelegate.refreshSound()
    }

    /**
     * 停止可见范围内的播放
     */
    open fun stopPlay() {
        playbackDelegate.stopVisibleRange()
    }

    /**
     * 继续播放
     */
    open fun startPlay() {
        playbackDelegate.startPlay()
    }

    /**
     * 销毁RecyclerView及其资源
     */
    fun destroy() {
        // The last visible holder, not the one at mSelectedPosition, is destroyed on the
        // controller before the adapter is detached.
        releaseShortVideoListResources(coverPreloader, mController) {
            findRecyclerViewLastVisibleHolder()?.let { mController?.destroy(it) }
        }
        binding.recyclerview.setAdapter(null)
    }

    fun setSpeed(speed: Float) {
        // The speed goes to the last visible holder, not to a holder looked up from
        // mSelectedPosition.
        mController.setCurrentShortVideoSpeed(findRecyclerViewLastVisibleHolder(), speed)
    }

    fun clearScreen(position: Int) {
        clearScreenCoordinator.clearScreen(position)
    }

    fun showScreen(position: Int) {
        clearScreenCoordinator.showScreen(position)
    }

    fun updateClearPlay(isPlaying: Boolean) {
        clearScreenCoordinator.updateClearPlay(isPlaying)
    }

    fun updateFollowStatus(followStatus: String, position: Int, userId: Int) {
        // Updates the visible holder directly, and updates the backing list with the same user id,
        // so later rebinding keeps the status.
        getViewHolderByPosition(position)?.updateFollowStatus(followStatus, userId)
        notifyFollowStatusChanged(followStatus, userId)

    }

    private fun notifyFollowStatusChanged(followStatus: String, userId: Int) {
        mDataList.updateShortVideoFollowStatus(followStatus = followStatus, userId = userId)
    }

    fun setCurrentPosition(position: Int) {
        // The helper receives dataSize and routes the selection through onPageSelected with a null
        // view.
        binding.recyclerview.selectCurrentShortVideoPosition(
            position = position,
            dataSize = mDataList.size,
            onPageSelected = { onPageSelected(it, null) }
        )
    }

    /**
     * 选中下一个播放资源
     */
    fun nextVideo() {
        // Moves the pager through moveToPosition instead of calling onPageSelected directly.
        selectNextShortVideoPosition(
            selectedPosition = mSelectedPosition,
            dataSize = mDataList.size,
            setCurrentPosition = { position -> moveToPosition(position) }
        )
    }

    interface VideoActionListener {
        fun onVideoPosition(currentPosition: Long, duration: Long, videoInfo: VideoDetailsBean)
    }

    // 缩放
    fun scaleVideoReset(position: Int, dialogType: String, dismissType: Int) {
        L.i("hideDialogScaleVideo")
        // Requires a bound holder with video info at position, or the !! throws. Posts whose
        // feedFlowType is null or not video get the picture variant, and video posts get the video
        // variant.
        val viewHolderByPosition = getViewHolderByPosition(position)!!
        val videoInfo = viewHolderByPosition.videoInfo!!
        if (videoInfo.feedFlowType == null || videoInfo.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            viewHolderByPosition.scalePictureReset(dialogType, dismissType)
        } else {
            viewHolderByPosition.scaleVideoReset(dialogType, dismissType)
        }
    }

    fun scaleVideoSmall(position: Int, dialogType: String) {
        // Same holder requirement and picture-or-video choice as scaleVideoReset.
        val viewHolderByPosition = getViewHolderByPosition(position)!!
        val videoInfo = viewHolderByPosition.videoInfo!!
        if (videoInfo.feedFlowType == null || videoInfo.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            viewHolderByPosition.scalePictureSmall(dialogType)
        } else {
            viewHolderByPosition.scaleVideoSmall(dialogType)
        }
    }

    fun updateVideoScale(position: Int, start: Float, current: Float, max: Float, dialogType: String) {
        // Same holder requirement and picture-or-video choice as scaleVideoReset, passing the
        // start, current and max values through unchanged.
        val viewHolderByPosition = getViewHolderByPosition(position)!!
        val videoInfo = viewHolderByPosition.videoInfo!!
        if (videoInfo.feedFlowType == null || videoInfo.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            viewHolderByPosition.updatePictureScale(start, current, max, dialogType)
        } else {
            viewHolderByPosition.updateVideoScale(start, current, max, dialogType)
        }
    }

    fun updateVideoScaleCancel(position: Int, dialogType: String) {
        // Same holder requirement and picture-or-video choice as scaleVideoReset.
        val viewHolderByPosition = getViewHolderByPosition(position)!!
        val videoInfo = viewHolderByPosition.videoInfo!!
        if (videoInfo.feedFlowType == null || videoInfo.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            viewHolderByPosition.updatePictureScaleCancel(dialogType)
        } else {
            viewHolderByPosition.updateVideoScaleCancel(dialogType)
        }
    }

    fun updateVideoAvatars(changeEvent: MyAvatarChangeEvent) {
        binding.recyclerview.updateShortVideoAvatars(
            avatarChangeEvent = changeEvent,
            currentList = mAUIVideoListAdapter.currentList,
            findHolderVideoInfo = MixedListViewVideoAvatarSelector,
            notifyItemChanged = { position -> mAUIVideoListAdapter.notifyItemChanged(position) }
        )
    }

    fun updateVideoData(videoInfo: VideoDetailsBean) {
        // Writes into the entry at mSelectedPosition, with includeAuditStatus set to false.
        mDataList.updateSelectedShortVideoData(
            selectedPosition = mSelectedPosition,
            videoData = videoInfo,
            includeAuditStatus = false,
            notifyItemChanged = { position -> mAUIVideoListAdapter.notifyItemChanged(position) }
        )
    }

    fun enableScroll(enable: Boolean) {
        setShortVideoListScrollEnabledIfAllowed(
            refreshLayout = binding.refresh,
            recyclerView = binding.recyclerview,
            isEnable = enable
        )
    }

    fun updateVideoContent(pos: Int, data: PostTopContentBean) {
        // Only the position the helper passes back is notified to the adapter.
        mDataList.updateShortVideoContent(pos, data) { position -> mAUIVideoListAdapter.notifyItemChanged(position) }
    }

    fun updateCurrentShowDanmu(show: Boolean) {
        val recyclerView = binding.recyclerview
        val videoSize = getVideoSize()
        // Only holders currently laid out respond; the showDanmu flag and the shared overlay
        // visibility are not changed here.
        for (i in 0 until videoSize) {
            val holder = recyclerView.findViewHolderForLayoutPosition(i)
            if(holder is BfVideoListViewHolder){
                holder.showDanmuView(show)
            }
        }
    }

    companion object {
        private const val DEFAULT_PRELOAD_NUMBER = 4
    }
}

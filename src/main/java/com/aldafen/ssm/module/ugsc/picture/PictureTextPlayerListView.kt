/*
 * Hosts a paged RecyclerView of VideoDetailsBean items inside a refresh container, with a
 * clear-screen panel and a gesture guide, and routes paging, player and data-change events to a
 * PictureTextFunctionListController and to shared short-video helper functions. The list data
 * lives in mDataList, which feeds the adapter, and mSelectedPosition marks the current page;
 * together they back getCurrentVideoInfo and currentHolder. Pager callbacks look up the bound
 * holder by position and pass it to the controller. Player callbacks go to callback,
 * videoActionListener or the controller. Play and pause go through playbackDelegate, and screen
 * clearing goes through clearScreenCoordinator. Every constructor runs init before any other
 * member touches binding or the adapter, and detaching from the window calls destroy, which also
 * removes the adapter.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.PostTopContentBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.PictureTextListViewBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListAdapter
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder
import com.aldafen.ssm.module.ugsc.picture.controller.PictureTextFunctionListController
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
import com.aldafen.ssm.module.ugsc.view.video.addShortVideoSources
import com.aldafen.ssm.module.ugsc.view.video.bindShortVideoClearScreenActions
import com.aldafen.ssm.module.ugsc.view.video.bindShortVideoRefresh
import com.aldafen.ssm.module.ugsc.view.video.clearShortVideoSources
import com.aldafen.ssm.module.ugsc.view.video.configureShortVideoPager
import com.aldafen.ssm.module.ugsc.view.video.deleteShortVideoSourceWithHooks
import com.aldafen.ssm.module.ugsc.view.video.disableShortVideoRefresh
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPageHideHalf
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPageRelease
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPageSelected
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoPrepared
import com.aldafen.ssm.module.ugsc.view.video.dispatchShortVideoSeek
import com.aldafen.ssm.module.ugsc.view.video.endShortVideoRefresh
import com.aldafen.ssm.module.ugsc.view.video.endShortVideoRefreshIfNeeded
import com.aldafen.ssm.module.ugsc.view.video.findShortVideoHolderByPosition
import com.aldafen.ssm.module.ugsc.view.video.forEachShortVideoAdapterHolder
import com.aldafen.ssm.module.ugsc.view.video.forEachShortVideoLayoutHolder
import com.aldafen.ssm.module.ugsc.view.video.findShortVideoLastVisibleHolder
import com.aldafen.ssm.module.ugsc.view.video.loadShortVideoDataIfNeeded
import com.aldafen.ssm.module.ugsc.view.video.loadShortVideoSources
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
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoContent
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoCurrentPosition
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoFollowStatus
import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoLoadMoreState
import kotlin.math.abs

/**
 * Acts as the item-click listener, player listener, seek listener and pager listener for its own
 * RecyclerView. Most of those callbacks are forwarded to the controller or to listeners set from
 * outside.
 */
open class PictureTextPlayerListView : ConstraintLayout,
    OnRecyclerViewItemClickListener, PlayerListener, OnSeekChangedListener,
    OnViewPagerListener {

    /**
     * Lets outside code receive the playback progress that arrives through onVideoPosition,
     * together with the item it belongs to.
     */
    interface VideoActionListener {
        fun onVideoPosition(
            currentPosition: Long,
            duration: Long,
            videoInfo: VideoDetailsBean
        )
    }

    /**
     * Assigned in init. Any access before a constructor has called init throws an
     * uninitialized-property exception.
     */
    internal lateinit var binding: PictureTextListViewBinding
    /**
     * Index of the current page. It is written only through the updateSelectedPosition hook in
     * onPageSelected, and it is read by getCurrentVideoInfo, currentHolder, the clear-screen
     * actions and MoveToPosition.
     */
    private var mSelectedPosition = 0
    /**
     * Read only by onCompletion. While it is false, finishing a video never scrolls on to the next
     * page.
     */
    private var mAutoPlayNext: Boolean = false
    private lateinit var mAUIVideoListAdapter: PictureTextPlayerListAdapter
    private var mOnLoadDataListener: OnLoadDataListener? = null
    var mSelectedListener: OnSelectedListener? = null
    internal var mController: PictureTextFunctionListController? = null
    /**
     * Holds the value returned by updateShortVideoLoadMoreState. loadSources and addSources reset
     * it to false, so a later page selection can request more data again.
     */
    private var mIsLoadMore = false
    private var mListener: OnRecyclerViewItemClickListener? = null
    var isClearScreen: Boolean = false
    var videoActionListener: VideoActionListener? = null
    /**
     * loadSources replaces this reference with the list returned by loadShortVideoSources. The
     * other data methods change the current list in place.
     */
    var mDataList = ArrayList<VideoDetailsBean>()
    var isEnableLoadMore = true
    /**
     * Shared by addSources, clearSources and destroy, so the preloader that is filled when items
     * are appended is also the one that gets cleared and released.
     */
    private val coverPreloader = VideoCoverPreloader()

    // Playback hooks handed to the shared short-video delegate
    private val playbackDelegate = ShortVideoPlaybackDelegate<PictureTextPlayerListViewHolder>(
        currentHolder = { currentHolder() },
        forEachAdapterHolder = { action -> binding.recyclerview.forEachShortVideoAdapterHolder(getVideoSize(), action) },
        forEachLayoutHolder = { action -> binding.recyclerview.forEachShortVideoLayoutHolder(getVideoSize(), action) },
        playToggleHint = { null },
        playOrStopOnController = { holder, isPlay, onPlayChanged -> mController?.playOrStop(holder, isPlay, onPlayChanged) },
        startCurrentOnController = { holder -> mController?.startPlay(holder) },
        stopCurrentHolder = { holder -> mController?.stopPlay(holder) },
        stopVisibleHolder = { holder -> mController?.stopPlay(holder) },
        applyMuteState = PlaybackSetMute(this),
        refreshHolderSound = { holder -> mController?.setMute(holder, false) },
        isPlayingProvider = { holder -> holder != null && mController?.isPlaying(holder) == true },
    )

    // Clear-screen hooks handed to the shared short-video coordinator
    private val clearScreenCoordinator = ShortVideoClearScreenCoordinator<PictureTextPlayerListViewHolder>(
        HolderByPosition(this),
        FindLastVisibleHolder(this),
        SetClearScreenCallback(this),
        IsPlayingRef(this),
        { getCurrentVideoInfo()?.copyrightSetIf ?: false },
        { holder -> ClearHolderScreen(holder) },
        ShowHolderScreen,
        ShowClearScreen(this),
        HideClearScreen(this),
        UpdateClearPlay(this),
        EnableScroll(this),
        onShowHolderResolved = LogShowHolder,
    )

    /**
     * Holds the preload threshold that onPageSelected passes to the load-more check.
     */
    companion object {

        // Passed as preloadNumber to updateShortVideoLoadMoreState each time a page is selected.
        private const val DEFAULT_PRELOAD_NUMBER = 4
    }

    /**
     * Forwarded to loadShortVideoDataIfNeeded when a page with a bound item is selected.
     */
    var postNeedLoadVideoData = false

    /**
     * The default does nothing. It receives PageSelected and RenderingStart from this view,
     * EditVideo and ShowQuestion from the clear-screen panel, and whatever actions the adapter
     * reports.
     */
    var callback: (position: Int, videoInfo: VideoDetailsBean?, itemAction: VideoItemAction) -> Unit =
        { _, _, _ -> }

    /**
     * Sets fromType after the property initializers have run and before init, so the adapter built
     * in initRecyclerView gets this value. The other constructors leave it at 0.
     */
    constructor(context: Context, fromType: Int) : super(context, null) {
        this.fromType = fromType
        init(context)
    }

    /**
     * Passing null resolves to the AttributeSet overload, which then delegates with defStyleAttr
     * 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * getOrNull returns null for an empty list or an out-of-range index instead of throwing.
     */
    internal fun getCurrentVideoInfo(): VideoDetailsBean? {
        return mDataList.getOrNull(mSelectedPosition)
    }

    /**
     * Returns null when the selected page is not currently bound to a holder.
     */
    private fun currentHolder(): PictureTextPlayerListViewHolder? {
        return getViewHolderByPosition(mSelectedPosition)
    }

    /**
     * Does nothing before init has created the controller.
     */
    fun setVisible(isVisible: Boolean) {
        mController?.isVisible = isVisible
    }

    /**
     * binding must be set first, because the refresh binding, initRecyclerView and initClearScreen
     * all read it.
     */
    private fun init(context: Context) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.picture_text_list_view, this, true)
        binding = PictureTextListViewBinding.bind(inflate)
        // Created here, so mController is null only before init runs. Callers still use safe
        // calls.
        mController = PictureTextFunctionListController()
        binding.llGesture.setOnClickListener {
            binding.llGesture.removeShortVideoGestureGuide()
        }
        // Reads mOnLoadDataListener when the refresh fires, so a listener set later through
        // setOnRefreshListener is the one that gets called.
        binding.refresh.bindShortVideoRefresh { mOnLoadDataListener?.onRefresh() }
        initRecyclerView()
        initClearScreen()
    }

    private fun initRecyclerView() {
        // Registers this view as the pager listener, which is what drives onInitFirstPageSelected,
        // onPageSelected, onPageRelease and onPageHideHalf.
        binding.recyclerview.configureShortVideoPager(context, 3, listener = this)
        // The adapter's action lambda reads the callback property at the moment it is invoked, so
        // assigning a new callback after construction still takes effect for adapter events.
        mAUIVideoListAdapter = PictureTextPlayerListAdapter(AUIVideoListDiffCallback(), this, fromType, {
            pos, videoInfo, type->callback(pos, videoInfo, type)
        })
        binding.recyclerview.adapter = mAUIVideoListAdapter
    }

    /**
     * The close action restores the UI of the selected page. Edit and question report the selected
     * index and its item, which may be null if that index has no entry.
     */
    private fun initClearScreen() {
        binding.clearScreen.bindShortVideoClearScreenActions(
            onClose = { showScreen(mSelectedPosition) },
            onEdit = { callback.invoke(mSelectedPosition, getCurrentVideoInfo(), VideoItemAction.EditVideo) },
            onQuestion = { callback.invoke(mSelectedPosition, getCurrentVideoInfo(), VideoItemAction.ShowQuestion) },
            onPlayToggle = { onPlayChanged -> playOrStop(onPlayChanged) },
            onSpeedChanged = SetSpeedRef(this),
        )
    }

    fun showGestLayout() {
        binding.llGesture.showShortVideoGestureGuide()
    }

    /**
     * Declared below the constructors, but its initializer to 0 runs before any constructor body,
     * so the fromType constructor's assignment is not overwritten.
     */
    var fromType: Int = 0

    internal fun getViewHolderByPosition(position: Int): PictureTextPlayerListViewHolder? {
        return binding.recyclerview.findShortVideoHolderByPosition(position)
    }

    internal fun findRecyclerViewLastVisibleHolder(): PictureTextPlayerListViewHolder? {
        return binding.recyclerview.findShortVideoLastVisibleHolder()
    }

    /**
     * Clamps a negative selected position to 0 and keeps any other value, so the first page chosen
     * is max(0, mSelectedPosition).
     */
    override fun onInitFirstPageSelected(view: View?) {
        val video = if (mSelectedPosition <= 0) 0 else mSelectedPosition
        onPageSelected(video, view)
    }

    /**
     * Order of steps: check whether more data is needed, select the holder and update
     * mSelectedPosition, reset the speed panel, tell the controller, report PageSelected, then
     * load per-item data and apply the clear-screen state.
     */
    override fun onPageSelected(position: Int, view: View?) {
        // The helper receives the current flag and returns the new one, so a request already in
        // flight is not repeated on every page change.
        mIsLoadMore = updateShortVideoLoadMoreState(
            dataSize = mDataList.size,
            position = position,
            isLoadMore = mIsLoadMore,
            preloadNumber = DEFAULT_PRELOAD_NUMBER,
            isEnableLoadMore = isEnableLoadMore,
            onLoadMore = { mOnLoadDataListener?.onLoadMore() },
        )
        // Returns null when no holder is bound at position. In that case the later steps pass a
        // null holder or null videoInfo along, or skip their work.
        val viewHolder =
            binding.recyclerview.selectShortVideoHolder<PictureTextPlayerListViewHolder>(
                position = position,
                view = view,
                getVideoInfo = { holder -> holder.videoInfo },
                updateSelectedPosition = { pos -> mSelectedPosition = pos },
                onSelected = { videoInfo -> mSelectedListener?.onSelectPos(videoInfo) },
            )
        // Runs on every page change, so a speed chosen on one page is not carried into the
        // clear-screen panel of the next page.
        binding.clearScreen.resetShortVideoClearScreenSpeed()
        mController.dispatchShortVideoPageSelected(position, viewHolder) { holder -> holder.videoInfo }
        // This fires even when no holder was found, and then it reports a null videoInfo.
        callback.invoke(position, viewHolder?.videoInfo, VideoItemAction.PageSelected)
        if (viewHolder?.videoInfo != null) {
            // The non-null assertion depends on the check on the line above.
            val videoInfo = viewHolder.videoInfo!!
            videoInfo.loadShortVideoDataIfNeeded(
                postNeedLoadVideoData = postNeedLoadVideoData,
                onLoadMore = { index -> mOnLoadDataListener?.onLoadMore(index) },
            )
            // Each newly selected holder follows the view-wide isClearScreen flag, either hiding
            // its overlay or showing it.
            if (isClearScreen) {
                viewHolder.screen()
            } else {
                viewHolder.showScreen()
            }
        }
        L.i("onPageSelected:$position")
    }

    /**
     * The helper hands the listener back through updateListener, and that stored listener is the
     * one the refresh gesture in init calls.
     */
    fun setOnRefreshListener(onLoadDataListener: OnLoadDataListener?) {
        binding.refresh.setShortVideoRefreshListener(
            listener = onLoadDataListener,
            updateListener = { mOnLoadDataListener = it },
        )
    }

    fun disableRefresh() {
        binding.refresh.disableShortVideoRefresh()
    }

    /**
     * Scrolls smoothly only across neighbouring pages. For example, with selected 2 and n 7 the
     * difference is 5, so it jumps to 6 and then smooth-scrolls to 7. With selected 7 and n 2 it
     * jumps to 3 and then smooth-scrolls to 2. A difference of 1 just smooth-scrolls, and 0 does
     * nothing.
     */
    fun MoveToPosition(n: Int) {
        when (abs(mSelectedPosition - n)) {
            0 -> return
            1 -> binding.recyclerview.smoothScrollToPosition(n)
            else -> {
                binding.recyclerview.scrollToPosition(if (mSelectedPosition > n) n + 1 else n - 1)
                binding.recyclerview.smoothScrollToPosition(n)
            }
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.refresh.setShortVideoRefreshing(refreshing)
    }

    fun endRefresh() {
        binding.refresh.endShortVideoRefresh()
    }

    fun setRefreshEnable(refreshEnable: Boolean) {
        binding.refresh.setShortVideoRefreshEnabled(refreshEnable)
    }

    /**
     * Also used as the bound for the holder loops inside playbackDelegate, so it must match what
     * the adapter shows.
     */
    fun getVideoSize(): Int {
        return mDataList.size
    }

    /**
     * Replaces the whole list. The adapter's submitList gets a commit callback, and the refresh
     * indicator is ended through endShortVideoRefreshIfNeeded.
     */
    open fun loadSources(
        videoBeanList: List<VideoDetailsBean>,
        runnable: Runnable? = null,
    ) {
        // Reset before loading so that load-more can trigger again on the new data.
        mIsLoadMore = false
        mDataList = loadShortVideoSources(
            videoBeanList,
            mController,
            runnable,
            { list, commitCallback -> mAUIVideoListAdapter.submitList(list, commitCallback) },
            { binding.refresh.endShortVideoRefreshIfNeeded() },
        )
    }

    /**
     * Appends to the current list in place and notifies the adapter of the inserted range instead
     * of resubmitting the list.
     */
    open fun addSources(videoBeanList: List<VideoDetailsBean>) {
        mIsLoadMore = false

        mDataList.addShortVideoSources(
            videoBeanList,
            context,
            mController,
            coverPreloader,
            AddSourcesNotifyRangeInserted(mAUIVideoListAdapter),
        )
    }

    /**
     * Hands the helper both paths, appending through addSources and full replacement through
     * loadSources, plus an item-changed notifier. The helper chooses which one applies.
     */
    fun addEmptyFollowData(videoBeanList: List<VideoDetailsBean>) {
        mDataList.addShortVideoEmptyFollowData(
            videoBeanList,
            EmptyFollowAddSources(this),
            { list -> loadSources(list) },
            EmptyFollowNotifyItemChanged(mAUIVideoListAdapter),
        )
    }

    /**
     * The holder hooks use the index shift caused by removal. For example, deleting position 2 of
     * 5 moves the old item 3 into position 2, so the with-next branch scrolls to 2 and selects it.
     * Deleting position 4, the last of 5, makes the previous branch scroll to 3.
     */
    fun deleteSources(pos: Int, callback: () -> Unit) {
        deleteShortVideoSourceWithHooks(
            position = pos,
            itemCountBeforeDelete = getVideoSize(),
            dataList = mDataList,
            removeFromController = { deletePos -> mController?.remove(deletePos) },
            notifyItemRemoved = NotifyItemRemovedRef(mAUIVideoListAdapter),
            notifyItemRangeChanged = NotifyRangeChangedRef(this),
            beforeDelete = { _, _ ->
                findRecyclerViewLastVisibleHolder()?.let { holder -> mController?.stopPlay(holder) }
            },
            onDeletedWithNext = {
                binding.recyclerview.scrollToPosition(it.deletedPosition)
                findRecyclerViewLastVisibleHolder()?.let { holder ->
                    mController?.onPageSelected(it.deletedPosition, holder)
                }
                L.e("还有下一个视频")
            },
            onDeletedLastWithPrevious = {
                binding.recyclerview.scrollToPosition(it.deletedPosition - 1)
                findRecyclerViewLastVisibleHolder()?.let { holder ->
                    mController?.onPageSelected(it.deletedPosition - 1, holder)
                }
                L.e("没有下一个视频")
            },
            onDeletedOnlyItem = DeleteResultCallback(callback),
        )
    }

    /**
     * Clears the list and the cover preloader, then rebinds the whole adapter with
     * notifyDataSetChanged.
     */
    fun clearSources() {
        mDataList.clearShortVideoSources(coverPreloader) {
            mAUIVideoListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Both this method and resetExposeTime go through helpers that take the nullable controller.
     */
    fun trackPlayTime() {
        mController.trackShortVideoPlayTime()
    }

    fun resetExposeTime() {
        mController.resetShortVideoExposeTime()
    }

    /**
     * cacheIndex is used as the adapter position of the holder whose progress is updated.
     */
    open fun updateCurrentPosition(currentPosition: Long, cacheIndex: Int) {
        binding.recyclerview.updateShortVideoCurrentPosition<PictureTextPlayerListViewHolder>(
            position = cacheIndex,
            progress = currentPosition,
        )
    }

    /**
     * The release, hide-half and prepared dispatches each resolve a position to a holder through
     * getViewHolderByPosition, and that lookup returns null for positions that are not bound.
     */
    override fun onPageRelease(position: Int) {
        L.e("DialogBuyVideo->$position")
        mController.dispatchShortVideoPageRelease(position) { pos -> getViewHolderByPosition(pos) }
    }

    override fun onPageHideHalf(position: Int) {
        mController.dispatchShortVideoPageHideHalf(position) { pos -> getViewHolderByPosition(pos) }
    }

    override fun onPageShow(position: Int) {
    }

    override fun onPrepared(position: Int) {
        mController.dispatchShortVideoPrepared(position) { pos -> getViewHolderByPosition(pos) }
    }

    /**
     * Only buffered-position updates reach the controller. CurrentPosition and every other code
     * change nothing here.
     */
    override fun onInfo(position: Int, infoBean: InfoBean) {
        if (infoBean.code == InfoCode.BufferedPosition) {
            val extraValue = infoBean.extraValue
            mController?.updateBufferPosition(position, extraValue)
        } else if (infoBean.code == InfoCode.CurrentPosition) {
        }
    }

    override fun onError(videoInfo: VideoDetailsBean) {
    }

    /**
     * A negative index falls back to the selected position and its entry, or the passed videoInfo
     * when there is none. Any other index reports the passed videoInfo.
     */
    override fun onRenderingStart(index: Int, duration: Long, videoInfo: VideoDetailsBean) {
        // Lets a caller pass a negative index to mean the current page.
        callback.invoke(
            if (index < 0) mSelectedPosition else index,
            if (index < 0) getCurrentVideoInfo() ?: videoInfo else videoInfo,
            VideoItemAction.RenderingStart
        )
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    /**
     * Scrolls on only when mAutoPlayNext is true and the finished position is within the adapter's
     * item count.
     */
    override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
        if (position < mAUIVideoListAdapter.itemCount && mAutoPlayNext) {
            binding.recyclerview.smoothScrollToPosition(position + 1)
        }
    }

    /**
     * Dropped when no videoActionListener is set.
     */
    override fun onVideoPosition(currentPosition: Long, duration: Long, videoInfo: VideoDetailsBean) {
        videoActionListener?.onVideoPosition(currentPosition, duration, videoInfo)
    }

    /**
     * Seeks directly on the controller, and only when the position has a bound holder.
     * onSeekPosition below goes through the shared dispatch helper instead.
     */
    override fun onSeek(position: Int, seekPosition: Long) {
        val viewHolder = getViewHolderByPosition(position)
        viewHolder?.let { mController?.seekTo(seekPosition, it) }
    }

    open fun onSeekPosition(position: Int, seekPosition: Long) {
        mController.dispatchShortVideoSeek(position, seekPosition) { pos -> getViewHolderByPosition(pos) }
    }

    override fun onPlayStateChanged(position: Int, isPaused: Boolean) {

    }

    /**
     * destroy also sets the adapter to null, so re-attaching this view does not restore the list
     * by itself.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    /**
     * Clicks are dropped until setClickListener supplies a listener.
     */
    override fun onItemViewClick(position: Int, videoInfo: VideoDetailsBean, type: Int) {
        mListener?.onItemViewClick(position, videoInfo, type)
    }

    open fun setClickListener(listener: OnRecyclerViewItemClickListener?) {
        mListener = listener
    }

    open fun notifyItemChanged(pos: Int, videoInfo: VideoDetailsBean) {
        notifyItemChanged(pos, videoInfo, null)
    }

    /**
     * Throws for a pos outside mDataList. The new item carries over collection display data from
     * the entry it replaces, and a null payload asks the adapter for a full rebind of that row.
     */
    open fun notifyItemChanged(pos: Int, videoInfo: VideoDetailsBean, payload: Any?) {
        val oldDetails = mDataList[pos]
        mDataList[pos] = videoInfo.preserveCollectionDisplayFrom(oldDetails)
        mAUIVideoListAdapter.notifyItemChanged(pos, payload)
    }

    fun notifyItemRangeChanged(startPos: Int, count: Int) {
        mAUIVideoListAdapter.notifyItemRangeChanged(startPos, count)
    }

    /**
     * The optional lambda is passed through to the delegate, which forwards it to the controller's
     * playOrStop.
     */
    open fun playOrStop(isPlay: ((Boolean) -> Unit)? = null) {
        playbackDelegate.playOrStop(isPlay)
    }

    open fun isPlaying(): Boolean {
        return playbackDelegate.isPlaying
    }

    open fun refreshSound() {
        playbackDelegate.refreshSound()
    }

    /**
     * Stops every holder the delegate visits in the visible range, not only the selected one.
     */
    open fun stopPlay() {
        playbackDelegate.stopVisibleRange()
    }

    open fun startPlay() {
        playbackDelegate.startPlay()
    }

    /**
     * The release hook destroys only the last visible holder's player. The adapter is removed
     * after the helper has released the preloader and the controller.
     */
    fun destroy() {
        releaseShortVideoListResources(coverPreloader, mController) {
            findRecyclerViewLastVisibleHolder()?.let { holder -> mController?.destroy(holder) }
        }
        binding.recyclerview.adapter = null
    }

    /**
     * Applies the speed to the last visible holder, which can differ from the holder at
     * mSelectedPosition.
     */
    fun setSpeed(speed: Float) {
        mController.setCurrentShortVideoSpeed(findRecyclerViewLastVisibleHolder(), speed)
    }

    fun clearScreen(position: Int) {
        clearScreenCoordinator.clearScreen(position)
    }

    fun showScreen(position: Int) {
        clearScreenCoordinator.showScreen(position)
    }

    fun updateClearPlay(isPlay: Boolean) {
        clearScreenCoordinator.updateClearPlay(isPlay)
    }

    /**
     * The bound holder's UI is updated only when that position is on screen. The data list is
     * updated for userId either way.
     */
    fun updateFollowStatus(followStatus: String, position: Int, userId: Int) {
        getViewHolderByPosition(position)?.updateFollowStatus(followStatus, userId)
        notifyFollowStatusChanged(followStatus, userId)
    }

    // 关注后更新数据源
    fun notifyFollowStatusChanged(followStatus: String, userId: Int) {
        mDataList.updateShortVideoFollowStatus(followStatus, userId)
    }

    /**
     * The helper gets the data size, presumably to validate currentPos, and it re-runs
     * onPageSelected with a null view for the chosen position.
     */
    fun setCurrentPosition(currentPos: Int) {
        binding.recyclerview.selectCurrentShortVideoPosition(
            position = currentPos,
            dataSize = mDataList.size,
            onPageSelected = { newCurrentPos -> onPageSelected(newCurrentPos, null) },
        )
    }

    /**
     * Moves through MoveToPosition, so going to an adjacent page is a smooth scroll.
     */
    fun nextVideo() {
        selectNextShortVideoPosition(mSelectedPosition, mDataList.size) { nextPosition ->
            MoveToPosition(nextPosition)
        }
    }

    /**
     * This and the scale methods below do nothing when the position has no bound holder.
     */
    fun scaleVideoReset(position: Int, dialogType: String, dismissType: Int) {
        L.i("hideDialogScaleVideo")
        getViewHolderByPosition(position)?.scaleVideoReset(dialogType, dismissType)
    }

    fun scaleVideoSmall(position: Int, dialogType: String) {
        getViewHolderByPosition(position)?.scaleVideoSmall(dialogType)
    }

    fun updateVideoScale(position: Int, startCurrent: Float, current: Float, startMove: Float, dialogType: String) {
        getViewHolderByPosition(position)?.updateVideoScale(startCurrent, current, startMove, dialogType)
    }

    fun updateVideoScaleCancel(position: Int, dialogType: String) {
        getViewHolderByPosition(position)?.updateVideoScaleCancel(dialogType)
    }

    /**
     * Targets whatever page is selected when the call runs, not a position chosen by the caller.
     */
    fun updateVideoData(videoData: VideoDetailsBean) {
        mDataList.updateSelectedShortVideoData(mSelectedPosition, videoData, true) { position ->
            mAUIVideoListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Passes both the refresh container and the list so the helper can decide whether the
     * requested state is allowed.
     */
    fun enableScroll(status: Boolean) {
        setShortVideoListScrollEnabledIfAllowed(binding.refresh, binding.recyclerview, status)
    }

    /**
     * The helper updates the item at position and reports which row changed, and only that row is
     * rebound.
     */
    fun updateVideoContent(position: Int, postTopContentBean: PostTopContentBean) {
        Log.e("tag", "updateVideoContent===$position")
        mDataList.updateShortVideoContent(
            position = position,
            postTopContentBean = postTopContentBean,
            notifyItemChanged = { changedPosition ->
                mAUIVideoListAdapter.notifyItemChanged(changedPosition)
            },
        )
    }
}

/*
 * Sets up and drives a vertically paged short-video feed built on a RecyclerView, a
 * SwipeRefreshLayout, a danmaku overlay and a clear-screen control bar. Nearly all helpers are
 * extensions that take adapter notifications, holder lookups and controller calls as lambdas, so
 * the calling screen keeps ownership of the adapter and of selection state. The feed's
 * ArrayList<VideoDetailsBean> is changed in place, and each source helper keeps three things in
 * step: the BaseMediaListController's sources, the list itself and the adapter notifications.
 * Controller dispatch helpers accept a null controller and then do nothing.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.VideoClearScreenEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.PostTopContentBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.ViewClearScreenLayoutBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.danmu.bytedance.DanmakuView
import com.aldafen.ssm.danmu.bytedance.advanced.AdvancedDanmakuFactory
import com.aldafen.ssm.danmu.bytedance.control.DanmakuController
import com.aldafen.ssm.danmu.bytedance.utils.getDp

/**
 * Returns the layout manager it installs so the caller can keep a reference. Other helpers here
 * depend on that reference, such as swipe toggling and finding the last visible holder.
 */
fun RecyclerView.configureShortVideoPager(
    context: Context,
    itemViewCacheSize: Int,
    listener: OnViewPagerListener,
    preloadItemCount: Int = 3
): AUIVideoFunctionListLayoutManager {
    setHasFixedSize(true)
    // With no item animator, inserts and removes redraw at once instead of animating between
    // pages.
    itemAnimator = null
    isDrawingCacheEnabled = true
    val layoutManager = AUIVideoFunctionListLayoutManager(context, RecyclerView.VERTICAL, false)
    setLayoutManager(layoutManager)
    setItemViewCacheSize(itemViewCacheSize)
    layoutManager.isItemPrefetchEnabled = true
    // Uses the default of 3 preloaded items unless the caller passes another count.
    layoutManager.preloadItemCount = preloadItemCount
    layoutManager.setOnViewPagerListener(listener)
    return layoutManager
}

/**
 * The first value of the pair reports whether danmaku is shown. The second value is the view's
 * controller, styled from stored settings, or null if the view has none.
 */
fun DanmakuView.configureShortVideoDanmu(): Pair<Boolean, DanmakuController?> {
    // Teen mode hides danmaku whatever the stored danmaku switch says.
    val isOpenDanmu = SpManager.danmuIsOpen() && !SpManager.isTeen()
    // Visibility is set even when the controller is null, so a null second value can come with a
    // visible view.
    visibility = if (isOpenDanmu) View.VISIBLE else View.GONE
    return isOpenDanmu to controller?.also { controller ->
        controller.registerDrawItemFactory(AdvancedDanmakuFactory())
        // The stored alpha is scaled to 0–255 and truncated. For example, 0.5 gives 127.5, which
        // becomes 127.
        controller.alpha = (SpManager.danmuAlpha() * 255).toInt()
        controller.line = SpManager.danmuLineNum()
        controller.lineHeight = getDp(25)
    }
}

/**
 * Shows the guide only when isFirstStart returns false or null, then removes it after 2000 ms. Any
 * other result detaches it at once.
 */
fun View.showShortVideoGestureGuide() {
    if (AppUtils.isFirstStart() != true) {
        visibility = View.VISIBLE
        postDelayed({ removeShortVideoGestureGuide() }, 2_000)
    } else {
        removeShortVideoGestureGuide()
    }
}

fun View.removeShortVideoGestureGuide() {
    // A view with no parent is left alone, so calling this twice, for example once from the
    // delayed post and once directly, does nothing the second time. The parent is cast to
    // ViewGroup.
    parent?.let {
        (it as ViewGroup).removeView(this)
    }
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.findShortVideoHolderByPosition(
    position: Int
): VH? {
    // Returns null for NO_POSITION so the lookup is not attempted. Also returns null when the
    // holder is not attached or is of another type.
    if (position == RecyclerView.NO_POSITION) return null
    return findViewHolderForAdapterPosition(position) as? VH
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.findShortVideoHolderByView(
    view: View
): VH? {
    return findContainingViewHolder(view) as? VH
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.findShortVideoLastVisibleHolder(): VH? {
    // Returns null when the layout manager is not an AUIVideoFunctionListLayoutManager, rather
    // than throwing.
    val lastPosition = (layoutManager as? AUIVideoFunctionListLayoutManager)
        ?.findLastVisibleItemPosition() ?: return null
    if (lastPosition == RecyclerView.NO_POSITION) return null
    return findViewHolderForAdapterPosition(lastPosition) as? VH
}

/**
 * Resolves the holder for a page change, records the selected position and reports that item's
 * video data. Returns the holder, which may be null.
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.selectShortVideoHolder(
    position: Int,
    view: View?,
    getVideoInfo: (VH) -> VideoDetailsBean?,
    updateSelectedPosition: (Int) -> Unit,
    onSelected: (VideoDetailsBean) -> Unit
): VH? {
    // Looks up by adapter position first and falls back to the item view. The fallback covers a
    // position that is not yet mapped to an attached holder.
    var holder: VH? = findShortVideoHolderByPosition(position)
    if (holder == null && view != null) {
        holder = findShortVideoHolderByView(view)
    }
    val absoluteAdapterPosition = holder?.absoluteAdapterPosition
    // The selection is updated even when no holder is found. It then uses the requested position
    // instead of the holder's own absolute position.
    updateSelectedPosition(absoluteAdapterPosition ?: position)
    holder?.let { videoHolder ->
        getVideoInfo(videoHolder)?.let(onSelected)
    }
    return holder
}

inline fun <reified VH : RecyclerView.ViewHolder> RecyclerView.forEachShortVideoLayoutHolder(
    dataSize: Int,
    action: (position: Int, holder: VH) -> Unit
) {
    // Visits positions 0 until dataSize. Only positions with an attached holder of type VH reach
    // action, so off-screen items are skipped.
    for (position in 0 until dataSize) {
        (findViewHolderForLayoutPosition(position) as? VH)?.let { holder ->
            action(position, holder)
        }
    }
}

inline fun <reified VH : RecyclerView.ViewHolder> RecyclerView.forEachShortVideoAdapterHolder(
    dataSize: Int,
    action: (position: Int, holder: VH) -> Unit
) {
    // Same as the layout-position loop, but it maps by adapter position. The two can differ while
    // adapter updates are still pending layout.
    for (position in 0 until dataSize) {
        (findViewHolderForAdapterPosition(position) as? VH)?.let { holder ->
            action(position, holder)
        }
    }
}

fun SwipeRefreshLayout.bindShortVideoRefresh(onRefresh: () -> Unit) {
    setOnRefreshListener {
        onRefresh()
    }
}

fun SwipeRefreshLayout.setShortVideoRefreshListener(
    listener: OnLoadDataListener?,
    updateListener: (OnLoadDataListener?) -> Unit
) {
    // The caller stores the listener first. Refresh is then enabled only when a listener is
    // present.
    updateListener(listener)
    setShortVideoRefreshEnabled(listener != null)
}

fun SwipeRefreshLayout.disableShortVideoRefresh() {
    setShortVideoRefreshEnabled(false)
}

fun SwipeRefreshLayout.setShortVideoRefreshing(isRefreshing: Boolean) {
    this.isRefreshing = isRefreshing
}

fun SwipeRefreshLayout.endShortVideoRefresh() {
    isRefreshing = false
}

fun SwipeRefreshLayout.endShortVideoRefreshIfNeeded() {
    // Only writes isRefreshing when it is currently true.
    if (isRefreshing) {
        isRefreshing = false
    }
}

fun SwipeRefreshLayout.setShortVideoRefreshEnabled(isEnable: Boolean) {
    setEnabled(isEnable)
}

/**
 * Toggles pull-to-refresh and page swiping together, so the feed cannot be dragged vertically by
 * either gesture while disabled.
 */
fun setShortVideoListScrollEnabled(
    refreshLayout: SwipeRefreshLayout,
    recyclerView: RecyclerView,
    isEnable: Boolean
) {
    refreshLayout.setEnabled(isEnable)
    recyclerView.setShortVideoSwipeEnabled(isEnable)
}

fun setShortVideoListScrollEnabledIfAllowed(
    refreshLayout: SwipeRefreshLayout,
    recyclerView: RecyclerView,
    isEnable: Boolean,
    allowChange: Boolean = true
) {
    // When allowChange is false nothing happens, not even the log line.
    if (!allowChange) return
    L.i("enableScroll:$isEnable")
    setShortVideoListScrollEnabled(refreshLayout, recyclerView, isEnable)
}

fun RecyclerView.setShortVideoSwipeEnabled(isEnable: Boolean) {
    (layoutManager as AUIVideoFunctionListLayoutManager).setSwipeEnabled(isEnable)
}

fun RecyclerView.moveToShortVideoPosition(position: Int) {
    scrollToPosition(position)
}

fun RecyclerView.selectShortVideoPosition(
    position: Int,
    dataSize: Int,
    onPageSelected: (Int) -> Unit
): Boolean {
    // Positions outside 0 until dataSize return false without scrolling or calling onPageSelected.
    // An empty list always returns false.
    if (position !in 0 until dataSize) return false
    scrollToPosition(position)
    onPageSelected(position)
    return true
}

fun RecyclerView.selectCurrentShortVideoPosition(
    position: Int,
    dataSize: Int,
    onPageSelected: (Int) -> Unit
): Boolean {
    return this.selectShortVideoPosition(
        position = position,
        dataSize = dataSize,
        onPageSelected = onPageSelected
    )
}

/**
 * Advances by one. For example, with selectedPosition 4 and dataSize 5, the next position is 5,
 * which is out of range, so the result is false and setCurrentPosition is not called.
 */
fun selectNextShortVideoPosition(
    selectedPosition: Int,
    dataSize: Int,
    setCurrentPosition: (Int) -> Unit
): Boolean {
    val nextPosition = selectedPosition + 1
    if (nextPosition !in 0 until dataSize) return false
    setCurrentPosition(nextPosition)
    return true
}

/**
 * Returns the new loading flag. It turns true once the remaining count drops below preloadNumber
 * and no load is running. For example, with dataSize 10, position 8 and preloadNumber 3, 10 − 8 =
 * 2 < 3, so onLoadMore fires if enabled.
 */
fun updateShortVideoLoadMoreState(
    dataSize: Int,
    position: Int,
    isLoadMore: Boolean,
    preloadNumber: Int,
    isEnableLoadMore: Boolean,
    onLoadMore: (() -> Unit)?
): Boolean {
    if (dataSize - position < preloadNumber && !isLoadMore) {
        if (isEnableLoadMore) {
            onLoadMore?.invoke()
        }
        // Returns true even when load-more is disabled or onLoadMore is null. The flag then stays
        // set although no load was started.
        return true
    }
    return isLoadMore
}

fun VideoDetailsBean.loadShortVideoDataIfNeeded(
    postNeedLoadVideoData: Boolean,
    onLoadMore: (postId: Int) -> Unit
) {
    if (postNeedLoadVideoData) {
        // Precondition: postId must be non-null when a load is requested, or the non-null
        // assertion throws.
        onLoadMore(this.postId!!)
    }
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.updateShortVideoSeekProgress(
    position: Int,
    progress: Long,
    findHolder: (RecyclerView, Int) -> VH?
) {
    if (position == RecyclerView.NO_POSITION) return
    val holder = findHolder(this, position)
    // The holder's item view carries its SeekBar as its view tag. Any other tag, or no holder,
    // leaves progress untouched. The Long progress is truncated to Int.
    holder?.itemView?.getTag()
        ?.let { it as? SeekBar }
        ?.setProgress(progress.toInt())
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.updateShortVideoCurrentPosition(
    position: Int,
    progress: Long
) {
    updateShortVideoSeekProgress<VH>(position, progress) { rv, pos ->
        rv.findShortVideoHolderByPosition(pos)
    }
}

fun ArrayList<VideoDetailsBean>.updateShortVideoFollowStatus(
    followStatus: String,
    userId: Int
) {
    // Changes every item by that creator, not just the visible one. Items with no creator or no
    // extraInfo are skipped.
    forEach {
        if (it.creator?.userId == userId) {
            it.extraInfo?.followStatus = followStatus
        }
    }
}

fun List<VideoDetailsBean>.updateShortVideoAvatar(avatarChangeEvent: MyAvatarChangeEvent) {
    forEach {
        if (it != null && avatarChangeEvent.userId == it.creator?.userId) {
            it.creator?.apply {
                avatar = avatarChangeEvent.avatar
            }
        }
    }
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.updateShortVideoAvatars(
    avatarChangeEvent: MyAvatarChangeEvent,
    currentList: List<VideoDetailsBean>,
    findHolderVideoInfo: (VH) -> VideoDetailsBean?,
    notifyItemChanged: (position: Int) -> Unit
) {
    // Updates the data for every matching item first. It then refreshes only the first visible
    // page, so off-screen pages show the new avatar when they are next bound.
    currentList.updateShortVideoAvatar(avatarChangeEvent)
    notifyFirstVisibleShortVideoAvatarChanged(
        avatarChangeEvent = avatarChangeEvent,
        findHolderVideoInfo = findHolderVideoInfo,
        notifyItemChanged = notifyItemChanged
    )
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.notifyFirstVisibleShortVideoAvatarChanged(
    avatarChangeEvent: MyAvatarChangeEvent,
    findHolderVideoInfo: (VH) -> VideoDetailsBean?,
    notifyItemChanged: (position: Int) -> Unit
) {
    // Does nothing unless the layout manager is a LinearLayoutManager and a first visible child
    // exists.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return
    val firstPosition = layoutManager.findFirstVisibleItemPosition()
    if (firstPosition == RecyclerView.NO_POSITION) return
    val child = layoutManager.findViewByPosition(firstPosition) ?: return
    val holder = getChildViewHolder(child) as? VH ?: return
    // Notifies only when the visible page's creator is the user whose avatar changed.
    if (findHolderVideoInfo(holder)?.creator?.userId == avatarChangeEvent.userId) {
        notifyItemChanged(firstPosition)
    }
}

fun ViewClearScreenLayoutBinding.showShortVideoClearScreen(
    fromType: Int,
    isPlaying: Boolean,
    copyrightSetIf: Boolean
) {
    clClearScreen.visible()
    // The label is the speed string from VideoPlayerManager followed by "x". The speed click
    // handler later parses this text to pick the next speed.
    tvClearScreenSpeed.text = "${VideoPlayerManager.videoSpeedStr()}x"
    imgClearScreenPlay.isSelected = isPlaying
    RxBus.post(VideoClearScreenEvent(0, fromType, isPlaying, copyrightSetIf))
}

fun ViewClearScreenLayoutBinding.hideShortVideoClearScreen(
    fromType: Int,
    isPlaying: Boolean
) {
    clClearScreen.gone()
    imgClearScreenPlay.isSelected = isPlaying
    RxBus.post(VideoClearScreenEvent(1, fromType, isPlaying))
}

fun ViewClearScreenLayoutBinding.updateShortVideoClearPlay(isPlaying: Boolean) {
    imgClearScreenPlay.isSelected = isPlaying
}

fun ViewClearScreenLayoutBinding.resetShortVideoClearScreenSpeed() {
    // Resets the player speed first so the label then reads the restored value.
    VideoPlayerManager.resetSpeed()
    tvClearScreenSpeed.text = "${VideoPlayerManager.videoSpeedStr()}x"
}

fun ViewClearScreenLayoutBinding.bindShortVideoClearScreenActions(
    onClose: () -> Unit,
    onEdit: () -> Unit,
    onQuestion: () -> Unit,
    onPlayToggle: (((Boolean) -> Unit) -> Unit),
    onSpeedChanged: (Float) -> Unit
) {
    imgClearScreenClose.singleClickListener { onClose() }
    imgClearScreenEdit.singleClickListener { onEdit() }
    imgClearScreenQuestion.singleClickListener { onQuestion() }
    imgClearScreenPlay.singleClickListener {
        // The play button hands the caller a callback. The caller reports the resulting play state
        // through it, and that state updates the button's selected state.
        onPlayToggle { isPlaying -> updateShortVideoClearPlay(isPlaying) }
    }
    tvClearScreenSpeed.singleClickListener {
        // The next speed is derived from the label's current text, so the label must stay in the
        // format written by this file.
        val speedInfo = VideoPlayerManager.switchVideoSpeed(tvClearScreenSpeed.text.toString())
        tvClearScreenSpeed.text = speedInfo.speedStr
        // onSpeedChanged runs before VideoPlayerManager.speed is stored. Code that reads the
        // manager inside that callback still sees the previous speed.
        onSpeedChanged(speedInfo.speedValue)
        VideoPlayerManager.speed = speedInfo.speedValue
    }
}

fun <VH> BaseMediaListController<VH>?.dispatchShortVideoPageSelected(
    position: Int,
    holder: VH?,
    getVideoInfo: (VH) -> VideoDetailsBean?
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    // Forwards the selection only when a holder exists and carries video info. A null controller
    // makes the call a no-op.
    if (holder != null && getVideoInfo(holder) != null) {
        this?.onPageSelected(position, holder)
    }
}

fun <VH> BaseMediaListController<VH>?.dispatchShortVideoPageRelease(
    position: Int,
    findHolder: (Int) -> VH?
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    // Release, hide-half, prepared and seek all resolve the holder through findHolder. Each skips
    // the controller call when no holder is attached at that position.
    findHolder(position)?.let { holder ->
        this?.onPageRelease(position, holder)
    }
}

fun <VH> BaseMediaListController<VH>?.dispatchShortVideoPageHideHalf(
    position: Int,
    findHolder: (Int) -> VH?
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    findHolder(position)?.let { holder ->
        this?.onPageHideHalf(position, holder)
    }
}

fun <VH> BaseMediaListController<VH>?.dispatchShortVideoPrepared(
    position: Int,
    findHolder: (Int) -> VH?
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    findHolder(position)?.let { holder ->
        this?.onPrepared(position, holder)
    }
}

fun <VH> BaseMediaListController<VH>?.dispatchShortVideoSeek(
    position: Int,
    seekPosition: Long,
    findHolder: (Int) -> VH?
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    findHolder(position)?.let { holder ->
        this?.seekTo(seekPosition, holder)
    }
}

fun BaseMediaListController<out IBaseMediaViewHolder>?.resetShortVideoExposeTime() {
    this?.resetExposeTime()
}

fun BaseMediaListController<out IBaseMediaViewHolder>?.trackShortVideoPlayTime() {
    this?.trackPlayTime()
}

fun <VH> BaseMediaListController<VH>?.setCurrentShortVideoSpeed(
    holder: VH?,
    speed: Float
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    // Speed is applied only to an existing holder. A null holder or controller leaves the speed
    // unchanged.
    if (holder != null) {
        this?.setSpeed(holder, speed)
    }
}

/**
 * Builds a new list holding the same item objects. Later changes to the list do not affect the
 * source, but changes to the items are shared.
 */
fun replaceShortVideoSources(videoList: List<VideoDetailsBean>): ArrayList<VideoDetailsBean> {
    return ArrayList<VideoDetailsBean>().apply {
        addAll(videoList)
    }
}

fun <VH> loadShortVideoSources(
    videoList: List<VideoDetailsBean>,
    controller: BaseMediaListController<VH>?,
    callback: Runnable?,
    submitList: (List<VideoDetailsBean>, Runnable?) -> Unit,
    endRefresh: () -> Unit
): ArrayList<VideoDetailsBean> where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    // The controller receives the sources before the adapter. The refresh indicator is ended only
    // after submitList has been called.
    controller?.loadSources(videoList)
    return replaceShortVideoSources(videoList).also { finalList ->
        submitList(finalList, callback)
        endRefresh()
    }
}

fun ArrayList<VideoDetailsBean>.appendShortVideoSources(
    videoList: List<VideoDetailsBean>
): Int {
    // Returns the index where the new items start. For example, a list of 4 with 3 appended
    // returns 4, and the new items sit at 4, 5 and 6.
    val position = size
    addAll(videoList)
    return position
}

fun ArrayList<VideoDetailsBean>.prependShortVideoSources(
    videoList: List<VideoDetailsBean>
) {
    addAll(0, videoList)
}

fun <VH> ArrayList<VideoDetailsBean>.addShortVideoSources(
    videoList: List<VideoDetailsBean>,
    context: Context,
    controller: BaseMediaListController<VH>?,
    coverPreloader: VideoCoverPreloader,
    notifyItemRangeInserted: (positionStart: Int, itemCount: Int) -> Unit
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    // The controller is updated before the list and the adapter notification. Cover preloading
    // starts last, only for the new items.
    controller?.addSource(videoList)
    val position = this@addShortVideoSources.appendShortVideoSources(videoList)
    notifyItemRangeInserted(position, videoList.size)
    coverPreloader.preload(context, videoList)
}

fun <VH> ArrayList<VideoDetailsBean>.addShortVideoSourcesToStart(
    videoList: List<VideoDetailsBean>,
    context: Context,
    controller: BaseMediaListController<VH>?,
    coverPreloader: VideoCoverPreloader,
    notifyItemRangeInserted: (positionStart: Int, itemCount: Int) -> Unit,
    notifyItemRangeChanged: (positionStart: Int, itemCount: Int) -> Unit
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    // An empty batch is ignored, so the controller is not called and no notifications are sent.
    if (videoList.isEmpty()) return
    controller?.addSourceToStart(videoList)
    this@addShortVideoSourcesToStart.prependShortVideoSources(videoList)
    notifyItemRangeInserted(0, videoList.size)
    // Items that were already present shift down by the batch size and are refreshed. For example,
    // 5 old items plus 2 new gives an insert at 0..1 and a change starting at 2 with count 7 − 2 =
    // 5.
    notifyItemRangeChanged(videoList.size, size - videoList.size)
    coverPreloader.preload(context, videoList)
}

fun <VH> ArrayList<VideoDetailsBean>.addShortVideoSource(
    video: VideoDetailsBean,
    isFirst: Boolean,
    context: Context,
    controller: BaseMediaListController<VH>?,
    coverPreloader: VideoCoverPreloader,
    notifyItemInserted: (position: Int) -> Unit,
    notifyItemRangeChanged: (positionStart: Int, itemCount: Int) -> Unit
) where VH : RecyclerView.ViewHolder, VH : IBaseMediaViewHolder {
    // Unlike the batch helpers, the cover preload starts before the controller and the list are
    // updated.
    coverPreloader.preload(context, video)
    controller?.addSource(video, isFirst)
    if (isFirst) {
        this@addShortVideoSource.add(0, video)
        notifyItemInserted(0)
        // After a front insert, every item from index 1 to the end has moved and is refreshed.
        // With 4 items after the add, the range is 1..3.
        notifyItemRangeChanged(1, size - 1)
    } else {
        this@addShortVideoSource.add(video)
        // size is read after add, so size − 1 is the new item's index.
        notifyItemInserted(size - 1)
    }
}

/**
 * Removes the item at [position] and runs the hook that matches what is left around it.
 */
fun <T> deleteShortVideoSourceWithHooks(
    position: Int,
    itemCountBeforeDelete: Int,
    dataList: MutableList<T>,
    removeFromController: (position: Int) -> Unit,
    notifyItemRemoved: (position: Int) -> Unit,
    notifyItemRangeChanged: (positionStart: Int, itemCount: Int) -> Unit,
    beforeDelete: (position: Int, itemCountAfterDelete: Int) -> Unit = { _, _ -> },
    onDeletedWithNext: (ShortVideoDeleteResult) -> Unit = { },
    onDeletedLastWithPrevious: (ShortVideoDeleteResult) -> Unit = { },
    onDeletedOnlyItem: (ShortVideoDeleteResult) -> Unit = { }
): ShortVideoDeleteResult? {
    // Positions are checked against the count before deletion. An invalid position returns null,
    // and no hook or notification runs.
    if (position !in 0..itemCountBeforeDelete - 1) return null
    val itemCountAfterDelete = itemCountBeforeDelete - 1
    // beforeDelete runs while the item is still in dataList and the controller. It receives the
    // count the list will have afterwards.
    beforeDelete(position, itemCountAfterDelete)
    val newSize = deleteShortVideoSourceAndNotify(
        position = position,
        totalSize = itemCountAfterDelete,
        dataList = dataList,
        removeFromController = removeFromController,
        notifyItemRemoved = notifyItemRemoved,
        notifyItemRangeChanged = notifyItemRangeChanged
    ) ?: return null
    // Only the first matching outcome hook runs, checked in the order with-next,
    // last-with-previous, only-item. If none of the result's flags is true, no hook runs.
    return ShortVideoDeleteResult(position, newSize).also { result ->
        when {
            result.hasNextAtSamePosition -> onDeletedWithNext(result)
            result.hasPreviousAfterDeletingLast -> onDeletedLastWithPrevious(result)
            result.listBecameEmpty -> onDeletedOnlyItem(result)
        }
    }
}

/**
 * totalSize is the count after deletion. Returns it on success and null when the position is out
 * of range.
 */
fun <T> deleteShortVideoSourceAndNotify(
    position: Int,
    totalSize: Int,
    dataList: MutableList<T>,
    removeFromController: (position: Int) -> Unit,
    notifyItemRemoved: (position: Int) -> Unit,
    notifyItemRangeChanged: (positionStart: Int, itemCount: Int) -> Unit
): Int? {
    // The range includes totalSize because, counted after deletion, the last old index equals
    // totalSize.
    if (position !in 0..totalSize) return null
    // The controller is updated before the list, so both refer to the same item when it is
    // removed. The adapter is then notified.
    removeFromController(position)
    dataList.removeAt(position)
    notifyItemRemoved(position)
    // Refreshes the items that moved up. For example, deleting index 1 of 5 gives totalSize 4 and
    // a change starting at 1 with count 3.
    notifyItemRangeChanged(position, totalSize - position)
    return totalSize
}

fun ArrayList<VideoDetailsBean>.clearShortVideoSources(
    coverPreloader: VideoCoverPreloader,
    notifyDataSetChanged: () -> Unit
) {
    // Pending cover preloads are cancelled before the list is emptied and the adapter is told.
    coverPreloader.cancelBatch()
    clear()
    notifyDataSetChanged()
}

fun ArrayList<VideoDetailsBean>.addShortVideoEmptyFollowData(
    videoList: List<VideoDetailsBean>,
    addSources: (videoList: List<VideoDetailsBean>) -> Unit,
    loadSources: (videoList: List<VideoDetailsBean>) -> Unit,
    notifyItemChanged: (position: Int) -> Unit
) {
    // An empty feed gets a full load. A feed that already ends with a recommend-user item has only
    // that item's data replaced. Otherwise the new items are appended.
    if (size > 0) {
        val endData = this@addShortVideoEmptyFollowData.last()
        if (endData.recommendUser != null) {
            // On this path videoList must be non-empty, because its first element is read. Only
            // the last item's row is refreshed.
            endData.recommendUser = videoList[0].recommendUser
            notifyItemChanged(size - 1)
        } else {
            addSources(videoList)
        }
    } else {
        loadSources(videoList)
    }
}

/**
 * Copies the fields listed here onto this item in place, so holders and lists that reference this
 * object see the new values. auditStatus is left to the caller.
 */
fun VideoDetailsBean.copyShortVideoMutableFieldsFrom(
    videoData: VideoDetailsBean
) {
    auditFailIf = videoData.auditFailIf
    content = videoData.content
    counter = videoData.counter
    creator = videoData.creator
    extraInfo = videoData.extraInfo
    inviteIf = videoData.inviteIf
    inviteInfo = videoData.inviteInfo
    likeIf = videoData.likeIf
    location = videoData.location
    favoriteIf = videoData.favoriteIf
    postId = videoData.postId
    title = videoData.title
    type = videoData.type
    video = videoData.video
    roomNum = videoData.roomNum
    // Null strings become empty and a null chatId becomes 0, while the other fields are copied as
    // they are, nulls included.
    playAuth = videoData.playAuth ?: ""
    liveShowUrl = videoData.liveShowUrl ?: ""
    livePhotoUrl = videoData.livePhotoUrl ?: ""
    chatId = videoData.chatId ?: 0
    isFull = videoData.isFull
    isTeen = videoData.isTeen
    copyrightSetIf = videoData.copyrightSetIf
    culture = videoData.culture
    cultureCreativeIf = videoData.cultureCreativeIf
    publishTime = videoData.publishTime
    originPostId = videoData.originPostId
    authorName = videoData.authorName
    reeditInfoDto = videoData.reeditInfoDto
}

fun ArrayList<VideoDetailsBean>.updateShortVideoData(
    position: Int,
    videoData: VideoDetailsBean,
    includeAuditStatus: Boolean,
    notifyItemChanged: (position: Int) -> Unit
) {
    // Indexing throws for an invalid position, unlike updateShortVideoContent, which returns
    // quietly.
    val data = this@updateShortVideoData[position]
    data.copyShortVideoMutableFieldsFrom(videoData)
    // Audit status is copied only when asked, so updates that lack it keep the existing value.
    if (includeAuditStatus) {
        data.auditStatus = videoData.auditStatus
    }
    notifyItemChanged(position)
}

fun ArrayList<VideoDetailsBean>.updateSelectedShortVideoData(
    selectedPosition: Int,
    videoData: VideoDetailsBean,
    includeAuditStatus: Boolean,
    notifyItemChanged: (position: Int) -> Unit
) {
    updateShortVideoData(
        position = selectedPosition,
        videoData = videoData,
        includeAuditStatus = includeAuditStatus,
        notifyItemChanged = notifyItemChanged
    )
}

fun ArrayList<VideoDetailsBean>.updateShortVideoContent(
    position: Int,
    postTopContentBean: PostTopContentBean,
    notifyItemChanged: (position: Int) -> Unit
) {
    // An out-of-range position does nothing and sends no notification.
    val data = getOrNull(position) ?: return
    data.postTopContentBean = postTopContentBean
    notifyItemChanged(position)
}

fun releaseShortVideoListResources(
    coverPreloader: VideoCoverPreloader,
    controller: BaseMediaListController<out IBaseMediaViewHolder>?,
    destroyCurrentHolder: () -> Unit
) {
    // Stops cover preloading and the controller's preload work before the current holder is
    // destroyed.
    coverPreloader.release()
    controller?.releasePreload()
    destroyCurrentHolder()
}

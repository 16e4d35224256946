/*
 * A RecyclerView that owns a PictureTextListAdapter and a vertical LinearLayoutManager, and wraps
 * adapter calls for appending, replacing, inserting at the top and finding items by postId. Each
 * time scrolling settles to idle, it runs three steps in order. First it stops audio on the holder
 * in mPrePlayViewHolder if that holder's image layout is off screen. Then it starts the expand
 * animation on the child nearest the list's center. Last it sends a PHOTO_LIST_EXPOSE event for
 * the first and last visible posts when those ids changed since the previous idle state.
 */
package com.aldafen.ssm.module.ugsc.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextAction
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder
import com.aldafen.ssm.module.ugsc.adapter.PictureTextListAdapter
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlin.math.pow
import kotlin.math.sqrt

class PictureTextListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which happens in init, so the adapter exists as soon as the view is
     * constructed.
     */
    private val mAdapter by lazy {
        PictureTextListAdapter()
    }
    private val mRect = Rect()
    var mPreAnimViewHolder: PictureTextListViewHolder? = null
    /**
     * This class only clears this field, in checkBannerScrolledOut; a holder has to be assigned
     * from outside through the public setter.
     */
    var mPrePlayViewHolder: PictureTextListViewHolder? = null
    /**
     * Ids last reported for the first and last visible positions. Both start as null, so the first
     * idle state with a real post reports it.
     */
    private var mPrePostId: Int? = null
    private var mPrePostIdLast: Int? = null

    init {
        adapter = mAdapter
        // Keeps up to five off-screen item views bound, so scrolling back to them does not rebind
        // them.
        setItemViewCacheSize(5)
        layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
//                滚动状态改变的处理方法，滚动状态有三种，分别为：静止、手触摸后滑动、手触摸后放开但是屏幕仍然处于滚动状态，
//这个值是通过 RecyclerView 的 onScrollStateChanged(RecyclerView, int) 方法传入的
                if (newState == SCROLL_STATE_IDLE) {
                    checkBannerScrolledOut()
                    checkNewIdeaAndEditEntry()
                    reportVisibleItemEvent()
                }

            }
        })
    }

    private fun checkNewIdeaAndEditEntry() {
        val holder = findNearestItemViewHolderToCenter()
        // If the scroll settles on the same centered holder again, it returns before restarting
        // its animation; the previous holder is not reset here.
        if (mPreAnimViewHolder == holder) return
        mPreAnimViewHolder = holder
        mPreAnimViewHolder?.startExpandAnim()
    }

    /**
     * Resets the new-idea layout of the animated holder once no part of that layout is on screen,
     * and keeps the holder reference.
     */
    private fun checkNewIdeaScrolledOut() {
        if (mPreAnimViewHolder == null) return
        val childView = mPreAnimViewHolder?.layoutNewIdea
        if (childView != null && isChildViewCompletelyScrolledOut(childView)) {
            LogUtils.d("ScrollStatus NewIdea 已经完全滑出屏幕")
            mPreAnimViewHolder?.resetNewIdea()
        }
    }

    private fun checkBannerScrolledOut() {
        if (mPrePlayViewHolder == null) return
        val childView = mPrePlayViewHolder?.layoutImg
        if (childView != null && isChildViewCompletelyScrolledOut(childView)) {
            mPrePlayViewHolder?.stopAudio()
            // Clearing the field makes later idle states skip the check until another holder is
            // assigned.
            mPrePlayViewHolder = null
        }
    }

    private fun reportVisibleItemEvent() {
        val layoutManager = layoutManager as? LinearLayoutManager
        // 获取第一个可见的Item位置
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: return
        // 获取最后一个可见的Item位置
        val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: return
        // With an empty list both positions are NO_POSITION (-1), and getOrNull gives a null id.
        val firstPostId = mAdapter.data.getOrNull(firstVisibleItem)?.postId
        val lastPostId = mAdapter.data.getOrNull(lastVisibleItem)?.postId

        // First and last are compared separately, so when a single post fills the screen (first =
        // last = post 7) the first idle state tracks 7 twice.
        if (mPrePostId != firstPostId) {
            mPrePostId = firstPostId
            SensorsAnalyticsAPI.getInstance()
                .track("PHOTO_LIST_EXPOSE", firstPostId)
        }
        if (mPrePostIdLast != lastPostId) {
            mPrePostIdLast = lastPostId
            SensorsAnalyticsAPI.getInstance()
                .track("PHOTO_LIST_EXPOSE", lastPostId)
        }

    }

    /**
     * 设置Item点击事件监听器
     * @param clickListener 点击回调 Action, Data, Holder
     */
    fun setOnClickListener(
        clickListener: ((
            PictureTextAction,
            VideoDetailsBean,
            PictureTextListViewHolder
        ) -> Unit)? = null
    ) {
        mAdapter.mOnClickListener = clickListener
    }

    fun setOnItemClickListener(clickListener: ((Int, VideoDetailsBean) -> Unit)? = null) {
        // Out-of-range positions are ignored. Passing null still installs a listener, and that
        // listener does nothing.
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.data.getOrNull(i)?.let {
                clickListener?.invoke(
                    i,
                    it
                )
            }
        }
    }

    ///*插入数据*/
    fun insertDataToTop(videoInfo: VideoDetailsBean?) {
        // When videoInfo is null the logged id is the text "null".
        LogUtils.d("insertDataToTop: 插入一条数据，postId=${videoInfo?.postId.let { it.toString() }}")
        if (videoInfo == null) return
        mAdapter.addData(0, videoInfo)
        // Scrolling to 0 makes the inserted item visible.
        scrollToPosition(0)
    }

    fun findItemAndIndexByPostId(postId: String): Pair<VideoDetailsBean?, Int> {
        val findIndex =
            mAdapter.data.indexOfFirst { (it.postId)?.toString() == postId }
        return mAdapter.data.getOrNull(findIndex) to findIndex
    }

    fun notifyItemChangedPayload(position: Int, payload: Any?) {
        mAdapter.notifyItemChanged(position, payload)
    }

    fun replaceItemByPostId(item: VideoDetailsBean): Boolean {
        val postId = item.postId?.toString() ?: return false
        val findIndex = mAdapter.data.indexOfFirst { (it.postId)?.toString() == postId }
        if (findIndex < 0) return false
        // The merged object replaces the stored entry and is also sent as the change payload.
        val merged = item.preserveCollectionDisplayFrom(mAdapter.data[findIndex])
        mAdapter.data[findIndex] = merged
        mAdapter.notifyItemChanged(findIndex, merged)
        return true
    }

    /**
     * toList copies the data, so later adapter changes do not alter the returned list.
     */
    fun currentData(): List<VideoDetailsBean> = mAdapter.data.toList()

    ///*更新列表 List数据*/
    fun updateData(list: List<VideoDetailsBean>, isClear: Boolean) {
        // A true isClear replaces the whole list; false appends to it.
        if (isClear) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
    }

    ///*更新某条Item*/
    fun updateItem(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    val itemCount get() = mAdapter.itemCount

    private fun isChildViewCompletelyScrolledOut(childView: View): Boolean {
        // 检查子 View 是否在屏幕上是可见的
        return !childView.getGlobalVisibleRect(mRect)
    }

    // 辅助方法：找到距离中心最近的Item
    private fun findNearestItemViewHolderToCenter(): PictureTextListViewHolder? {
        if (childCount <= 0) return null
        // 获取RecyclerView中心点
        val recyclerLocation = IntArray(2)
        getLocationOnScreen(recyclerLocation)
        val recyclerViewCenterX = recyclerLocation[0] + width / 2
        val recyclerViewCenterY = recyclerLocation[1] + height / 2

        // 遍历所有可见Item
        var minDistance: Float = Float.MAX_VALUE
        var nearestChildView: View? = null
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Children that are not VISIBLE can never be chosen.
            if (childView.visibility != VISIBLE) continue
            // 获取子View的位置
            val childLocation = IntArray(2)
            childView.getLocationOnScreen(childLocation)

            // 计算子View的中心点
            val childCenterX = childLocation[0] + childView.width / 2
            val childCenterY = childLocation[1] + childView.height / 2

            // 计算子View中心点到RecyclerView中心点的距离
            val distance = sqrt(
                (childCenterX - recyclerViewCenterX).toDouble()
                    .pow(2.0) + (childCenterY - recyclerViewCenterY).toDouble().pow(2.0)
            )
                .toFloat()

            // 更新最近的子View
            if (distance < minDistance) {
                minDistance = distance
                nearestChildView = childView
            }
        }

        if (nearestChildView == null) return null
        val holder = this.getChildViewHolder(nearestChildView)
        // Holders of any other type yield null.
        return holder as? PictureTextListViewHolder
    }

    // 检查 Item View 是否完全滑出屏幕
    private fun isItemViewCompletelyScrolledOut(targetView: View): Boolean {
        val layoutManager = layoutManager ?: return false
        val holder = getChildViewHolder(targetView)
        val index = holder.bindingAdapterPosition
        // A holder without a binding position, such as one being removed, is treated as not
        // scrolled out.
        if (index == NO_POSITION) {
            return false
        }

        val centerView = layoutManager as? LinearLayoutManager
        if (centerView != null) {
            val firstIndex = centerView.findFirstCompletelyVisibleItemPosition()
            val lastIndex = centerView.findLastCompletelyVisibleItemPosition()
            // Only completely visible items count as on screen. If positions 3 to 5 are fully
            // visible, a partially visible item at 2 returns true.
            if (index < firstIndex || index > lastIndex) {
                return true
            }
        }
        // Also reached when the layout manager is not a LinearLayoutManager.
        return false
    }


}

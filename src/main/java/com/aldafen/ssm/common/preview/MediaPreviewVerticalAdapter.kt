/*
 * Shows image sets as pages of a vertical RecyclerView list, and each page holds a horizontal
 * Banner carousel of that set's images. Each carousel is padded with the last image of the
 * previous set and the first image of the next set. When a swipe settles on one of those edge
 * items, the relocation callback gets the neighbour's page index and a direction. positionGlobal
 * and positionBanner hold a one-shot jump target, which is applied when that page binds and then
 * reset to -1. Each page change also writes the inner index into the GlobalSessionManager session,
 * but only for the session's current page.
 */
package com.aldafen.ssm.common.preview

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISyncItem

/**
 * manager and dismiss are passed to every inner MediaPreviewBannerAdapter. positionGlobal and
 * positionBanner together name a pending page and inner image, and INVALID_VALUE means no jump is
 * pending.
 */
class MediaPreviewVerticalAdapter
constructor(
    val manager: MediaPreviewDialog.PlayerManager?,
    var positionGlobal: Int = INVALID_VALUE,
    var positionBanner: Int = INVALID_VALUE,
    val sessionId: String? = null,
    val dismiss: () -> Unit,
    val relocation: (newGlobalPos: Int, direction: PAGE_TURNING_DIRECTION) -> Unit
) : ListAdapter<PreImageSet, MediaPreviewVerticalAdapter.BannerViewHolder>(PreDifferCallback) {

    companion object {
        const val INVALID_VALUE = -1

        /**
         * 获取预览适配器实例
         */
        fun getInstance(
            aliPlayer: MediaPreviewDialog.PlayerManager?,
            positionGlb: Int = INVALID_VALUE,
            positionBanner: Int,
            sessionId: String? = null,
            dismiss: () -> Unit,
            relocation: (newGlobalPos: Int, direction: PAGE_TURNING_DIRECTION) -> Unit
        ) = MediaPreviewVerticalAdapter(
            aliPlayer,
            positionGlb,
            positionBanner,
            sessionId,
            dismiss,
            relocation
        )
    }

    // Both checks compare only setId, so a set whose image list changes under the same id is not
    // rebound by submitList. Pages are refreshed through notifyItemChanged in onPageSelected
    // instead.
    object PreDifferCallback : DiffUtil.ItemCallback<PreImageSet>() {

        override fun areItemsTheSame(oldItem: PreImageSet, newItem: PreImageSet): Boolean {
            return oldItem.setId == newItem.setId
        }

        override fun areContentsTheSame(oldItem: PreImageSet, newItem: PreImageSet): Boolean {
            return oldItem.setId == newItem.setId
        }
    }

    // Set while attached and cleared on detach, and read to post the rebind of the next page.
    private var _recyclerView: RecyclerView? = null

    val recyclerViewOrNull: RecyclerView?
        get() = _recyclerView

    private val images: List<PreImageSet>
        get() = currentList

    // Targets the last image of the set at position, so a set of 5 gives positionBanner 4. An
    // empty set gives -1, which initView treats as no target. position must be inside currentList
    // or the lookup throws.
    fun pageBackBanner(position: Int) {
        positionGlobal = position
        val images = images[position].imageList
        positionBanner = images.size - 1
    }

    class BannerViewHolder(view: View) : BaseViewHolder(view) {
        var innerAdapter: MediaPreviewBannerAdapter? = null

        /**
         * Finds the banner's current item through ViewPager2's first child, its inner
         * RecyclerView, then calls play for type 1 and stop otherwise. Nothing happens when there
         * is no data or the holder is not laid out.
         */
        fun checkAutoPlay() {
            val banner =
                getView<Banner<ImageX, MediaPreviewBannerAdapter>>(R.id.imgBanner)
            val pos = banner.currentItem
            val adapter = innerAdapter
            val data = adapter?.getData(pos)
            if (data == null)
                return
            val realBannerPos = pos + 0
            val holder: MediaPreviewBannerAdapter.ImageHolder? =
                (banner.viewPager2.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(realBannerPos) as? MediaPreviewBannerAdapter.ImageHolder
            when (data.type) {
                1 -> holder?.play()
                else -> holder?.stop()
            }
        }

        /**
         * This index counts the prepended neighbour item, so it is one above the in-set index when
         * the previous set has images.
         */
        fun getBannerPos(): Int {
            val banner =
                getView<Banner<ImageX, MediaPreviewBannerAdapter>>(R.id.imgBanner)
            return banner.currentItem
        }
    }

    enum class PAGE_TURNING_DIRECTION {
        PAGE_FORWARD,
        PAGE_BACK
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.dialog_pre_image_or_video_v39_view_pager_adapter, parent, false
        )
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val data = images[position]
        initView(holder, data)
    }

    private fun initView(
        holder: BannerViewHolder,
        data: PreImageSet
    ) {
        // The carousel holds this set's images, preceded by the last image of the previous set and
        // followed by the first image of the next set, when those sets exist and hold images. Previous 3, current
        // 4, next 2 and positionBanner 2 give 6 items, start index 3 and the indicator "3/4".
        val positionInVP = holder.absoluteAdapterPosition
        val itemView = holder.itemView
        val showSize = data.imageList.size
        // With no pending target the carousel opens on this set's first image.
        val realPos: Int = if (positionBanner < 0) 0 else positionBanner
        val realBannerData: MutableList<ImageX> = arrayListOf()
        realBannerData.addAll(data.imageList)
        val curId = data.setId
        // Both flags need the neighbour page to exist and to hold images, so an empty neighbour
        // gets no edge item.
        val hasPreData = positionInVP > 0 && images[positionInVP - 1].imageList.isNotEmpty()
        val hasNextData = positionInVP < this.images.size - 1 && images[positionInVP + 1].imageList.isNotEmpty()
        var startPosition = realPos
        var preImageX: List<ImageX> = emptyList()
        var nextImageX: List<ImageX> = emptyList()

        /**
         * hasPreData 为true代表左边的上一组内容可以滑动预览的
         * 同样，hasNextData 代表可右边的下一组内容可以滑动预览的
         * 所以一般true之后才取数据，下标越界问题交给程序异常
         */
        if (hasPreData) {
            preImageX = images[positionInVP - 1].imageList
            realBannerData.add(0, preImageX.last())
            // The prepended item takes index 0, so every real image moves up by one.
            startPosition = realPos + 1
        }
        if (hasNextData) {
            nextImageX = images[positionInVP + 1].imageList
            realBannerData.add(nextImageX.first())
        }

        val adapter =
            MediaPreviewBannerAdapter(realBannerData, manager, dismiss = dismiss)
        holder.innerAdapter = adapter
        val banner =
            itemView.findViewById<Banner<ImageX, MediaPreviewBannerAdapter>>(R.id.imgBanner)
        // initView adds a fresh listener on each bind, and this call comes first so a rebound
        // holder does not keep its earlier listener.
        banner.removeOnPageChangeListener()
        banner.isAutoLoop(false)
        val tvBannerIndicator =
            itemView.findViewById<AppCompatTextView>(R.id.tvBannerIndicator)
        // Sized to the screen height minus 50dp.
        banner.layoutParams.height = getScreenHeight() - getDp(50)
        // The count covers only this set, never the padded items.
        setBannerIndicator(
            realPos + 1,
            showSize,
            tvBannerIndicator
        )
        L.d("PreImageAndVideoDialogV39 startPos:$startPosition, realSize:${realBannerData.size}, showSize:$showSize")

        // The start position is set before the adapter, so the first layout opens on it.
        banner.setStartPosition(startPosition)
        banner.setAdapter(adapter)
        val listener = object : OnPageChangeListener {
            // Holds the last selected index so onPageScrollStateChanged can act once the scroll
            // settles. It is -1 until the first selection.
            var currentPositionSelected: Int = -1

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val item = adapter.getData(position)
                //记录当前滑动到的内部滑动条目
                currentPositionSelected = position
                //判断当前是否显示第一张 如果是直接
                if (hasPreData && position == 0) {
                    val prePos = positionInVP - 1
                    if (prePos >= 0) {
                        pageBackBanner(prePos)
                        notifyItemChanged(prePos)
                    }
                }
                //如果有下一页数据，并且滑动到当前集合的最后一项，刷新下一组数据
                if (hasNextData && position >= realBannerData.size - 1) {
                    recyclerViewOrNull?.post {
                        notifyItemChanged(positionInVP + 1)
                    }
                }
                // With a prepended item the carousel index already equals the 1-based position in
                // the set. For example, index 1 is the first image and shows "1". Without one, the
                // code adds 1.
                val tempsShowPos: Int
                val tempShowSize: Int
                if (hasPreData) {
                    tempsShowPos = position
                    tempShowSize = showSize
                } else {
                    tempsShowPos = position + 1
                    tempShowSize = showSize
                }
                val finalTempsShowPos: Int
                val finalTempShowSize: Int
                // Edge items report their own set. The last image of a previous set of 3 shows
                // "3/3", and the first of a next set of 2 shows "1/2".
                if (hasPreData && position == 0 && preImageX.isNotEmpty()) {
                    finalTempShowSize = preImageX.size
                    finalTempsShowPos = preImageX.size
                } else if (hasNextData && position == realBannerData.size - 1 && nextImageX.isNotEmpty()) {
                    finalTempShowSize = nextImageX.size
                    finalTempsShowPos = 1
                } else {
                    finalTempsShowPos = tempsShowPos
                    finalTempShowSize = tempShowSize
                }
                // 更新全局session状态
                sessionId?.let {
                    GlobalSessionManager.getSession<ISyncItem>(it)?.let { session ->
                        if (positionInVP == session.currentIndex.value) {
                            session.currentInnerIndex.value = finalTempsShowPos - 1
                        }
                    }
                }
                setBannerIndicator(
                    finalTempsShowPos,
                    finalTempShowSize,
                    tvBannerIndicator
                )
                //刷新holder的播放和暂停状态
                val nowHolder = (banner.viewPager2.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(position)
                        as? MediaPreviewBannerAdapter.ImageHolder
                item?.let {
                    when (it.type) {
                        1 -> nowHolder?.play()
                        else -> nowHolder?.stop()
                    }
                } ?: nowHolder?.stop()
            }

            override fun onPageScrollStateChanged(state: Int) {
                val currentInnerPos = currentPositionSelected
                L.d("onPageScrollStateChanged $state")
                //滚动结束
                if (state == 0) {
                    if (hasPreData && currentInnerPos == 0) {
                        val prePos = positionInVP - 1
                        if (prePos >= 0) {
                            relocation(prePos, PAGE_TURNING_DIRECTION.PAGE_BACK)
                            L.d("PreImageAndVideoDialogV39 向前预览上一组内容")
                        }
                    }
                    if (hasNextData && currentInnerPos >= realBannerData.size - 1) {
                        relocation(
                            positionInVP + 1,
                            PAGE_TURNING_DIRECTION.PAGE_FORWARD
                        )
                    }
                }
            }
        }
        banner.addOnPageChangeListener(listener)
        // The pending jump applies only to the page at positionGlobal. It is shifted by one when
        // an item is prepended, so positionBanner 2 with a previous set becomes carousel index 3.
        if (positionBanner > -1 && positionGlobal > -1 && positionInVP == positionGlobal) {
            val curPosry = positionBanner + if (hasPreData) 1 else 0
            banner.setCurrentItemPost(curPosry, true)
            //等布局完成后再刷新播放状态
            banner.viewPager2.post {
                val nowHolder = (banner.viewPager2.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(curPosry)
                        as? MediaPreviewBannerAdapter.ImageHolder
                val item = realBannerData.getOrNull(curPosry)
                item?.let {
                    when (it.type) {
                        1 -> nowHolder?.play()
                        else -> nowHolder?.stop()
                    }
                } ?: nowHolder?.stop()
            }
            L.e("PreImageAndVideoDialogV39--->banner---onPageSelected---setCurrentItem---手动设置游标位---${positionGlobal}---$positionBanner")
            // Both values are cleared after one use, so later binds of any page open on their
            // first image.
            positionGlobal = -1
            positionBanner = -1
        }
    }

    /**
     *
     * @param showIndex Int
     * @param showSize Int
     */
    fun setBannerIndicator(
        showIndex: Int,
        showSize: Int,
        tvBannerIndicator: AppCompatTextView?
    ) {
        // Produces text such as "3/4". The SpannableString carries no spans.
        val string = buildString {
            append("$showIndex")
            append("/$showSize")
        }
        val builder = SpannableString(string)
        tvBannerIndicator?.text = builder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this._recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this._recyclerView = null
    }
}

/*
 * Shows a vertical list of image sets in which each row is a horizontal Banner of that set's
 * images. Each row's pages are framed by the previous set's last image and the next set's first
 * image, so a sideways swipe can cross into a neighbouring set. When such an edge page is
 * selected, the row shows the neighbour's count and rebinds the neighbour row. When the scroll
 * settles, relocation receives the neighbour's index and a direction, and the caller moves the
 * outer list. positionGlobal and positionBanner form a one-shot target that the matching row
 * consumes on bind; with a syncKey, each selection is also posted on LiveEventBus.
 */
package com.aldafen.ssm.common.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.EventSyncPreImageSetBannerPos
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39

/**
 * positionGlobal is the row to open at a chosen image and positionBanner is that image's index
 * within the set's own list. INVALID_VALUE in either means no pending target.
 */
class PreImageVerticalAdapter(
    val manager: PreImageAndVideoDialogV39.PlayerManager?,
    var positionGlobal: Int = INVALID_VALUE,
    var positionBanner: Int = INVALID_VALUE,
    val dialog: PreImageAndVideoDialogV39,
    val syncKey: String? = null,
    val relocation: (Int, PAGE_TURNING_DIRECTION) -> Unit,
) : ListAdapter<PreImageSet, PreImageVerticalAdapter.BannerViewHolder>(PreDifferCallback) {

    /**
     * Alias for currentList, so row indexes here match adapter positions.
     */
    private val images: List<PreImageSet>
        get() = currentList

    enum class PAGE_TURNING_DIRECTION {
        PAGE_FORWARD,
        PAGE_BACK,
    }

    companion object {

        const val INVALID_VALUE = -1

        /**
         * Builds an adapter from the player manager, target positions, dialog, sync key and
         * relocation callback; like any ListAdapter, it starts with an empty list until one is
         * submitted.
         */
        fun getInstance(
            images: ArrayList<PreImageSet>,
            aliPlayer: PreImageAndVideoDialogV39.PlayerManager?,
            positionGlb: Int = INVALID_VALUE,
            positionBanner: Int,
            dialog: PreImageAndVideoDialogV39,
            syncKey: String? = null,
            relocation: (Int, PAGE_TURNING_DIRECTION) -> Unit,
        ): PreImageVerticalAdapter =
            PreImageVerticalAdapter(aliPlayer, positionGlb, positionBanner, dialog, syncKey, relocation)
    }

    /**
     * Arms the one-shot target so that row position, when next bound, opens at its last image. An
     * empty image list gives -1, which equals INVALID_VALUE, so no target is applied.
     */
    fun pageBackBanner(position: Int) {
        positionGlobal = position
        positionBanner = images[position].imageList.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.dialog_pre_image_or_video_v39_view_pager_adapter,
            parent,
            false
        )
        return BannerViewHolder(view)
    }

    /**
     * The row index comes from holder.layoutPosition inside initView, not from this position
     * argument.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        initView(holder, images[position])
    }

    class BannerViewHolder(view: View) : BaseViewHolder(view) {
        var innerAdapter: PreImageHorizontalAdapter? = null

        /**
         * Plays the media holder of the banner's current page when its item has type 1 and stops
         * it otherwise. Nothing happens if no inner adapter is set yet or the holder is not laid
         * out.
         */
        fun checkAutoPlay() {
            val banner =
                getView<Banner<ImageX?, PreImageHorizontalAdapter>>(R.id.imgBanner)
            val curPos = banner.currentItem
            val item =
                if (innerAdapter != null) innerAdapter!!.getData(
                    curPos
                ) else null

            if (item != null) {
                val holder =
                    (banner.viewPager2.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(
                        curPos
                    ) as? PreImageHorizontalAdapter.ImageHolder
                when (item.type) {
                    1 -> {
                        holder?.play()
                    }

                    else -> {
                        holder?.stop()
                    }
                }
            }
        }

        /**
         * Index in the padded list, so with a leading neighbour image the set's first image is 1,
         * not 0.
         */
        val bannerPos: Int
            get() {
            val banner =
                getView<Banner<ImageX?, PreImageHorizontalAdapter>>(R.id.imgBanner)
            return banner.currentItem
        }
    }

    private fun initView(holder: BannerViewHolder, item: PreImageSet) {
        val position = holder.layoutPosition
        val itemView = holder.itemView
        val showSize = item.imageList.size
        // Every row starts from positionBanner, clamped to 0 when no target is pending, and is
        // shifted by one below when a neighbour image is prepended.
        var startPos = positionBanner
        if (startPos < 0) startPos = 0
        // 是否存在前一组 / 后一组
        val hasPre = position > 0 && images[position - 1].imageList.isNotEmpty()
        val hasNext = position < images.size - 1 && images[position + 1].imageList.isNotEmpty()

        // The row's own images are framed by the previous set's last image and the next set's
        // first image, when those sets hold images, so a swipe past either edge lands on a real
        // neighbour page. Example: sets of 3, 4 and 2 images give a list of 6 for the middle row.
        val contextList = mutableListOf<ImageX>().apply { addAll(item.imageList) }
        val setId = item.setId
        var preListSize = 0
        var nextListSize = 0
        if (hasPre) {
            images[position - 1].imageList.let {
                contextList.add(0, it.last())
                preListSize = it.size
                // The prepended image takes index 0, so the own-list start index moves up by one.
                startPos ++
            }
        }
        if (hasNext) { // 不是最后一个
            images[position + 1].imageList.let {
                contextList.add(it.first())
                nextListSize = it.size
            }
        }
        val virtualSize = contextList.size
        val innerAdapter = PreImageHorizontalAdapter(
            contextList,
            itemView.context,
            manager,
            dialog,
            globalPosition = holder.layoutPosition
        )
        holder.innerAdapter = innerAdapter
        val adBanner: Banner<ImageX, PreImageHorizontalAdapter> = itemView.findViewById(R.id.imgBanner)
        // Called before this bind's listener is added, since a recycled row view may already carry
        // one from an earlier bind.
        adBanner.removeOnPageChangeListener()
        adBanner.isAutoLoop(false)
        val indicatorView = itemView.findViewById<AppCompatTextView>(R.id.tvBannerIndicator)
        // Banner height is the screen height minus 50dp.
        adBanner.layoutParams.height = getScreenHeight() - getDp(50)
        // Before any page is selected, the indicator shows the target image as 1-based, or
        // 1/showSize when none is pending.
        setBannerIndicator((if (positionBanner < 0) 0 else positionBanner) + 1, showSize, indicatorView)
        L.d("PreImageAndVideoDialogV39 startPos:$startPos, realSize:$virtualSize, showSize:$showSize")
        adBanner.setStartPosition(startPos)
        adBanner.setAdapter(innerAdapter)
        adBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(pos: Int) {
                val curImageSet = innerAdapter.getData(pos)
                currentPositionSelected = pos
                // Landing on the leading neighbour image arms the previous row to open at its last
                // image and rebinds it, so it is ready when relocation scrolls back.
                if (hasPre && pos == 0) {
                    // save position
                    val previousPosition = position - 1
                    if (previousPosition >= 0) {
                        pageBackBanner(previousPosition)
                        notifyItemChanged(position - 1)
                    }
                }
                if (hasNext) { // 不是最后一个
                    if (pos >= virtualSize - 1) {
                        // The rebind is posted to the RecyclerView rather than run inside the page
                        // callback; it is skipped when the adapter is detached.
                        recyclerViewOrNull?.post {
                            notifyItemChanged(position + 1)
                        }
                    }
                }
                // Maps the padded page to a 1-based own-list index. Example: sets of 3, 4 and 2
                // give the middle row 6 pages; pos 1 shows 1/4, pos 4 shows 4/4, pos 0 shows 3/3
                // and pos 5 shows 1/2.
                var indicatorIndex: Int = if (hasPre) {
                    pos
                } else {
                    pos + 1
                }
                var indicatorSize = showSize

                if (hasPre && pos == 0 && preListSize > 0) {
                    indicatorIndex = preListSize
                    indicatorSize = preListSize
                } else if (hasNext && pos == contextList.size - 1 && nextListSize > 0) {
                    indicatorIndex = 1
                    indicatorSize = nextListSize
                }
                if (syncKey != null) L.e("EventSyncPreImage setId: $setId, pos: $indicatorIndex")
                // The posted index is 0-based, and setId is this row's set even when an edge page
                // belongs to a neighbour.
                if (syncKey != null) LiveEventBus.get<Any>("event_select_banner_position").post(EventSyncPreImageSetBannerPos(syncKey, setId, indicatorIndex - 1))
                setBannerIndicator(indicatorIndex, indicatorSize, indicatorView)

                val targetItem = (adBanner.viewPager2.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(pos) as? PreImageHorizontalAdapter.ImageHolder
                if (curImageSet?.type == 1) targetItem?.play() else targetItem?.stop()
            }

            // Last selected page, read when scrolling settles; at -1 before any selection, neither
            // relocation branch matches.
            var currentPositionSelected = -1

            override fun onPageScrollStateChanged(state: Int) {
                L.d("onPageScrollStateChanged $state")
                val pos = currentPositionSelected
                // Relocation waits for state 0 (idle), so the outer list moves only after the
                // swipe onto the edge page has finished.
                if (state == 0) {
                    if (hasPre && pos == 0) {
                        // 当前页面第一项，向前切换刷新上个页面
                        val previousPosition = position - 1
                        if (previousPosition >= 0) {
                            relocation(previousPosition, PAGE_TURNING_DIRECTION.PAGE_BACK)
                            L.d("PreImageAndVideoDialogV39 向前预览上一组内容")
                        }
                    }
                    if (hasNext) {
                        if (pos >= virtualSize - 1) {
                            // 当前页面最后一项，向后切换到下一组
                            val nextPosition = position + 1
                            relocation(nextPosition, PAGE_TURNING_DIRECTION.PAGE_FORWARD)
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        // Converts the own-list target to a padded-list page. Example: positionBanner 2 with a
        // leading neighbour image gives page 3.
        var currentPos = if (hasPre) positionBanner + 1 else positionBanner
        val innerVp = adBanner.getViewPager2()
        // Applies only on the row named by positionGlobal and only when both targets are set.
        if (positionBanner > INVALID_VALUE && positionGlobal > INVALID_VALUE && position == positionGlobal) {// 手动设置坐标
            adBanner.setCurrentItemPost(currentPos, true)

            // Posted so the view pager has laid out its pages before the target holder is looked
            // up for play or stop.
            adBanner.getViewPager2().post {
                val selectItem = innerVp
                val targetItem = (selectItem.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(currentPos) as? PreImageHorizontalAdapter.ImageHolder
                val item = contextList.getOrNull(currentPos)
                if (item?.type == 1) {
                    targetItem?.play() // 仅视频
                } else {
                    targetItem?.stop()
                }
            }
            L.e("PreImageAndVideoDialogV39--->banner---onPageSelected---setCurrentItem---手动设置游标位---$positionGlobal---$positionBanner")
            // Cleared so later binds of any row no longer jump to this target.
            positionBanner = INVALID_VALUE
            positionGlobal = INVALID_VALUE
        }
    }

    /**
     * Writes "index/size" into the indicator; a null view is ignored.
     */
    fun setBannerIndicator(showIndex: Int, showSize: Int, tvBannerIndicator: AppCompatTextView?) {
        val indicator = SpannableString("$showIndex/$showSize")
        tvBannerIndicator?.text = indicator
    }

    /**
     * Holds the attached RecyclerView between attach and detach, and is null otherwise.
     */
    private var _recyclerView: RecyclerView? = null

    /**
     * 暴露一个可空的 getter
     */
    val recyclerViewOrNull: RecyclerView?
        get() = _recyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _recyclerView = null
    }

    /**
     * Both checks compare only setId, so a set resubmitted with the same setId but changed images
     * counts as unchanged and is not rebound by the diff.
     */
    object PreDifferCallback : DiffUtil.ItemCallback<PreImageSet>() {
        override fun areItemsTheSame(oldItem: PreImageSet, newItem: PreImageSet): Boolean {
            return oldItem.setId == newItem.setId
        }

        override fun areContentsTheSame(oldItem: PreImageSet, newItem: PreImageSet): Boolean {
            return oldItem.setId == newItem.setId
        }
    }
}

/*
 * Lists collection posts with an optional selection overlay, whose state comes from a caller-owned
 * set of selected post ids and a mode lambda that is read at bind time. A full bind loads the
 * cover and title. After the caller changes the selection, notifySelectionChanged posts a payload
 * so that only the selection views of the affected rows are redrawn. When numbering is on, an
 * item's position in the set's iteration order gives its 1-based number.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.module.my.R

/**
 * selectedIds is kept as given rather than copied, so the caller changes it first and then calls
 * notifySelectionChanged.
 */
class CollectionManageListAdapter(
    private val selectedIds: Set<Int>,
    private val showPrefixIndex: Boolean = false,
    private val showSelectIndex: Boolean = false,
    private val selectableMode: () -> Boolean
) : BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(R.layout.my_collection_manage_list_item) {

    companion object {
        private const val PAYLOAD_SELECTION_CHANGED = "selectionChanged"
    }

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        val imgCover = holder.getView<ImageView>(R.id.img_cover)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)

        bindSelection(holder, item)
        Glide.with(context).load(item.video?.image?.url).into(imgCover)

        // Non-empty content takes priority over title, and a null title becomes an empty string.
        val title = item.content?.takeIf { it.isNotEmpty() } ?: item.title.orEmpty()
        val collectionIndex = item.collectionIndex?.takeIf { it.isNotBlank() }
        // The prefix appears only when it is enabled and the index is not blank, for example "3
        // Trip" with two spaces between them.
        tvTitle.text = if (showPrefixIndex && collectionIndex != null) {
            "$collectionIndex  $title"
        } else {
            title
        }
    }

    /**
     * Only the selection payload takes the shortcut; other payloads fall through to the base
     * handling.
     */
    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_SELECTION_CHANGED)) {
            bindSelection(holder, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * oldSelectedIds is the selection order before the change. With numbering on, deselecting an
     * id shifts every later id down by one. For example, with old [5, 9, 12], deselecting 9
     * redraws 9 and 12. Selecting an id redraws only that item.
     */
    fun notifySelectionChanged(oldSelectedIds: List<Int>, changedPostId: Int) {
        val changedPostIds = linkedSetOf(changedPostId)
        if (showSelectIndex) {
            val changedSelectIndex = oldSelectedIds.indexOf(changedPostId)
            if (changedSelectIndex >= 0 && changedPostId !in selectedIds) {
                changedPostIds.addAll(oldSelectedIds.drop(changedSelectIndex + 1))
            }
        }

        val changedIndexes = LinkedHashSet<Int>()
        // The whole data list is scanned, so every row holding a changed post id is refreshed, and
        // rows without a postId are skipped.
        data.forEachIndexed { index, item ->
            val postId = item.postId ?: return@forEachIndexed
            if (postId in changedPostIds) {
                changedIndexes.add(index)
            }
        }
        changedIndexes.forEach { index ->
            notifyItemChanged(index, PAYLOAD_SELECTION_CHANGED)
        }
    }

    private fun bindSelection(holder: BaseViewHolder, item: VideoDetailsBean) {
        val mImgSelect = holder.getView<ImageView>(R.id.iv_select)
        val mTxtSelectIndex = holder.getView<TextView>(R.id.tv_select)

        // The mode is read fresh on each bind, so a mode switch takes effect when rows are
        // rebound.
        val selectableMode = selectableMode.invoke()

        // Outside the mode, all selection views are reset, because a recycled holder may still
        // show an earlier item's state.
        if (!selectableMode) {
            mImgSelect.gone()
            mTxtSelectIndex.gone()
            mTxtSelectIndex.text = ""
            mImgSelect.isSelected = false
            return
        } else {
            mImgSelect.visible()
        }

        // A null postId or an id missing from the set gives -1, which means unselected. Otherwise
        // the number shown is the index + 1, so the third id in the set shows "3".
        val selectIndex = item.postId?.let { selectedIds.indexOf(it) } ?: -1
        val isSelected = selectIndex >= 0
        mImgSelect.isSelected = isSelected

        if (showSelectIndex) {
            mTxtSelectIndex.visibleOrGone(isSelected)
            mTxtSelectIndex.text = if (isSelected) (selectIndex + 1).toString() else ""
        } else {
            mTxtSelectIndex.gone()
            mTxtSelectIndex.text = ""
        }
    }
}

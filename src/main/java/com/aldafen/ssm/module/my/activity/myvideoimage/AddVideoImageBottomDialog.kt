/*
 * A bottom-sheet dialog that pages through candidate videos from MyViewModel and lets the user
 * pick up to 99 of them. Pages are fetched with a post-id cursor. Refresh resets the cursor and
 * load-more continues from it. Row clicks toggle membership in a set of post ids and a parallel
 * list of beans. The set is also handed to the list adapter so rows can show selection indexes.
 * Confirm passes the bean list to selectedCallback, and the empty state offers a route to the
 * publish screen.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonListEmptyNewBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyVideoImageAddDialogBinding
import com.aldafen.ssm.module.my.vm.MyViewModel

class AddVideoImageBottomDialog(
    context: Context,
    private val collectionId: Long,
    private val mViewModel: MyViewModel,
    private val autoDismissOnConfirm: Boolean = false,
    private val finishActivityAfterPublishClassName: String? = null,
    private val selectedCallback: (List<VideoDetailsBean>) -> Unit,
) : Dialog(context) {

    /**
     * Convenience form that takes the id from collectionBean, falling back to 0 when the bean is
     * null, and always auto-dismisses on confirm.
     */
    constructor(
        context: Context,
        type: String,
        collectionBean: MyVideoImageCollectionBean?,
        mViewModel: MyViewModel,
        selectedCallback: (List<VideoDetailsBean>) -> Unit,
    ) : this(
        context = context,
        collectionId = collectionBean?.id ?: 0L,
        mViewModel = mViewModel,
        autoDismissOnConfirm = true,
        selectedCallback = selectedCallback,
    )

    private lateinit var dialogBinding: MyVideoImageAddDialogBinding
    private lateinit var listAdapter: CollectionManageListAdapter

    /**
     * Post ids in selection order. The adapter receives this same set instance, so it sees every
     * change made here.
     */
    private val selectedIds = linkedSetOf<Int>()
    /**
     * Paging cursor: 0 means the next response is treated as a first page and replaces the list,
     * while a positive value means load-more appends.
     */
    private var minPostId: Long = 0L
    private var isNoMoreData = false
    private val pageSize = 20

    /**
     * Beans kept in step with selectedIds; this list is what confirm delivers.
     */
    private var selectedVideoImageList: MutableList<VideoDetailsBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is navy in either theme, so its rows take the blue theme's light text.
        dialogBinding = MyVideoImageAddDialogBinding.inflate(
            layoutInflater.cloneInContext(ContextThemeWrapper(context, ThemeManager.getThemeResId(ThemeManager.ThemeType.BLUE)))
        )
        setContentView(dialogBinding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        // Height is clamped so the sheet leaves dp_55 free at the top. For example, on an 1800px
        // screen where dp_55 is 165px and dp_592 is 1776px, the limit is 1635px, so the sheet is
        // 1635px tall.
        val height = context.resources.getDimensionPixelSize(R.dimen.dp_592)
        val topOffset = context.resources.getDimensionPixelSize(R.dimen.dp_55)
        val maxHeight = context.resources.displayMetrics.heightPixels - topOffset
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (height > maxHeight) maxHeight else height)

        dialogBinding.tvName.text = context.getString(R.string.my_txt_collection_add_title)

        listAdapter = CollectionManageListAdapter(
            selectedIds = selectedIds,
            showSelectIndex = true,
            selectableMode = { true },
        )
        // Without an item animator, selection updates redraw rows with no change animation.
        dialogBinding.rc.itemAnimator = null
        dialogBinding.rc.layoutManager = LinearLayoutManager(context)
        dialogBinding.rc.adapter = listAdapter
        // Tapping the row and tapping its select icon both toggle the same selection.
        listAdapter.setOnItemClickListener { _, _, position ->
            toggleSelected(position)
        }
        listAdapter.addChildClickViewIds(R.id.iv_select)
        listAdapter.setOnItemChildClickListener { _, _, position ->
            toggleSelected(position)
        }

        dialogBinding.refreshLayout.setOnRefreshListener {
            // Resetting the cursor and end flag lets requestData pass its guard and fetch the
            // first page again.
            minPostId = 0L
            isNoMoreData = false
            dialogBinding.refreshLayout.setNoMoreData(false)
            requestData()
        }

        dialogBinding.refreshLayout.setOnLoadMoreListener {
            requestData()
        }

        dialogBinding.tvClose.setOnClickListener {
            dismiss()
        }

        dialogBinding.tvSelectedSure.setOnClickListener {
            // Nothing happens with an empty selection. When autoDismissOnConfirm is false, the
            // dialog stays open after the callback.
            if (selectedVideoImageList.isNotEmpty()) {
                selectedCallback(selectedVideoImageList)
                if (autoDismissOnConfirm) {
                    dismiss()
                }
            }
        }

        // Shows the zero-selection hint before the first page arrives.
        updateSelectedUi()
        requestData()
    }

    private fun requestData() {
        // Stops load-more once the end has been reached past the first page. With a zero cursor
        // the request always goes out.
        if (isNoMoreData && minPostId > 0L) {
            dialogBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        mViewModel.queryCollectionCandidateVideos(minPostId, pageSize) {
            // Results that arrive after the dialog has closed are dropped.
            if (isShowing) {
                updateData(it)
            }
        }
    }

    private fun updateData(dataList: List<VideoDetailsBean>?) {
        // Both indicators are finished on every response, whichever gesture started the request.
        dialogBinding.refreshLayout.finishRefresh()
        dialogBinding.refreshLayout.finishLoadMore()
        if (minPostId == 0L) {
            dialogBinding.refreshLayout.setNoMoreData(false)
            updateSelectedUi()
            // An empty first page clears the list, shows the empty view and ends paging.
            if (dataList.isNullOrEmpty()) {
                listAdapter.setList(mutableListOf())
                addEmptyView()
                dialogBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                isNoMoreData = true
                return
            }
            listAdapter.setList(dataList)
        } else {
            if (dataList.isNullOrEmpty()) {
                dialogBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                isNoMoreData = true
                return
            }
            listAdapter.addData(dataList)
        }
        // The next page continues from the last loaded item that has a post id
        minPostId = listAdapter.data.lastOrNull { it.postId != null }?.postId?.toLong() ?: minPostId
        // A page shorter than pageSize ends paging; 12 rows against 20 marks the end, and a null
        // list counts as 0.
        if ((dataList?.size ?: 0) < pageSize) {
            isNoMoreData = true
            dialogBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun toggleSelected(position: Int) {
        val item = listAdapter.getItem(position)
        // Rows without a post id cannot be selected.
        val postId = item.postId ?: return
        // Snapshot of the selection before the change, passed to the adapter together with the
        // toggled id.
        val preSelectedList: List<Int> = selectedIds.toList()
        if (selectedIds.contains(postId)) {
            selectedIds.remove(postId)
            selectedVideoImageList.removeAll { it.postId == postId }
        } else {
            // A 100th pick is silently ignored, while deselecting still works at the cap.
            if (selectedIds.size == 99) return
            selectedIds.add(postId)
            selectedVideoImageList.add(item)
        }
        listAdapter.notifySelectionChanged(preSelectedList, postId)
        updateSelectedUi()
    }

    private fun updateSelectedUi() {
        val selectedCount = selectedIds.size
        dialogBinding.tvSelectedCount.text = if (selectedCount == 0) {
            context.getString(R.string.my_txt_select_video_hint)
        } else {
            context.getString(R.string.my_txt_selected_video_count, selectedCount)
        }
        // The confirm button is disabled and faded to 30% opacity while nothing is selected.
        dialogBinding.tvSelectedSure.isEnabled = selectedCount > 0
        dialogBinding.tvSelectedSure.alpha = if (selectedCount > 0) 1f else 0.3f
    }

    private fun addEmptyView() {
        // Skipped while the adapter holds rows.
        if (listAdapter.data.size > 0) return
        CommonListEmptyNewBinding.inflate(layoutInflater).apply {
            val typeface = ResourcesCompat.getFont(context ?: return@apply, R.font.icon_font)
            // Builds the message with the target words replaced by a glyph from the icon font,
            // tinted with the theme's tertiary text colour.
            val message = "快去创意你的作品吧～，柴门小童为你的灵感买单。".replaceWithIcon(
                context = context ?: return@apply,
                targetWords = "柴门小童",
                replacementIcon = typeface,
                iconColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary),
                fontSize = 12f,
                space = 0.25f
            )
            // The size is taken in pixels from the sp_12 dimension.
            tvDataEmpty.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.sp_12)
            )
            tvDataEmpty.text = message
            // The sheet is navy in either theme, so its empty texts keep the light colour.
            tvDataEmpty.setTextColor(context.getColor(R.color.my_text_light))
            btnEmptyAction.setTextColor(context.getColor(R.color.my_text_light))
            btnEmptyAction.text = "添加作品"
            btnEmptyAction.visible()
            btnEmptyAction.setOnClickListener {
                // Opens publishing in video mode and forwards the class name given to this dialog,
                // then closes the sheet.
                RouterHelper.toPublish(
                    publishType = "video",
                    finishActivityAfterPublishClassName = finishActivityAfterPublishClassName
                )
                dismiss()
            }
            listAdapter.setEmptyView(root)
        }
    }
}

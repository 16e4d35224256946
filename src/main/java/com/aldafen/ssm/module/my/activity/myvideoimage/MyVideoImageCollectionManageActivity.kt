/*
 * Shows one video and image collection as a paged list and, for its owner, lets the user add
 * works, select and remove works, rename or delete the collection; the more dialog also offers a
 * report action. initView reads the collection id, owner flag and auto-add flag from intent
 * extras, and initRequestData loads page 1. Every load goes through requestData into updateData,
 * which replaces or appends the adapter data and then calls updateManageUi. Manage mode lives in
 * isManaging and selectedIds, both of which the adapter reads, so they must change before the
 * adapter is notified.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.databinding.CommonListEmptyNewBinding
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyCollectionManageActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyVideoImageCollectionManageActivity :
    Hilt_MyVideoImageCollectionManageActivity<MyCollectionManageActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()

    private var collectionId: Long = 0L
    private lateinit var listAdapter: CollectionManageListAdapter
    /**
     * Shared by reference with the adapter and holds post ids, not positions; insertion order is
     * kept.
     */
    private val selectedIds = linkedSetOf<Int>()

    var collectionName: String = ""
    private var isOwner: Boolean = true
    /**
     * The page last requested; updateData reads it to choose between replacing and appending, so
     * it must be set before requestData runs.
     */
    var pageNum = 1

    private var isManaging = false
    private var autoShowAdd = false
    private var itemCount: Int = 0
    /**
     * Taken from each response, where 0 means there is no further page.
     */
    private var nextPageNum: Int = 0
    /**
     * Falls back to the signed-in user's id from SpManager when the extra is absent; it is only
     * passed on to the detail page.
     */
    private var collectionUserId: Int = 0


    override fun createVB(): MyCollectionManageActivityBinding =
        MyCollectionManageActivityBinding.inflate(layoutInflater)

    override fun MyCollectionManageActivityBinding.initView() {
        fixedViewPaddingTop(csRoot)
        // A missing extra leaves 0, which makes requestData show a toast and finish the activity.
        collectionId = intent.getLongExtra("key_video_image_collection_id", 0L)
        collectionName = intent.getStringExtra("key_video_image_collection_name").orEmpty()
        isOwner = intent.getBooleanExtra("key_video_image_collection_owner", true)
        autoShowAdd = intent.getBooleanExtra("key_video_image_collection_auto_add", false)
        collectionUserId = intent.getIntExtra("key_video_image_collection_user_id", SpManager.userId())
        tvTitle.text = collectionName

        ivBack.setOnClickListener { finish() }
        tvMore.setOnClickListener { showMoreDialog() }
        tvManage.setOnClickListener { enterManageMode() }
        tvAdd.setOnClickListener { showAddVideoDialog() }
        tvCancel.setOnClickListener { exitManageMode() }
        tvRemove.setOnClickListener { removeSelectedVideos() }

        // Non-owners lose the action row and bottom bar; for owners only pull-to-refresh is turned
        // off, while load-more stays on for both.
        if (!isOwner) {
            llActions.gone()
            layoutBottomBar.gone()
        } else {
            refreshLayout.setEnableRefresh(false)
        }

        // selectableMode is a lambda, so rows bound after isManaging flips see the new mode once
        // the adapter is notified.
        listAdapter = CollectionManageListAdapter(
            selectedIds = selectedIds,
            showSelectIndex = true,
            selectableMode = { isManaging },
        )
        // With no item animator, the row updates from selection toggles redraw without change
        // animations.
        rv.itemAnimator = null
        rv.layoutManager = LinearLayoutManager(this@MyVideoImageCollectionManageActivity)
        rv.adapter = listAdapter
        listAdapter.addChildClickViewIds(R.id.iv_select)
        // In manage mode a tap on the iv_select child and a tap on the whole row both toggle
        // selection; outside it, only a row tap opens the detail page.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            if (isManaging) {
                toggleSelected(position)
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            if (isManaging) {
                toggleSelected(position)
            } else {
                toVideoDetail(position)
            }
        }

        refreshLayout.setOnRefreshListener {
            pageNum = 1
            refreshLayout.setNoMoreData(false)
            requestData()
        }
        // Loads the page the server named last; for example, nextPageNum 3 sets pageNum to 3. A
        // value of 0 marks no more data without a request.
        refreshLayout.setOnLoadMoreListener {
            if (nextPageNum != 0) {
                pageNum = nextPageNum
                requestData()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun initRequestData() {
        pageNum = 1
        mBinding.refreshLayout.setNoMoreData(false)
        // Runs after the first load returns, and autoShowAdd is cleared, so the add dialog opens
        // at most once and only for the owner.
        requestData(onComplete = {
            if (autoShowAdd && isOwner) {
                autoShowAdd = false
                showAddVideoDialog()
            }
        })
    }

    private fun requestData(onComplete: (() -> Unit)? = null) {
        if (collectionId <= 0L) {
            toastBlack(getString(R.string.my_txt_collection_create_failed))
            finish()
            return
        }
        // The callback stops both the refresh and load-more indicators, whichever one started the
        // load.
        mViewModel.queryCollectionVideos(collectionId, 0L, pageNum) { resp ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            updateData(resp)
            onComplete?.invoke()
        }
    }

    private fun updateData(resp: CollectionRelatedVideosResp?) {
        // A null response leaves the list, counters and selection untouched; the indicators were
        // already stopped by the caller.
        if (resp == null) return
        collectionName = resp.collectionName
        itemCount = resp.collectionItemCount
        nextPageNum = resp.nextPageNum

        mBinding.tvTitle.text = collectionName
        mBinding.tvCount.text = "${itemCount}个作品"

        val newData = resp.collectionVideos.toMutableList()
        // Page 1 replaces the list and clears the selection, because previously selected ids may
        // no longer be present; later pages are appended.
        if (pageNum == 1) {
            selectedIds.clear()
            listAdapter.setList(newData)
            // The empty view is only set when page 1 comes back empty.
            if (newData.isEmpty()) {
                val emptyView = CommonListEmptyNewBinding.inflate(layoutInflater)
                emptyView.tvDataEmpty.text = "暂无作品"
                listAdapter.setEmptyView(emptyView.root)
            }
        } else {
            listAdapter.addData(newData)
        }
        if (nextPageNum == 0) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        updateManageUi()
    }

    private fun enterManageMode() {
        // Non-owners and empty lists cannot enter manage mode; the toast shows only for the empty
        // case.
        if (!isOwner || listAdapter.data.isEmpty()) {
            if (listAdapter.data.isEmpty()) toast("请添加作品")
            return
        }
        if (isManaging) return
        isManaging = true
        selectedIds.clear()
        // A full refresh is needed because every row switches between its normal and selectable
        // look.
        listAdapter.notifyDataSetChanged()
        updateManageUi()
    }

    fun exitManageMode() {
        isManaging = false
        selectedIds.clear()
        listAdapter.notifyDataSetChanged()
        updateManageUi()
    }

    private fun toggleSelected(position: Int) {
        val item = listAdapter.getItem(position)
        // Rows without a postId cannot be selected and are ignored.
        val itemPostId = item.postId ?: return
        // The adapter receives the selection as it was before this toggle, together with the
        // toggled id.
        val oldSelectedIds = selectedIds.toList()
        if (selectedIds.contains(itemPostId)) {
            selectedIds.remove(itemPostId)
        } else {
            selectedIds.add(itemPostId)
        }
        // 单选变更局部刷新
        listAdapter.notifySelectionChanged(oldSelectedIds, itemPostId)
        updateManageUi()
    }

    private fun updateManageUi() {
        mBinding.layoutBottomBar.visibility = if (isManaging) View.VISIBLE else View.GONE
        // Adding is allowed only for the owner and only outside manage mode.
        mBinding.tvAdd.isEnabled = isOwner && !isManaging
        mBinding.tvAdd.alpha = if (isManaging) 0.5f else 1f
        mBinding.tvManage.isSelected = isManaging
        mBinding.tvManage.alpha = if (isManaging) 0.5f else 1f

        val selectedCount = selectedIds.size
        // Shows a hint when nothing is selected, otherwise the count, for example 3 selected
        // works.
        mBinding.tvSelectedCount.text = if (selectedCount == 0) {
            getString(R.string.my_txt_select_video_hint)
        } else {
            getString(R.string.my_txt_selected_video_count, selectedCount)
        }

        mBinding.tvRemove.isEnabled = selectedCount > 0
        mBinding.tvRemove.isSelected = selectedCount > 0
        mBinding.tvRemove.alpha = if (selectedCount > 0) 1f else 0.5f
    }

    private fun showAddVideoDialog() {
        if (!isOwner || isManaging) return
        // Declared lateinit so the success callback can dismiss the dialog it belongs to.
        lateinit var addDialog: AddVideoImageBottomDialog
        addDialog = AddVideoImageBottomDialog(
            context = this,
            collectionId = collectionId,
            mViewModel = mViewModel,
            finishActivityAfterPublishClassName = MyVideoImageCollectionManageActivity::class.java.name,
            selectedCallback = {  videoImageList ->
                val videoImageIds = videoImageList
                    .mapNotNull { it.postId }
                if (videoImageIds.isEmpty()) return@AddVideoImageBottomDialog
                mViewModel.addCollectionVideoImage(RequestAddOrDeleteCollectionVideoImageBean(collectionId, ArrayList(videoImageIds))) {
                    // On success the dialog closes and page 1 is reloaded, so updateData replaces
                    // the list and the count.
                    toastBlack("添加成功")
                    addDialog.dismiss()
                    pageNum = 1
                    requestData()
                }
            },
        )
        addDialog.show()
    }

    private fun removeSelectedVideos() {
        if (selectedIds.isEmpty()) return
        // Copies the ids before the request, because exitManageMode clears selectedIds; with 3
        // selected, the toast reports 3 removed.
        val videoImageIds = ArrayList(selectedIds)
        mViewModel.deleteCollectionVideoImage(RequestAddOrDeleteCollectionVideoImageBean(collectionId, videoImageIds)) {
            toastBlack("${videoImageIds.size}个作品移除完成")
            exitManageMode()
            // pageNum is reset so the reload replaces the list instead of appending to it.
            pageNum = 1
            requestData()
        }
    }

    private fun showMoreDialog() {
        CollectionMoreBottomDialog(
            context = this,
            isOwner = isOwner,
            onReport = { showReportDialog() },
            onRename = { showRenameDialog() },
            onDelete = { confirmDeleteCollection() },
        ).show()
    }

    private fun showRenameDialog() {
        CollectionNameDialogHelper(this) { dialog, newName ->
            mViewModel.renameVideoImageCollection(
                RequestRenameCollectionBean(collectionId, newName)
            ) {
                // The local name and title are updated from the value sent, not from a reload.
                collectionName = newName
                mBinding.tvTitle.text = newName
                toast("重命名成功")
                dialog.dismiss()
                notifyCollectionChanged()
            }
        }.show(collectionName)
    }

    private fun confirmDeleteCollection() {
        CommonConfirmDialog(
            titleStr = getString(R.string.my_txt_collection_delete_title),
            contentStr = getString(R.string.my_txt_collection_delete_content),
            confirmCallback = { deleteCollection() }
        ).show(supportFragmentManager, "deleteCollectionConfirm")
    }
    private fun deleteCollection() {
        mViewModel.deleteVideoImageCollection(RequestDeleteCollectionBean(collectionId)) {
            // Other screens are notified before this one finishes.
            toastBlack("合集删除成功")
            notifyCollectionChanged()
            finish()
        }
    }

    fun notifyCollectionChanged() {
        // Only page 1 of the collection list is queried, and that page is what the posted event
        // carries.
        mViewModel.queryCollectionList(1) { collectionList ->
            RxBus.post(MyVideoImageCollectionChangeEvent(collectionList = collectionList))
        }
    }
    // 举报类型合集
    private fun showReportDialog() {
        ReportDialog(this, collectionId.toString(), ReportTypeEnum.COLLECTION.type, commonViewModel) { _, _ -> }.show()
    }
    private fun toVideoDetail(position: Int) {
        val item = listAdapter.getItem(position)
        val postId = item.postId ?: return
        // The view type depends on whether the viewer owns the collection.
        val videoFrom = if (isOwner) VideoFromEnum.VideoSelf else VideoFromEnum.VideoOther
        // Passes the current page, the no-more-data state and the loaded list so the detail page
        // starts from the same position and paging state.
        RouterHelper.toVideoStylePostDetailWithBeans(
            postId = postId,
            userId = collectionUserId,
            viewType = videoFrom.viewType,
            menuKey = item.type,
            listPosition = position,
            pageIndex = pageNum,
            isNoMoreData = nextPageNum == 0,
            videoList = listAdapter.data,
        )
    }
}

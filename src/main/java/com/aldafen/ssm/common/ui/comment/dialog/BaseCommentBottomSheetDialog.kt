/*
 * Shows a paged comment list for a source object of type T inside a DialogX BottomDialog.
 * showCommentDialog creates or reuses the dialog and resets per-source state. It then either
 * renders and loads the first page at once or leaves that to initView, which runs once the layout
 * is bound. Page, reply, like, delete and expand requests go out through videoDialogListener with
 * callbacks; each captures a RequestToken so results arriving after a source switch or dismiss are
 * dropped. commentList is handed to the adapter and then mutated directly before notifying it; the
 * adapter holds one header view, so list indices shift by HEADER_COUNT when notifying. Subclasses
 * supply the source-specific parts: key, query id, owner, top comment, header binding, post body
 * and comment counts.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.databinding.CommonReportLayoutBinding
import com.aldafen.ssm.common.databinding.DialogVideoCommentBinding
import com.aldafen.ssm.common.databinding.DialogVideoCommentItemContentBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.CommendInputDialog
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.ui.widget.CommentLoadMoreView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import java.util.LinkedHashMap

/**
 * With cacheDialog set, the BottomDialog is kept between shows and the close path hides it with an
 * exit animation instead of dismissing it. applyNavigationBarPadding pads the input bar by the
 * navigation bar height. A non-null enterAnimDuration overrides the enter animation length.
 */
abstract class BaseCommentBottomSheetDialog<T : Any>(
    protected val activity: FragmentActivity,
    private val cacheDialog: Boolean,
    private val applyNavigationBarPadding: Boolean,
    private val enterAnimDuration: Long? = null
) : BaseDialogWIthUploadPic(activity) {

    /**
     * Null before the first show and set back to null in onDismiss, so a null value makes the next
     * show build a fresh dialog.
     */
    protected var bottomDialog: BottomDialog? = null
    /**
     * Set in onBind; isViewReady requires this, commentListAdapter and topHeaderBinding before any
     * rendering or list update happens.
     */
    protected lateinit var binding: DialogVideoCommentBinding
    protected lateinit var commentListAdapter: CommentListAdapter
    protected lateinit var topHeaderBinding: DialogVideoCommentItemContentBinding

    /**
     * Flat display order: each first-level comment is directly followed by its loaded second-level
     * replies.
     */
    private val commentList = mutableListOf<FirstContent>()
    /**
     * Page of the top-level query; reset to 1 for a new source and pre-incremented by the
     * load-more listener.
     */
    private var pageIndex: Int = 1
    /**
     * Vertical positions of the dialog box during one slide gesture; firstY of 0 means it has not
     * yet been captured, and both are reset on up or cancel.
     */
    private var firstY = 0f
    private var currentY = 0f
    /**
     * Whether the comment matched by topCommentId is highlighted when the first page arrives.
     */
    private var showHotComment = false
    /**
     * Set when a new source arrives before the views exist; initView consumes it and triggers the
     * first page load.
     */
    private var pendingInitialLoad = false
    /**
     * Bumped by invalidatePendingCallbacks and captured in every RequestToken, so any bump makes
     * all earlier tokens stale.
     */
    private var requestVersion = 0
    private var currentSource: T? = null
    private var currentSourceKey: String? = null
    /**
     * Index in commentList, not an adapter position, of the top comment found by convertData, or
     * NO_POSITION when none.
     */
    private var hotCommentPosition = NO_POSITION
    /**
     * Removes the highlight after HOT_COMMENT_DURATION. Adding HEADER_COUNT maps the list index to
     * an adapter position, so index 3 becomes adapter position 4. The range check skips the update
     * if the list shrank meanwhile.
     */
    private val clearHotCommentRunnable = Runnable {
        val position = hotCommentPosition
        if (::commentListAdapter.isInitialized && position in 0 until commentListAdapter.data.size) {
            commentListAdapter.data[position].isHotComment = false
            commentListAdapter.notifyItemChanged(position + HEADER_COUNT)
        }
        hotCommentPosition = NO_POSITION
    }

    /**
     * Example with cacheDialog on: showing the same key again reuses the dialog and only
     * re-renders, while a different key clears the list and reloads. With caching off, both flags
     * are always true. After a dismiss, onDismiss has nulled bottomDialog and currentSourceKey, so
     * both are true as well.
     */
    protected fun showCommentDialog(source: T, isHotComment: Boolean) {
        // currentDismissType is reported to the listener on dismiss; it starts at 1 here, and the
        // box-root click below switches it to 0.
        currentDismissType = 1
        showHotComment = isHotComment
        val sourceKey = sourceKey(source)
        val shouldCreateDialog = !cacheDialog || bottomDialog == null
        val shouldResetSource = !cacheDialog || currentSourceKey != sourceKey
        // Must be set before the dialog is created, because initView reads currentSource once the
        // layout is bound.
        currentSource = source

        if (shouldCreateDialog) {
            bottomDialog = createDialog()
        }

        if (shouldResetSource) {
            currentSourceKey = sourceKey
            prepareForNewSource(source)
            // Loads at once only when the existing dialog's views are bound; otherwise the first
            // load waits for initView.
            if (!shouldCreateDialog && isViewReady()) {
                renderSource(source)
                loadFirstPage()
            } else {
                pendingInitialLoad = true
            }
        } else {
            // Same source on a cached dialog: the header and counts are refreshed while the loaded
            // list and page index are kept.
            if (!shouldCreateDialog && isViewReady()) {
                renderSource(source)
            }
        }
        bottomDialog?.show()
        // Taps on the box root report dismiss type 0 directly; onDismiss skips reporting type 0,
        // so it is not sent twice.
        bottomDialog?.dialogImpl?.boxRoot?.singleClickListener {
            currentDismissType = 0
            videoDialogListener?.onDismiss(currentDismissType)
            if (cacheDialog) {
                bottomDialog?.hideWithExitAnim()
            } else {
                bottomDialog?.dismiss()
            }
        }
    }

    /**
     * The layout is bound in onBind, which assigns binding and runs initView, so most views exist
     * only after that callback.
     */
    private fun createDialog(): BottomDialog {
        val style: OnBindView<BottomDialog> = object : OnBindView<BottomDialog>(
            R.layout.dialog_video_comment
        ) {
            override fun onBind(dialog: BottomDialog, v: View) {
                binding = DialogVideoCommentBinding.bind(v)
                initView()
            }
        }

        // Corner radius of 20dp converted to pixels, and a background taken from the current theme
        // attribute.
        return BottomDialog(style)
            .setRadius(activity.dp2px(20f).toFloat())
            .setBackgroundColor(ThemeKtx.getThemeColor(activity, com.aldafen.ssm.common.R.attr.skin_bg_dialog))
            .apply {
                // Only applied when a duration was passed; otherwise the library default stays.
                enterAnimDuration?.let { setEnterAnimDuration(it) }
            }
            .setBottomNonSafetyAreaBySelf(true)
            .setCancelable(true)
            .setScrollableWhenContentLargeThanVisibleRange(false)
            .setDialogLifecycleCallback(object : BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
                // Tracks the sheet being dragged down and reports positions to the listener. It
                // always returns false, so the library keeps handling the slide itself.
                override fun onSlideTouchEvent(
                    dialog: BottomDialog,
                    v: View,
                    event: MotionEvent
                ): Boolean {
                    if (!::binding.isInitialized) return false
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Captures the box position only at the first down of a gesture, since
                            // firstY is zeroed again on up or cancel.
                            if (firstY == 0f) {
                                firstY = dialog.dialogImpl.boxBkg.getY()
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val aimY = dialog.dialogImpl.bkgEnterAimY
                            // Threshold = top of the unsafe area + target entry Y + DialogX
                            // trigger threshold; for example 80 + 400 + 60 gives 540 px.
                            val disThreshold =
                                dialog.dialogImpl.boxRoot.unsafePlace?.top!! + aimY + DialogX.touchSlideTriggerThreshold
                            val y = binding.rv.getScrollDistance()
                            currentY = dialog.dialogImpl.boxBkg.getY()
                            L.i("onSlideTouchEvent: aimY=$currentY, scrollDistance=$y, disThreshold=$disThreshold")
                            // Drag is reported only while the list is scrolled to the very top and
                            // the box has moved below 0, so scrolling inside the list is not
                            // treated as dragging the sheet.
                            if (y == 0 && currentY > 0f) {
                                videoDialogListener?.onScroll(firstY, currentY, disThreshold)
                                return false
                            }
                        }

                        // On release the final position is reported; a box that ended between 0
                        // and the threshold triggers onScrollCancel, marking a drag that did not
                        // reach the threshold.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            val aimY = dialog.dialogImpl.bkgEnterAimY
                            val disThreshold =
                                dialog.dialogImpl.boxRoot.unsafePlace?.top!! + aimY + DialogX.touchSlideTriggerThreshold
                            if (currentY > 0f) {
                                videoDialogListener?.onScroll(firstY, currentY, disThreshold)
                            }
                            if (currentY > 0 && currentY < disThreshold) {
                                videoDialogListener?.onScrollCancel()
                            }
                            // Reset so the next gesture captures a fresh start position.
                            firstY = 0f
                            currentY = 0f
                        }
                    }
                    return false
                }

                // Every dismiss bumps the request version, drops the adapter listener, clears the
                // source key and nulls bottomDialog, so the next show builds a new dialog and
                // reloads even when caching is on.
                override fun onDismiss(dialog: BottomDialog) {
                    // Type 0 was already reported by the box-root click handler.
                    if (currentDismissType != 0) {
                        videoDialogListener?.onDismiss(currentDismissType)
                    }
                    super.onDismiss(dialog)
                    invalidatePendingCallbacks()
                    removeHotCommentReset()
                    if (::commentListAdapter.isInitialized) {
                        commentListAdapter.commentAdapterListener = null
                    }
                    bottomDialog = null
                    currentSourceKey = null
                    // Restores the default so a later dismiss not started by the box root reports
                    // type 1.
                    currentDismissType = 1
                }

                override fun onSlideClose(dialog: BottomDialog): Boolean = false
            })
    }

    /**
     * Runs inside onBind, so every lateinit view field below is assigned here or in the helpers it
     * calls.
     */
    private fun initView(){
        // The empty listener consumes taps on the sheet's own root so they are not handled by the
        // surrounding box root, whose click closes the dialog.
        binding.root.singleClickListener { }
        val layoutParams = binding.clContainer.layoutParams
        // Container height is the screen height minus 220dp; for example 2400 px at density 3
        // gives 2400 - 660 = 1740 px.
        layoutParams.height = getScreenHeight() - activity.dp2px(220f)
        binding.clContainer.layoutParams = layoutParams
        if (applyNavigationBarPadding && ImmersionBar.hasNavigationBar(activity)) {
            val navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity)
            binding.llInputBottom.setPadding(0, 0, 0, navigationBarHeight)
        } else {
            binding.llInputBottom.setPadding(0, 0, 0, 0)
        }
        // Without a source nothing list-related is built, so isViewReady stays false and later
        // render calls do nothing.
        val source = currentSource ?: return
        // The recycler must come first because the header is added to its adapter, and
        // renderSource needs all three lateinit fields.
        initRecyclerView(source)
        initTopCommentHeader(source)
        initClick()
        renderSource(source)
        // Deferred first load requested by showCommentDialog before the views existed.
        if (pendingInitialLoad) {
            pendingInitialLoad = false
            loadFirstPage()
        }
    }

    private fun initClick() {
        binding.imgClose.singleClickListener {
            // The close button reuses the box-root click, so it reports dismiss type 0 and honours
            // the caching choice.
            bottomDialog?.dialogImpl?.boxRoot?.callOnClick()
        }
        binding.llInput.singleClickListener {
            if (!ensureCanComment()) return@singleClickListener
            // Argument 1 with id 0, no name and position -1 is used for a new top-level comment,
            // while onReply passes 2 with the replied comment's id and its position.
            showSoft(1, 0, null, -1, "comment")
            inputDialog?.setInputClickType(CommendInputDialog.InputClickType.Txt)
        }
        binding.imgPic.singleClickListener {
            if (!ensureCanComment()) return@singleClickListener
            showSoft(1, 0, null, -1, "comment")
            // The picture mode is applied 200 ms after the input opens; the text and at modes are
            // applied right away.
            binding.imgPic.postDelayed({
                inputDialog?.setInputClickType(CommendInputDialog.InputClickType.Pic)
            }, 200)
        }
        binding.imgAt.singleClickListener {
            if (!ensureCanComment()) return@singleClickListener
            showSoft(1, 0, null, -1, "comment")
            inputDialog?.setInputClickType(CommendInputDialog.InputClickType.At)
        }
    }

    private fun initRecyclerView(source: T) {
        // With no item animator, the notify calls below redraw items without change animations.
        binding.rv.setItemAnimator(null)
        binding.rv.layoutManager = LinearLayoutManager(activity)
        // The owner id given here is refreshed later by renderSource and prepareForNewSource when
        // the source changes.
        commentListAdapter = CommentListAdapter(commentList, ownerId(source))
        binding.rv.adapter = commentListAdapter
        commentListAdapter.loadMoreModule.loadMoreView =
            CommentLoadMoreView("― 暂无更多评论 ―")
        commentListAdapter.commentAdapterListener = object : CommentListAdapter.CommentAdapterListener {
            override fun onExpand(item: FirstContent, position: Int) {
                expand(item, position)
            }

            // Replying needs login and a bound phone; the target name comes from UserRemarkManager
            // for the author's id and nickname.
            override fun onReply(item: FirstContent, position: Int) {
                if (!ensureCanComment()) return
                showSoft(
                    2,
                    item.commentId,
                    UserRemarkManager.getDisplayName(item.fromUser.userId.toLong(), item.fromUser.nickname),
                    position,
                    "comment"
                )
            }

            override fun onLike(item: FirstContent, position: Int) {
                if (!ensureCanComment()) return
                like(item, position)
            }

            override fun onDel(item: FirstContent, position: Int) {
                del(item, position)
            }

            // Goes through the open hook so subclasses can change the behaviour of user taps.
            override fun onUserClick(userId: Int) {
                handleCommentUserClick(userId)
            }
        }
        // Long press opens a report sheet for the pressed comment. The index is checked against
        // the data size, and returning true consumes the long press even when no sheet was shown.
        commentListAdapter.setOnItemLongClickListener { adapter, view, i ->
            if (i in 0 until commentListAdapter.data.size) {
                BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.common_report_layout) {
                    override fun onBind(dialog: BottomDialog, v: View) {
                        // The sheet's tab image is removed and the padding around the title is
                        // cleared, so only the report layout shows.
                        if (dialog.dialogImpl.imgTab != null) {
                            val parent = dialog.dialogImpl.imgTab.parent as ViewGroup
                            parent.removeView(dialog.dialogImpl.imgTab)
                        }
                        if (dialog.dialogImpl.txtDialogTitle != null) {
                            val parent = dialog.dialogImpl.txtDialogTitle.parent
                            if (parent != null) {
                                (parent as ViewGroup).setPadding(0, 0, 0, 0)
                            }
                        }
                        val bind = CommonReportLayoutBinding.bind(v)

                        bind.tvReport.singleClickListener {
                            dialog.dismiss()
                            aRouterJump(
                                "/module_home/ReportActivity",
                                "JUMP_TO_POST_ID",
                                commentListAdapter.data[i].commentId.toString(),
                                "report_type",
                                ReportTypeEnum.COMMENT.type
                            )
                        }
                        bind.tvCancel.singleClickListener { dialog.dismiss() }
                    }
                })
            }
            true
        }

        // pageIndex is pre-incremented, so it always holds the last requested page.
        commentListAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(++pageIndex)
        }
    }

    /**
     * The header is inflated once per adapter. initEmptyLayoutParams places the empty text below
     * it after layout.
     */
    private fun initTopCommentHeader(source: T) {
        topHeaderBinding = DialogVideoCommentItemContentBinding.inflate(activity.layoutInflater)
        commentListAdapter.addHeaderView(topHeaderBinding.root)
        initEmptyLayoutParams()
        renderSource(source)
    }

    /**
     * Does nothing until the views are ready; otherwise it refreshes the owner id, count text,
     * header and input margin.
     */
    private fun renderSource(source: T) {
        if (!isViewReady()) return
        commentListAdapter.ownerId = ownerId(source)
        updateCommentNum(source)
        bindHeader(source, topHeaderBinding)
        checkSendVisible()
    }

    /**
     * The version bump comes first so callbacks still in flight for the old source are dropped.
     * The list is cleared in place, and the adapter, if any, is told to redraw empty.
     */
    private fun prepareForNewSource(source: T) {
        invalidatePendingCallbacks()
        removeHotCommentReset()
        pageIndex = 1
        hotCommentPosition = NO_POSITION
        commentList.clear()
        clearDialog()
        // When the adapter does not exist yet, it is later created over the already-cleared list,
        // so no notify is needed.
        if (::commentListAdapter.isInitialized) {
            commentListAdapter.ownerId = ownerId(source)
            commentListAdapter.notifyDataSetChanged()
        }
        if (::binding.isInitialized) {
            binding.tvEmpty.gone()
            binding.rv.scrollToPosition(0)
        }
    }

    private fun loadFirstPage() {
        pageIndex = 1
        getData(pageIndex)
    }

    /**
     * A null or empty target id shows the empty text and ends load-more without sending a request.
     * The page size sent is 10, matching EXPAND_PAGE_SIZE10 in the end-of-list check.
     */
    private fun getData(page: Int) {
        val source = currentSource ?: return
        val targetId = queryTargetId(source)
        if (targetId.isNullOrEmpty()) {
            if (::binding.isInitialized) binding.tvEmpty.visible()
            if (::commentListAdapter.isInitialized) {
                commentListAdapter.loadMoreModule.loadMoreEnd(false)
            }
            return
        }
        val token = activeRequestToken()
        videoDialogListener?.onGetQueryByPostId(
            targetId,
            page.toString(),
            "10",
            "comment"
        ) { dataList ->
            if (!isActiveRequest(token)) return@onGetQueryByPostId
            showDataList(page, dataList)
        }
    }

    /**
     * Page 1 replaces the whole list; later pages append. In both cases convertData writes into
     * commentList as a side effect.
     */
    private fun showDataList(page: Int, dataList: List<FirstContent>) {
        if (!isViewReady()) return
        if (page == 1) {
            removeHotCommentReset()
            hotCommentPosition = NO_POSITION
            commentList.clear()
            // convertData refills commentList and returns only the added items, whose emptiness
            // decides whether the empty text shows.
            if (convertData(dataList).isEmpty()) {
                binding.tvEmpty.visible()
            } else {
                binding.tvEmpty.gone()
            }
            commentListAdapter.setNewInstance(commentList)
            commentListAdapter.loadMoreModule.loadMoreComplete()
            // dataList counts only top-level comments, so for example 7 items (fewer than 10) end
            // load-more, whatever number of replies they carry.
            if (dataList.size < EXPAND_PAGE_SIZE10) {
                commentListAdapter.loadMoreModule.loadMoreEnd(false)
            }
            // The highlight clears after 2 seconds; this is skipped when convertData found no top
            // comment.
            scheduleClearHotComment()
        } else {
            val oldSize = commentList.size
            val insertData = convertData(dataList)
            commentListAdapter.loadMoreModule.loadMoreComplete()
            if (insertData.isNotEmpty()) {
                // Appended rows start after the old items plus the header; with 12 old items the
                // insert begins at adapter position 13.
                commentListAdapter.notifyItemRangeInserted(oldSize + HEADER_COUNT, insertData.size)
            }
            if (dataList.size < EXPAND_PAGE_SIZE10) {
                commentListAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    /**
     * Flattens each top-level comment and its subComments into display order, appends them to
     * commentList and returns only the added slice; with no current source it adds nothing.
     */
    private fun convertData(dataList: List<FirstContent>): List<FirstContent> {
        val source = currentSource ?: return mutableListOf()
        val commentData: MutableList<FirstContent> = mutableListOf()
        val client = topCommentId(source)
        dataList.forEach { parentComment ->
            parentComment.viewType = CommentListAdapter.ItemType.CommentOneLevel.viewType
            if (client != null && parentComment.commentId == client) {
                // commentList.size + commentData.size before the add equals this comment's index
                // in commentList once the slice is appended.
                hotCommentPosition = commentList.size + commentData.size
                // isHotCommentForTag stays true, while isHotComment follows showHotComment and is
                // later cleared by clearHotCommentRunnable.
                parentComment.isHotComment = showHotComment
                parentComment.isHotCommentForTag = true
            }
            commentData.add(parentComment)
            val subList = parentComment.subComments
            subList?.let { list ->
                var commentId = 0
                list.forEachIndexed { index, twoComment ->
                    if (index == 0) {
                        commentId = twoComment.commentId
                        twoComment.replies = parentComment.replies
                        twoComment.expandPageSize = EXPAND_PAGE_SIZE5
                    }
                    twoComment.viewType = CommentListAdapter.ItemType.CommentTwoLevel.viewType
                    twoComment.expandPageIndex = 1
                    twoComment.excludeCommentIdStr = "${commentId},"
                }
                commentData.addAll(list)
            }
        }
        commentList.addAll(commentData)
        return commentData
    }

    /**
     * The callback returns the comment count to the listener. A stale or not-ready callback
     * returns currentCommentCount unchanged, and a null post body from the subclass cancels the
     * send.
     */
    override fun sendComment(
        comment: String,
        parentId: Int,
        parentPosition: Int,
        imageX: ImageX?,
        commentType: String,
        friendMap: LinkedHashMap<String, Friend>?
    ) {
        val source = currentSource ?: return
        val postUserComment = buildPostUserComment(source, comment, parentId, imageX, friendMap) ?: return
        val token = activeRequestToken()
        videoDialogListener?.onPostUserComment(postUserComment) { item ->
            if (!isActiveRequest(token)) return@onPostUserComment currentCommentCount(source)
            if (!isViewReady()) return@onPostUserComment currentCommentCount(source)
            // Top-level comment: it goes to data index 0 and the list scrolls to the top. Adapter
            // position 2 is the previous first comment (header 0, new item 1), which is refreshed
            // when one exists.
            if (parentId == 0) {
                binding.tvEmpty.gone()
                item.viewType = CommentListAdapter.ItemType.CommentOneLevel.viewType
                commentListAdapter.addData(
                    0, item
                )
                binding.rv.smoothScrollToPosition(0)
                if (commentListAdapter.data.size > 1) {
                    commentListAdapter.notifyItemChanged(2)
                }
            } else {
                // parentPosition is an adapter position, so minus 1 gives the parent's data index.
                // Inserting at parentPosition puts the reply right after it: replying to adapter
                // position 4 (data index 3) inserts at data index 4, adapter position 5.
                val realPosition = (parentPosition - 1).coerceAtLeast(0)
                findExpandItem(realPosition, realPosition, item)
                item.viewType = CommentListAdapter.ItemType.CommentTwoLevel.viewType
                val safeInsertPosition = parentPosition.coerceIn(0, commentList.size)
                commentList.add(safeInsertPosition, item)
                commentListAdapter.notifyItemInserted(safeInsertPosition + HEADER_COUNT)
            }
            // A reply raises the count by one the same way as a top-level comment.
            val count = updateCommentCount(source, 1)
            updateCommentNum(source)
            count
        }
    }

    /**
     * If the parent has pending replies, it zeroes its count, and a second-level parent hands its
     * expand state to the new comment. Otherwise the scan walks the following replies until the
     * next first-level item. The first reply that still carries replies and an exclude string gets
     * the new id appended, so "31," with new id 40 becomes "31,40,", keeping the new comment out
     * of the next expand query.
     */
    private fun findExpandItem(startIndex: Int, parentDataIndex: Int, newComment: FirstContent) {
        if (!::commentListAdapter.isInitialized) return
        for (index in startIndex until commentListAdapter.data.size) {
            val item = commentListAdapter.data[index]
            if (parentDataIndex == index && item.replies > 0) {
                val replies = item.replies
                item.replies = 0
                commentListAdapter.notifyItemChanged(parentDataIndex + HEADER_COUNT)
                if (item.viewType != CommentListAdapter.ItemType.CommentOneLevel.viewType) {
                    newComment.replies = replies
                    newComment.expandPageIndex = item.expandPageIndex
                    newComment.expandPageSize = item.expandPageSize
                    newComment.excludeCommentIdStr = item.excludeCommentIdStr + newComment.commentId + ","
                    return
                }
                continue
            }
            if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
                return
            }
            if (item.replies > 0 && !item.excludeCommentIdStr.isNullOrEmpty()) {
                item.excludeCommentIdStr = item.excludeCommentIdStr + newComment.commentId + ","
                return
            }
        }
    }

    /**
     * The local state flips only in the server callback. Likes never drop below 0, and
     * authorLikeIf mirrors the new state when the source owner is the current user. position is an
     * adapter position, checked against itemCount.
     */
    private fun like(item: FirstContent, position: Int) {
        val source = currentSource ?: return
        val token = activeRequestToken()
        videoDialogListener?.onLikeComment(
            item.commentId,
            if (!item.likeIf) 1 else 0
        ) {
            if (!isActiveRequest(token)) return@onLikeComment
            if (item.likeIf) {
                item.likes = (item.likes - 1).coerceAtLeast(0)
            } else {
                item.likes += 1
            }
            item.likeIf = !item.likeIf
            if (ownerId(source) == SpManager.userId()) {
                item.authorLikeIf = item.likeIf
            }
            if (::commentListAdapter.isInitialized && position in 0 until commentListAdapter.itemCount) {
                commentListAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * position is an adapter position, so as a data index it points just past the deleted item.
     * For a top-level comment the loop collects the following loaded replies up to the next
     * first-level item; one comment with 3 loaded replies lowers the count by 4.
     */
    private fun del(item: FirstContent, position: Int) {
        val source = currentSource ?: return
        val token = activeRequestToken()
        videoDialogListener?.onDelComment(item.commentId) {
            if (!isActiveRequest(token)) return@onDelComment
            if (!isViewReady()) return@onDelComment
            toastBlack("删除成功")
            val removeList: MutableList<FirstContent> = mutableListOf(item)
            if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
                for (index in position until commentListAdapter.data.size) {
                    val subItem = commentListAdapter.data[index]
                    if (subItem.viewType == CommentListAdapter.ItemType.CommentTwoLevel.viewType) {
                        removeList.add(subItem)
                    } else {
                        break
                    }
                }
                commentList.removeAll(removeList)
                commentListAdapter.notifyDataSetChanged()
                if (commentListAdapter.data.isEmpty()) {
                    binding.tvEmpty.visible()
                }
            } else {
                // A reply that carries the expand link for further replies stays as an expand-only
                // row so those replies remain reachable; other replies are removed at data index
                // position - 1. Either way the count drops by one.
                if (item.replies > 0) {
                    item.showExpandOnly = true
                    commentListAdapter.notifyItemChanged(position)
                } else {
                    val listPosition = position - 1
                    if (listPosition in 0 until commentListAdapter.data.size) {
                        commentListAdapter.removeAt(listPosition)
                    }
                }
            }
            val count = updateCommentCount(source, -removeList.size)
            updateCommentNum(source)
            // Subclass hook, called with the count already updated.
            onCommentDeleted(source, item, count)

        }
    }

    /**
     * If the tapped row is an expand-only placeholder, it is removed first and the results take
     * its place. The token is taken before the removal, so the same request is still valid when it
     * returns.
     */
    private fun expand(item: FirstContent, position: Int) {
        val token = activeRequestToken()
        val hasShowExpandOnly = item.showExpandOnly == true
        if (hasShowExpandOnly) {
            val listPosition = position - 1
            if (::commentListAdapter.isInitialized &&
                listPosition in 0 until commentListAdapter.data.size
            ) {
                commentListAdapter.removeAt(listPosition)
            }
        }
        val expandPageIndex = item.expandPageIndex ?: 1
        val expandPageSize = item.expandPageSize ?: EXPAND_PAGE_SIZE5
        videoDialogListener?.onQueryByCommentId(
            item.rootCommentId ?: 0,
            item.excludeCommentIdStr ?: "",
            "comment",
            expandPageIndex,
            expandPageSize
        ) {
            if (!isActiveRequest(token)) return@onQueryByCommentId
            if (!isViewReady()) return@onQueryByCommentId
            val content = it.content
            if (!content.isNullOrEmpty()) {
                val expandData: MutableList<FirstContent> = mutableListOf()
                var excludeCommentIdStr: String = ""
                var isMoreExpand = false
                content.forEachIndexed { index, commentData ->
                    commentData.viewType = CommentListAdapter.ItemType.CommentTwoLevel.viewType
                    expandData.add(commentData)
                    // During the first, size-5 expansion the fetched ids are prepended into a new
                    // exclude string; ids 41 then 42 give "42,41,".
                    if (expandPageSize == EXPAND_PAGE_SIZE5) excludeCommentIdStr =
                        commentData.commentId.toString() + "," + excludeCommentIdStr
                    // On a full page with more left, the last fetched reply carries the next
                    // expand link. Its remaining count is the item's replies minus the page size,
                    // floored at 0 (12 - 5 = 7). It moves to page size 10, and its page index
                    // advances only after a size-10 batch.
                    if (index == expandPageSize - 1) {
                        isMoreExpand = it.hasNext
                        if (isMoreExpand) {
                            var totalReplies = (item.replies - expandPageSize)
                                .let { if (it < 0) 0 else it }
                            commentData.replies = totalReplies
                            commentData.excludeCommentIdStr = item.excludeCommentIdStr + excludeCommentIdStr
                            commentData.showExpandMoreOnly = true
                            commentData.expandPageIndex =
                                expandPageIndex + if (expandPageSize == EXPAND_PAGE_SIZE5) 0 else 1
                            commentData.expandPageSize = EXPAND_PAGE_SIZE10
                        }
                    }
                }
                // When the placeholder was removed, its data index position - 1 receives the
                // results; otherwise position, as a data index, is the slot right after the tapped
                // item. The value is clamped to the list bounds.
                val targetPosition = (if (hasShowExpandOnly) position - 1 else position)
                    .coerceIn(0, commentList.size)
                commentList.addAll(
                    targetPosition,
                    expandData
                )
                commentListAdapter.notifyItemRangeInserted(targetPosition + HEADER_COUNT, expandData.size)
                // A zero reply count hides the item's expand link; the row is refreshed only if it
                // is still in the adapter.
                item.replies = 0
                if (!hasShowExpandOnly && position in 0 until commentListAdapter.itemCount) {
                    commentListAdapter.notifyItemChanged(position)
                }
            } else {
                toastBlack("没有评论了")
                item.replies = 0
                if (!hasShowExpandOnly && position in 0 until commentListAdapter.itemCount) {
                    commentListAdapter.notifyItemChanged(position)
                }
            }
        }
    }


    /**
     * An empty draft shows the hint text, the pen icon and margin 0; a draft shows its text, hides
     * the pen and uses a 15dp margin. The margins are applied in post, after layout.
     */
    override fun showCommentTips(content: String) {
        if (!::binding.isInitialized) return
        if (content.isEmpty()) {
            binding.imgPen.visible()
            binding.tvInput.text = "说点儿什么呢～"
            binding.tvInput.setTextColor(
                ThemeKtx.getThemeColor(
                    activity,
                    com.aldafen.ssm.common.R.attr.skin_text_comment_hint
                )
            )
            binding.tvInput.post {
                val params = binding.tvInput.layoutParams as LinearLayout.LayoutParams
                params.marginStart = activity.dp2px(0F)
                binding.tvInput.layoutParams = params
            }
        } else {
            binding.imgPen.gone()
            binding.tvInput.text = content
            binding.tvInput.setTextColor(ThemeKtx.getThemeColor(activity, com.aldafen.ssm.common.R.attr.skin_text_edit))
            binding.tvInput.post {
                val params = binding.tvInput.layoutParams as LinearLayout.LayoutParams
                params.marginStart = activity.dp2px(15F)
                binding.tvInput.layoutParams = params
            }
        }
    }

    /**
     * Open so subclasses can replace the default user-home navigation.
     */
    protected open fun handleCommentUserClick(userId: Int) {
        aRouterJumpUserHome(userId)
    }

    /**
     * Reads the stored address and city, with missing values turned into empty strings, plus the
     * coordinates from SpManager.
     */
    protected fun buildCommentLocation(): Location {
        val address = SpUtils.getString("ADDRESS", "").orEmpty()
        val cityName = SpUtils.getString("CITYNAME", "").orEmpty()
        return Location(
            "",
            address,
            cityName,
            SpManager.longitude(),
            SpManager.latitude(),
            null
        )
    }

    /**
     * Equal keys let a cached dialog keep its loaded list instead of reloading.
     */
    protected abstract fun sourceKey(source: T): String

    /**
     * Null or empty means no query: the empty text shows and load-more ends.
     */
    protected abstract fun queryTargetId(source: T): String?

    protected abstract fun ownerId(source: T): Int

    /**
     * Id of the comment to mark as the top comment, or null for none.
     */
    protected abstract fun topCommentId(source: T): Int?

    protected abstract fun bindHeader(
        source: T,
        headerBinding: DialogVideoCommentItemContentBinding
    )

    /**
     * Returning null cancels the send before any request is made.
     */
    protected abstract fun buildPostUserComment(
        source: T,
        comment: String,
        parentId: Int,
        imageX: ImageX?,
        friendMap: LinkedHashMap<String, Friend>?
    ): PostUserComment?

    protected abstract fun updateCommentCount(source: T, delta: Int): Int

    /**
     * Returned to the post callback when the result is stale or the views are not ready.
     */
    protected abstract fun currentCommentCount(source: T): Int

    /**
     * Refreshes the displayed count; called after every add or delete and on each render.
     */
    protected abstract fun updateCommentNum(source: T)

    /**
     * Called after a delete with the already-updated count; the default does nothing.
     */
    protected open fun onCommentDeleted(source: T, item: FirstContent, commentCount: Int) {
    }

    /**
     * The login check applies only when the activity is a BaseActivity whose isToLogin returns
     * true. A missing phone binding opens the bind screen and blocks the action.
     */
    private fun ensureCanComment(): Boolean {
        if ((activity as? BaseActivity<*, *>)?.isToLogin() == true) {
            return false
        }
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return false
        }
        return true
    }

    /**
     * The input gets an end margin of 8dp when the send button is visible and 15dp otherwise.
     */
    private fun checkSendVisible() {
        if (!::binding.isInitialized) return
        val layoutParams = binding.llInput.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginEnd = activity.dp2px(if (binding.tvSend.visibility == View.VISIBLE) 8F else 15F)
        binding.llInput.layoutParams = layoutParams
    }

    /**
     * The header height is known only after layout, hence the post before copying it into the
     * empty text's top margin.
     */
    private fun initEmptyLayoutParams() {
        topHeaderBinding.root.post {
            if (!::binding.isInitialized) return@post
            val headerHeight = topHeaderBinding.root.height
            val layoutParams = binding.tvEmpty.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = headerHeight
            binding.tvEmpty.layoutParams = layoutParams
        }
    }

    /**
     * Restarts the 2-second timer; does nothing when no top comment was found or the views are not
     * bound.
     */
    private fun scheduleClearHotComment() {
        if (!::binding.isInitialized || hotCommentPosition == NO_POSITION) return
        binding.rv.removeCallbacks(clearHotCommentRunnable)
        binding.rv.postDelayed(clearHotCommentRunnable, HOT_COMMENT_DURATION)
    }

    private fun removeHotCommentReset() {
        if (::binding.isInitialized) {
            binding.rv.removeCallbacks(clearHotCommentRunnable)
        }
    }

    /**
     * Any bump makes every outstanding RequestToken fail isActiveRequest.
     */
    private fun invalidatePendingCallbacks() {
        requestVersion++
    }

    /**
     * Snapshot of the version and source key at the time a request starts.
     */
    private fun activeRequestToken(): RequestToken = RequestToken(requestVersion, currentSourceKey)

    // Results of requests started before a source switch or dismiss are ignored.
    private fun isActiveRequest(token: RequestToken): Boolean =
        token.version == requestVersion && token.sourceKey == currentSourceKey

    /**
     * The three lateinit fields are assigned at different steps of initView, so all must be
     * checked.
     */
    private fun isViewReady(): Boolean =
        ::binding.isInitialized && ::commentListAdapter.isInitialized && ::topHeaderBinding.isInitialized

    /**
     * isActiveRequest compares both fields, so a token goes stale on a version bump or on a change
     * of source key.
     */
    private data class RequestToken(
        val version: Int,
        val sourceKey: String?
    )

    /**
     * HEADER_COUNT is the single header added in initTopCommentHeader; 5 is the first expand batch
     * and 10 the page size for top-level pages and later expand batches.
     */
    companion object {
        private const val NO_POSITION = -1
        private const val HEADER_COUNT = 1
        private const val HOT_COMMENT_DURATION = 2000L
        const val EXPAND_PAGE_SIZE5: Int = 5
        const val EXPAND_PAGE_SIZE10: Int = 10
    }
}

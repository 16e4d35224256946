/*
 * Shows a bottom sheet listing a post's questions, each followed by its answer rows, and handles
 * paging, expanding answers, posting, deleting and liking through the view model. The first show
 * builds the dialog. Binding the layout creates mBinding and the adapter over the flat list
 * mQuestionList, and the data callbacks rely on both already existing. Each change to
 * mQuestionList is followed by a notify call on the adapter. Drag gestures on the sheet are passed
 * to videoDialogListener while the list is scrolled to its top. Question counts are written back
 * to the video bean and posted on RxBus.
 */
package com.aldafen.ssm.module.ugsc.dialog.question

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.screenHeight
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.DialogVideoQuestionBinding
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * 提问bottomsheet
 */
class DialogBottomSheetQuestion(
    private val context: FragmentActivity,
    private val viewmodel: UGSCViewModel
) : BaseDialogWIthUploadPic(context) {

    /**
     * Created lazily by show and set back to null in onDismiss, so the next show builds a new
     * dialog and binding.
     */
    private var mBottomDialog: BottomDialog? = null
    /**
     * Page of top-level questions. It is reset to 1 for a new video and raised by load-more, and
     * showDataList reads it to choose between filling and appending.
     */
    private var mPageIndex = 1
    /**
     * Last video shown. show compares it with != to decide whether to clear the list and fetch
     * again, and it is kept across dismissals.
     */
    private var mVideoInfo: VideoDetailsBean? = null

    /**
     * Reloads only when the video differs from the last one. Showing the same video again after a
     * dismiss rebinds a new adapter over the kept list without a request.
     */
    fun show(videoInfo: VideoDetailsBean) {
        if (mBottomDialog == null) {
            mBottomDialog = initDialog(videoInfo)
        }
        if (videoInfo != mVideoInfo) {
            //兼容当视频有多页提问
            mPageIndex = 1
            mVideoInfo = videoInfo
            if (mQuestionList.isNotEmpty()) {
                mQuestionList.clear()
            }
            // The adapter exists only once the layout has been bound, so on the very first show
            // this step may be skipped.
            if (::mQuestionListAdapter.isInitialized) {
                mQuestionListAdapter.videoInfo = videoInfo
                mQuestionListAdapter.notifyDataSetChanged()
            }
            getData(videoInfo)
        }
        mBottomDialog?.show()
        // Set on every show. Tapping outside the content, or the close button through callOnClick,
        // reports dismiss type 0 and runs the exit animation.
        mBottomDialog?.dialogImpl?.boxRoot?.singleClickListener {
            currentDismissType = 0
            videoDialogListener?.onDismiss(currentDismissType)
            mBottomDialog?.hideWithExitAnim()
        }
    }


    /**
     * Both values use 0 to mean not yet set in the current gesture and are reset on up or cancel.
     */
    private var firstY = 0f
    private var currentY = 0f
    private fun initDialog(videoInfo: VideoDetailsBean): BottomDialog {
        val callback = object : BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
            // Returning false leaves slide-down-to-close enabled.
            override fun onSlideClose(dialog: BottomDialog): Boolean {
                //返回true则禁止向下滑动关闭
                L.i("onSlideClose:$currentY")
                return false
            }

            // Always returns false, so the dialog's own slide handling still receives every event.
            override fun onSlideTouchEvent(
                dialog: BottomDialog,
                v: View,
                event: MotionEvent
            ): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {//获取标准参考高度
                        // Only the first down of a gesture records the reference y, because firstY
                        // is cleared when the gesture ends.
                        if (firstY == 0f)
                            firstY = dialog.dialogImpl.boxBkg.y
                        L.i("onSlideTouchEvent down:$firstY")
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Threshold y is the unsafe-area top plus the background's enter target y
                        // plus DialogX's slide trigger threshold, for example 0 + 300 + 50 = 350.
                        val topDivideY: Float =
                            dialog.dialogImpl.boxRoot.unsafePlace.top + dialog.dialogImpl.bkgEnterAimY + DialogX.touchSlideTriggerThreshold

                        val scrollDistance: Int = mBinding.rv.scrollDistance
                        currentY = dialog.dialogImpl.boxBkg.y
                        L.i("onSlideTouchEvent:$currentY:$scrollDistance:$topDivideY")
                        // Drags are reported only while the list sits at its top, so scrolling the
                        // list is not mistaken for dragging the sheet.
                        if (scrollDistance == 0) {
                            videoDialogListener?.onScroll(firstY, currentY, topDivideY)
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        L.i("onSlideTouchEvent cancel:$currentY")
                        val topDivideY: Float =
                            dialog.dialogImpl.boxRoot.unsafePlace.top + dialog.dialogImpl.bkgEnterAimY + DialogX.touchSlideTriggerThreshold
                        // currentY above 0 means at least one move happened, so a plain tap sends
                        // nothing.
                        if (currentY>0)
                            videoDialogListener?.onScroll(firstY, currentY, topDivideY)
                        if (currentY > 0) {
                            // Releasing above the threshold reports a cancel. With a threshold of
                            // 350, a release at 320 calls onScrollCancel and a release at 400 does
                            // not.
                            if (currentY < topDivideY) {
                                videoDialogListener?.onScrollCancel()
                            }
                        }
                        firstY = 0f
                        currentY = 0f
                    }
                }

                return false
            }

            // Passes whatever currentDismissType was last set, then drops the dialog reference so
            // show rebuilds it.
            override fun onDismiss(dialog: BottomDialog) {
                L.i("onSlideDismiss:$currentY")
                videoDialogListener?.onDismiss(currentDismissType)
                super.onDismiss(dialog)
                mBottomDialog?.dismiss()
                mBottomDialog = null
            }

        }

        //BottomDialog是预设的BottomSheet弹窗样式
        return BottomDialog(object : OnBindView<BottomDialog>(R.layout.dialog_video_question) {
            override fun onBind(dialog: BottomDialog, v: View) {
                // Every later method that touches views uses this binding, so nothing may reach
                // mBinding before the dialog has bound its layout.
                mBinding = DialogVideoQuestionBinding.bind(v)
                initView(videoInfo)
            }

        }).apply {
            radius = context.dp2px(20f).toFloat()//弹窗圆角
            backgroundColor = color(R.color.color_E9D4BC)//背景色
            setBottomNonSafetyAreaBySelf(true)
            isCancelable = true
            show()
            setDialogLifecycleCallback(callback)
        }

    }

    lateinit var mBinding: DialogVideoQuestionBinding
    private fun initView(videoInfo: VideoDetailsBean) {
        mBinding.clContainer.layoutParams = mBinding.clContainer.layoutParams.apply {
            // Fixed content height of the screen height minus 220dp, for example 2400 − 660 = 1740
            // px at 3x density.
            height = screenHeight - context.dp2px(220f)
        }

        initRecyclerView(videoInfo)
        initClick(videoInfo)
    }


    private fun initClick(videoInfo: VideoDetailsBean) {
        // Consuming taps here keeps them from reaching the boxRoot listener set in show, which
        // would close the sheet.
        mBinding.clContainer.singleClickListener {
            //阻止点击事件穿透
        }
        mBinding.imgClose.singleClickListener {
            // Closing goes through the same boxRoot listener, so the dismiss type and listener
            // call match a tap outside.
            mBottomDialog?.dialogImpl?.boxRoot?.callOnClick()
        }

        mBinding.llInput.singleClickListener {
            // Users without a bound phone number are sent to the binding page instead of the
            // input.
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@singleClickListener
            }
            // Type 1 with parent id 0 and position -1 marks a new top-level question. onAnswer
            // instead passes type 2 with the question's commentId and position.
            showSoft(1, 0, null, -1, "question")

            SensorsAnalyticsAPI.getInstance().track(
                if (videoInfo.type == "视频") "VIDEO_QUESTION_INPUT_CLICK"
                else "IMAGE_QUESTION_INPUT_CLICK",
                videoInfo.postId
            )
        }
    }

    private lateinit var mQuestionListAdapter: QuestionListAdapter
    private fun initRecyclerView(videoInfo: VideoDetailsBean) {
        // With no item animator, inserts, removals and changes redraw without animation.
        mBinding.rv.itemAnimator = null
        mBinding.rv.layoutManager = LinearLayoutManager(context)
        // The adapter is built over mQuestionList, so edits to that list plus a notify call update
        // the rows.
        mQuestionListAdapter = QuestionListAdapter(context, mQuestionList, videoInfo)
        mBinding.rv.adapter = mQuestionListAdapter
        mQuestionListAdapter.questionAdapterListener = object :
            QuestionListAdapter.QuestionAdapterListener {
            override fun onExpand(item: FirstContent, position: Int) {
                expand(item, position)
            }

            override fun onAnswer(item: FirstContent, position: Int) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return
                }
                showSoft(
                    2,
                    item.commentId,
                    UserRemarkManager.getDisplayName(item.fromUser.userId.toLong(), item.fromUser.nickname),
                    position,
                    "answer"
                )
            }

            override fun onLike(item: FirstContent, position: Int) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return
                }

                like(item, position)
            }

            override fun onDel(item: FirstContent, position: Int) {
                del(item, position)
            }

        }

        // Uses mVideoInfo first, so paging follows the video currently shown rather than the one
        // captured at bind time.
        mQuestionListAdapter.loadMoreModule.setOnLoadMoreListener {
            ++mPageIndex
            getData(mVideoInfo ?: videoInfo, mPageIndex)
        }
    }


    /**
     * Requests pages of 10 "question" items, and the callback hands them to showDataList.
     */
    private fun getData(videoInfo: VideoDetailsBean, pageIndex: Int = 1) {
        viewmodel.getQueryByPostId(
            videoInfo.postId.toString(),
            pageIndex.toString(),
            "10",
            "question"
        ) {
            showDataList(it)
        }
    }

    private val mQuestionList: MutableList<FirstContent> = mutableListOf()
    /**
     * On page 1, results are appended to the list that show already cleared, and the whole list is
     * refreshed. An empty page 1 only shows the empty view and leaves the load-more state as it
     * is.
     */
    private fun showDataList(dataList: List<FirstContent>) {
        if (mPageIndex == 1) {
            if (dataList.isNotEmpty()) {
                mBinding.tvEmpty.gone()
                convertData(dataList)
                mQuestionListAdapter.notifyDataSetChanged()
                mQuestionListAdapter.loadMoreModule.loadMoreComplete()
                // A page shorter than 10 means there is nothing more to load.
                if (dataList.size < 10) {
                    mQuestionListAdapter.loadMoreModule.loadMoreEnd(false)
                }
            } else {
                mBinding.tvEmpty.visible()
            }
        } else {
            // The inserted range starts at the old size and covers how much the list grew. For
            // example, 12 rows plus 10 questions with 3 preview answers gives 25, so 13 rows are
            // inserted at 12.
            val oldSize = mQuestionList.size
            val list = convertData(dataList)
            mQuestionListAdapter.loadMoreModule.loadMoreComplete()
            mQuestionListAdapter.notifyItemRangeInserted(
                oldSize,
                mQuestionList.size - oldSize + list.size
            )
            if (dataList.size < 10) {
                mQuestionListAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    /**
     * Flattens each question into the shared list followed by its preview sub-comments. Each
     * question row gets the one-level type, and every sub-comment gets the two-level type, expand
     * page 1 and an exclude string of the first sub-comment's id, for example "42,".
     */
    private fun convertData(dataList: List<FirstContent>): MutableList<FirstContent> {
        val list = mutableListOf<FirstContent>()
        dataList.forEach {
            it.viewType = QuestionListAdapter.ItemType.QuestionOneLevel.viewType
            mQuestionList.add(it)
            val subComments = it.subComments
            if (!subComments.isNullOrEmpty()) {
                //取第一条子评论的的id作为后续子评论的展开截取id
                var caseId = 0
                subComments.forEachIndexed { index, subComment ->
                    if (index == 0) {
                        caseId = subComment.commentId
                        // The first sub-comment carries the question's reply count and avatars
                        // with an expand page size of 5. expand and findExpandItem read these
                        // fields on that row.
                        subComment.replies = it.replies
                        subComment.avatarList = it.avatarList
                        subComment.expandPageSize = 5

                        //主题有回复，子评论会显示回复布局
                    }

                    subComment.viewType = CommentListAdapter.ItemType.CommentTwoLevel.viewType
                    //展开子评论的翻页
                    subComment.expandPageIndex = 1
                    subComment.excludeCommentIdStr = caseId.toString() + ","
                }
                mQuestionList.addAll(subComments)
            }
        }
        mQuestionList.addAll(list)
        return list
    }

    /**
     * Parent id 0 posts a question and records the send event. Any other id posts an answer.
     * Location comes from the stored address, city and coordinates, and the post id is
     * force-unwrapped from mVideoInfo.
     */
    override fun sendQuestionAnswer(comment: String, parentId: Int, parentPosition: Int) {
        val commentType: String
        if (parentId == 0) {
            commentType = "question"
            SensorsAnalyticsAPI.getInstance().track(
                if (mVideoInfo?.type == "视频") "VIDEO_QUESTION_SEND_CLICK"
                else "IMAGE_QUESTION_SEND_CLICK",
                mVideoInfo?.postId
            )
        } else {
            commentType = "answer"
        }
        val address = SpUtils.getString("ADDRESS", "")!!
        val cityName = SpUtils.getString("CITYNAME", "")!!
        val longitude = SpManager.longitude()
        val latitude = SpManager.latitude()

        val location = Location("", address, cityName, longitude, latitude, null)
        val postUserComment = PostUserComment(
            comment,
            null,
            null,
            location,
            if (parentId == 0) null else parentId,
            mVideoInfo?.postId!!,
            commentType
        )
        viewmodel.postUserComment(
            postUserComment
        ) {
            // A new question goes to position 0 with a scroll to the top, and the counter grows by
            // one.
            if (commentType == "question") {
                mBinding.tvEmpty.gone()
                it.viewType = QuestionListAdapter.ItemType.QuestionOneLevel.viewType
                mQuestionListAdapter.addData(0, it)
                mBinding.rv.smoothScrollToPosition(0)
                if (mQuestionListAdapter.data.size > 1) {
                    mQuestionListAdapter.notifyItemChanged(2)
                }
                val questions = (mVideoInfo?.counter?.questions ?: 0) + 1
                mVideoInfo?.counter?.questions = questions
                RxBus.post(VideoContentActionEvent(VideoContentActionEvent.ACTION_VIDEO_CONTENT_QUESTION, questions))

            } else if (commentType == "answer") {
                //回复成功后，插入到所回复的问题下方
                findExpandItem(parentPosition + 1, it.commentId)
                it.viewType = QuestionListAdapter.ItemType.QuestionTwoLevel.viewType
                mQuestionList.add(parentPosition + 1, it)
                mQuestionListAdapter.notifyItemInserted(parentPosition + 1)
                val questions = (mVideoInfo?.counter?.questions ?: 0) + 1
                mVideoInfo?.counter?.questions = questions
                RxBus.post(
                    VideoContentActionEvent(
                        VideoContentActionEvent.ACTION_VIDEO_CONTENT_QUESTION,
                        questions
                    )
                )
            }
        }
    }


    /**
     * 回复成功后，将CommentId排除外
     */
    private fun findExpandItem(startIndex: Int, excludeCommentId: Int) {
        // Scans from startIndex until the next top-level row. Only the first row with replies
        // above 0 and a non-empty exclude string is updated, for example "42," becomes "42,77,".
        val size = mQuestionListAdapter.data.size
        for (index in startIndex until size) {
            val content = mQuestionListAdapter.data[index]
            //只找同一级评论
            if (content.viewType == QuestionListAdapter.ItemType.QuestionOneLevel.viewType) {
                break
            }
            if (content.replies > 0) {
                //有更多回复
                if (!content.excludeCommentIdStr.isNullOrEmpty()) {
                    content.excludeCommentIdStr =
                        content.excludeCommentIdStr + excludeCommentId.toString() + ","
                    break
                }
            }
        }
    }

    /**
     * 展开一级主题
     */
    private fun expand(item: FirstContent, position: Int) {
        // A row that only shows the expand link, set by del, is removed first, and its results are
        // inserted at its own position instead of below it.
        if (item.showExpandOnly == true) {
            mQuestionListAdapter.removeAt(position)
        }

        // Missing fields default to page 1, size 5, root id 0 and no exclusions.
        val pageIndex = item.expandPageIndex ?: 1
        val pageSize = item.expandPageSize ?: 5
        val rootCommentId = item.rootCommentId ?: 0
        val excludeCommentIdStr = item.excludeCommentIdStr ?: ""
        viewmodel.queryByCommentId(
            rootCommentId,
            excludeCommentIdStr,
            "answer",
            pageIndex,
            pageSize
        ) {
            val content = it.content
            if (!content.isNullOrEmpty()) {
                val list = mutableListOf<FirstContent>()
                var caseIdStr = ""
                content.forEachIndexed { index, firstContent ->
                    firstContent.viewType = QuestionListAdapter.ItemType.QuestionTwoLevel.viewType
                    list.add(firstContent)
                    // During the first expansion, when the page size is 5, fetched ids are
                    // prepended, for example ids 50 then 51 give "51,50,".
                    if (item.expandPageSize == 5) {
                        caseIdStr = firstContent.commentId.toString() + "," + caseIdStr
                    }
                    // The last row of a full page becomes the next expand point when more answers
                    // exist. Its replies are the item's replies minus the page size, floored at 0
                    // (12 − 5 = 7). Its exclude string is the item's plus the collected ids. Its
                    // page stays the same after a size-5 expansion and otherwise rises by one, and
                    // the item switches to size 10.
                    if (index == pageSize - 1 && it.hasNext) {
                        //展开后，有更多回复
                        firstContent.replies = (item.replies - pageSize).let { result ->
                            if (result < 0) 0 else result
                        }
                        firstContent.excludeCommentIdStr = item.excludeCommentIdStr + caseIdStr
                        firstContent.expandPageIndex =
                            (item.expandPageIndex ?: 1) + if (item.expandPageSize == 5) 0 else 1 // 有更多回复，将分页进行增加一次
                        item.expandPageSize = 10
                    }
                }
                val insertIndex = if (item.showExpandOnly == true) {
                    position
                } else {
                    position + 1
                }
                mQuestionList.addAll(insertIndex, list)
                mQuestionListAdapter.notifyItemRangeInserted(insertIndex, list.size)

                // Clearing replies hides the expand link on the row refreshed at position.
                item.replies = 0
                mQuestionListAdapter.notifyItemChanged(position)
            } else {
                // An empty result shows a "no more answers" toast and clears the reply count.
                toastBlack("没有回答了")
                item.replies = 0
                mQuestionListAdapter.notifyItemChanged(position)
            }
        }

    }

    /**
     * After the server confirms, a top-level question is removed together with the consecutive
     * two-level rows after it. A single row uses removeAt, and several rows use removeAll plus a
     * full refresh.
     */
    private fun del(item: FirstContent, position: Int) {
        viewmodel.delComment(item.commentId) {
            toastBlack("删除成功")
            val list = mutableListOf<FirstContent>()
            list.add(item)

            if (item.viewType == QuestionListAdapter.ItemType.QuestionOneLevel.viewType) {//一级评论
                //如果一级评论有子评论，一并删除
                for (index in position + 1 until mQuestionListAdapter.data.size) {
                    if (mQuestionListAdapter.data[index].viewType != QuestionListAdapter.ItemType.QuestionTwoLevel.viewType) {
                        break
                    }
                    list.add(mQuestionListAdapter.data[index])
                }

                if (list.size == 1) {
                    mQuestionListAdapter.removeAt(position)
                } else {
                    mQuestionList.removeAll(list)
                    mQuestionListAdapter.notifyDataSetChanged()
                }
                if (mQuestionListAdapter.data.size == 0) {
                    mBinding.tvEmpty.visible()
                }
            } else {//子评论
                // An answer that still has replies stays as an expand-only row, so its remaining
                // replies can still be opened through expand.
                if (item.replies > 0) {//子评论有子评论，则改变展示形式，方便点击回复
                    item.showExpandOnly = true//赋值只展示‘展开回复’
                    mQuestionListAdapter.notifyItemChanged(position)
                } else {
                    mQuestionListAdapter.removeAt(position)
                }

            }
            // The counter drops by the number of rows collected, floored at 0. For example, 5
            // minus a question with 2 answers gives 2. An answer kept as an expand-only row still
            // counts as 1.
            val questions = (mVideoInfo?.counter?.questions ?: 0) - list.size
            mVideoInfo?.counter?.questions = if (questions < 0) 0 else questions
            RxBus.post(VideoContentActionEvent(VideoContentActionEvent.ACTION_VIDEO_CONTENT_QUESTION, if (questions < 0) 0 else questions))

        }
    }

    /**
     * Sends 0 to unlike an already-liked item and 1 otherwise. On success it adjusts likes and
     * flips likeIf on the list entry at position, and when the viewer created the post,
     * authorLikeIf copies item.likeIf.
     */
    private fun like(item: FirstContent, position: Int) {
        viewmodel.likeComment(
            item.commentId,
            if (item.likeIf) 0 else 1
        ) {
            if (item.likeIf) {
                mQuestionList[position].likes--
            } else {
                mQuestionList[position].likes++
            }

            mQuestionList[position].likeIf = !item.likeIf
            //当前用户是作者时，同步作者点赞状态
            if (mVideoInfo?.creator?.userId == SpManager.userId()) {
                item.authorLikeIf = item.likeIf
            }

            mQuestionListAdapter.notifyItemChanged(position)
        }
    }
}

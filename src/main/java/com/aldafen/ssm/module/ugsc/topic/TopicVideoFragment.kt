/*
 * Shows one topic's posts of a single kind in a paged list, and keeps that list in step with other
 * screens. initData and loadMore ask the TopicViewModel for a page, and the musicLiveData observer
 * either replaces the adapter's list (page 1) or appends to it. After each change the list is
 * pushed into a GlobalSessionManager session keyed by sessionId, so screens opened with that id
 * can read it, ask for the next page or hand back an edited item. Taps reach the fragment two
 * ways: the position-based circleListener, which reads from adapter.data and redraws by index, and
 * the holder-based mOnClickListener, which updates the tapped view holder directly. RxBus events
 * carry like, collect, forward, comment and delete changes between screens so every copy of a post
 * shows the same counts.
 */
package com.aldafen.ssm.module.ugsc.topic

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.ktx.scrollToPositionToTop
import com.aldafen.ssm.base.ktx.solveNestScrollConflict
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.PublishTopicCircleSuccessEvent
import com.aldafen.ssm.common.bean.PublishTopicImageSuccessEvent
import com.aldafen.ssm.common.bean.PublishTopicVideoSuccessEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISessionBridge
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextAction
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.FragmentTopicVideoBinding
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.topic.adapter.TopicVideoAdapter
import com.aldafen.ssm.module.ugsc.topic.bean.TopicType
import com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class TopicVideoFragment : Hilt_TopicVideoFragment<FragmentTopicVideoBinding, TopicViewModel>() {

    /**
     * Created in initView, so any earlier use throws; this includes the session callbacks, which
     * are registered before the adapter exists and are safe only because they fire later.
     */
    internal lateinit var adapter: TopicVideoAdapter

    /**
     * Used by the holder-based actions and the hot-comment dialog, while mViewModel serves the
     * position-based actions and the page loads.
     */
    private val mUgcViewModel: UGSCViewModel by viewModels()

    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * A new random id for each fragment instance, so two topic tabs never share a session; it is
     * released in onDestroy.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    /**
     * Set by every position-based action before its request; among the methods here only
     * shareVideo reads currentCircleItem back.
     */
    private var currentCirclePosition: Int = 0
    private var currentCircleItem: VideoDetailsBean? = null

    /**
     * Filled from arguments by initArgument; it picks which publish event reloads the list, how
     * comment taps behave and which share type is used.
     */
    var type = 0
    var labelName = ""
    var title = ""
    /**
     * Becomes true once a page comes back shorter than pageSize, is reset by initData, and is
     * handed to the video detail screen so it knows whether it may page further.
     */
    private var isNotMore: Boolean = false

    /**
     * The holder that last reported a Mute action; its audio is stopped on pause, on becoming
     * invisible, or when its image leaves the screen.
     */
    private var mPrePlayViewHolder: PictureTextListViewHolder? = null

    /**
     * Built on first use by showCommentDialog and then reused for every later item.
     */
    internal var mCommentDialog: DialogBottomSheetComment? = null
    private var mQuestionDialog: DialogBottomSheetQuestion? = null
    /**
     * Scratch rectangle reused by every visibility check so scrolling creates no new objects.
     */
    private val mRect = Rect()

    /**
     * Written on every holder action before it is dispatched, so they always name the last tapped
     * item and view holder.
     */
    private var mOptItem: VideoDetailsBean? = null
    private var mOptHolder: PictureTextListViewHolder? = null

    override fun createVB(): FragmentTopicVideoBinding {
        return FragmentTopicVideoBinding.inflate(layoutInflater)
    }

    override val mViewModel: TopicViewModel by viewModels()

    @SuppressLint("InflateParams")
    private lateinit var emptyLayout: View
    /**
     * Order matters here: the session is registered first, arguments are read before the adapter
     * is built because the adapter takes type and labelName, and initData runs last so listeners
     * exist before the first result arrives.
     */
    override fun FragmentTopicVideoBinding.initView() {
        setupDataSession()
        recycler.solveNestScrollConflict()
        // With no context attached no layout manager is set and the list cannot lay out its rows.
        context?.let {
            val mLayoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(it)
            mLayoutManager.orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
            recycler.layoutManager = mLayoutManager
        }

        // Inflated against recycler without attaching, so it gets list layout params while the
        // adapter decides when to show it.
        emptyLayout =
            layoutInflater.inflate(R.layout.item_topic_empty_layout, recycler, false)

        initArgument()

        adapter = TopicVideoAdapter(ArrayList(), type)
        adapter.tag = labelName
        recycler.adapter = adapter
        recycler.itemAnimator = null //禁用动画效果

        // Each publish event reloads from page 1 only in the tab of matching kind; for example an
        // image publish refreshes only the IMAGE tab and leaves the video and dynamics tabs alone.
        compositeDisposable.add(RxBus.toFlowableUI(PublishTopicCircleSuccessEvent::class.java).subscribe {
            if (type == TopicType.DYNAMICS.code) {
                initData()
            }
        })

        compositeDisposable.add(RxBus.toFlowableUI(PublishTopicImageSuccessEvent::class.java).subscribe {
            if (type == TopicType.IMAGE.code) {
                initData()
            }
        })

        compositeDisposable.add(RxBus.toFlowableUI(PublishTopicVideoSuccessEvent::class.java).subscribe {
            if (type == TopicType.VIDEO.code) {
                initData()
            }
        })

        initRefresh()

        // Position-based path: every handler indexes adapter.data with the position it is given,
        // so that position must still match the current list.
        adapter.circleListener = object : TopicVideoAdapter.CircleListListener {


            override fun onFollow(position: Int) {
                // Follow runs only when isToLogin() returns false.
                if (!isToLogin()) {
                    follow(position)
                }
            }

            override fun onTopic(position: Int, topic: String) {
                val topicBean = adapter.data.getOrNull(position) ?: return
                toTopic(topicBean, topic)
            }

            override fun onLike(position: Int) {
                if (!isToLogin()) {
                    // Like, collect and comment-like also need a bound phone number; without one
                    // the user is routed to the binding screen and nothing is sent.
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump(
                            "/module_login/BindPhoneNumberActivity"
                        )
                    } else {
                        like(position)
                    }
                }
            }

            override fun onComment(position: Int) {
                // Dynamics posts open the post detail screen through the shared session, while
                // image and video posts open the comment dialog in place.
                if (type == TopicType.DYNAMICS.code) {
                    RouterHelper.toPostDetail(sessionId, position)
                } else {
                    showComment(position)
                }
            }

            override fun onCollect(position: Int) {
                if (!isToLogin()) {
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump(
                            "/module_login/BindPhoneNumberActivity"
                        )
                    } else {
                        collect(position)
                    }
                }
            }

            override fun onShare(position: Int) {
                shareVideo(position)
            }

            override fun onCommentReply(position: Int) {
                showComment(position)
            }

            override fun onCommentLike(position: Int) {
                if (!isToLogin()) {
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump(
                            "/module_login/BindPhoneNumberActivity"
                        )
                    } else {
                        commentLike(position)
                    }
                }
            }

            override fun onDel(position: Int) {
                if (!isToLogin()) {
                    showDeleteDialog(position)
                }
            }

            override fun onLocation(position: Int) {
                location(position)
            }

            override fun onVideoPlay(position: Int) {

                // A post without an id is ignored; otherwise the video screen receives the whole
                // list, the current page number and isNotMore so it can keep paging from where
                // this list stopped.
                val postId = adapter.data[position].postId
                if (postId != null) {
                    RouterHelper.toVideoStylePostDetailWithBeans(
                        postId.toInt(), SpManager.userId(), VideoFromEnum.Topic.viewType, "", position, mViewModel.pageNum, isNotMore, adapter.data, type, labelName
                    )
                }
            }

            override fun onItemClick(position: Int) {
                if (type == TopicType.DYNAMICS.code) {
                    RouterHelper.toPostDetail(sessionId, position)
                }
            }

            override fun onImageClick(position: Int, imgPosition: Int) {

            }
        }

        // Once scrolling settles, checks whether the holder that was playing audio has left the
        // screen.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 在这里检查 BannerView 是否完全滑出屏幕
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkBannerScrolledOut()
                }
            }

            private fun checkBannerScrolledOut() {
                // Nothing is playing, so there is nothing to check.
                if (null == mPrePlayViewHolder) return
                mPrePlayViewHolder?.layoutImg?.let {
                    // When its image is fully off screen the audio is stopped and the holder
                    // forgotten, so later pauses do not touch a recycled view.
                    if (isChildViewCompletelyScrolledOut(it)) {
                        LogUtils.d("ScrollStatus BannerView 已经完全滑出屏幕")

                        mPrePlayViewHolder?.stopAudio()

                        mPrePlayViewHolder = null
                    }
                }


            }
        })

        // Holder-based path: Like, Collect, Forward and Follow refresh the tapped holder directly
        // instead of calling notifyItemChanged.
        adapter.mOnClickListener = { action, item, holder ->
            mOptItem = item
            mOptHolder = holder
            when {
                action == PictureTextAction.Like -> {
                    likeClick(item, holder)
                }

                action == PictureTextAction.Comment -> {
                    // Comment opens the detail screen with the extra true flag, ContentClick below
                    // opens it without, both at the holder's current adapter position.
                    RouterHelper.toPostDetail(
                        sessionId,
                        holder.absoluteAdapterPosition,
                        true
                    )
                }

                action == PictureTextAction.Collect -> {
                    collectClick(item, holder)
                }

                action == PictureTextAction.Forward -> {
                    forwardClick(item, holder)
                }

                action == PictureTextAction.Follow -> {
                    followClick(item, holder)
                }

                action == PictureTextAction.Reedit -> {
                    reeditClick(item)
                }
                action == PictureTextAction.Question -> {
                    showQuestionDialog(item)
                }
                action == PictureTextAction.Mute -> {
                    // Mute only records the holder so its audio can be stopped later.
                    mPrePlayViewHolder = holder
                }
                action == PictureTextAction.ContentClick -> {
                    RouterHelper.toPostDetail(
                        sessionId,
                        holder.absoluteAdapterPosition,
                    )
                }

                // Matched with is rather than == because TopicClick carries the tapped topic.
                action is PictureTextAction.TopicClick -> {
                    toTopic(item, action.topic)
                }
            }
        }
        initData()
    }

    private fun toTopic(item: VideoDetailsBean, topic: String) {
        // Tapping the topic this page already shows does nothing; "food" and "#food" compare equal
        // after normalizing.
        if (normalizeTopic(topic) == normalizeTopic(labelName)) return
        RouterHelper.toTopic(item, topic)
    }

    private fun normalizeTopic(topic: String): String {
        // Adds a leading '#' only when missing, e.g. "food" becomes "#food" and "#food" stays as
        // it is.
        return if (topic.startsWith("#")) topic else "#$topic"
    }

    private fun setupDataSession() {
        // The bridge lets the session ask this list for its next page and push back an item that
        // was changed elsewhere.
        GlobalSessionManager.createSession<VideoDetailsBean>(
            sessionId,
            object : ISessionBridge<VideoDetailsBean> {
                override fun loadNextPage() {
                    loadMore()
                }

                override fun updateItem(newItem: VideoDetailsBean) {
                    // The session is refreshed only when a row was actually replaced, so an item
                    // from another list leaves it untouched.
                    if (replaceItemByPostId(newItem)) {
                        syncSessionData()
                    }
                }
            }
        )
    }

    /**
     * Matches on postId compared as strings and replaces only the first hit; returns false for an
     * item without an id or with an id not in the list.
     */
    fun replaceItemByPostId(item: VideoDetailsBean): Boolean {
        val id = item.postId?.toString() ?: return false

        val index = adapter.data.indexOfFirst {
            it.postId?.toString() == id
        }
        if (index < 0) return false

        val oldItem = adapter.data[index]
        // The replacement is built from the incoming item by preserveCollectionDisplayFrom, given
        // the row it replaces.
        val newItem = item.preserveCollectionDisplayFrom(oldItem)

        adapter.data[index] = newItem
        // The new item is passed as the payload so the row can rebind in place.
        adapter.notifyItemChanged(index, newItem)
        return true
    }

    /**
     * Called after every change to adapter.data; if the session has been cleared this does
     * nothing.
     */
    private fun syncSessionData() {
        GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)
            ?.dataList
            ?.value = adapter.data
    }

    private fun initArgument() {
        // Missing arguments fall back to type 0 and empty strings.
        type = arguments?.getInt("type") ?: 0
        labelName = arguments?.getString("labelName") ?: ""
        title = arguments?.getString("title") ?: ""
    }

    companion object {
        /**
         * The keys written here are the ones initArgument reads back; note that title comes before
         * labelName in the parameter list.
         */
        fun newInstance(type: Int, title: String, labelName: String): TopicVideoFragment {
            val fragment = TopicVideoFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("labelName", labelName)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Always restarts at page 1; the observer uses that page number to replace rather than append.
     */
    private fun initData() {
        isNotMore = false
        mViewModel.pageNum = 1
        // Every '#' is removed before the query, so "#food" is searched as "food".
        mViewModel.searchLabelFeeds(type, labelName.replace("#", ""))
    }

    override fun initObserve() {
        super.initObserve()
        // One handler serves both refresh and load-more results: it stops both spinners and
        // branches on pageNum.
        mViewModel.musicLiveData.observe(this) {
            mBinding?.apply {
                myWorkRefreshLayout.finishRefresh()
                myWorkRefreshLayout.finishLoadMore()
                if (mViewModel.pageNum == 1) {
                    // Posted so the jump to the top happens after the new list has been laid out.
                    recycler.post {
                        recycler.scrollToPosition(0)
                    }
                    // A non-empty first page replaces the list and turns load-more back on.
                    if (!it?.postDetailList.isNullOrEmpty()) {
                        adapter.setList(it!!.postDetailList)
                        myWorkRefreshLayout.setEnableLoadMore(true)
                    } else {
                        // An empty first page clears the list, turns load-more off and shows the
                        // empty layout.
                        adapter.setList(arrayListOf())
                        myWorkRefreshLayout.setEnableLoadMore(false)
                        adapter.setEmptyView(emptyLayout)
                    }

                    syncSessionData()
                } else {
                    // Later pages are appended, and an empty later page changes nothing here.
                    if (!it?.postDetailList.isNullOrEmpty()) {
                        adapter.addData(it!!.postDetailList)
                        syncSessionData()
                    }
                }

                // A short page means the end: with pageSize 10, a page of 7 rows stops paging
                // while a page of 10 allows one more request; an empty list skips this, since
                // load-more was already turned off above.
                if (it?.postDetailList?.size ?: 0 < mViewModel.pageSize || it?.postDetailList.isNullOrEmpty()) {
                    if (adapter.data.size > 0) {
                        isNotMore = true
                        myWorkRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }


            }

        }

        // Sets the comment count on the first row whose postId matches.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateCommentCount::class.java)
                .subscribe {
                    for (index in 0 until adapter.data.size) {
                        val circleBean = adapter.data[index]
                        if (circleBean.postId.toString() == it.postId) {
                            circleBean.counter?.comments = it.commentNum
                            adapter.notifyItemChanged(index, circleBean)
                            break
                        }
                    }
                })

        // Removes the first matching row and refreshes the session, then shows the empty layout
        // once nothing is left.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostDel::class.java)
                .subscribe { post ->
                    for (index in 0 until adapter.data.size) {
                        if (adapter.data[index].postId.toString() == post.postId) {
                            adapter.removeAt(index)
                            syncSessionData()
                            break
                        }
                    }
                    if (adapter.data.size == 0) {
                        adapter.setEmptyView(emptyLayout)
                    }
                })

        // Updates every matching row; this fragment's own like handlers also post this event, so
        // their row is written a second time with the same values.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostLike::class.java)
                .subscribe { like ->
                    adapter.data.forEachIndexed { index, circleBean ->
                        if (circleBean.postId.toString() == like.postId) {
                            adapter.data[index].likeIf = like.likeIf
                            adapter.data[index].counter?.likes = like.likeNum
                            adapter.notifyItemChanged(index, circleBean)
                        }
                    }
                })


        // Same pattern as likes, for the favourite flag and count.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostCollect::class.java)
                .subscribe { collect ->
                    adapter.data.forEachIndexed { index, circleBean ->
                        if (circleBean.postId.toString() == collect.postId) {
                            adapter.data[index].favoriteIf = collect.collectIf
                            adapter.data[index].counter?.favorites = collect.collectNum
                            adapter.notifyItemChanged(index, circleBean)
                        }
                    }
                })

        // Overwrites the forward count with the number carried by the event, for every matching
        // row.
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostForward::class.java)
                .subscribe { forward ->
                    adapter.data.forEachIndexed { index, circleBean ->
                        if (circleBean.postId.toString() == forward.postId) {
                            adapter.data[index].counter?.forwardsShow = forward.forwardNum
                            adapter.notifyItemChanged(index, circleBean)
                        }
                    }
                })
    }

    private fun initRefresh() {
        // Pull-to-refresh restarts at page 1, and pulling up fetches the next page.
        mBinding?.myWorkRefreshLayout?.apply {
            setOnRefreshListener {
                initData()
            }

            setEnableLoadMore(true)
            setOnLoadMoreListener {
                loadMore()
            }
        }
    }

    /**
     * The page number is raised before the request, so the observer sees a number above 1 and
     * appends.
     */
    private fun loadMore() {
        mViewModel.pageNum += 1
        mViewModel.searchLabelFeeds(type, labelName.replace("#", ""))
    }

    // 判断当前列表项是否完全滑出屏幕
    private fun isChildViewCompletelyScrolledOut(childView: View): Boolean {
        // getGlobalVisibleRect returns false when no part of the view is on screen; the rectangle
        // it fills is not used.
        return !childView.getGlobalVisibleRect(mRect)
    }

    override fun onPause() {
        super.onPause()
        // Only stops the audio; the holder is kept so a later pause can stop it again.
        mPrePlayViewHolder?.stopAudio()
    }

    override fun onInvisible() {
        super.onInvisible()
        mPrePlayViewHolder?.stopAudio()
    }

    /**
     * 再编辑 [item]
     */
    private fun reeditClick(item: VideoDetailsBean) {
        if (!item.copyrightSetIf) {
            Toaster.show("发布者不允许再编辑")
            return
        }

        mUgcViewModel.addPostAgainEdit(item.postId ?: 0)

        ARouter.getInstance().build("/module_ugsc/PictureTextPublishActivity")
            .withString(
                "key_publish_image_data",
                GsonUtils.get().toJson(
                    PictureParamsBean(
                        item.musicDto,
                        false,
                        item.images?.map {
                            // Each image becomes a LocalMedia carrying its URL, name and size; a
                            // post with no images passes a null list.
                            LocalMedia().apply {
                                setPath(it.url)
                                fileName = it.name
                                width = it.width
                                height = it.height
                            }
                        }?.toMutableList(),
                        null,
                        item,
                        null
                    )
                )
            )
            .navigation()


    }

    /**
     * Sends the target state, and the count changes only in the callback: not liked with 5 likes
     * sends true, then likes becomes 6 and likeIf true; a missing like count is treated as 1.
     */
    private fun likeClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {
        mUgcViewModel.postOperateLike(
            item.postId!!.toInt(),
            !item.likeIf!!,
        ) {
            val count = item.counter?.likes ?: 1
            item.counter?.likes = count.plus(if (item.likeIf!!) -1 else 1)
            item.likeIf = !item.likeIf!!
            holder.updateAction(item)
            RxBus.post(
                UpdatePostLike(
                    likeIf = item.likeIf!!,
                    postId = item.postId.toString(),
                    likeNum = item.counter?.likes!!
                )
            )
        }
    }

    /**
     * The dialog and its listener are built on the first call, so onFans reopens the dialog with
     * the item and flag from that first call, whatever was shown later.
     */
    private fun showCommentDialog(
        item: VideoDetailsBean,
        isHotComment: Boolean = false
    ) {

        if (mCommentDialog == null) {

            mCommentDialog = DialogBottomSheetComment(requireActivity()).apply {

                videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {

                    override fun onFans() {
                        mUgcViewModel.fans(1, "1") {
                            showCommentDialog(item, isHotComment)
                        }
                    }

                    override fun onUploadImage(
                        postFeed: PostFeed,
                        uploadType: String,
                        localMedia: LocalMedia,
                    ) {
                        mViewModel.getOSSVoucher(postFeed) {
                            /**评论发布或回复回调操作，1发布评论；2回复一级；3回复二级*/
                            when (uploadType) {
                                "1" -> {//评论

                                }

                                "2" -> {//回复一级

                                }

                                "3" -> {//回复二级

                                }
                            }
                        }
                    }

                    override fun onQueryByCommentId(
                        commentId: Int,
                        excludeCommentIds: String,
                        commentType: String,
                        pageNum: Int,
                        pageSize: Int,
                        callback: (CommentListBean) -> Unit
                    ) {
                        mUgcViewModel.queryByCommentId(
                            commentId,
                            excludeCommentIds,
                            commentType,
                            pageNum,
                            pageSize
                        ) {
                            callback(it)
                        }
                    }

                    override fun onGetQueryByPostId(
                        postId: String,
                        pageNum: String,
                        pageSize: String,
                        commentType: String,
                        callback: (List<FirstContent>) -> Unit
                    ) {
                        mUgcViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType) {
                            callback(it)
                        }
                    }

                    override fun onPostUserComment(
                        postId: PostUserComment,
                        callback: (FirstContent) -> Int
                    ) {
                        // A null result is logged nowhere and never reaches the dialog's callback.
                        mViewModel.postUserComment(postId) {
                            it?.apply {
                                LogUtils.d("TopicVideoFragment = $it")
                                callback(this)
                            }
                        }
                    }

                    override fun onLikeComment(
                        commentId: Int,
                        likeIf: Int,
                        callback: (Int) -> Unit
                    ) {
                        mViewModel.likeComment(commentId, likeIf, callback)
                    }

                    override fun onDelComment(commentId: Int, callback: () -> Unit) {
                        mUgcViewModel.delComment(commentId, callback)
                    }

                    override fun onDismiss(type: Int) {
                    }

                    override fun onScroll(start: Float, current: Float, max: Float) {
                    }

                    override fun onScrollCancel() {
                    }

                }

            }
        }


        mCommentDialog?.show(item, isHotComment)
    }

    /**
     * Built once with the shared UGC view model and reused for every item.
     */
    private fun showQuestionDialog(item: VideoDetailsBean) {

        if (mQuestionDialog == null) {
            mQuestionDialog = DialogBottomSheetQuestion(requireActivity(), mUgcViewModel)
        }

        mQuestionDialog?.show(item)
    }

    /**
     * Sends 1 to add a favourite and 0 to remove it; once it succeeds the count moves by one, e.g.
     * not favourited with 2 becomes favourited with 3.
     */
    private fun collectClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {
        mUgcViewModel.postFavorite(
            item.postId!!.toInt(),
            if (!item.favoriteIf!!) 1 else 0,
        ) {
            val count = item.counter?.favorites ?: 1
            item.counter?.favorites =
                count.plus(if (item.favoriteIf!!) -1 else 1)
            item.favoriteIf = !item.favoriteIf!!
            holder.updateAction(item)
            RxBus.post(
                UpdatePostCollect(
                    collectIf = item.favoriteIf!!,
                    postId = item.postId.toString(),
                    collectNum = item.counter?.favorites ?: 0,
                )
            )
        }
    }

    /**
     * Shares as an image card: each chosen user gets the card and, if text was typed, a separate
     * text message, then the forward is recorded; a platform repost records it through
     * forwardComplete.
     */
    private fun forwardClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {

        ShareDialog(
            requireActivity(),
            shareType = "image",
            postId = item.postId.toString(),
            userId = item.creator!!.userId!!.toInt(),
            sharImageUrl = item.coverImageUrl ?: "",
            title = item.title,
            text = item.title,
            platformType = 4,
            isOwn = item.creator!!.isSelf,
            shareUrl = item.coverImageUrl ?: "",
            commonViewModel = commonViewModel,
            lifecycleOwner = viewLifecycleOwner,
            shareCallback = { list, shareText ->

                for (userId in list) {
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getImageTextShareMsg(
                            userId.toString(),
                            item
                        )
                    )
                    if (shareText.isNotEmpty()) {
                        IMHelper.enqueueMessage(
                            ShareMessageHelper.getTextMsg(
                                userId.toString(),
                                shareText
                            )
                        )
                    }
                }

                forwardUpdate(item, holder, ids = list)
            },
            forwardComplete = {
                forwardUpdate(item, holder, repostPlatform = it)
            },
            callback = {
                LogUtils.d("TopicVideoFragment repost ${item.postId} $it")
            },

            ).show()
    }

    /**
     * The event carries count+1 even when forwardsShow is null, e.g. a null count sends 1 while
     * the item's counter stays null.
     */
    fun forwardUpdate(
        item: VideoDetailsBean,
        holder: PictureTextListViewHolder,
        ids: List<Int>? = null,
        repostPlatform: String? = null
    ) {
        mUgcViewModel.postForward(
            item.postId!!.toInt(),
            ids,
            repostPlatform
        ) {
            // The toast only shows for a send to users, but the forward count is
            // raised on every callback, including platform reposts.
            if (ids != null) {
                ToastUtils.showShort(R.string.circle_forward_success)
            }
            val count = item.counter?.forwardsShow ?: 0
            item.counter?.forwardsShow = count.plus(1)
            holder.updateAction(item)
            RxBus.post(
                UpdatePostForward(
                    item.postId.toString(),
                    count.plus(1)
                )
            )
        }
    }

    /**
     * Sends the current follow state; on success the followed flag is flipped, followStatus is
     * mapped through followChanged, the holder is redrawn and the new status is broadcast.
     */
    private fun followOrCancel(
        fragment: TopicVideoFragment,
        bean: VideoDetailsBean,
        holder: PictureTextListViewHolder
    ) {
        fragment.mViewModel.getFollowUsers(
            bean.creator!!.userId,
            bean.hasFollowed()
        ) {
            bean.extraInfo?.apply {
                followed = !bean.hasFollowed()
                followStatus =
                    AttentionStatusUtil.followChanged(
                        bean.extraInfo?.followStatus!!
                    ).status
            }
            holder.setFollowStatus(bean)
            RxBus.post(
                AttentBeanEvent(
                    bean.creator!!.userId, bean.extraInfo?.followStatus ?: ""
                )
            )
        }
    }

    private fun followClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {
        // When followParameter says the current status needs it, a confirmation dialog runs first
        // and the request is sent only from its callback.
        if (AttentionStatusUtil.followParameter(item.extraInfo?.followStatus!!)) {
            DialogFollow(requireActivity()) {
                followOrCancel(this, item, holder)
            }.show()
        } else {
            followOrCancel(this, item, holder)
        }
    }

    /**
     * Unlike followOrCancel this always sends false as the current state, and the row is redrawn
     * by position rather than through a holder.
     */
    private fun follow(position: Int) {
        val bean = adapter.data[position]
        currentCircleItem = bean
        currentCirclePosition = position
        mViewModel.getFollowUsers(
            bean.creator!!.userId,
            false,
        ) {

            bean.extraInfo?.apply {
                followed = !bean.hasFollowed()
                followStatus =
                    AttentionStatusUtil.followChanged(bean.extraInfo!!.followStatus!!).status
            }


            adapter.notifyItemChanged(position, bean)

            RxBus.post(
                AttentBeanEvent(
                    bean.creator!!.userId,
                    bean.extraInfo?.followStatus ?: ""
                )
            )
        }
    }

    private fun showDeleteDialog(position: Int) {
        // Filled inside onBind so the click handlers can close the dialog they belong to.
        var confirmDialog: CustomDialog? = null
        val confirmLayout = R.layout.common_dialog_confirm
        CustomDialog.show(object : OnBindView<CustomDialog>(confirmLayout) {
            override fun onBind(dialog: CustomDialog, v: View) {
                confirmDialog = dialog
                val content = v.findViewById<TextView>(R.id.tv_content)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                val tvConfirm = v.findViewById<TextView>(R.id.tv_agree)
                val tvCancel = v.findViewById<TextView>(R.id.tv_disagree)
                content.text = getString(R.string.txt_delete_sure)
                tvTitle.text = getString(R.string.txt_notice)
                tvCancel.text = getString(R.string.txt_cancel)

                // The row is removed only after the server confirms, then the session is refreshed
                // and the deletion is broadcast to other screens.
                tvConfirm.setOnClickListener {
                    // Keep the id before removal shifts the list
                    val postId = adapter.data[position].postId
                    mUgcViewModel.postDelete(postId.toString()) {
                        adapter.removeAt(position)
                        syncSessionData()
                        RxBus.post(UpdatePostDel(postId.toString()))
                        confirmDialog?.dismiss()
                    }
                }
                tvCancel.setOnClickListener {
                    confirmDialog?.dismiss()
                }
            }
        })
    }

    /**
     * The map opens only when a location exists and both coordinates are above zero, so a post at
     * 0,0 or with a negative coordinate opens nothing.
     */
    private fun location(position: Int) {
        val circle = adapter.data[position]
        val lat = circle.toLocation?.latitude ?: 0.0
        val lng = circle.toLocation?.longitude ?: 0.0
        // The point name is preferred, and the city is used when the point is null or empty.
        val poi =
            if (circle.toLocation?.point.isNullOrEmpty()) circle.toLocation?.city else circle.toLocation?.point


        if (null != circle.toLocation && lat > 0 && lng > 0) {
            // 带参数的页面跳转
            aRouterJump(
                "/module_home/AMapActivity",
                "JUMP_TO_AMAP",
                "${lat},${lng},$poi,${circle.toLocation?.address}"
            )
        }
    }

    /**
     * Same toggle as likeClick but redrawn by position: liked with 4 likes sends false, then likes
     * becomes 3 and likeIf false.
     */
    private fun like(position: Int) {
        val bean = adapter.data[position]
        currentCircleItem = bean
        currentCirclePosition = position
        mViewModel.postOperateLike(
            bean.postId!!.toInt(),
            !bean.likeIf!!,
        ) {
            val count = bean.counter?.likes ?: 1
            bean.counter?.likes =
                count.plus(if (bean.likeIf!!) -1 else 1)
            bean.likeIf = !bean.likeIf!!

            adapter.notifyItemChanged(position, bean)

            RxBus.post(
                UpdatePostLike(
                    likeIf = bean.likeIf!!,
                    postId = bean.postId.toString(),
                    likeNum = bean.counter?.likes!!
                )
            )
        }
    }

    /**
     * Same toggle as collectClick, redrawn by position.
     */
    private fun collect(position: Int) {
        val bean = adapter.data[position]
        currentCircleItem = bean
        currentCirclePosition = position
        mViewModel.postFavorite(
            bean.postId!!.toInt(),
            if (!bean.favoriteIf!!) 1 else 0,
        ) {
            val count = bean.counter?.favorites ?: 1
            bean.counter?.favorites =
                count.plus(if (bean.favoriteIf!!) -1 else 1)
            bean.favoriteIf = !bean.favoriteIf!!

            adapter.notifyItemChanged(position, bean)

            RxBus.post(
                UpdatePostCollect(
                    collectIf = bean.favoriteIf!!,
                    postId = bean.postId.toString(),
                    collectNum = bean.counter?.favorites ?: 0,
                )
            )
        }
    }

    /**
     * The local type string shadows the field, so the tab kind is read through this.type.
     */
    private fun shareVideo(position: Int) {
        currentCircleItem = adapter.data[position]
        currentCirclePosition = position

        val item = currentCircleItem!!

        var type: String
        // Video shares use the cover's resized URL, then its plain URL; image tabs switch to the
        // first image the same way, and an empty string when neither exists.
        var image = currentCircleItem?.video?.image?.resizeUrl ?: currentCircleItem?.video?.image?.url ?: ""
        if (this.type == TopicType.IMAGE.code) {
            type = "image"
            image = item.images?.get(0)?.resizeUrl ?: item.images?.get(0)?.url ?: ""
        } else {
            type = "video"
        }

        // Always shared as not the viewer's own post, with the post content as the share text.
        ShareDialog(
            requireActivity(),
            shareType = type,
            postId = currentCircleItem!!.postId.toString(),
            userId = currentCircleItem!!.creator!!.userId!!.toInt(),
            sharImageUrl = image,
            title = currentCircleItem!!.title,
            text = currentCircleItem!!.content,
            platformType = 4,
            isOwn = false,
            commonViewModel = commonViewModel,
            lifecycleOwner = viewLifecycleOwner,
            shareCallback = { list, shareText ->
                for (userId in list) {
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getVideoShareMsg(
                            userId.toString(),
                            item
                        )
                    )
                    if (shareText.isNotEmpty()) {
                        IMHelper.enqueueMessage(
                            ShareMessageHelper.getTextMsg(
                                userId.toString(),
                                shareText
                            )
                        )
                    }
                }

                forwardVideoChange(item, position, ids = list)
            },
            forwardComplete = {
                forwardVideoChange(item, position, repostPlatform = it)
            },
            callback = {
            },

            ).show()
    }

    fun forwardVideoChange(
        item: VideoDetailsBean,
        position: Int,
        ids: List<Int>? = null,
        repostPlatform: String? = null
    ) {
        // Sent through mViewModel with the id as a string, unlike forwardUpdate, which sends it as
        // an Int through the UGC view model.
        mViewModel.postForward(
            item.postId.toString(),
            ids,
            repostPlatform,
        ) {
            // Here the forward count is raised only for a send to users, so platform
            // reposts leave it unchanged. A null count becomes 1.
            if (ids != null) {
                ToastUtils.showShort(R.string.circle_forward_success)
                item.counter?.forwardsShow = item.counter?.forwardsShow?.plus(1) ?: 1
                adapter.notifyItemChanged(position, item)
            }

        }
    }

    private fun commentLike(position: Int) {
        val bean = adapter.data[position]
        currentCircleItem = bean
        currentCirclePosition = position
        // Only the first sub-comment can be liked from the list, and a post with none ignores the
        // tap. Example: liking one with likes 3 sends 1 and leaves likes at 4.
        if (!bean.subComments.isNullOrEmpty()) {
            val content = bean.subComments!![0]
            mViewModel.likeComment(content.commentId, if (!content.likeIf) 1 else 0) { status ->
                val liked = !content.likeIf
                content.likeIf = liked
                content.likes = content.likes + if (liked) 1 else -1

                adapter.notifyItemChanged(position, bean)
            }
        }
    }

    private fun showComment(position: Int) {
        // A new comment dialog is built on every call and bound to this item.
        val item = adapter.data[position]
        currentCircleItem = item
        currentCirclePosition = position
        val dialogComment = DialogComment(requireActivity(), item, false)
        dialogComment.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {

            override fun onUploadImage(
                postFeed: PostFeed,
                uploadType: String,
                localMedia: LocalMedia,
            ) {
                mViewModel.getOSSVoucher(postFeed) {
                    /**评论发布或回复回调操作，1发布评论；2回复一级；3回复二级*/
                    when (uploadType) {
                        "1" -> {//评论

                        }

                        "2" -> {//回复一级

                        }

                        "3" -> {//回复二级

                        }
                    }
                }
            }

            override fun onQueryByCommentId(
                commentId: Int,
                excludeCommentIds: String,
                commentType: String,
                pageNum: Int,
                pageSize: Int,
                callback: (
                    CommentListBean,
                ) -> Unit,
            ) {
                mViewModel.queryByCommentId(
                    commentId,
                    excludeCommentIds,
                    commentType,
                    pageNum,
                    pageSize
                ) {
                    callback(it)
                }
            }

            override fun onGetQueryByPostId(
                postId: String,
                pageNum: String,
                pageSize: String,
                commentType: String,
                callback: (
                    List<FirstContent>,
                ) -> Unit,
            ) {
                mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType) {
                    callback(it)
                }
            }

            override fun onPostUserComment(
                postId: PostUserComment,
                callback: (
                    FirstContent,
                ) -> Int,
            ) {
                // A null result is ignored; otherwise the dialog is called back and this item's
                // comment count is raised by one, with a missing count giving 1.
                mViewModel.postUserComment(postId) {
                    it?.apply {
                        callback(this)
                        item.counter?.comments = (item.counter?.comments ?: 0).plus(1)
                    }
                }
            }

            override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                // The dialog's own callback receives the result, so this list's rows are not
                // changed.
                mViewModel.likeComment(commentId, likeIf, callback)
            }

            override fun onDelComment(commentId: Int, callback: () -> Unit) {
                mViewModel.delComment(commentId, callback)
            }

            override fun onFans() {
                // The loaded friends are handed to the dialog.
                mViewModel.friends(1) {
                    dialogComment.setFriend(it.content)
                }
            }

            /**取消*/
            override fun onDismiss(type: Int) {
            }

            /**滑动*/
            override fun onScroll(start: Float, current: Float, max: Float) {
            }

            /**取消滑动*/
            override fun onScrollCancel() {
            }
        }
        dialogComment.show()
    }

    override fun onResume() {
        super.onResume()

        // The pending index is consumed, so returning to this screen a second time does not scroll
        // again.
        val restoreIndex = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)
            ?.consumePendingRestoreIndex()
            ?: return   // 没有待恢复位置，直接跳过

        if (restoreIndex < 0) return
        // Indexes outside the list are dropped, e.g. with 25 rows a pending 30 leaves the list
        // where it is.
        if (restoreIndex >= adapter.itemCount) return

        mBinding?.recycler?.scrollToPositionToTop(restoreIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, the session can no longer call back into this fragment for pages or item
        // updates.
        GlobalSessionManager.clearSession(sessionId)
    }

}

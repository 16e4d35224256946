/*
 * Shows a paged feed of picture-text posts in a RecyclerView with pull-to-refresh and load-more,
 * fetching each page through UGSCViewModel.recommendFeedsByPicText with the "key" argument as the
 * menu key. Before the list is set up it registers a bridge in GlobalSessionManager under a random
 * sessionId. Detail screens opened with that id and a position can use the bridge to ask for the
 * next page or to replace an item. Every change to the adapter data is then pushed back into that
 * session by syncSessionData. Row actions call the view model and, on success, mutate the clicked
 * VideoDetailsBean, set isUpdateCount and rebind that row, while RxBus and LiveEventBus events
 * from other screens patch counts, stop audio or trigger reloads until onDestroy clears the
 * session.
 */
package com.aldafen.ssm.module.ugsc.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HomeTabSelectEvent
import com.aldafen.ssm.base.event.TabClickVideoRefreshEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.preload
import com.aldafen.ssm.base.ktx.scrollToPositionToTop
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.PictureAddFirstEvent
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.ReeditInfo
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.EventSyncPreImageAndVideoPositionToList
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
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.module.ugsc.databinding.FragmentPictureTextListBinding
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.properties.Delegates

/**
 * 图文流列表
 */
@SensorsDataFragmentTitle(title = "图文流")
@AndroidEntryPoint
class PictureTextListFragment : Hilt_PictureTextListFragment<FragmentPictureTextListBinding, UGSCViewModel>() {

    // 获取ViewModel实例
    override val mViewModel: UGSCViewModel by viewModels()

    /**
     * Scoped to this fragment, unlike homeShareViewModel; in this class it is only handed to
     * ShareDialog.
     */
    private val commonViewModel: CommonViewModel by viewModels()



    /**
     * Assigned in onCreate and read there and in initObserve; the notNull delegate throws if it is
     * read before that assignment.
     */
    private var mFromType: Int by Delegates.notNull() //页面来源

    /**
     * Inflated on first access, which happens in onCreate when the padding is set; createVB
     * returns this same instance, so that padding is kept on the view the base class uses.
     */
    val mVB: FragmentPictureTextListBinding by lazy {
        FragmentPictureTextListBinding.inflate(layoutInflater)
    }

    // 唯一页面标识
    private lateinit var mPageKey: String

    // 标记正在请求数据
    private var isRequesting = false


    // 页面类型
    private var mViewType: Int = 0

    // 与Activity共享的ViewModel
    val homeShareViewModel: HomeShareViewModel by activityViewModels()

    // 评论列表弹窗
    lateinit var mCommentDialog: DialogBottomSheetComment

    // 提问弹窗
    private lateinit var mQuestionDialog: DialogBottomSheetQuestion

    // 操作的item
    private var mOptItem: VideoDetailsBean? = null
    // 操作的holder
    private var mOptHolder: PictureTextListViewHolder? = null

    // 排除的帖子ID
    var mExcludePostIds = ArrayList<Int>()

    // 默认页码索引（首次加载从 1 开始）
    private val mPageIndexDefault = 1

    // 当前页码
    private var mPageIndex = mPageIndexDefault

    // 是否还有更多数据
    private var hasMoreData = true

    /**
     * Random per fragment instance; it keys the GlobalSessionManager session and is passed to
     * RouterHelper.toPostDetail so detail screens read and extend this same list.
     */
    private val sessionId = UUID.randomUUID().toString()

    /**
     * Only sent to the server as the city filter, and only when the page key is "location".
     */
    private lateinit var mTabName: String


    /**
     * Returns the binding already inflated in onCreate instead of inflating a new one, so
     * listeners and padding all apply to one view tree.
     */
    override fun createVB(): FragmentPictureTextListBinding = mVB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从 Arguments 获取参数
        mViewType = arguments?.getInt("view_type") ?: 0
        // An empty key matches none of the special keys ("new_friend", "location") and only equals
        // an event key that is itself empty.
        mPageKey = arguments?.getString("key") ?: ""
        // Bundle.getString returns null for a missing key, so the fixed fallback applies both when
        // arguments are null and when "tab_name" is absent.
        mTabName = arguments?.getString("tab_name")?: "上海"
        // Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only when arguments
        // themselves are null; a bundle without "from_type" yields 0.
        mFromType = arguments?.getInt("from_type") ?: 1

        // Only source type 1 gets a 100 dp top inset; every other value keeps 0, and the other
        // three paddings are left as they are.
        mVB.root.setPadding(mVB.root.paddingLeft, if (mFromType ==1) getDp(100) else 0 , mVB.root.paddingRight, mVB.root.paddingBottom)
    }

    override fun FragmentPictureTextListBinding.initView() {

        // The session must exist before the list can be opened, since item clicks and
        // syncSessionData look it up by sessionId and a missing session makes syncSessionData do
        // nothing.
        setupDataSession()

        initRefreshLayout()

        initListClickListener()

    }

    override fun initRequestData() {
        super.initRequestData()
    }

    /**
     * The first load goes through the no-argument loadData, so the loading animation is shown only
     * for this initial fetch and not for pull-to-refresh.
     */
    override fun lazyLoadData() {
        loadData()
    }

    /**
     * 加载数据
     */
    internal fun loadData() {

        // The loading view is hidden again only inside the request callback of the loadData
        // overload below.
        showHideLoading(true)

        // A clear load resets paging to page 1 and replaces the adapter contents.
        loadData(isClear = true)
    }

    private fun setupDataSession() {
        // The bridge lets another screen drive this list: loadNextPage reuses the same guarded
        // load-more path, and updateItem writes an edited post back into the adapter.
        GlobalSessionManager.createSession(sessionId, object : ISessionBridge<VideoDetailsBean> {
            override fun loadNextPage() {
                // Passes through the same hasMoreData and isRequesting guards as a
                // scroll-triggered load-more, so a call during a request is dropped.
                loadData(isLoadMore = true)
            }

            override fun updateItem(newItem: VideoDetailsBean) {
                // The session is refreshed only when an item with the same postId was found and
                // replaced; unknown posts are ignored.
                if (mVB.rv.replaceItemByPostId(newItem)) {
                    syncSessionData()
                }
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Audio from the row last marked by the Mute action is stopped whenever the fragment
        // leaves the foreground.
        mVB.rv.mPrePlayViewHolder?.stopAudio()
    }

    override fun onResume() {
        super.onResume()
        // 列表页获取焦点/可见时：从上下文恢复返回位置
        val session = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId) ?: return
        // The index is set by a detail screen on return; the range check skips it when the list
        // has since shrunk, for example after a clear reload.
        session.consumePendingRestoreIndex()?.let { pos ->
            if (pos in 0 until mVB.rv.itemCount) {
                // The helper scrolls the returned position to the top of the list rather than just
                // bringing it into view.
                mVB.rv.scrollToPositionToTop(pos)
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mVB.rv.mPrePlayViewHolder?.stopAudio()
        }
    }

    override fun initObserve() {
        super.initObserve()

        // Detail image or video pagers report their current index here so the list follows them.
        LiveEventBus.get<EventSyncPreImageAndVideoPositionToList>("event_select_position")
            .observe(this) {
                // Only events tagged with this key are handled; other keys on the same channel are
                // ignored.
                if (it.key == "key_picture_and_video"){
                    // Only the upper bound is checked, so the position is expected to be
                    // non-negative.
                    if (it.position < mVB.rv.itemCount){
                        mVB.rv.scrollToPosition(it.position)
                    }
                }
            }




        // 登录状态变化
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
            // 重新加载
            loadData(isClear = true)
        })

        // The first-post-published subscription is registered only for source type 1, the same
        // value that gets the top padding.
        if (mFromType ==1){
            // 首贴发布成功
            compositeDisposable.add(RxBus.toFlowableUI(PictureAddFirstEvent::class.java).subscribe {
                LogUtils.d("图文发布成功：postId=${it.postId}")
                it.postId?.let { id ->
                    getPostDetails(id) { _ ->

                    }
                }
            })
        }



        compositeDisposable.add(RxBus.toFlowableUI(AttentBeanEvent::class.java).subscribe { })

        // 评论数
        compositeDisposable.add(RxBus.toFlowableUI(UpdateCommentCount::class.java).subscribe { event ->
            val (bean, position) = mVB.rv.findItemAndIndexByPostId(event.postId)
            // Items are matched by postId, so an event for a post that is not loaded is ignored.
            if (bean != null) {
                // If counter is null the count is not stored, but the row is still rebound with
                // the bean.
                bean.counter?.comments = event.commentNum
                // A payload update rebinds only what changed on the row instead of rebuilding the
                // whole item view.
                mVB.rv.notifyItemChangedPayload(position, bean)
                // Keeps any open detail screen, which reads the session list, in step with the new
                // count.
                syncSessionData()
            }
        })

        // 点赞数 更新共用
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostLike::class.java).subscribe { event ->
            val (bean, position) = mVB.rv.findItemAndIndexByPostId(event.postId)
            // Like events can come from any screen; both the count and the liked flag are taken
            // from the event rather than toggled here.
            if (bean != null) {
                // A null counter again skips only the count, while likeIf is still set from the
                // event.
                bean.counter?.likes = event.likeNum
                bean.likeIf = event.likeIf
                mVB.rv.notifyItemChangedPayload(position, bean)
                syncSessionData()
            }
        })

        // 收藏
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostCollect::class.java).subscribe { event ->
            val (bean, position) = mVB.rv.findItemAndIndexByPostId(event.postId)
            // Same pattern as likes: the favorite count and flag are copied from the event, then
            // the row and the session are refreshed.
            if (bean != null) {
                bean.counter?.favorites = event.collectNum
                bean.favoriteIf = event.collectIf
                mVB.rv.notifyItemChangedPayload(position, bean)
                syncSessionData()
            }
        })

        // 在非当前tab页面停止播放
        compositeDisposable.add(RxBus.toFlowableUI(HomeTabSelectEvent::class.java).subscribe { event ->
            if (mPageKey != event.key) {
                // Only the row stored by the Mute action is tracked, so that is the only audio
                // this stops.
                mVB.rv.mPrePlayViewHolder?.stopAudio()
            }
        })

        // tab点击开启刷新
        compositeDisposable.add(RxBus.toFlowableUI(TabClickVideoRefreshEvent::class.java).subscribe { event ->
            if (mPageKey == event.key) {
                // A tab re-click reloads only the fragment whose key matches, and it resets paging
                // to page 1.
                loadData(isClear = true)
            }
        })

        // 内容操作事件（提问数、再编辑数）
        compositeDisposable.add(RxBus.toFlowableUI(VideoContentActionEvent::class.java).subscribe { event ->
            val bean = mOptItem
            val holder = mOptHolder
            // These events are applied to the item and holder stored by the last row click; before
            // any click, or with a null holder, they are ignored.
            if(bean == null || holder==null ) return@subscribe

            // Only the two listed actions are handled; any other action value falls through
            // without a change.
            when(event.action){
                VideoContentActionEvent.ACTION_VIDEO_PUBLISH_SUCCESS->{
                    // 再编辑
                    if (event.actionNum == bean.postId){
                        // A post never re-edited has no info object yet, so one is created with
                        // the post id, a count of 0 and empty lists.
                        if(bean.reeditInfoDto == null) {
                            bean.reeditInfoDto = ReeditInfo(
                                bean.postId ?:0,
                                0,
                                arrayListOf(),
                                ArrayList()
                            )
                        }
                        // The count may also be null in a deserialized object, so it is reset to 0
                        // before the increment.
                        if (bean.reeditInfoDto?.reeditNum == null){
                            bean.reeditInfoDto?.reeditNum =0
                        }
                        // For example, a post with no info object ends up with reeditNum 1 after
                        // one publish event.
                        bean.reeditInfoDto!!.reeditNum +=1

                        // The avatar is appended only while the list holds fewer than two entries:
                        // with one entry it becomes two, and later events leave it alone; a null
                        // list is skipped.
                        bean.reeditInfoDto!!.avatars?.takeIf { it.size < 2 }?.add(SpManager.avatar())

                        // This flag marks the bean for a count-only refresh; it is set before each
                        // rebind in this class.
                        bean.isUpdateCount = true
                        // bindingAdapterPosition is read now, so a stored holder that was recycled
                        // or detached may report a different or invalid position.
                        mVB.rv.updateItem(holder.bindingAdapterPosition)
                        syncSessionData()
                    }
                }

                // Here actionNum carries the new question count, not a post id, and it overwrites
                // the counter value.
                VideoContentActionEvent.ACTION_VIDEO_CONTENT_QUESTION -> {
                    // 提问数次数
                    bean.counter?.questions = event.actionNum
                    bean.isUpdateCount = true
                    mVB.rv.updateItem(holder.bindingAdapterPosition)
                    syncSessionData()
                }
            }
        })

    }

    /**
     * A row tap opens the detail screen at that adapter position under this sessionId, so the
     * detail pager can page through the same list.
     */
    private fun initListClickListener() {

        // 列表item项的点击事件
        mVB.rv.setOnItemClickListener { position, _ ->
            // 跳转到详情页

            RouterHelper.toPostDetail(sessionId, position)
        }

        // 列表点击事件
        mVB.rv.setOnClickListener { action, item, holder ->

            // 标记当前操作的是那个对象
            mOptItem = item
            // Stored so that later VideoContentActionEvent events, which arrive after the reedit
            // or question screen finishes, know which row to update.
            mOptHolder = holder

            when (action) {
                PictureTextAction.Like -> {
                    // 点赞/取消点赞
                    likeClick(item, holder)
                }

                // Opens the same detail screen as a content tap, with the extra true flag.
                PictureTextAction.Comment -> {
                    // 评论按钮
                    RouterHelper.toPostDetail(sessionId, holder.absoluteAdapterPosition,true)
                }

                PictureTextAction.Collect -> {
                    // 收藏/取消收藏
                    collectClick(item, holder)

                }

                PictureTextAction.Forward -> {
                    // 分享
                    forwardClick(item, holder)

                }

                PictureTextAction.Follow -> {
                    // 关注
                    followClick(item, holder)
                }

                PictureTextAction.Reedit -> {
                    // 再编辑
                    reeditClick(item)
                }

                PictureTextAction.Question -> {
                    // 提问
                    showQuestionDialog(item)
                }

                PictureTextAction.Mute -> {
                    // Records this holder so that onPause, onHiddenChanged and a tab switch know
                    // which row's audio to stop.
                    mVB.rv.mPrePlayViewHolder = holder
                }

                PictureTextAction.ContentClick -> {
                    RouterHelper.toPostDetail(sessionId, holder.absoluteAdapterPosition)
                }

                is PictureTextAction.TopicClick -> {
                    // The topic comes from the TopicClick action itself, so it is the only branch
                    // that reads data from the action.
                    RouterHelper.toTopic(item , action.topic)
                }
            }
        }
    }

    /**
     * 1.跳转图文发布页 2.触发再编辑标志
     */
    private fun reeditClick(item: VideoDetailsBean) {
        // 判断权限，是否允许再编辑
        if (item.copyrightSetIf == false) {
            Toaster.show("发布者不允许再编辑")
        } else {

            // 触发再编辑次数标志
            mViewModel.addPostAgainEdit(item.postId ?: 0)

            // The publish screen gets a JSON PictureParamsBean with the post's music, its images
            // as LocalMedia built from url, name and size, and the post itself.
            ARouter.getInstance().build("/module_ugsc/PictureTextPublishActivity")
                .withString("key_publish_image_data",
                    GsonUtils.get().toJson(PictureParamsBean(
                        item.musicDto,
                        false,
                        item.images?.map {
                            LocalMedia().apply {
                                path = it.url
                                fileName = it.name
                                width = it.width
                                height = it.height
                            }
                        }?.toMutableList(),
                        null,
                        item,
                        null
                    ))
                ).navigation()
        }
    }

    /**
     * 点赞/取消点赞
     */
    private fun likeClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {

        // The server gets the negated like state; the local flag flips only in the success
        // callback, and a null postId or likeIf throws here.
        mViewModel.postOperateLike(item.postId!!, !item.likeIf!!) {
            item.likeIf = !item.likeIf!!
            item.isUpdateCount = true
            mVB.rv.updateItem(holder.bindingAdapterPosition)
            syncSessionData()
        }
    }

    /**
     * 弹出评论列表
     */
    private fun showCommentDialog(
        item: VideoDetailsBean,
        isHotComment: Boolean = false
    ) {
        // The dialog and its listener are built once on first use and reused for every later item.
        if (!::mCommentDialog.isInitialized){
            mCommentDialog = DialogBottomSheetComment(requireActivity())
            // Each listener method forwards to a matching UGSCViewModel call, so the dialog does
            // its paging, posting, liking, deleting and uploading through this fragment's view
            // model.
            mCommentDialog.videoDialogListener = (object: BaseDialogWIthUploadPic.VideoDialogListener{
                override fun onDismiss(scrollItemsPosition: Int) {

                }

                override fun onScroll(currentY: Float, diff: Float, maxScroll: Float) {

                }

                override fun onScrollCancel() {

                }

                override fun onFans() {
                    // Fetches the first fans page with fixed arguments and gives its content to
                    // the dialog for its friend list.
                    mViewModel.fans(1,  "1") { fans ->
                        mCommentDialog.setFriend(fans.content)
                    }
                }

                override fun onGetQueryByPostId(
                    postId: String,
                    pageNum: String,
                    pageSize: String,
                    commentType: String,
                    callback: (list: List<FirstContent>)-> Unit
                ) {
                    mViewModel.getQueryByPostId(postId, pageNum, pageSize,commentType,callback)
                }


                override fun onQueryByCommentId(
                    commentId: Int,
                    excludeCommentIds: String,
                    commentType: String,
                    pageNum: Int,
                    pageSize: Int,
                    callback: (result: CommentListBean)->Unit
                ) {
                    mViewModel.queryByCommentId(commentId,excludeCommentIds,commentType,pageNum,pageSize,callback)
                }


                override fun onPostUserComment(postId: PostUserComment, callback: (result: FirstContent)->Int) {
                    // The callback's Int result is not used here; only the created comment is
                    // passed back to the dialog.
                    mViewModel.postUserComment(postId) { result ->
                        callback(result)
                    }
                }

                override fun onLikeComment(commentId : Int, likeIt : Int, callback : (res :Int) -> Unit) {
                  mViewModel.likeComment(commentId,likeIt,callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    mViewModel.delComment(commentId,callback)
                }

                override fun onUploadImage(postFeed : PostFeed, uploadType : String, localMedia : LocalMedia) {
                    // An upload voucher is fetched first, and the dialog does the actual upload
                    // with it.
                    mViewModel.getOSSVoucher(postFeed) { voucher ->
                        mCommentDialog.upload(voucher, uploadType, localMedia)
                    }
                }

                override fun onLoadAtFriends(pageNum : Int, pageSize : Int, key: String?, callback: (result: FanListBean) -> Unit): Boolean {
                    // Falls back to the interface's default handling for loading friends.
                    return super.onLoadAtFriends(pageNum, pageSize, key, callback)
                }

            })
        }

        mCommentDialog.show(item,isHotComment)
    }


    /**
     * 弹出提问弹窗
     */
    private fun showQuestionDialog(
        item: VideoDetailsBean,
    ) {
        // Created once with this fragment's view model and reused for later items.
        if (!::mQuestionDialog.isInitialized) {
            mQuestionDialog = DialogBottomSheetQuestion(requireActivity(), mViewModel)
        }
        // When the question flow succeeds it reports back through a VideoContentActionEvent, which
        // is applied to the row stored in mOptItem.
        mQuestionDialog.show(item)
    }

    /**
     * 收藏/取消收藏
     */
    private fun collectClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {
        // Sends 0 when the post is already a favorite and 1 otherwise; the local flag flips only
        // after success, and a null postId or favoriteIf throws.
        mViewModel.postFavorite(item.postId!!, if (item.favoriteIf!!) 0 else 1) {
            item.favoriteIf = !item.favoriteIf!!
            item.isUpdateCount = true
            mVB.rv.updateItem(holder.bindingAdapterPosition)
            syncSessionData()
        }
    }

    /**
     * 分享
     */
    private fun forwardClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {
        // A null creator throws before the dialog is built.
        ShareDialog(
            requireActivity(),
            "image",
            item.postId.toString(),
            item.creator!!.userId,
            item.coverImageUrl ?: "",
            item.title,
            item.title,
            4,
            item.creator!!.isSelf,
            false,
            false,
            false,
            false,
            item.coverImageUrl ?: "",
            null,
            viewLifecycleOwner,
            commonViewModel,
            {ids,content ->
                ids.forEach {
                    // For each chosen conversation id the post is queued as a share message,
                    // followed by the typed text as a separate message only when text was entered.
                    IMHelper.enqueueMessage(ShareMessageHelper.getImageTextShareMsg(it.toString(), item))
                    if (content.isNotEmpty()){
                        IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(it.toString(), content))
                    }
                }

                // ids为转发会话id，通知服务器
                forwardUpdate(item, holder, ids)
            },
            {
                // Sharing to an outside platform reports the platform name with ids left null.
                forwardUpdate(item, holder, repostPlatform = it)
            },
            { _ ->
                item.isUpdateCount = true
            }
        ).show()
    }


    /**
     * @param ids 转发到站外平台时为null
     * @param repostPlatform 转发平台
     */
    fun forwardUpdate(item: VideoDetailsBean, holder: PictureTextListViewHolder, ids: List<Int>? = null, repostPlatform: String? = null) {
        // The server is told about the forward either by conversation ids or by platform; only
        // after success is the row rebound and the session synced.
        mViewModel.postForward(item.postId!!, ids, repostPlatform) {
            item.isUpdateCount = true
            mVB.rv.updateItem(holder.bindingAdapterPosition)
            syncSessionData()
        }
    }

    /**
     * 1.关注/取关请求 2.关注/取关成功通知
     */
    private fun followOrCancel(fragment: PictureTextListFragment ,item: VideoDetailsBean, holder: PictureTextListViewHolder) {
        // The current follow state decides the request; the row is rebound and the session synced
        // only after the request succeeds.
        fragment.mViewModel.getFollowUsers(item.creator!!.userId, item.hasFollowed()) {
            item.isUpdateCount = true
            fragment.mVB.rv.updateItem(holder.bindingAdapterPosition)
            fragment.syncSessionData()
        }
    }

    /**
     * 1.关注/取消关注
     */
    private fun followClick(item: VideoDetailsBean, holder: PictureTextListViewHolder) {
        // status 关注状态
        if(AttentionStatusUtil.followParameter(item.extraInfo?.followStatus!!)){
            // When followParameter returns true for the current status, the request waits for the
            // user to confirm; otherwise it is sent right away, and a null extraInfo or
            // followStatus throws.
            DialogFollow(requireActivity()) {
                followOrCancel(this@PictureTextListFragment, item, holder)
            }.show()
        }else{
            followOrCancel(this@PictureTextListFragment, item, holder)
        }
    }

    /**
     * 初始化刷新工具
     */
    private fun initRefreshLayout() {
        // A pull-to-refresh is a clear load: page 1, hasMoreData reset and the list replaced.
        mVB.refreshLayout.setOnRefreshListener {
            loadData(isClear = true)
        }

        // Load-more asks for the next page unless the last page came back empty.
        mVB.refreshLayout.setOnLoadMoreListener {
            loadData(isLoadMore = true)
        }
    }

    /**
     * 显示内容为空界面
     */
    private fun showHideEmpty(isShow: Boolean) {
        // Called after every load with whether the adapter is empty.
        if (isShow) {
            mVB.emptyView.visible()
        } else {
            mVB.emptyView.gone()
        }
    }

    /***
     * 显示或隐藏加载动画
     */
    private fun showHideLoading(isShow: Boolean) {
        if (isShow) {
            // The animation is started before the view is shown and paused before it is hidden, so
            // it does not run while invisible.
            mVB.loadingView.playAnimation()
            mVB.loadingView.visible()
        } else {
            mVB.loadingView.pauseAnimation()
            mVB.loadingView.gone()
        }
    }

    /**
     * 看帖子详情
     */
    private fun getPostDetails(postId: String, callback: (result: VideoDetailsBean) -> Unit) {
        // The third argument is always empty here; a null detail is dropped and the callback is
        // not called.
        mViewModel.getPostDetail(SpManager.userId().toString(), postId, "") { detail ->
            detail?.let { callback(it) }
        }
    }

    /**
     * 加载图文列表
     */
    internal fun loadData(isClear: Boolean = false, isLoadMore: Boolean = false) {

        // 如果是加载更多且没有更多数据，直接返回
        if (isLoadMore && !hasMoreData) {
            // Ends the load-more indicator at once and marks that there is no more data, so the
            // footer stops asking until a clear load resets hasMoreData.
            mVB.refreshLayout.finishLoadMore(0, true, true)
            return
        }

        // Only one request runs at a time; a refresh or load-more arriving meanwhile just closes
        // its indicator and is dropped, not queued.
        if (isRequesting)  {
            if (isLoadMore) {
                mVB.refreshLayout.finishLoadMore()
            } else {
                if (isClear) {
                    mVB.refreshLayout.finishRefresh()
                }
            }
            // Nothing is reset on this path, so the request already running decides the page and
            // list state.
            return
        }

        // Cleared again as the first step of the result callback.
        isRequesting = true

        // 重置页码
        if (isClear) {
            // A clear load starts again at page 1 and re-enables load-more.
            mPageIndex = mPageIndexDefault
            hasMoreData = true
        }

        // 请求条件
        mViewModel.recommendFeedsByPicText(
            ReCommandRequest(
                currUserId = SpUtils.getInt("USERID", 0)?:0,
                menuKey = mPageKey,
                excludePostIds = mExcludePostIds,
                pageNum = if (mPageKey == "new_friend") mPageIndexDefault else mPageIndex,
                pageSize = 10,
                city = if (mPageKey == "location") mTabName else ""
            )
        ) { result ->
            isRequesting = false
            // A null result is handled like an empty page.
            val list = result ?: arrayListOf()

            LogUtils.d("PicTxtFragment loadData: listSize=${list.size}")

            // Any non-empty page counts as more data, even a short one: if page 3 returns 4 items
            // mPageIndex becomes 4, and only an empty page stops load-more. The "new_friend" key
            // always asks for page 1 whatever the counter says.
            hasMoreData = list.isNotEmpty()
            if (hasMoreData) {
                mPageIndex++
            }

            // Cover preloading runs off the main thread; it uses requireContext, which throws if
            // the fragment is detached by then.
            lifecycleScope.launch(Dispatchers.IO) {
                preloadCover(list)
            }

            // 隐藏加载动画
            showHideLoading(false)

            // 没数据时，不再触发加载更多数据
            if (isLoadMore) {
                // 传入没有更多数据
                mVB.refreshLayout.finishLoadMore(0, true, list.isEmpty())
            } else {
                // A plain refresh or first load closes the header indicator.
                mVB.refreshLayout.finishRefresh()
            }

            // An empty load-more leaves the list as it is, while an empty clear load still clears
            // it, so the empty view can appear.
            if (isClear || list.isNotEmpty()) {
                // 刷新或加载更多
                mVB.rv.updateData(list, isClear)
                // 通知数据更新
                syncSessionData()
            }

            // 更新空视图状态
            showHideEmpty(mVB.rv.itemCount == 0)
        }
    }

    /**
     * 更新数据上下文
     */
    fun syncSessionData() {
        // Copies the adapter's current data into the session's observable list; if the session is
        // already cleared nothing happens.
        val session = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)
        session?.dataList?.value = mVB.rv.currentData()
    }

    /**
     * 预加载封面图
     */
    fun preloadCover(list: ArrayList<VideoDetailsBean>) {
        // Only posts with a cover URL are preloaded; the others are skipped.
        list.forEach {
            it.coverImageUrl?.let { url ->
                url.preload(requireContext())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the session so detail screens can no longer reach this list through the bridge.
        GlobalSessionManager.clearSession(sessionId)
    }
}

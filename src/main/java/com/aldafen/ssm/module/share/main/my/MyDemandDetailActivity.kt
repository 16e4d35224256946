/*
 * Shows one share request, picked by the "key" intent extra, together with the works submitted to
 * it, in a single list. From that list the user can like, collect, share, comment on, follow and
 * select works. initView wires the adapter callbacks and the bottom bar. Every onResume reloads
 * the data through getShareInfoDetail, and the initObserve observer fills the adapter. That
 * observer stores the first ShareFeedBean as mBean, which the bottom bar and setDetailsData read.
 * Like, collect, follow and select call ZBJViewModel with a completion lambda that changes the
 * bean in place and redraws its row. A login change sent over RxBus triggers a reload.
 */
package com.aldafen.ssm.module.share.main.my

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.ktx.singleClickLoginIntercept
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.bean.ShareRepostReq
import com.aldafen.ssm.module.share.databinding.MyDemandDetailActivityBinding
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandDetailAdapter
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJSelectWorkReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import com.aldafen.ssm.common.utils.ShareUtil

/**
 * 我的需求详情
 */
@AndroidEntryPoint
class MyDemandDetailActivity : Hilt_MyDemandDetailActivity<MyDemandDetailActivityBinding, ZBJViewModel>(),
    ScreenAutoTracker {

    /**
     * Screen view model that loads the detail and works and runs every network action used here.
     */
    override val mViewModel: ZBJViewModel by viewModels()
    /**
     * Inflated once in initView and attached to the adapter as its empty view when the first page
     * comes back empty.
     */
    private lateinit var emptyLayout: View
    /**
     * Id of the share request read from the "key" extra; initData passes it with !!, so it must be
     * set before the first onResume.
     */
    private var shareInfoId: String? = null
    /**
     * Holds 1 or 0 as set by isPublicBenefit(Boolean); the RxBus login handler reads it back as a
     * Boolean when reloading.
     */
    private var isPublicBenefit = 0
    /**
     * Mixed list of the request header and its works; the like, collect, follow and select
     * handlers mutate its data directly.
     */
    lateinit var adapter: MyDemandDetailAdapter
    /**
     * Request bean taken from the first item of page 1; stays null until the first load, so the
     * bottom bar actions do nothing before then.
     */
    var mBean: ShareFeedBean? = null
    /**
     * Passed to ShareDialog in both share methods.
     */
    val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Id of the loaded request, reported as "postId" in getTrackProperties; stays 0 until the
     * first successful load.
     */
    private var trackShareId = 0

    override fun createVB(): MyDemandDetailActivityBinding {
        return MyDemandDetailActivityBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        super.setStatusBar()

        // Runs after the base setup so that the light status bar text set here is the one that
        // stays.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun MyDemandDetailActivityBinding.initView() {
        mBinding.ivBack.setOnClickListener {
            this@MyDemandDetailActivity.finish()
        }

        // Must come before onResume, because initData reads shareInfoId with !!.
        shareInfoId = intent.getStringExtra("key")

        mBinding.recycler.layoutManager =
            LinearLayoutManager(this@MyDemandDetailActivity, LinearLayoutManager.VERTICAL, false)
        adapter = MyDemandDetailAdapter(arrayListOf())
        // With no item animator, a notifyItemChanged after a like or collect redraws the row in
        // place without a cross-fade.
        mBinding.recycler.itemAnimator = null
        // Callback for clicks on the request header; only the private message button reacts, after
        // the login check and then the bound phone check.
        adapter.callBack = setCallBack@{ position, item, type ->
            when (type) {
                MyDemandDetailAdapter.ZBJFeedClickType.ON_PM -> {
                    // isToLogin returning true means the user is not logged in; the handler stops
                    // here.
                    if (isToLogin()) {
                        return@setCallBack
                    }
                    // Users without a bound phone number go to the binding screen instead of the
                    // chat.
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        toGroupIm(item.userInfo?.userId?.toString() ?: "")
                    }
                }

                else -> {}
            }
        }
        // Callback for clicks on work rows; ON_COMMENT and ON_SHARE skip the login check, while
        // like and collect also need a bound phone number.
        adapter.callBackWork = setCallBackWork@{ position, item, type ->
            when (type) {
                MyDemandDetailAdapter.ZBJFeedClickType.ON_LIKE -> {
                    if (isToLogin()) {
                        return@setCallBackWork
                    }
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        like(position, item)
                    }
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_COLLECT -> {
                    if (isToLogin()) {
                        return@setCallBackWork
                    }
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        collect(position, item)
                    }
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_COMMENT -> {
                    // The 1 becomes businessType in showComment and is passed on with comment
                    // queries and new comments.
                    showComment(position, item, 1)
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_Follow -> {
                    if (isToLogin()) {
                        return@setCallBackWork
                    }

                    // Following needs only a login, not a bound phone number.
                    follow(position, item)
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_SHARE -> {
                    share(position, item)
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_SELECT -> {
                    if (isToLogin()) return@setCallBackWork
                    // Asks the user to confirm before the work author is picked to carry out the
                    // request; the request title comes from mBean.
                    CustomDialog.show(object :
                        OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        override fun onBind(dialog: CustomDialog, rootView: View) {
                            rootView.apply {
                                // With a null nickname or title, string concatenation writes the
                                // text "null" into the title.
                                findViewById<TextView>(R.id.tv_title)?.setText("确认选择" + item.userInfo?.nickname + "来执行\"" + mBean?.shareInfoTitle + "\"?")
                                findViewById<TextView>(R.id.tv_content)?.visibility =
                                    View.GONE
                                findViewById<TextView>(R.id.tv_disagree)?.setOnClickListener {
                                    dialog.dismiss()
                                }
                                findViewById<TextView>(R.id.tv_agree)?.setOnClickListener {
                                    dialog.dismiss()
                                    // Runs only after the user confirms; the list is updated only
                                    // when the view model invokes the completion lambda.
                                    mViewModel.selectWork(
                                        ZBJSelectWorkReq(item.shareInfoId, item.shareInfoWorkId)
                                    ) {
                                        // Marks every work by the chosen author, matched by user
                                        // id, as selected (workStatus 1) and moves its request
                                        // status to 4; each match is redrawn on its own.
                                        adapter.data.forEachIndexed { index, entity ->
                                            if (entity is ZBJShareInfoWorkBean && item.userInfo?.userId == entity.userId) {
                                                entity.workStatus = 1
                                                entity.shareInfoStatus = 4
                                                adapter.notifyItemChanged(index)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                }

                else -> {}
            }
        }
        // Set after both callbacks are assigned, so the first bound rows already carry them.
        mBinding.recycler.adapter = adapter

        // Inflated against the recycler without attaching it, so its layout params come from the
        // recycler.
        emptyLayout =
            layoutInflater.inflate(R.layout.item_share_empty_layout, mBinding?.recycler, false)

        //点赞
        mBinding.acTvLikeNum.singleClickLoginIntercept(1000L, true, this@MyDemandDetailActivity) {
            // Bottom bar actions act on the request bean at position 0, the header row placed
            // there by the first page.
            mBean?.let {
                like(0, it)
            }
        }
        //收藏
        mBinding.acTvCollectNum.singleClickLoginIntercept(1000L, true, this@MyDemandDetailActivity) {
            mBean?.let {
                collect(0, it)
            }
        }
        //分享
        mBinding.acTvForward.singleClickLoginIntercept(1000L, true, this@MyDemandDetailActivity) {
            mBean?.let {
                share(0, it)
            }
        }
        mBinding.rTvToCreateWork.singleClickLoginIntercept(1000L, true, this@MyDemandDetailActivity) {
            // The bonus is compared as text, so the order is lexicographic: "0.00" takes this
            // branch and "5.00" takes the else branch. This branch opens the create screen with
            // the benefit share type.
            if (mBean?.excellentBonus?.toString()!! <= "0.00") {
                ARouter.getInstance().build(RouterPathConstance.Publish.HM_COMMON_SHARE_CREATE)
                    .withInt(ComParamConst.PublishParam.CHECK_PINS_REGION, ZbjPublishConst.WORK)
                    .withInt(
                        ComParamConst.PublishParam.SHARE_TARGET_TYPE,
                        ZbjPublishConst.SHARE_BENEFIT_TYPE
                    ).withString(
                        ComParamConst.PublishParam.ZBJ_SHARE_INFO_ID,
                        shareInfoId
                    )
                    .navigation(this@MyDemandDetailActivity, VALUE_REQUEST_DEFAULT)
            } else {
                // Same route as above but with the info share type; the changed argument order in
                // the builder makes no difference.
                ARouter.getInstance().build(RouterPathConstance.Publish.HM_COMMON_SHARE_CREATE)
                    .withInt(
                        ComParamConst.PublishParam.SHARE_TARGET_TYPE,
                        ZbjPublishConst.SHARE_INFO_TYPE
                    ).withInt(ComParamConst.PublishParam.CHECK_PINS_REGION, ZbjPublishConst.WORK)
                    .withString(
                        ComParamConst.PublishParam.ZBJ_SHARE_INFO_ID,
                        shareInfoId
                    )
                    .navigation(this@MyDemandDetailActivity, VALUE_REQUEST_DEFAULT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a screen view on every resume, using getScreenUrl and getTrackProperties.
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        // Reloading here refreshes the list after returning from the create screen or any other
        // screen.
        initData()
    }

    override fun initObserve() {
        // Handles every result for the list: the refresh and load-more spinners stop first, then
        // page 1 replaces the list and later pages append to it.
        mViewModel.ZBJFeedLiveData.observe(this) {
            mBinding.myWorkRefreshLayout.finishRefresh()
            mBinding.myWorkRefreshLayout.finishLoadMore()
            // pageNum is kept in the view model, so page 1 means a fresh load rather than
            // load-more.
            if (mViewModel.pageNum == 1) {
                if (!it.isNullOrEmpty()) {
                    // Only a ShareFeedBean at index 0 updates mBean and the bottom bar; otherwise
                    // the list is still shown but mBean keeps its old value.
                    if (it[0] is ShareFeedBean) {
                        mBean = it[0] as ShareFeedBean
                        trackShareId = mBean?.id ?: 0
                        setDetailsData()
                    }
                    adapter.setList(it)
                } else {
                    // An empty first page clears the list, turns off load-more and shows the empty
                    // layout.
                    adapter.setList(arrayListOf<MultiItemEntity>())
                    mBinding.myWorkRefreshLayout.setEnableLoadMore(false)
                    adapter.setEmptyView(emptyLayout)
                }
            } else {
                if (!it.isNullOrEmpty()) {
                    adapter.addData(it)
                }
            }
            // A page shorter than pageSize ends paging, but only while the adapter holds rows.
            // Example: pageSize 10 and 4 items gives no more data.
            if (((it?.size ?: 0) < mViewModel.pageSize || it.isNullOrEmpty()) && adapter.data.size > 0) {
                mBinding.myWorkRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            // This screen always has an id, so paging is closed after every result and the detail
            // loads as one page.
            if (!shareInfoId.isNullOrEmpty()) {
                mBinding.myWorkRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        mViewModel.ZBJPublishError.observe(this) {
            // With an id present, any load error leaves this screen and opens the empty detail
            // page instead.
            if (!shareInfoId.isNullOrEmpty()) {
                // 详情加载失败时跳转到空详情页
                ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
                finish()
                return@observe
            }
            // Without an id, the error only stops the spinners and keeps the current list.
            mBinding.myWorkRefreshLayout.finishRefresh()
            mBinding.myWorkRefreshLayout.finishLoadMore()
        }
        // Added to compositeDisposable so the subscription's lifetime follows the base activity;
        // on each login change the list scrolls to the top and reloads.
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java)
            .subscribe(Consumer {
                isPublicBenefit(isPublicBenefit == 1)
            })
        )
    }

    /**
     * 初始化数据
     */
    fun initData() {
        // Loads the request detail and its works; results arrive through ZBJFeedLiveData or
        // ZBJPublishError.
        mViewModel.getShareInfoDetail(shareInfoId!!)
    }

    /**
     * Copies the counts and the liked/collected state from mBean to the bottom bar. The
     * participate button is enabled only when the request is not finished and the current user is
     * not its author.
     */
    private fun setDetailsData() {
        mBinding.acTvLikeNum.isSelected = mBean?.haveShareLiked == true
        mBinding.acTvLikeNum.text = mBean?.counter?.likesStr ?: "点赞"
        mBinding.acTvCollectNum.isSelected = mBean?.haveShareCollected == true
        mBinding.acTvCollectNum.text = mBean?.counter?.favoritesStr ?: "收藏"
        mBean?.let { bean ->
            mBinding.rTvToCreateWork.run {
                // Example: an open request posted by someone else shows "参加创意赢奖励" and stays
                // clickable. The author of an open request sees "征集中" with the button disabled.
                if (bean.shareInfoStatus != ShareInfoStatus.FINISHED.code && bean.userInfo?.userId != SpManager.userId()) {
                    text = "参加创意赢奖励"
                    alpha = 1f
                    isEnabled = true
                    setBackgroundResource(R.drawable.shape_solid_876235_8)
                } else {
                    // Finished requests show "已结束" to everyone; both disabled states are dimmed to
                    // 0.7 alpha with a grey background.
                    if (bean.shareInfoStatus != ShareInfoStatus.FINISHED.code) {
                        text = "征集中"
                    } else {
                        text = "已结束"
                    }
                    alpha = 0.7f

                    setBackgroundResource(R.drawable.shape_solid_999999_8)
                    isEnabled = false
                }
                visible()
            }
        }
    }

    /**
     * Follows the work author; once the server succeeds, all rows by that author are marked
     * followed, then the follow status is requested again.
     */
    private fun follow(position: Int, item: ZBJShareInfoWorkBean) {
        mViewModel.getFollowUsers(item.userId ?: 0, false) {
            adapter.data.forEachIndexed { index, entity ->
                if (entity is ZBJShareInfoWorkBean && item.userId == entity.userId) {
                    entity.followed = true
                    adapter.notifyItemChanged(index)
                }
            }
            // The second call uses userInfo.userId, while the first call and the row match use
            // item.userId.
            mViewModel.followStatus(
                SpManager.userId(),
                item.userInfo?.userId!!
            ) {
                item.followed = true
            }
        }
    }

    /**
     * Toggles the like on the request. The flip runs only after the server confirms, so a failed
     * request leaves the UI unchanged.
     */
    internal fun like(position: Int, item: ShareFeedBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userInfo?.userId,
                behaviorTargetId = item.shareInfoId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_A_APPEAL.code,
                behaviorType = ShareTodoType.LIKE.code,
            )
        ) {
            // A null flag counts as not liked, so null becomes true and true becomes false.
            item.haveShareLiked = item.haveShareLiked != true
            mBinding.acTvLikeNum.isSelected = item.haveShareLiked == true
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Same toggle for a work, keyed by shareInfoWorkId with the work target type; only the row is
     * redrawn because the bottom bar belongs to the request.
     */
    internal fun like(position: Int, item: ZBJShareInfoWorkBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userId,
                behaviorTargetId = item.shareInfoWorkId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_A_WORK.code,
                behaviorType = ShareTodoType.LIKE.code,
            )
        ) {
            // A null flag counts as not liked: null or false becomes true, and true becomes false.
            item.haveWorkLiked = item.haveWorkLiked != true
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Toggles the collect on the request after the server confirms, and updates both the bottom
     * bar and row 0.
     */
    internal fun collect(position: Int, item: ShareFeedBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userInfo?.userId,
                behaviorTargetId = item.shareInfoId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_A_APPEAL.code,
                behaviorType = ShareTodoType.COLLECT.code,
            )
        ) {
            item.haveShareCollected = item.haveShareCollected != true
            mBinding.acTvCollectNum.isSelected = item.haveShareCollected == true
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Toggles the collect on a work and redraws only its row.
     */
    internal fun collect(position: Int, item: ZBJShareInfoWorkBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userId,
                behaviorTargetId = item.shareInfoWorkId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_A_WORK.code,
                behaviorType = ShareTodoType.COLLECT.code,
            )
        ) {
            item.haveWorkCollected = item.haveWorkCollected != true
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Builds a minimal VideoDetailsBean from the work and opens the comment dialog. Every dialog
     * request goes to ZBJViewModel and tags posts and queries with businessType.
     */
    private fun showComment(position: Int, item: ZBJShareInfoWorkBean, businessType: Int) {
        val videoDetailsBean = VideoDetailsBean()
        videoDetailsBean.postId = item.id
        videoDetailsBean.creator = item.userInfo
        videoDetailsBean.publishTime = item.createTime
        videoDetailsBean.businessType = businessType
        videoDetailsBean.location = item.location
        // Only the comment count is filled from the work; every other counter field is zero or
        // empty.
        videoDetailsBean.counter = Counter(
            0, 0, item.counter?.comments ?: 0
            , 0, "", "", "", 0,
            0, 0, 0, 0, 0
        )
        // The listener has to be set before show so the dialog's first query reaches the view
        // model.
        val dialogComment = DialogComment(this, videoDetailsBean, false)
        dialogComment.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onDismiss(type: Int) {

            }

            override fun onScroll(startY: Float, endY: Float, process: Float) {
            }

            override fun onScrollCancel() {
            }

            // Gets an upload voucher first, then hands it back to the same dialog to upload the
            // picked media.
            override fun onUploadImage(
                postFeed: PostFeed, uploadType: String, localMedia: LocalMedia
            ) {
                mViewModel.getOSSVoucher(postFeed) {
                    dialogComment.upload(it, uploadType, localMedia)
                }
            }

            override fun onQueryByCommentId(
                commentId: Int,
                excludeCommentIds: String,
                commentType: String,
                pageNum: Int,
                pageSize: Int,
                back: (CommentListBean) -> Unit
            ) {
                mViewModel.queryByCommentId(
                    commentId,
                    excludeCommentIds,
                    commentType,
                    pageNum,
                    pageSize,
                    back
                )

            }

            // String paging values are passed through as given; businessType is added from
            // showComment's argument.
            override fun onGetQueryByPostId(
                postId: String,
                pageNum: String,
                pageSize: String,
                commentType: String,
                back: (List<FirstContent>) -> Unit
            ) {
                mViewModel.getQueryByPostId(
                    postId,
                    pageNum,
                    pageSize,
                    commentType,
                    businessType,
                    back
                )
            }

            // Sets the business type and the work author on the comment before posting it, so the
            // server links it to this work.
            override fun onPostUserComment(
                postId: PostUserComment,
                back: (FirstContent) -> Int
            ) {
                postId.businessType = businessType
                postId.posterUserId = item.userId
                mViewModel.postUserComment(postId) {
                    back(it)
                    // Redraws the row after posting, but the work's own comment count is not
                    // changed here.
                    adapter.notifyItemChanged(position)
                }
            }

            override fun onLikeComment(commentId: Int, likeIf: Int, back: (Int) -> Unit) {
                mViewModel.likeComment(commentId, likeIf, back)
            }

            override fun onDelComment(commentId: Int, back: () -> Unit) {
                mViewModel.delComment(commentId, back)
            }

            // Loads page 1 of the user's friends and passes the result to the comment dialog.
            override fun onFans() {
                mViewModel.friends(1) {
                    dialogComment.setFriend(it.content)
                }
            }

        }
        dialogComment.show()
    }


    /**
     * Shares the request through ShareDialog; the callbacks are empty, so no repost or analytics
     * follows this share.
     */
    internal fun share(position: Int, item: ShareFeedBean) {
        ShareDialog(
            context = this@MyDemandDetailActivity,
            shareType = "SHARE_TYPE_SHARE",
            postId = "0",
            userId = item.userInfo?.userId, //用户账号的id
            sharImageUrl = item.images?.firstOrNull()?.url ?: "",
            title = item.shareInfoTitle,
            text = item.shareInfoContent,
            platformType = 4,
            isOwn = false,
            shareUrl = "?type=togetherShare&shareInfoId=${item.shareInfoId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
            lifecycleOwner = this,
            commonViewModel = commonViewModel,
            shareCallback = { _, _ -> },
            callback = { },
        ).show()
    }

    /**
     * Shares a work. hasImage is false when there are no images, or when the single image is the
     * video cover. Example: one image whose url equals videoInfo.image.url plus a video gives
     * hasImage false and hasVideo true. The repost options are offered only while the matching
     * have flag is not true.
     */
    internal fun share(position: Int, item: ZBJShareInfoWorkBean) {
        ShareDialog(
            context = this@MyDemandDetailActivity,
            shareType = "SHARE_TYPE_SHARE",
            postId = "0",
            userId = item.userInfo?.userId, //用户账号的id
            sharImageUrl = item.images?.firstOrNull()?.url ?: "",
            title = "",
            text = item.shareInfoWorkContent,
            platformType = 4,
            isOwn = false,
            isRepostVideo = item.haveInnerRepostVideo != true,
            isRepostImage = item.haveInnerRepostImage != true,
            hasImage = !(item.images.isNullOrEmpty() || item.images?.size == 1 && item.videoInfo != null && item.images?.first()?.url == item.videoInfo?.image?.url),
            hasVideo = item.videoInfo != null,
            shareUrl = "?type=merchantCommoncreat&shareInfoId=${item.shareInfoId}&shareInfoWorkId=${item.shareInfoWorkId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
            lifecycleOwner = this,
            commonViewModel = commonViewModel,
            shareCallback = { _, _ -> },
            callback = { type ->
                if (type == ShareDialog.ShareChannelEnum.ShareAppVideo.code) {
                    // An in-app video repost sets haveInnerRepostVideo once the server confirms,
                    // which turns that option off next time.
                    mViewModel.repostShare(
                        ShareRepostReq(
                            item.shareInfoWorkId,
                            ShareTargetType.SHARE_A_WORK.code,
                            ShareTodoType.INNER_REPOST_VIDEO.code,
                            SpManager.userId()
                        )
                    ) {
                        // The flag is set only in the success lambda, while the click is tracked
                        // below whatever the result.
                        item.haveInnerRepostVideo = true
                        adapter.notifyItemChanged(position)
                    }
                    SensorsAnalyticsAPI.getInstance().shareClick(
                        ShareDialog.ShareChannelEnum.ShareAppVideo.desc,
                        "共享A创意",
                        item.id?.toString() ?: ""
                    )
                } else if (type == ShareDialog.ShareChannelEnum.ShareAppImage.code) {
                    mViewModel.repostShare(
                        ShareRepostReq(
                            item.shareInfoWorkId,
                            ShareTargetType.SHARE_A_WORK.code,
                            ShareTodoType.INNER_REPOST_IMAGE.code,
                            SpManager.userId()
                        )
                    ) {
                        item.haveInnerRepostImage = true
                        adapter.notifyItemChanged(position)
                    }
                    SensorsAnalyticsAPI.getInstance().shareClick(
                        ShareDialog.ShareChannelEnum.ShareAppImage.desc,
                        "共享A创意",
                        item.id?.toString() ?: ""
                    )
                } else {
                    // Maps external channel codes to their analytics names; any code not listed is
                    // reported as the first channel.
                    val channel: String = when (type) {
                        ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc // 微信频道
                        ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc // 朋友圈频道
                        ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc // QQ频道
                        ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc // 微博频道
                        else -> ShareDialog.ShareChannelEnum.ShareWechat.desc // 微信频道
                    }
                    SensorsAnalyticsAPI.getInstance().shareClick(
                        channel,
                        "共享A创意",
                        item.id?.toString() ?: ""
                    )
                }
            },
        ).show()
    }

    /**
     * 记录公益状态，回到列表顶部并重新加载数据
     */
    fun isPublicBenefit(isPublicBenefit: Boolean) {
        // Stored as 1 or 0 so the RxBus handler can pass it back as a Boolean.
        if (isPublicBenefit) {
            this.isPublicBenefit = 1
        } else {
            this.isPublicBenefit = 0
        }
        // Scrolls to the top before reloading, so the refreshed first page is shown from the
        // header.
        mBinding.recycler.scrollToPosition(0)
        initData()
    }

    /**
     * Screen name sent with the screen view tracked in onResume.
     */
    override fun getScreenUrl(): String =
        "zbjDetail"

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        // Sends trackShareId, which stays 0 until the first page has loaded a ShareFeedBean.
        val properties = JSONObject()
        properties.put(
            "postId",
            trackShareId
        )
        return properties
    }
}

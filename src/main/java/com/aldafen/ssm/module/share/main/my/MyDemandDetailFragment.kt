/*
 * Shows the detail screen for one share post: a header with like and favorite counts and a join
 * button, above a paged list whose first row may be a ShareFeedBean followed by work entries.
 * Loading starts from the shareId argument in initRequestData. Each ZBJFeedLiveData result fills
 * or extends the list, and on page one it takes mBean from the first row and refreshes the header
 * through setDetailsData. Row clicks come in through the adapter's two callbacks, pass the login
 * and phone-binding checks, and then call like, collect, follow, comment or share. Each of those
 * sends a view-model request whose callback updates the bean in place and redraws only that row
 * with a payload.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.dialog.ShareDialog.ShareChannelEnum
import com.aldafen.ssm.common.utils.singleClickLoginIntercept
import com.aldafen.ssm.common.utils.toGroupIm
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.bean.ShareRepostReq
import com.aldafen.ssm.module.share.databinding.MyDemandDetailFragmentBinding
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandDetailAdapter
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandDetailAdapter.ZBJFeedClickType
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import com.aldafen.ssm.common.utils.ShareUtil

@AndroidEntryPoint
class MyDemandDetailFragment :
    Hilt_MyDemandDetailFragment<MyDemandDetailFragmentBinding, ZBJViewModel>(), ScreenAutoTracker {

    /**
     * The screen view model loads the list and sends every like, collect, follow, repost and
     * comment request; commonViewModel is only passed on to ShareDialog.
     */
    override val mViewModel: ZBJViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * Set in initView. The list observer and every click path use it, so they depend on initView
     * having run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MyDemandDetailAdapter
    /**
     * Read once from the "shareId" argument that newInstance writes. If the argument is missing
     * the value is null, initRequestData requests nothing, and the error observer does not
     * navigate away.
     */
    private val shareInfoId: String? by lazy {
        arguments?.getString("shareId")
    }

    private lateinit var emptyLayout: View

    /**
     * The post shown in the header. It stays null until a first page arrives whose first element
     * is a ShareFeedBean, and the forward button does nothing until then.
     */
    var mBean: ShareFeedBean? = null

    override fun createVB(): MyDemandDetailFragmentBinding {
        return MyDemandDetailFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds the fragment with the id stored under "shareId", the same key shareInfoId reads
         * back.
         */
        fun newInstance(shareId: String): MyDemandDetailFragment {
            val fragment = MyDemandDetailFragment()
            val bundle = Bundle()
            bundle.putString("shareId", shareId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun MyDemandDetailFragmentBinding.initView() {
        // Copies the base class's nullable binding into a local, so the let block works on a
        // single snapshot.
        val mBinding = mBinding
        mBinding?.let {

            // Closes the host activity rather than popping a back stack, then reports the click to
            // SensorsData.
            it.ivBack.setOnClickListener { v ->
                activity?.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            it.recycler.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = MyDemandDetailAdapter(mutableListOf())
            // With no item animator, the payload-based notifyItemChanged calls below redraw rows
            // without the default change animation.
            it.recycler.itemAnimator = null
            // This callback handles only ON_PM and ignores every other type. A click is dropped
            // when isToLogin() reports true. A user without a bound phone is sent to the bind
            // screen instead of the group chat.
            adapter.callBack = setCallBack@{ select, item, type ->
                when (type) {
                    ZBJFeedClickType.ON_PM -> {
                        if (isToLogin()) {
                            return@setCallBack
                        }
                        if (SpManager.isBoundPhoneNumber()) {
                            // An item with no user id opens the chat with an empty id string.
                            toGroupIm(item.userInfo?.userId?.toString() ?: "")
                        } else {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        }
                    }

                    else -> {

                    }
                }
            }
            // Handles the work-row actions. Like and collect need both login and a bound phone.
            // Follow and select need only login. Comment and share have no check here.
            adapter.callBackWork = setCallBackWork@{ index, item, type ->
                when (type) {
                    ZBJFeedClickType.ON_LIKE -> {
                        if (isToLogin()) {
                            return@setCallBackWork
                        }
                        if (SpManager.isBoundPhoneNumber()) {
                            // Resolves to the ZBJShareInfoWorkBean overload, which sends the
                            // work-level target type.
                            like(index, item)
                        } else {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        }

                    }

                    ZBJFeedClickType.ON_COLLECT -> {
                        if (isToLogin()) {
                            return@setCallBackWork
                        }
                        if (SpManager.isBoundPhoneNumber()) {
                            collect(index, item)
                        } else {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        }
                    }

                    ZBJFeedClickType.ON_COMMENT -> {
                        // The 1 is sent on as the comment businessType, both when posting and when
                        // paging comments for this work.
                        showComment(index, item, 1)
                    }

                    ZBJFeedClickType.ON_Follow -> {
                        if (isToLogin()) {
                            return@setCallBackWork
                        }

                        follow(index, item)
                    }

                    ZBJFeedClickType.ON_SHARE -> {
                        share(index, item)
                    }

                    ZBJFeedClickType.ON_SELECT -> {
                        if (isToLogin()) {
                            return@setCallBackWork
                        }
                        // Asks for confirmation with the shared confirm layout;
                        // WorkConfirmDialogBinder decides what follows once confirmed.
                        CustomDialog.show(
                            WorkConfirmDialogBinder(
                                this@MyDemandDetailFragment,
                                item, R.layout.common_dialog_confirm
                            )
                        )
                    }

                    else -> {

                    }
                }
            }
            it.recycler.adapter = adapter
            // Inflated against the recycler with attachToRoot false, so it gets the recycler's
            // layout params but is attached only when the observer passes it to setEmptyView.
            emptyLayout = layoutInflater.inflate(
                R.layout.item_share_empty_layout,
                it.recycler,
                false
            )

            // 点赞, 收藏: position -1, so the result sets these header counts
            it.acTvLikeNum.setOnClickListener(LikeLoginInterceptListener(kotlin.jvm.internal.Ref.BooleanRef(), kotlin.jvm.internal.Ref.LongRef(), 1000, false, this@MyDemandDetailFragment))
            // Each header listener gets its own new Ref holders, so no click state is shared
            // between the like, collect and join buttons.
            it.acTvCollectNum.setOnClickListener(CollectLoginInterceptListener(kotlin.jvm.internal.Ref.BooleanRef(), kotlin.jvm.internal.Ref.LongRef(), 1000, false, this@MyDemandDetailFragment))
            // 转发
            it.acTvForward.singleClickLoginIntercept {
                // Goes through the ShareFeedBean overload of share, which ignores the position
                // argument.
                mBean?.let { bean -> share(0, bean) }
            }
            // 参与创想
            it.rTvToCreateWork.setOnClickListener(
                LoginInterceptClickListener(kotlin.jvm.internal.Ref.BooleanRef(), kotlin.jvm.internal.Ref.LongRef(), 1000, false, this@MyDemandDetailFragment)
            )
        }


    }

    /**
     * Analytics id for this screen. It stays 0 until the first page supplies a ShareFeedBean, so a
     * resume before that reports postId 0.
     */
    private var trackShareId = 0
    override fun onResume() {
        super.onResume()
        // Reports a screen view on every resume, using getScreenUrl and getTrackProperties below.
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        initData()
    }

    fun initData() {
    }

    override fun initRequestData() {
        super.initRequestData()
        shareInfoId?.let {
            mViewModel.getShareInfoDetail(it)
        }
    }

    private var isPublicBenefit = 0
    override fun initObserve() {
        // The view model's pageNum picks the mode. Page 1 replaces the whole list; any later page
        // only appends, and an empty later page changes nothing.
        mViewModel.ZBJFeedLiveData.observe(this) {
            if (mViewModel.pageNum == 1) {

                if (!it.isNullOrEmpty()) {
                    // The header bean is also handed to the adapter as row 0 by setList below, so
                    // the post shows both in the header and in the list.
                    if (it.get(0) is ShareFeedBean) {

                        mBean = it[0] as ShareFeedBean
                        trackShareId = mBean?.id ?: 0
                        setDetailsData()
                    }
                    adapter.setList(it)

                } else {
                    // An empty first page clears old rows before showing the empty layout, so data
                    // from an earlier load does not stay on screen.
                    adapter.setList(arrayListOf())
                    adapter.setEmptyView(emptyLayout)
                }
            } else {
                if (!it.isNullOrEmpty()) {
                    adapter.addData(it)

                }
            }

            if ((it?.size ?: 0) < mViewModel.pageSize || it.isNullOrEmpty()) {
                adapter.data.size
            }
            shareInfoId?.length
        }
        // A loading error with a share id given replaces this screen with the empty-detail route
        // and finishes the host activity.
        mViewModel.ZBJPublishError.observe(this) {
            if (!shareInfoId.isNullOrEmpty()) {
                ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
                activity?.finish()
            }
        }

        // Each login status change re-applies the current isPublicBenefit flag. The subscription
        // is kept in compositeDisposable.
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
            isPublicBenefit(isPublicBenefit == 1)

        })


    }

    /**
     * Only the header is updated here; rows are drawn by the adapter from the same list.
     */
    private fun setDetailsData() {
        val mBinding = mBinding
        mBinding?.let {
            // The selected state drives the liked/collected look. A null flag counts as not
            // selected, and a missing count string falls back to the plain label.
            it.acTvLikeNum.isSelected = mBean?.haveShareLiked == true
            it.acTvLikeNum.text = mBean?.counter?.likesStr ?: "点赞"
            it.acTvCollectNum.isSelected = mBean?.haveShareCollected == true
            it.acTvCollectNum.text = mBean?.counter?.favoritesStr ?: "收藏"
            mBean?.let { workBean ->
                with(it.rTvToCreateWork) {
                    // The join button is disabled when the post has ended or belongs to the
                    // current user. For example, an ended post shows "已结束", and the owner's own
                    // open post shows "征集中"; both are greyed at alpha 0.7. Every other case is
                    // enabled at full alpha.
                    if (workBean.shareInfoStatus == ShareInfoStatus.FINISHED.code || workBean.userInfo?.userId == SpManager.userId()) {
                        if (workBean.shareInfoStatus == ShareInfoStatus.FINISHED.code) {
                            setText("已结束")
                        } else {
                            setText("征集中")
                        }
                        alpha = 0.7f
                        setBackgroundResource(R.drawable.shape_solid_999999_8)
                        isEnabled = false
                    } else {
                        setText("参加创意赢奖励")
                        alpha = 1f
                        setBackgroundResource(R.drawable.shape_solid_876235_8)
                        isEnabled = true
                    }
                    // The button is made visible only once a bean exists, so it stays in its
                    // layout-default state until then.
                    visible()
                }
            }
        }


    }

    /**
     * The list is changed only in the success callback of getFollowUsers, so a failed request
     * leaves every row as it was.
     */
    private fun follow(position: Int, item: ZBJShareInfoWorkBean) {
        mViewModel.getFollowUsers(item.userId ?: 0, false) {
            // Every work row by the same author is marked followed, not just the tapped one. The
            // tapped row gets the "following" payload and the others get "followed", so the
            // adapter can treat them differently.
            adapter.data.forEachIndexed { index, entity ->
                if (entity is ZBJShareInfoWorkBean && item.userId == entity.userId) {
                    entity.followed = true
                    if (position == index) {
                        adapter.notifyItemChanged(
                            index,
                            "following"
                        )
                    } else {
                        adapter.notifyItemChanged(
                            index,
                            "followed"
                        )
                    }
                }
            }
            // The follow state is re-queried after the local update and broadcast
            // (FollowWorkCallback). This step requires item.userInfo.userId to be non-null, because
            // the !! throws otherwise.
            mViewModel.followStatus(
                SpManager.userId(),
                item.userInfo?.userId!!,
                FollowWorkCallback(item)
            )
        }
    }

    /**
     * Sends a like on the whole post with the appeal target type; the other overload handles
     * single works.
     */
    internal fun like(position: Int, item: ShareFeedBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userInfo?.userId,
                behaviorTargetId = item.shareInfoId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_A_APPEAL.code,
                behaviorType = ShareTodoType.LIKE.code
            ),
            // The like toggles (ShareLikeCallback); the count never goes below zero.
            ShareLikeCallback(item, position, this)
        )

    }

    /**
     * Sends a like on one work. The result is applied locally in the success callback, not
     * reloaded.
     */
    internal fun like(position: Int, item: ZBJShareInfoWorkBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userId,
                behaviorTargetId = item.shareInfoWorkId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_A_WORK.code,
                behaviorType = ShareTodoType.LIKE.code
            )
        ) {
            item.run {
                // A null flag counts as not liked, so the first tap always sets it to true.
                haveWorkLiked = haveWorkLiked != true
                // Example: 5 likes become 6 when liking. Unliking at 0 stays 0 because of maxOf.
                // With no counter, only the flag changes.
                counter?.run { likes = if (haveWorkLiked == true) likes + 1 else maxOf(likes - 1, 0) }
            }
            // The "updateLike" payload lets the adapter rebind only the like part of the row.
            adapter.notifyItemChanged(position, "updateLike")
        }




    }


    /**
     * Same request shape as the post-level like, with the COLLECT behavior type;
     * CollectShareFeedCallback applies the result.
     */
    internal fun collect(position: Int, item: ShareFeedBean) {
        mViewModel.todo(ShareTodoReq(
            targetUserId = item.userInfo?.userId,
            behaviorTargetId = item.shareInfoId,
            behaviorUserId = SpManager.userId(),
            behaviorTargetType = ShareTargetType.SHARE_A_APPEAL.code,
            behaviorType = ShareTodoType.COLLECT.code
        ), CollectShareFeedCallback(item, position, this))



    }

    /**
     * Sends a collect on one work with the work target type, mirroring the work-level like.
     */
    internal fun collect(position: Int, item: ZBJShareInfoWorkBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userId,
                behaviorTargetId = item.shareInfoWorkId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_A_WORK.code,
                behaviorType = ShareTodoType.COLLECT.code
            ),
            // The work-level collect toggle (CollectWorkCallback).
            CollectWorkCallback(item, this, position)
        )



    }

    /**
     * businessType is stored in the dialog bean and stamped on every outgoing comment and
     * comment-page query, so all of them refer to the same kind of content.
     */
    private fun showComment(position: Int, item: ZBJShareInfoWorkBean,businessType:Int) {
        // requireActivity below throws when the fragment is not attached, so a detached fragment
        // returns early and shows nothing.
        if (activity == null) {
            return
        }
        val bean =
            VideoDetailsBean().apply {
                postId = item.id
                creator = item.userInfo
                publishTime = item.createTime
                this.businessType = businessType
                location = item.location
                // The only non-zero value in this Counter is the work's comment count (0 when it
                // has no counter), which the dialog gets as its starting total.
                Counter(
                    0, 0, item.counter?.comments ?: 0, 0, "", "", "", 0, 0, 0, 0L, 0
                ).let {
                    counter = it
                }
            }

        // The listener only forwards each dialog action to the view model. Handling replies,
        // likes, deletes, fan lists, paging and image uploads all sends view-model requests;
        // dismiss and scroll events are ignored.
        DialogComment(requireActivity(), bean, false).apply {
            videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onPostUserComment(
                    postId: PostUserComment,
                    callback: (FirstContent) -> Int
                ) {
                    // Before posting, the request gets this screen's businessType and the work's
                    // author id as posterUserId. PostCommentCallback then passes the new comment
                    // back to the dialog and updates the row at position.
                    postId.businessType = businessType
                    postId.posterUserId = item.userId


                    mViewModel.postUserComment(
                        postId = postId,
                        callback = PostCommentCallback(callback, item,this@MyDemandDetailFragment,position)
                    )
                }

                override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                    mViewModel.likeComment(commentId, likeIf, callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    mViewModel.delComment(commentId, callback)
                }

                override fun onFans() {
                    // Always asks for the first page of friends, and FansSelectCallback passes
                    // them to this dialog.
                    mViewModel.friends(
                        1,
                        FansSelectCallback(this@apply)
                    )
                }

                override fun onGetQueryByPostId(
                    postId: String,
                    pageNum: String,
                    pageSize: String,
                    commentType: String,
                    callback: (List<FirstContent>) -> Unit
                ) {
                    mViewModel.getQueryByPostId(
                        postId,
                        pageNum,
                        pageSize,
                        commentType,
                        businessType,
                        callback
                    )
                }

                override fun onQueryByCommentId(
                    commentId: Int,
                    excludeCommentIds: String,
                    commentType: String,
                    pageNum: Int,
                    pageSize: Int,
                    callback: (CommentListBean) -> Unit
                ) {
                    mViewModel.queryByCommentId(
                        commentId,
                        excludeCommentIds,
                        commentType,
                        pageNum,
                        pageSize,
                        callback
                    )
                }

                override fun onDismiss(type: Int) {


                }

                override fun onUploadImage(
                    postFeed: PostFeed,
                    uploadType: String,
                    localMedia: LocalMedia
                ) {
                    // An OSS voucher is fetched first; UploadImageCallback then continues the
                    // upload for this dialog, upload type and media.
                    mViewModel.getOSSVoucher(
                        postFeed,
                        UploadImageCallback(this@apply, uploadType, localMedia)
                    )
                }

                override fun onScroll(scrollY: Float, dy: Float, contentTotal: Float) {

                }

                override fun onScrollCancel() {

                }
            }
        }.show()


    }


    /**
     * The ids argument decides how the forward count moves (ForwardWorkAction). With ids = [3, 8, 9]
     * it grows by 3. An empty list leaves the count unchanged, and null (outer repost) adds one.
     */
    fun forwardWork(forwardType: Int, platform: String?, position: Int, item: ZBJShareInfoWorkBean, ids: List<Int>? = null) {
        // Chat reposts pass the chosen friends as receiverUserIdList with no platform. Outer
        // reposts pass the platform and leave ids null.
        mViewModel.repostShare(
            ShareRepostReq(
                repostTargetId = item.shareInfoWorkId,
                repostTargetType = ShareTargetType.SHARE_A_WORK.code,
                repostType = forwardType,
                repostUserId = SpManager.userId(),
                repostPlatform = platform,
                receiverUserIdList = ids
            ),
            ForwardWorkAction(item, ids, this, position)
        )

    }
    /**
     * Shares the whole post through ShareDialog. The link carries the share id plus the author's
     * avatar and nickname, encoded by ShareUtil.
     */
    internal fun share(position: Int, item: ShareFeedBean) {


        context?.let { c ->
            ShareDialog(
                c,
                "SHARE_TYPE_SHARE",
                "0",
                userId = item.userInfo?.userId,
                text = item.shareInfoContent,
                sharImageUrl = item.images?.firstOrNull()?.url ?: "",
                platformType = 4,
                title = item.shareInfoTitle,
                isOwn = false,
                lifecycleOwner = viewLifecycleOwner,
                commonViewModel = commonViewModel,
                shareUrl = "?type=togetherShare&shareInfoId=${item.shareInfoId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
                shareCallback = { friends, message ->
                    // 聊天回调
                    friends.forEach {
                        // Friends get a text message only when the user typed one; with an empty
                        // message nothing is sent and no repost is recorded.
                        if (message.isNotEmpty())
                            IMHelper.enqueueMessage(
                                ShareMessageHelper.getTextMsg(
                                    it.toString(),
                                    message
                                )
                            )
                    }
                },
                callback = {}
            ).show()
        }
    }


    /**
     * Shares one work. Chat sends are recorded as one inner repost for all friends, platform
     * shares as one outer repost, and in-app video or image reposts go through the trailing
     * channel callback.
     */
    internal fun share(position: Int, item: ZBJShareInfoWorkBean) {

        val images = item.images
        // A single image that is only the video cover does not count as shareable images
        val isVideo =
            if (images?.size == 1 && item.videoInfo != null && item.images?.first()?.url == item.videoInfo!!.image?.url) {
                false
            } else {
                images != null && images.isNotEmpty()
            }
        context?.let { c ->
            ShareDialog(
                c,
                "SHARE_TYPE_SHARE",
                "0",
                userId = item.userInfo?.userId,
                text = item.shareInfoWorkContent,
                sharImageUrl = item.images?.firstOrNull()?.url ?: "",
                platformType = 4,
                title = "",
                lifecycleOwner = viewLifecycleOwner,
                hasImage = isVideo,
                isRepostVideo = item.haveInnerRepostVideo != true,
                isRepostImage = item.haveInnerRepostImage != true,
                hasVideo = item.videoInfo != null,
                commonViewModel = commonViewModel,
                shareUrl = "?type=merchantCommoncreat&shareInfoId=${item.shareInfoId}&shareInfoWorkId=${item.shareInfoWorkId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
                shareCallback = { friends, message ->
                    // 聊天回调
                    friends.forEach {
                        // For each friend the creative card is queued before the optional text, so
                        // the card arrives first. The card image is the video cover, else the
                        // first image, else empty.
                        IMHelper.enqueueMessage(
                            ShareMessageHelper.getCreativeShareMsg(
                                targetId = it.toString(),
                                shareInfoId = item.shareInfoId.toString(),
                                shareInfoWorkId = item.shareInfoWorkId.toString(),
                                shareInfoWorkContent = item.shareInfoWorkContent.toString(),
                                url = item.videoInfo?.image?.url
                                    ?: item.images?.getOrNull(0)?.url
                                    ?: "",
                                likes = item.counter?.likes.toString()
                            )
                        )
                        if (message.isNotEmpty())
                            IMHelper.enqueueMessage(
                                ShareMessageHelper.getTextMsg(
                                    it.toString(),
                                    message
                                )
                            )
                    }

                    forwardWork(
                        forwardType = ShareTodoType.INNER_REPOST_CHAT.code,
                        platform = null,
                        position = position,
                        item = item,
                        ids = friends
                    )
                },
                forwardComplete = { platform ->
                    // 普通转发回调
                    forwardWork(
                        forwardType = ShareTodoType.OUTER_REPOST.code,
                        position = position,
                        item = item,
                        platform = platform
                    )
                },
                isOwn = false
            ) {
                // 底部弹窗回调 后续业务处理
                // 转发视频和转发图片回调

                when (it) {

                    ShareDialog.ShareChannelEnum.ShareAppVideo.code -> {
                        // The in-app video repost is sent as its own request with the
                        // INNER_REPOST_VIDEO type. RepostVideoCallback applies the result to the
                        // row at position.
                        mViewModel.repostShare(
                            ShareRepostReq(
                                repostTargetId = item.shareInfoWorkId,
                                repostTargetType = ShareTargetType.SHARE_A_WORK.code,
                                repostType = ShareTodoType.INNER_REPOST_VIDEO.code,
                                repostUserId = SpManager.userId()

                            ),
                            RepostVideoCallback(item, this@MyDemandDetailFragment, position)
                        )

                        SensorsAnalyticsAPI.getInstance().shareClick(
                            ShareChannelEnum.ShareAppVideo.desc,
                            "共享A创意",
                            item.id?.toString() ?: ""
                        );
                    }

                    ShareDialog.ShareChannelEnum.ShareAppImage.code -> {
                        // Same as the video branch, with the INNER_REPOST_IMAGE type and
                        // RepostImageCallback.
                        mViewModel.repostShare(
                            ShareRepostReq(
                                repostTargetId = item.shareInfoWorkId,
                                repostTargetType = ShareTargetType.SHARE_A_WORK.code,
                                repostType = ShareTodoType.INNER_REPOST_IMAGE.code,
                                repostUserId = SpManager.userId()

                            ),
                            RepostImageCallback(item, this@MyDemandDetailFragment, position)
                        )
                        SensorsAnalyticsAPI.getInstance().shareClick(
                            ShareChannelEnum.ShareAppImage.desc,
                            "共享A创意",
                            item.id?.toString() ?: ""
                        );

                    }

                    else -> {
                        // Every other channel code is only tracked: the code is mapped to its
                        // description, and an unknown code is reported as the WeChat one.
                        SensorsAnalyticsAPI.getInstance().shareClick(
                            when (it) {
                                ShareChannelEnum.ShareWechat.code -> {
                                    ShareChannelEnum.ShareWechat.desc
                                }

                                ShareChannelEnum.ShareCircle.code -> {
                                    ShareChannelEnum.ShareCircle.desc
                                }

                                ShareChannelEnum.ShareQQ.code -> {
                                    ShareChannelEnum.ShareQQ.desc
                                }

                                ShareChannelEnum.ShareWeiBo.code -> {
                                    ShareChannelEnum.ShareWeiBo.desc
                                }

                                else -> {
                                    ShareChannelEnum.ShareWechat.desc
                                }
                            },
                            "共享A创意",
                            item.id?.toString() ?: ""
                        );


                    }


                }
            }.show()
        }
    }


    /**
     * Stores the flag as 1 or 0 for the login-change subscription, scrolls the list to the top,
     * then runs initData.
     */
    fun isPublicBenefit(isPublicBenefit: Boolean) {
        this.isPublicBenefit = if (isPublicBenefit) 1 else 0
        mBinding?.recycler?.scrollToPosition(0)
        initData()
    }

    /**
     * Screen name that SensorsData reports with each screen view from onResume.
     */
    override fun getScreenUrl(): String {
        return "zbjDetail"
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val jsonObject = JSONObject()
        // Reports trackShareId, which is 0 until the first page with a header bean arrives.
        jsonObject.put("postId", trackShareId)
        return jsonObject
    }


}

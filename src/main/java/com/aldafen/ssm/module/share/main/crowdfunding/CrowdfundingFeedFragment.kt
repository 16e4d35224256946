/*
 * Shows a paged, pull-to-refresh list of crowdfunding items and turns taps on each row into
 * details, sponsoring, tip-ranking, like, collect, comment, chat and share actions. The view model
 * publishes each page to crowdfundingFeedLiveData. The observer replaces the list when pageNum is
 * 1 and appends otherwise. Load-more advances pageNum, while refresh and a login change reset it
 * to 1. Like and collect results flip the row locally and then post an RxBus event; the same
 * fragment subscribes to those events to keep matching rows in step. Tip, like, collect and chat
 * taps do nothing further unless isToLogin() is false and a phone number is bound, and tipping
 * also needs real-name authentication.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.CrowdfundingFeedFragmentBinding
import com.aldafen.ssm.module.share.main.crowdfunding.adapter.CrowdfundingFeedAdapter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.view.SponsorDialog
import com.aldafen.ssm.module.share.main.crowdfunding.view.TipRanksDialog
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import com.aldafen.ssm.common.utils.ShareUtil

@SensorsDataFragmentTitle(title = "共享B")
@SensorsDataIgnoreTrackAppViewScreen
@AndroidEntryPoint
class CrowdfundingFeedFragment :
    Hilt_CrowdfundingFeedFragment<CrowdfundingFeedFragmentBinding, CrowdfundingViewModel>(), ScreenAutoTracker {
    /**
     * The same binding object as mBinding, stored in initView. It is lateinit, so any use before
     * initView runs throws.
     */
    private lateinit var zbjBinding: CrowdfundingFeedFragmentBinding
    /**
     * Created in initView. The observers and RxBus handlers in initObserve read it, so they rely
     * on initView having run first.
     */
    lateinit var adapter: CrowdfundingFeedAdapter
    /**
     * Inflated once and reused as the adapter's empty view whenever the first page comes back
     * empty.
     */
    private lateinit var emptyLayout: View

    /**
     * Scoped to this fragment. It holds the paging state (pageNum, pageSize) that the observer and
     * refresh listeners read and change.
     */
    override val mViewModel: CrowdfundingViewModel by viewModels()
    /**
     * Only handed on to ShareDialog in share().
     */
    val commonViewModel: CommonViewModel by viewModels()

    companion object {
        // The type is stored in the arguments bundle under the key "type".
        fun newInstance(type: Int) = CrowdfundingFeedFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun createVB(): CrowdfundingFeedFragmentBinding {
        return CrowdfundingFeedFragmentBinding.inflate(layoutInflater)
    }

    override fun CrowdfundingFeedFragmentBinding.initView() {
        // Works on mBinding!! rather than on the receiver, so it throws if the base class has not
        // set mBinding by now.
        mBinding!!.run {
            zbjBinding = this
            recycler.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // With no item animator, notifyItemChanged redraws a row in place without the default
            // change animation.
            zbjBinding.recycler.itemAnimator = null
            adapter = CrowdfundingFeedAdapter(arrayListOf()).apply {
                // The setCallBack label lets each branch return out of this lambda early. i is the
                // row's adapter position, used later for notifyItemChanged.
                callBack = setCallBack@{ i, item, clickType ->
                    when (clickType) {
                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_DETAILS -> {
                            RouterHelper.toShareB(item.shareId)
                        }

                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_TIP -> {
                            if (!isToLogin()) {
                                // The phone-binding check comes before the real-name check, so a
                                // user missing both is sent to phone binding first.
                                if (!SpManager.isBoundPhoneNumber()) {
                                    aRouterJump("/module_login/BindPhoneNumberActivity")
                                    return@setCallBack
                                }
                                if(!SpManager.isRealNameAuth()){
                                    RealNameAuthDialog.show()
                                    return@setCallBack
                                }
                                activity?.let {
                                    // After sponsoring, the details for this shareId are fetched
                                    // again. Only sponsorInfo is copied onto the existing row
                                    // item, so its other shown fields stay as they are.
                                    val sponsorDialog =
                                        SponsorDialog(it, item.shareId, item.userId, mViewModel).apply {
                                            // This inner label shadows the outer one. The argument
                                            // passed to the callback is ignored.
                                            callBack = setCallBack@{ _ ->
                                                mViewModel.getCrowdfundingDetails(item.shareId.orEmpty()) { result ->
                                                    result?.let {
                                                        item.sponsorInfo = it.sponsorInfo
                                                        adapter.notifyItemChanged(i)
                                                    }
                                                }
                                            }
                                        }
                                    XPopupHelper.showBottom(sponsorDialog).show()
                                }
                            }
                        }

                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_TIP_RANKS -> {
                            activity?.let {
                                // A null shareId is passed as an empty string.
                                val tipRanksDialog = TipRanksDialog(it, item.shareId.orEmpty(), mViewModel)
                                XPopupHelper.showBottom(tipRanksDialog).show()
                            }
                        }

                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_LIKE -> {
                            if (!isToLogin()) {
                                if (!SpManager.isBoundPhoneNumber()) {
                                    aRouterJump("/module_login/BindPhoneNumberActivity")
                                    return@setCallBack
                                }
                                // Login and phone binding are required for liking, but real-name
                                // authentication is not.
                                like(i, item)
                            }
                        }

                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COMMENT -> {
                            // Commenting goes through no login or phone check here.
                            showComment(i, item)
                        }

                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COLLECT -> {
                            if (!isToLogin()) {
                                if (!SpManager.isBoundPhoneNumber()) {
                                    aRouterJump("/module_login/BindPhoneNumberActivity")
                                    return@setCallBack
                                }
                                collect(i, item)
                            }
                        }

                        // The chat opens only when the host activity is a BaseActivity; otherwise
                        // the tap does nothing. A missing userId is passed as an empty string.
                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_MP -> {
                            if (!isToLogin()) {
                                if (!SpManager.isBoundPhoneNumber()) {
                                    aRouterJump("/module_login/BindPhoneNumberActivity")
                                    return@setCallBack
                                }
                                (activity as? BaseActivity<*, *>)?.toGroupIm(item.userInfo?.userId?.toString() ?: "")
                            }
                        }

                        CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_SHARE -> {
                            // Sharing goes through no login or phone check here.
                            share(i, item)
                        }
                        else -> {}
                    }
                }
            }
            zbjBinding.recycler.adapter = adapter
            // Inflated with the recycler as parent only for layout params; false keeps it detached
            // until the adapter shows it.
            emptyLayout =
                layoutInflater.inflate(R.layout.item_share_empty_layout, mBinding?.recycler, false)
            // The refresh and load-more listeners are installed before the first request is sent.
            initRefresh()
            initData()
        }
    }

    /**
     * Resets paging and loads page 1. It re-enables load-more, which an empty first page may have
     * switched off, and clears the no-more-data state. It runs on first view, on pull-to-refresh
     * and on a login change.
     */
    private fun initData() {
        zbjBinding.myWorkRefreshLayout.setEnableLoadMore(true)
        zbjBinding.myWorkRefreshLayout.resetNoMoreData()
        mViewModel.pageNum = 1
        mViewModel.getHomeDataCrowdfunding()
    }

    /**
     * The class opts out of automatic screen-view tracking, so the screen view is recorded here
     * each time this fragment becomes current.
     */
    override fun onCurrent() {
        super.onCurrent()
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.crowdfundingFeedLiveData.observe(this) { result ->
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            // pageNum is still 1 only for a fresh load, so this result replaces the list instead
            // of extending it.
            if (mViewModel.pageNum == 1) {
                mBinding?.recycler?.scrollToPosition(0)
                if (!result.isNullOrEmpty()) {
                    adapter.setList(result)
                } else {
                    adapter.setList(ArrayList())
                    // An empty first page switches off load-more, so the user cannot page past an
                    // empty list, and the empty view is shown.
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    adapter.setEmptyView(emptyLayout)
                }
            } else {
                // A null or empty later page adds nothing.
                if (!result.isNullOrEmpty())
                    adapter.addData(result)
            }
            // A short page means the end of the data. With pageSize 10, a result of 7 rows ends
            // paging, while 10 rows leaves load-more active. No-more-data is only marked when the
            // list has rows, so an empty first page just keeps the empty view.
            if ((result?.size ?: 0) < mViewModel.pageSize || result.isNullOrEmpty()) {
                if (adapter.data.size > 0) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // On error the refresh and load-more indicators stop. The list keeps its current
        // rows.
        mViewModel.ZBJPublishError.observe(this) { errorMessage ->
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            // A failed load-more gives its page back so the next attempt asks for it again.
            if (mViewModel.pageNum > 1) mViewModel.pageNum -= 1
        }
        // A login change reloads from page 1.
        compositeDisposable.add(
            RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
                initData()
            }
        )
        // The row whose shareId equals postId takes the like state and count from the event. Only
        // the first match changes before the loop stops, and a null actionInfo or counter leaves
        // that field unchanged.
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostLike::class.java).subscribe { likeBus ->
            for (i in 0 until adapter.data.size) {
                // Every adapter item is read as CrowdfundingFeedBean. Any other item type in the
                // list throws here.
                val item = adapter.data[i]
                if (item.shareId == likeBus.postId) {
                    item.actionInfo?.liked = likeBus.likeIf
                    item.counter?.likes = likeBus.likeNum
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        })

        // Same as the like handler, for the collect state and collect count.
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostCollect::class.java).subscribe { collectBus ->
            for (i in 0 until adapter.data.size) {
                val item = adapter.data[i]
                if (item.shareId == collectBus.postId) {
                    item.actionInfo?.collected = collectBus.collectIf
                    item.counter?.collects = collectBus.collectNum
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        })
    }

    /**
     * Both gestures are switched on here. Refresh reloads from page 1, and load-more requests the
     * next page.
     */
    private fun initRefresh() {
        mBinding?.myWorkRefreshLayout?.setEnableRefresh(true)
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initData()
        }
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // pageNum is raised before the request. The error observer lowers it again if that
            // page fails.
            mViewModel.pageNum++
            mViewModel.getHomeDataCrowdfunding()
        }
    }

    /**
     * Sends a LIKE action for this share. On a non-null result, the row's state is toggled locally
     * rather than read back. For example, unliked with 3 likes becomes liked with 4, and unliking
     * again gives 3.
     */
    private fun like(position: Int, item: CrowdfundingFeedBean) {
        mViewModel.todo(
            ShareTodoReq(
                item.userId,
                item.shareId,
                SpManager.userId(),
                ShareTargetType.SHARE_B_APPEAL.code,
                ShareTodoType.LIKE.code
            )
        ) {
            it?.run {
                // If actionInfo is null it stays null. The liked check below is then false, so the
                // count takes the decrement branch.
                item.actionInfo?.liked = !(item.actionInfo?.liked ?: false)
                if (item.counter == null)
                    // A zeroed counter is created first so the !! reads below have a value.
                    item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                if (item.actionInfo?.liked == true) {
                    item.counter?.likes = item.counter?.likes!! + 1
                } else {
                    // The count never goes below 0: unliking at 0 leaves 0.
                    if (item.counter?.likes!! > 0)
                        item.counter?.likes = item.counter?.likes!! - 1
                    else item.counter?.likes = 0
                }
                adapter.notifyItemChanged(position)
                // Broadcasts the new state so that any row or screen subscribed to UpdatePostLike
                // can match it by shareId.
                RxBus.post(UpdatePostLike(item.shareId.orEmpty(), item.actionInfo?.liked ?: false, item.counter?.likes ?: 0))
            }
        }
    }

    /**
     * Sends a COLLECT action and toggles the row locally on a non-null result. For example, not
     * collected with 5 collects becomes collected with 6.
     */
    private fun collect(position: Int, item: CrowdfundingFeedBean) {
        mViewModel.todo(
            ShareTodoReq(
                item.userId,
                behaviorTargetId = item.shareId,
                SpManager.userId(),
                ShareTargetType.SHARE_B_APPEAL.code,
                ShareTodoType.COLLECT.code
            )
        ) {
            it?.run {
                item.actionInfo?.collected = !(item.actionInfo?.collected ?: false)
                if (item.counter == null)
                    item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                // The count is raised when collected is true and lowered otherwise. When
                // actionInfo is null the elvis gives true, so the count still goes up by one.
                item.counter?.collects = if (item.actionInfo?.collected ?: true) {
                    item.counter?.collects!! + 1
                } else {
                    item.counter?.collects!! - 1
                }
                adapter.notifyItemChanged(position)
                // Broadcasts the new collect state and count under this shareId for
                // UpdatePostCollect subscribers.
                RxBus.post(UpdatePostCollect(item.shareId!!, item.actionInfo?.collected ?: true, item.counter?.collects ?: 0))
            }
        }
    }

    /**
     * Wraps the row in a VideoDetailsBean with businessType 2 and opens DialogComment. Every
     * listener callback from the dialog is passed to mViewModel, so loading, posting, liking and
     * deleting comments all go through the same view model as the feed.
     */
    private fun showComment(position: Int, item: CrowdfundingFeedBean) {
        val videoDetailsBean = VideoDetailsBean().apply {
            postId = item.id
            creator = item.userInfo
            publishTime = item.createTime
            businessType = 2
            location = item.location
            // Only the comment count is filled in; the other counter slots are zeros or empty
            // strings.
            counter = Counter(0, 0, item.counter?.comments ?: 0, 0, "", "", "", 0, 0, 0, 0, 0, 0)
        }
        val dialogComment = DialogComment(requireActivity(), videoDetailsBean, false)
        dialogComment.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onUploadImage(
                postFeed: PostFeed,
                uploadType: String,
                localMedia: LocalMedia
            ) {
                // An upload voucher is fetched for the post first. The dialog then performs the
                // upload with that voucher.
                mViewModel.getOSSVoucher(postFeed) { ossVoucher ->
                    dialogComment.upload(ossVoucher, uploadType, localMedia)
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
                mViewModel.queryByCommentId(
                    commentId,
                    excludeCommentIds,
                    commentType,
                    pageNum,
                    pageSize,
                    callback
                )
            }

            override fun onGetQueryByPostId(
                postId: String,
                pageNum: String,
                pageSize: String,
                commentType: String,
                callback: (List<FirstContent>) -> Unit
            ) {
                // The fixed 2 matches the businessType set on the bean and on new comments, so
                // queries and posts use the same business type.
                mViewModel.getQueryByPostId(
                    postId,
                    pageNum,
                    pageSize,
                    commentType,
                    2,
                    callback
                )
            }

            override fun onPostUserComment(
                postId: PostUserComment,
                callback: (FirstContent) -> Int
            ) {
                // The request is stamped with businessType 2 and the share owner's userId before
                // it is sent.
                postId.apply {
                    businessType = 2
                    posterUserId = item.userId
                }
                mViewModel.postUserComment(postId) {
                    // The dialog's callback returns the new comment count. That count is written
                    // to the row, which is then redrawn.
                    val newCommentCount = callback(it)
                    item.counter?.comments = newCommentCount
                    adapter.notifyItemChanged(position)
                }
            }

            override fun onLikeComment(
                commentId: Int,
                likeIf: Int,
                callback: (state: Int) -> Unit
            ) {
                mViewModel.likeComment(commentId, likeIf, callback)
            }

            override fun onDelComment(commentId: Int, callback: () -> Unit) {
                mViewModel.delComment(commentId, callback)
            }

            override fun onFans() {
                // Loads friend list page 1 and passes its content to the dialog.
                mViewModel.friends(1) { list ->
                    dialogComment.setFriend(list.content)
                }
            }

            override fun onScroll(start: Float, current: Float, max: Float) {
                // No need to implement
            }

            override fun onScrollCancel() {
                // No need to implement
            }

            override fun onDismiss(type: Int) {
                // No need to implement
            }
        }
        dialogComment.show()
    }

    /**
     * Opens the share sheet for this row. The link's query carries shareId plus the poster's
     * avatar and nickname, encoded with ShareUtil.encodeQueryValue. Sending to in-app friends
     * queues a project card for each contact, and the analytics callback records which external
     * channel was picked.
     */
    private fun share(position: Int, item: CrowdfundingFeedBean) {
        ShareDialog(
            requireActivity(),
            "SHARE_TYPE_SHARE",
            "0",
            item.userInfo?.userId,
            item.images?.firstOrNull()?.url.orEmpty(),
            item.title,
            item.content,
            4,
            false,
            shareUrl = "?type=merchantCommonwork&shareId=${item.shareId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
            lifecycleOwner = viewLifecycleOwner,
            commonViewModel = commonViewModel,
            shareCallback = { friends, content ->
                friends.forEach { contact ->
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getProjectShareMsg(
                            contact.toString(),
                            item.shareId.toString(),
                            item.title.toString(),
                            item.needCoins ?: 0,
                            item.rewardRule.toString(),
                            item.deadline.toString(),
                            item.statusDesc.toString()
                        )
                    )
                    // An empty message adds no text message after the card.
                    if (content.isNotEmpty()) {
                        IMHelper.enqueueMessage(
                            ShareMessageHelper.getTextMsg(
                                contact.toString(),
                                content
                            )
                        )
                    }
                }
            },
            callback = { type ->
                val shareTypeName = when {
                    // The channel code is mapped to its desc for analytics. Any code not listed is
                    // reported as the ShareWechat desc.
                    type == ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                    type == ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
                    type == ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
                    type == ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                    else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                }
                SensorsAnalyticsAPI.getInstance().shareClick(shareTypeName, "共享B项目", item.id?.toString() ?: "")
            }
        ).show()
    }

    /**
     * A fixed screen URL and an empty property set are reported for tracked screen views.
     */
    override fun getScreenUrl(): String {
        return "sdc"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }
}

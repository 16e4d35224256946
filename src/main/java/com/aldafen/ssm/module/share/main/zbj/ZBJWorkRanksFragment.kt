/*
 * Shows a ranked list of share works for one ranking type and lets the user like, collect, comment
 * on, follow the author of, and share each item. The type comes from the fragment arguments set by
 * newInstance. The isGongYi flag chosen by the two tabs is sent with it to ZBJViewModel.getByType,
 * and the result arrives through workListLiveData, which replaces the adapter's list. Item clicks
 * from the adapter go to private handlers that call the view model and, on success, edit the
 * clicked bean in place and refresh only that row. Repost counts stay in step with other screens
 * through RxBus UpdateShareWorkForward events, tagged with this fragment's hash code so a page
 * skips its own posts.
 */
package com.aldafen.ssm.module.share.main.zbj

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.UpdateShareWorkForward
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.bean.ShareRepostReq
import com.aldafen.ssm.module.share.databinding.ZbjWorkRanksFragmentBinding
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandDetailAdapter
import com.aldafen.ssm.module.share.main.zbj.adapter.ZBJWorkRanksAdapter
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.aldafen.ssm.common.utils.ShareUtil

@AndroidEntryPoint
class ZBJWorkRanksFragment : Hilt_ZBJWorkRanksFragment<ZbjWorkRanksFragmentBinding, ZBJViewModel>() {

    /**
     * Ranking type read from the "type" argument in initView; it defaults to 0 when arguments are
     * missing and is sent unchanged with every list request.
     */
    private var type = 0
    override val mViewModel: ZBJViewModel by viewModels()
    /**
     * Separate view model handed only to ShareDialog; the list requests and all item actions go
     * through mViewModel.
     */
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Selected tab, sent as the second argument of getByType: tvGongYi sets 1 and tvFuFei sets 0,
     * and initTab styles only these two values.
     */
    private var isGongYi = 1 //0 付费，1 公益

    /**
     * Created with an empty list and replaced wholesale on each list result. The action handlers
     * mutate the item beans in it directly, so the positions passed to handlers index into this
     * list.
     */
    val adapter = ZBJWorkRanksAdapter(arrayListOf())

    override fun createVB(): ZbjWorkRanksFragmentBinding {
        return ZbjWorkRanksFragmentBinding.inflate(layoutInflater)
    }

    override fun ZbjWorkRanksFragmentBinding.initView() {
        type = arguments?.getInt("type") ?: 0
        mBinding?.recycler?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding?.recycler?.adapter = adapter
        // With no item animator, the many notifyItemChanged calls below redraw rows without the
        // default change animation.
        mBinding?.recycler?.itemAnimator = null
        // Single entry point for row clicks. Position and data refer to the clicked row and are
        // passed on so the handler can refresh exactly that row after the server answers.
        adapter.callBackWork = setCallBackWork@{ position, data, clickType ->
            when (clickType) {
                MyDemandDetailAdapter.ZBJFeedClickType.TO_DETAILS -> {
                    RouterHelper.toShareA(data.shareInfoId)
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_LIKE -> {
                    // Like and collect need both a logged-in user and a bound phone number. When
                    // isToLogin() returns true nothing else happens here, and an account with no
                    // bound phone is sent to the bind-phone screen instead of sending the request.
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else {
                            like(position, data)
                        }
                    }
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_COLLECT -> {
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        } else {
                            collect(position, data)
                        }
                    }

                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_COMMENT -> {
                    // Commenting opens the dialog without a login check here; 1 is passed as the
                    // businessType and reused for every comment request made from that dialog.
                    showComment(position, data, 1)
                }

                // Following checks login only, not the bound phone number.
                MyDemandDetailAdapter.ZBJFeedClickType.ON_Follow -> {
                    if (!isToLogin()) {
                        follow(position, data)
                    }
                }

                MyDemandDetailAdapter.ZBJFeedClickType.ON_SHARE -> {
                    share(position, data)
                }

                else -> {}
            }
        }
        // Switching tab stores the new flag, restyles both tabs, then reloads. The order matters
        // because initData reads isGongYi at call time.
        mBinding?.tvGongYi?.singleClickListener {
            isGongYi = 1
            initTab()
            initData()
        }
        mBinding?.tvFuFei?.singleClickListener {
            isGongYi = 0
            initTab()
            initData()
        }
        initRefresh()
        // The first load uses the default tab value 1.
        initData()
    }

    /**
     * Fire-and-forget request: the result is delivered to the workListLiveData observer in
     * initObserve, not returned here.
     */
    private fun initData() {
        mViewModel.getByType(type, isGongYi)
    }

    override fun initObserve() {
        // Both the refresh and load-more indicators are stopped on every result. A null list is
        // turned into an empty one, so the old rows are cleared rather than kept.
        mViewModel.workListLiveData.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            adapter.setList(it ?: arrayListOf())
        }

        //转发更新forwardNum
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateShareWorkForward::class.java).subscribe {
                // Events posted by this same instance carry its own hash code as fromPage and are
                // skipped, because the posting handler has already raised the count locally. For
                // other events, every row whose shareInfoWorkId matches the event id, compared as
                // strings, takes the event's forwardNum as its reposts value. If the row has no
                // counter the assignment is skipped, but the row is still notified.
                if (it.fromPage != this@ZBJWorkRanksFragment.hashCode().toString()) {
                    adapter.data.forEachIndexed { index, shareWork ->
                        if (shareWork.shareInfoWorkId.toString() == it.shareWorkId) {
                            val element = adapter.data[index]
                            element.counter?.reposts = it.forwardNum
                            adapter.notifyItemChanged(index, element)
                        }
                    }
                }
            }
        )
    }

    private fun initTab() {
        // Without an attached context nothing is restyled. Each branch gives the chosen tab the
        // selected text and tint colours from the theme and the other tab the unselected ones; any
        // isGongYi value other than 0 or 1 leaves both as they are.
        context?.let {
            when (isGongYi) {
                0 -> {//付费
                    mBinding?.tvFuFei?.setTextColor(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_text_home_shape_tab_selected
                        )
                    )
                    mBinding?.tvFuFei?.backgroundTintList = ColorStateList.valueOf(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_bg_home_shape_tab_selected
                        )
                    )
                    mBinding?.tvGongYi?.setTextColor(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_text_home_shape_tab_unselect
                        )
                    )
                    mBinding?.tvGongYi?.backgroundTintList = ColorStateList.valueOf(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_bg_home_shape_tab_unselect
                        )
                    )
                }

                1 -> {//公益
                    mBinding?.tvGongYi?.setTextColor(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_text_home_shape_tab_selected
                        )
                    )
                    mBinding?.tvGongYi?.backgroundTintList = ColorStateList.valueOf(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_bg_home_shape_tab_selected
                        )
                    )
                    mBinding?.tvFuFei?.setTextColor(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_text_home_shape_tab_unselect
                        )
                    )
                    mBinding?.tvFuFei?.backgroundTintList = ColorStateList.valueOf(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_bg_home_shape_tab_unselect
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The type goes into the argument bundle rather than a field so that it is restored when
         * the system recreates the fragment; initView reads it back under the same "type" key.
         */
        fun newInstance(type: Int): ZBJWorkRanksFragment {
            return ZBJWorkRanksFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }

    //点赞
    private fun like(position: Int, data: ZBJShareInfoWorkBean) {
        // The request carries the work author, the work id, the current user and the share-work
        // target type with the LIKE action. The same call serves both liking and unliking, and the
        // local state is flipped only when the callback gets a non-null result.
        mViewModel.todo(
            ShareTodoReq(
                data.userId, data.shareInfoWorkId, SpManager.userId(),
                ShareTargetType.SHARE_A_WORK.code, ShareTodoType.LIKE.code,
            )
        ) { success ->
            success?.let {
                //切换点赞状态
                data.haveWorkLiked = !(data.haveWorkLiked ?: false)
                // A missing counter is created with all zeros so the count below can be changed.
                if (data.counter == null) {
                    data.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                if (data.haveWorkLiked!!) {
                    data.counter!!.likes += 1
                } else {
                    // Unliking never drops below zero: with likes at 0 and the flag turning false,
                    // likes stays 0 rather than becoming -1. Liking with likes at 4 gives 5.
                    if (data.counter!!.likes > 0) {
                        data.counter!!.likes -= 1
                    } else {
                        data.counter!!.likes = 0
                    }

                }

                adapter.notifyItemChanged(position)

            }
        }
    }

    //收藏
    private fun collect(
        position: Int, data: ZBJShareInfoWorkBean,
    ) {
        // Mirrors like with the COLLECT action: on a non-null result it toggles haveWorkCollected,
        // treating a null flag as false, and adjusts collects by one, floored at zero.
        mViewModel.todo(
            ShareTodoReq(
                data.userId, data.shareInfoWorkId,
                SpManager.userId(), ShareTargetType.SHARE_A_WORK.code,
                ShareTodoType.COLLECT.code
            )
        ) { success ->
            success?.let {
                data.haveWorkCollected = !(data.haveWorkCollected ?: false)
                if (data.counter == null) {
                    data.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                if (data.haveWorkCollected!!) {
                    data.counter!!.collects += 1
                } else {
                    if (data.counter!!.collects > 0) {
                        data.counter!!.collects -= 1
                    } else {
                        data.counter!!.collects = 0
                    }
                }


                adapter.notifyItemChanged(position)

            }
        }
    }

    //评论
    private fun showComment(position: Int, data: ZBJShareInfoWorkBean, businessType: Int) {
        // Builds the details the comment dialog needs from the row bean. Only the comment count is
        // copied into the new Counter; every other count field is zero or empty.
        val videoInfo = VideoDetailsBean()
        videoInfo.postId = data.id
        videoInfo.creator = data.userInfo
        videoInfo.publishTime = data.createTime
        videoInfo.businessType = businessType
        videoInfo.location = data.location
        videoInfo.counter = Counter(
            0, 0,
            data.counter?.comments ?: 0, 0, "", "", "", 0,
            0, 0, 0, 0, 0
        )
        val dialog = DialogComment(requireActivity(), videoInfo, false)
        dialog.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onGetQueryByPostId(
                postId: String,
                pageNum: String,
                pageSize: String,
                commentType: String,
                call: (List<FirstContent>) -> Unit
            ) {
                // Each listener method forwards to the view model and hands its result to the
                // dialog's callback; the businessType from showComment is added to the first-level
                // comment query.
                mViewModel.getQueryByPostId(
                    postId,
                    pageNum,
                    pageSize,
                    commentType,
                    businessType
                ) {
                    call(it)
                }
            }

            override fun onQueryByCommentId(
                commentId: Int,
                excludeCommentIds: String,
                commentType: String,
                pageNum: Int,
                pageSize: Int,
                call: (CommentListBean) -> Unit
            ) {
                mViewModel.queryByCommentId(
                    commentId,
                    excludeCommentIds,
                    commentType,
                    pageNum,
                    pageSize
                ) {
                    call(it)
                }
            }

            // Before posting, the request is stamped with the businessType and the work author's
            // user id. The dialog's callback returns the new comment count, which is written back
            // to the row bean (skipped if it has no counter), and the row is refreshed to show the
            // new total.
            override fun onPostUserComment(postId: PostUserComment, call: (FirstContent) -> Int) {
                postId.businessType = businessType
                postId.posterUserId = data.userId
                mViewModel.postUserComment(postId) {
                    val count = call(it)
                    data.counter?.comments = count
                    adapter.notifyItemChanged(position)
                }
            }

            override fun onLikeComment(commentId: Int, likeIf: Int, call: (Int) -> Unit) {
                mViewModel.likeComment(commentId, likeIf) {
                    call(it)
                }
            }

            override fun onDelComment(commentId: Int, call: () -> Unit) {
                mViewModel.delComment(commentId) {
                    call()
                }

            }

            override fun onUploadImage(
                postFeed: PostFeed,
                uploadType: String,
                localMedia: LocalMedia
            ) {
                // Image upload takes two steps: the view model first fetches an OSS voucher for
                // the feed, then the dialog itself uploads the picked media with it.
                mViewModel.getOSSVoucher(postFeed) {
                    dialog.upload(it, uploadType, localMedia)
                }
            }

            // Dismiss and scroll events from the dialog need no action on this page.
            override fun onDismiss(type: Int) {

            }

            override fun onScroll(start: Float, current: Float, max: Float) {

            }

            override fun onScrollCancel() {

            }

            override fun onFans() {
                // Loads friends with argument 1 and gives their content list to the dialog.
                mViewModel.friends(1) {
                    dialog.setFriend(it.content)
                }
            }
        }
        dialog.show()
    }

    //关注
    private fun follow(position: Int, data: ZBJShareInfoWorkBean) {
        // After the follow request answers, every row by the same author is marked followed, not
        // only the clicked one. The clicked row gets the "following" payload and the others get
        // "followed", so the adapter can tell them apart when it rebinds.
        mViewModel.getFollowUsers(data.userId ?: 0, false) {
            adapter.data.forEachIndexed { index, shareWork1 ->
                //关注成功后，本页面更新关注状态
                if (data.userId == shareWork1.userId) {
                    shareWork1.followed = true
                    if (position == index) {
                        adapter.notifyItemChanged(index, "following")
                    } else {
                        adapter.notifyItemChanged(index, "followed")
                    }
                }
            }
            // The follow status is then fetched from the server and broadcast as an
            // AttentBeanEvent for other listeners; when the status comes back null, I_FOLLOWED is
            // assumed.
            mViewModel.followStatus(
                SpManager.userId(),
                data.userInfo?.userId!!,
            ) {
                RxBus.post(
                    AttentBeanEvent(
                        data.userId ?: 0,
                        it ?: ExtraInfo.FollowStatusEnum.I_FOLLOWED.status
                    )
                )
            }
        }
    }


    private fun share(position: Int, data: ZBJShareInfoWorkBean) {
        // The two flags built from haveInnerRepostVideo and haveInnerRepostImage are true only
        // while this work has not yet been reposted in that form; the 23 and 22 branches below set
        // those fields. The query string carries the share info id, the work id, and the
        // URL-encoded author avatar and nickname.
        ShareDialog(
            requireActivity(),
            "SHARE_TYPE_SHARE",
            "0",
            data.userInfo?.userId,
            data.images?.firstOrNull()?.url ?: "",
            "",
            data.shareInfoWorkContent,
            4,
            false,
            data.haveInnerRepostVideo != true,
            data.haveInnerRepostImage != true,
            false,
            false,
            "?type=merchantCommon&shareInfoId=${data.shareInfoId}&shareInfoWorkId=${data.shareInfoWorkId}&share_avatar=${ShareUtil.encodeQueryValue(data.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(data.userInfo?.nickname)}",
            null,
            viewLifecycleOwner,
            commonViewModel,
            { list, text ->
                //转发至私信
                list.forEach {
                    // A work card message is queued for every picked recipient. It prefers the
                    // video cover over the first image, uses an empty string if neither exists,
                    // and carries a likes count that reads "null" when the counter is missing.
                    val msg = ShareMessageHelper.getCreativeShareMsg(
                        it.toString(),
                        data.shareInfoId.toString(),
                        data.shareInfoWorkId.toString(),
                        data.shareInfoWorkContent.toString(),
                        data.videoInfo?.image?.url ?: data.images?.getOrNull(0)?.url ?: "",
                        data.counter?.likes.toString()
                    )
                    IMHelper.enqueueMessage(
                        msg
                    )
                    // The typed text, if any, goes as a second, separate message to the same
                    // recipient.
                    if (text.isNotEmpty()) {
                        IMHelper.enqueueMessage(
                            ShareMessageHelper.getTextMsg(
                                it.toString(), text
                            )
                        )
                    }
                }
                // One repost request covers all recipients, so forwardWork adds the list size to
                // the count.
                forwardWork(
                    ShareTodoType.INNER_REPOST_CHAT.code,
                    null,
                    position,
                    data,
                    list
                )
            },
            { platform ->
                forwardWork(ShareTodoType.OUTER_REPOST.code, platform, position, data)
            },
            { id ->
                when (id) {
                    // Reposts the work as an image post with INNER_REPOST_IMAGE. On success the
                    // flag set here makes the next ShareDialog pass false for that option, the
                    // count rises by one, and the new total is broadcast with this fragment's hash
                    // so only other pages apply it.
                    22 -> {//作品转发到图文
                        mViewModel.repostShare(
                            ShareRepostReq(
                                data.shareInfoWorkId,
                                ShareTargetType.SHARE_A_WORK.code,
                                ShareTodoType.INNER_REPOST_IMAGE.code,
                                SpManager.userId()
                            )
                        ) {
                            toastBlack("转发成功")
                            data.haveInnerRepostImage = true
                            if (data.counter == null) {
                                data.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                            }
                            data.counter?.reposts = data.counter?.reposts!! + 1
                            adapter.notifyItemChanged(position)
                            RxBus.post(
                                UpdateShareWorkForward(
                                    data.shareInfoWorkId!!,
                                    data.counter?.reposts!!,
                                    this@ZBJWorkRanksFragment.hashCode().toString()
                                )
                            )
                        }
                    }

                    // Same as the branch above, but with INNER_REPOST_VIDEO and
                    // haveInnerRepostVideo.
                    23 -> {//作品转发到视频
                        mViewModel.repostShare(
                            ShareRepostReq(
                                data.shareInfoWorkId,
                                ShareTargetType.SHARE_A_WORK.code,
                                ShareTodoType.INNER_REPOST_VIDEO.code,
                                SpManager.userId()
                            )
                        ) {
                            toastBlack("转发成功")
                            data.haveInnerRepostVideo = true
                            if (data.counter == null) {
                                data.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                            }
                            data.counter?.reposts = data.counter?.reposts!! + 1
                            adapter.notifyItemChanged(position)
                            RxBus.post(
                                UpdateShareWorkForward(
                                    data.shareInfoWorkId!!,
                                    data.counter?.reposts!!,
                                    this@ZBJWorkRanksFragment.hashCode().toString()
                                )
                            )
                        }
                    }
                }
            })
            .show()
    }

    //刷新
    private fun initRefresh() {
        // Load-more is off, so each result is the whole list; pull-to-refresh re-requests with the
        // current type and tab.
        mBinding?.myWorkRefreshLayout?.setEnableRefresh(true)
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initData()
        }
    }

    //作品转发
    fun forwardWork(
        forwardType: Int,
        platform: String?,
        position: Int,
        data: ZBJShareInfoWorkBean,
        ids: List<Int>? = null
    ) {
        // Shared by chat and outside-platform reposts: platform is null for chat, and ids is null
        // for outside platforms.
        mViewModel.repostShare(
            ShareRepostReq(
                data.shareInfoWorkId,
                ShareTargetType.SHARE_A_WORK.code,
                forwardType,
                SpManager.userId(),
                platform,
                ids
            )
        ) {
            if (data.counter == null) {
                data.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            // The count grows by the number of chat recipients, or by 1 when ids is null. Example:
            // reposts at 5 forwarded to 3 friends becomes 8, while an outer share turns 5 into 6;
            // an empty list adds 0.
            data.counter?.reposts = data.counter?.reposts!! + (ids?.size ?: 1)
            adapter.notifyItemChanged(position)
            toastBlack("转发成功")
            // The new total is broadcast with this fragment's hash code as fromPage. The
            // initObserve subscriber uses it to ignore the event here, while other pages update
            // their copy of the same work.
            RxBus.post(
                UpdateShareWorkForward(
                    data.shareInfoWorkId!!,
                    data.counter?.reposts!!,
                    this@ZBJWorkRanksFragment.hashCode().toString()
                )
            )
        }
    }
}

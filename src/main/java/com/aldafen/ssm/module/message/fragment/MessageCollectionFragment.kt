package com.aldafen.ssm.module.message.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.event.CustomerMsgEvent
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.route.service.IGoodsModuleService
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.adapter.MessageCollectionListAdapter
import com.aldafen.ssm.module.message.adapter.MessageCustomerConversationAdapter
import com.aldafen.ssm.module.message.databinding.MessageCollectionFragmentBinding
import com.aldafen.ssm.module.message.di.bean.CustomerConversation
import com.aldafen.ssm.module.message.di.bean.MessageAggregateListPost
import com.aldafen.ssm.module.message.di.bean.MessageListBean
import com.aldafen.ssm.module.message.di.bean.MessageReadEvent
import com.aldafen.ssm.module.message.di.bean.MessageUiEvent
import com.aldafen.ssm.module.message.vm.MessageViewModel
import com.aldafen.ssm.base.mvvm.LoadState
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import kotlinx.coroutines.launch

/**
 * 消息聚合列表与客服会话列表
 */
@AndroidEntryPoint
class MessageCollectionFragment : Hilt_MessageCollectionFragment<MessageCollectionFragmentBinding, MessageViewModel>() {


    override val mViewModel: MessageViewModel by viewModels()

    override fun createVB(): MessageCollectionFragmentBinding {
        return MessageCollectionFragmentBinding.inflate(layoutInflater)
    }

    private var adapter: MessageCollectionListAdapter? = null
    private var conversationAdapter: MessageCustomerConversationAdapter? = null
    private var pageType: String? = null

    override fun initObserve() {
        mViewModel.follow.observe(this) {
            if (it != null) {
                follow(it)
            }
        }
        // The two list sources are exclusive. Customer pages observe the conversation flow, and
        // every other page observes the aggregate list.
        if (pageType != PushMessageEnum.MsgCustomer.code) {
            mViewModel.aggregateListPost.observe(this) {
                if (it != null) {
                    aggregateListPost(it)
                }
            }
        }
        if (pageType == PushMessageEnum.MsgCustomer.code) {
            //会话列表
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mViewModel.customerConversation.collect {
                        customerConversation(it.list, it.refreshState, it.loadMoreState)
                    }
                }
            }
            compositeDisposable.add(
                RxBus.toFlowableUI(CustomerMsgEvent::class.java).subscribe {
                    // A customer-message event restarts paging from page 1 and clears the
                    // no-more-data state, so load-more works again after new messages.
                    pageNum = 1
                    isRefresh = true
                    mBinding?.refreshLayout?.resetNoMoreData()
                    initData()
                })
        }
        lifecycleScope.launch {
            mViewModel.uiEvent.collect { event ->
                if (event is MessageUiEvent.ClearUnreadSuccess) {
                    // A successful clear-unread is broadcast as an unread count of 0.
                    LiveEventBus.get<Int>("event_msg_unread_num_changed").post(0) // 广播未读数清零
                }
            }
        }
    }


    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_MARK_ALL_READ) {
                // This is a local display change only. The read state on the server is changed by
                // readAllMsg.
                adapter?.data?.forEach { it.readIf = true }
                adapter?.notifyDataSetChanged()
            }
        }
    }


    companion object {
        private const val MARK_ALL_READ_DELAY_MS = 3000L

        private const val MSG_MARK_ALL_READ = 1
    }

    override fun initRequestData() {
        super.initRequestData()
        initData()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * pageType is only assigned here, and initObserve, initData and readAllMsg all branch on it,
     * so this line must run before any of them. When pageType is null, the aggregate branch is
     * taken.
     */
    override fun MessageCollectionFragmentBinding.initView() {
        pageType = arguments?.getString("JUMP_TO_MESSAGE_COLLECTION")
        // Marking read happens here, before the adapter exists, so it does not depend on any
        // loaded rows.
        if (arguments?.getBoolean("isDefaultShow") == true) {
            //已读
            readAllMsg()
        }
        adapter = MessageCollectionListAdapter(pageType ?: "") { item ->
            when (item.action) {
                1 -> {
                    // Items without targetUserId are ignored. item.cancelFollow is passed as a
                    // string and selects follow or unfollow in the view model.
                    item.targetUserId?.let { targetUserId ->
                        if (item.followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status || item.followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
                            // Only unfollowing asks for confirmation through the dialog. Following
                            // is sent straight away.
                            DialogFollow(requireContext()) {
                                //已关注-》取消关注
                                mViewModel.followedUserId(
                                    targetUserId,
                                    item.cancelFollow.toString()
                                ) {
                                    pageNum = 1
                                    isRefresh = true
                                    initData()
                                    RxBus.post(
                                        AttentBeanEvent(
                                            targetUserId,
                                            AttentionStatusUtil.followChanged(item.followStatus).status
                                        )
                                    )
                                }
                            }.show()
                        } else {
                            //未关注-》关注
                            mViewModel.followedUserId(targetUserId, item.cancelFollow.toString()) {
                                pageNum = 1
                                isRefresh = true
                                initData()
                                // In the follow branch the attention event is posted only when
                                // followStatus is known. The unfollow branch always has a matching
                                // status.
                                item.followStatus?.let {
                                    RxBus.post(
                                        AttentBeanEvent(
                                            targetUserId,
                                            AttentionStatusUtil.followChanged(it).status
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                2, 7 -> {
                    item.extra?.postId?.let { RouterHelper.toPostDetail(it) }
                }

                3 -> {
                    item.extra?.postId?.let {
                        RouterHelper.toVideoStylePostDetailByCommon(
                            it,
                            SpManager.userId(),
                            "视频"
                        )
                    }
                }


                4 -> {
                    //加入邀请
                    mViewModel.getJoinInvitation(
                        item.extra?.postId ?: 0,
                        item.extra?.inviteUserId ?: 0,
                        item.extra?.msgId ?: 0
                    ) {
                        Toaster.show("加入成功")
                        pageNum = 1
                        isRefresh = true
                        initData()
                    }
                }


                5 -> {
                    //拒绝邀请加入
                    mViewModel.refuseInviteJoin(item.extra?.msgId ?: 0) {
                        Toaster.show("已拒绝")
                        pageNum = 1
                        isRefresh = true
                        initData()
                    }
                }

                6 -> {
                    // The phone-binding check comes before the real-name check, so a user missing
                    // both is sent to phone binding first.
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else if (!SpManager.isRealNameAuth()) {
                        RealNameAuthDialog.show()
                    } else {
                        val identifier =
                            ConversationIdentifier(
                                Conversation.ConversationType.GROUP,
                                item.extra?.groupId
                            )
                        RouterHelper.toConversation(requireActivity(), identifier)
                    }
                }

                8 -> {
                    val questionId = item.extra?.questionId
                    // A targetId that is not numeric becomes a null answerId and still opens the
                    // question.
                    val answerId = item.extra?.targetId?.toLongOrNull()
                    openGoodsQuestion(
                        questionId = questionId,
                        answerId = answerId,
                        extra = item.extra,
                        showAnswerInput = false
                    )
                }

                9 -> {
                    // For this action targetId is the question id. If it is not numeric,
                    // openGoodsQuestion rejects it with a toast.
                    val questionId = item.extra?.targetId?.toLongOrNull()
                    openGoodsQuestion(
                        questionId = questionId,
                        answerId = null,
                        extra = item.extra,
                        showAnswerInput = true
                    )
                }

                10 -> {
                    openGoodsDetail(item.extra)
                }

            }
        }
        conversationAdapter = MessageCustomerConversationAdapter()
        adapter?.setHasStableIds(false)
        if (pageType == PushMessageEnum.MsgCustomer.code) {
            messageCollectionRv.adapter = conversationAdapter
            messageCollectionRv.layoutManager =
                LinearLayoutManager(messageCollectionRv.context)
        } else {
            messageCollectionRv.adapter = adapter
            messageCollectionRv.layoutManager =
                LinearLayoutManager(messageCollectionRv.context)
        }
        mBinding?.refreshLayout?.setOnRefreshListener {
            pageNum = 1
            isRefresh = true
            refreshLayout.resetNoMoreData()
            initData()
            // This caps the refresh animation at 2000 ms, so it also stops when initData sends no
            // request, for example when aggregateType is null or empty.
            refreshLayout.finishRefresh(2000)
        }
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            isRefresh = false
            // pageNum is advanced before the request and is not rolled back here if the request
            // fails. The next load-more then asks for the following page.
            pageNum++
            initData()
        }
    }


    private var pageNum = 1
    private var isRefresh = true

    /**
     * 操作返回的结果
     */
    private fun follow(restult: String) {
        L.e("restult" + restult)
        pageNum = 1
        isRefresh = true
        initData()
    }

    /**
     * 消息列表
     */
    private fun aggregateListPost(bean: MessageListBean) {
        //3秒后所有未读显示已读
        val unreadList = bean.content.filter { !it.readIf }
        // One delayed message is queued per emission that has unread rows. When it fires, every
        // row then in the adapter is marked read, including rows from pages loaded during the 3000
        // ms wait.
        if (unreadList.isNotEmpty()) {
            handler.sendEmptyMessageDelayed(MSG_MARK_ALL_READ, MARK_ALL_READ_DELAY_MS)
        }

        // On refresh the page replaces the list, and on load-more it is appended. This relies on
        // pageNum and isRefresh being set together before initData.
        if (isRefresh) {
            mBinding?.refreshLayout?.finishRefresh()
            adapter?.setNewInstance(bean.content)
        } else {
            adapter?.addData(bean.content)
            // hasNext is only consulted on load-more, so a single-page result still allows one
            // more load-more request.
            if (bean.hasNext) {
                mBinding?.refreshLayout?.finishLoadMore()
            } else {
                // 没有更多了
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        adapter?.notifyDataSetChanged()
        // The empty view is shown only when a refresh returns no rows. An empty load-more page
        // keeps the existing list visible.
        if (isRefresh) {
            if (bean.content.isNullOrEmpty()) {
                mBinding?.refreshLayout?.gone()
                mBinding?.layoutEmpty?.noDataViewRel?.visible()
                mBinding?.layoutEmpty?.desc?.visible()
                mBinding?.layoutEmpty?.desc?.text = "暂无数据"
                context?.let {
                    mBinding?.layoutEmpty?.desc?.setTextColor(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_text_main
                        )
                    )
                }
            } else {
                mBinding?.refreshLayout?.visible()
                mBinding?.layoutEmpty?.noDataViewRel?.gone()
            }
        } else {
            mBinding?.refreshLayout?.visible()
            mBinding?.layoutEmpty?.noDataViewRel?.gone()
        }
    }

    /**
     * 客服消息-会话列表
     */
    private fun customerConversation(
        bean: List<CustomerConversation>,
        refreshState: LoadState,
        loadMoreState: LoadState
    ) {
        // Loading emissions are skipped so an in-flight state neither ends the refresh animation
        // nor replaces the rows with a partial list.
        if (refreshState is LoadState.Loading || loadMoreState is LoadState.Loading) return

        if (isRefresh) {
            mBinding?.refreshLayout?.finishRefresh()
            if (pageType == PushMessageEnum.MsgCustomer.code) {
                // Both refresh and load-more replace the whole conversation list with a fresh copy
                // of bean. Each emission must therefore carry every row to show, not just the new
                // page.
                conversationAdapter?.setNewInstance(ArrayList<CustomerConversation>().apply {
                    addAll(
                        bean
                    )
                })
            }
        } else {

            if (pageType == PushMessageEnum.MsgCustomer.code) {
                conversationAdapter?.setNewInstance(ArrayList<CustomerConversation>().apply {
                    addAll(
                        bean
                    )
                })
            }
            // The no-more-data footer is set only after a load-more. A refresh that returns the
            // last page leaves load-more enabled.
            if (loadMoreState is LoadState.NoMore) {
                // 没有更多了
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                mBinding?.refreshLayout?.finishLoadMore()
            }
        }
        conversationAdapter?.notifyDataSetChanged()
        if (isRefresh) {
            if (bean.isEmpty()) {
                mBinding?.refreshLayout?.gone()
                mBinding?.layoutEmpty?.noDataViewRel?.visible()
                mBinding?.layoutEmpty?.desc?.visible()
                mBinding?.layoutEmpty?.desc?.text = "暂无数据"
                context?.let {
                    mBinding?.layoutEmpty?.desc?.setTextColor(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_text_main
                        )
                    )
                }
            } else {
                mBinding?.refreshLayout?.visible()
                mBinding?.layoutEmpty?.noDataViewRel?.gone()
            }
        } else {
            mBinding?.refreshLayout?.visible()
            mBinding?.layoutEmpty?.noDataViewRel?.gone()
        }
    }


    /**
     * The server-side read call is made only for the listed aggregate types. MessageReadEvent is
     * posted for every pageType, including null.
     */
    fun readAllMsg() {
        val aggregateType = PushMessageEnum.fromCode(pageType)?.aggregateType
        if (!aggregateType.isNullOrEmpty()) {
            when (aggregateType) {
                PushMessageEnum.MsgLikeCollect.aggregateType,
                PushMessageEnum.MsgCommentAt.aggregateType,
                PushMessageEnum.MsgFollow.aggregateType,
                PushMessageEnum.MsgInvite.aggregateType,
                PushMessageEnum.MsgCreation.aggregateType,
                PushMessageEnum.MsgOfficial.aggregateType,
                PushMessageEnum.MsgOrder.aggregateType,
                PushMessageEnum.MsgReceivedQuestion.aggregateType,
                PushMessageEnum.MsgReceivedAnswer.aggregateType -> {
                    mViewModel.readAllByAggregateType(aggregateType)
                }
            }
        }
        RxBus.post(MessageReadEvent(pageType))
    }

    private fun openGoodsQuestion(
        questionId: Long?,
        answerId: Long?,
        extra: ExtraInfo?,
        showAnswerInput: Boolean
    ) {
        val goodsId = extra?.goodsId?.toInt()
        // Both ids must be present and positive before the goods module is called.
        if (goodsId == null || goodsId <= 0 || questionId == null || questionId <= 0L) {
            toast("提问信息异常")
            return
        }
        val service =
            ARouter.getInstance().navigation(IGoodsModuleService::class.java)
        if (service != null) {
            service.openQuestionDetailAfterCheck(
                owner = requireActivity(),
                goodsId = goodsId,
                questionId = questionId,
                answerId = answerId,
                fromDetail = false,
                showAnswerInput = showAnswerInput,
                callback = { success, message ->
                    if (!success) {
                        // A blank failure message falls back to the default text.
                        toast(message.orEmpty().ifBlank { "提问状态异常" })
                    }
                }
            )
        } else {
            toast("提问状态异常")
        }
    }

    private fun openGoodsDetail(extra: ExtraInfo?) {
        val goodsId = extra?.goodsId?.toInt()
        val activityId = extra?.activityId
        if (goodsId == null || goodsId <= 0) {
            toast("商品信息异常")
            return
        }
        // The goods state is checked before navigating, so an invalid goods item shows a toast
        // instead of opening the detail page.
        mViewModel.checkGoodsDetail(goodsId, activityId) { success, message ->
            if (success) {
                RouterHelper.toGoodsDetail(goodsId, activityId)
            } else {
                toast(message.ifBlank { "商品状态异常" })
            }
        }
    }

    private fun initData() {
        if (pageType == PushMessageEnum.MsgCustomer.code) {
            //会话列表
            mViewModel.fetchCustomerConversation(pageNum)
        } else {
            val aggregateType = PushMessageEnum.fromCode(pageType)?.aggregateType
            // A pageType with no aggregateType sends no request, so refresh and load-more end only
            // by timeout or not at all.
            if (!aggregateType.isNullOrEmpty()) {
                mViewModel.postPageAggregateList(
                    MessageAggregateListPost(
                        aggregateType = aggregateType,
                        pageNum = pageNum
                    )
                )
            }
        }
    }

    /**
     * Only customer pages refetch on becoming current. Aggregate pages keep their loaded list.
     */
    override fun onCurrent() {
        super.onCurrent()
        if (pageType == PushMessageEnum.MsgCustomer.code) {
            pageNum = 1
            isRefresh = true
            mBinding?.refreshLayout?.resetNoMoreData()
            mViewModel.fetchCustomerConversation(pageNum)
        }
    }
}

package com.aldafen.ssm.module.message.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.UpdateCollectionNum
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.adapter.MessageCollectionListAdapter
import com.aldafen.ssm.module.message.adapter.MessageCreateAdapter
import com.aldafen.ssm.module.message.adapter.SystemMessageAdapter
import com.aldafen.ssm.module.message.databinding.MessageCollectionActivityBinding
import com.aldafen.ssm.module.message.di.bean.MessageAggregateListPost
import com.aldafen.ssm.module.message.di.bean.MessageListBean
import com.aldafen.ssm.module.message.vm.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class MessageCollectionActivity :
    Hilt_MessageCollectionActivity<MessageCollectionActivityBinding, MessageViewModel>() {
    override val mViewModel: MessageViewModel by viewModels()
    private var pageType: String? = null
    private var mAdapter: MessageCollectionListAdapter? = null
    private var mCreateAdapter: MessageCreateAdapter? = null
    private var mSystemAdapter: SystemMessageAdapter? = null

    companion object {
        private const val MSG_MARK_ALL_READ = 1
        private const val MARK_ALL_READ_DELAY_MS = 3000L
    }

    /**
     * Runs on the main looper, so the delayed message below can touch the adapter and views
     * directly. It only marks items read in mAdapter; the creation and official adapters keep
     * their state.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_MARK_ALL_READ) {
                mAdapter?.data?.let { list ->
                    for (item in list) {
                        item.readIf = true
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun createVB(): MessageCollectionActivityBinding {
        return MessageCollectionActivityBinding.inflate(layoutInflater)
    }

    override fun initObserve() {
        mViewModel.aggregateListPost.observe(this) { bean ->
            bean?.let { aggregateListPost(it) }
        }
        mViewModel.follow.observe(this) { result ->
            result?.let { follow(it) }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        if (ThemeManager.isStatusDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        }
    }

    override fun onStop() {
        super.onStop()
        // Posted on every stop, so collection-count listeners are told each time the page leaves
        // the foreground.
        EventBus.getDefault().post(UpdateCollectionNum(false))
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun MessageCollectionActivityBinding.initView() {
        messageCollectionTitleBar.getLeftView().setOnClickListener {
            finish()
        }

        // With no extra, pageType is null. No request is sent, and the default mAdapter is
        // attached.
        pageType = intent.extras?.getString("JUMP_TO_MESSAGE_COLLECTION")

        mAdapter = MessageCollectionListAdapter(pageType ?: "") { messageAggregateBean ->
            when (messageAggregateBean.action) {
                1 -> {
                    // Action 1 toggles follow. When the user already follows the target, a
                    // DialogFollow confirmation comes first. Either way a success reloads page 1
                    // and posts the new status over RxBus.
                    messageAggregateBean.targetUserId?.let { targetUserId ->
                        if (messageAggregateBean.followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status
                            || messageAggregateBean.followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status
                        ) {
                            DialogFollow(this@MessageCollectionActivity) {
                                mViewModel.followedUserId(
                                    targetUserId, messageAggregateBean.cancelFollow.toString()
                                ) {
                                    mPageNum = 1
                                    isRefresh = true
                                    initData()
                                    RxBus.post(
                                        AttentBeanEvent(
                                            targetUserId,
                                            AttentionStatusUtil.followChanged(
                                                messageAggregateBean.followStatus
                                            ).status
                                        )
                                    )
                                }
                            }.show()
                        } else {
                            mViewModel.followedUserId(
                                targetUserId, messageAggregateBean.cancelFollow.toString()
                            ) {
                                mPageNum = 1
                                isRefresh = true
                                initData()
                                // Here followStatus may be null, and then no event is posted. In
                                // the dialog branch above it is known to be non-null because it
                                // matched a status.
                                messageAggregateBean.followStatus?.let {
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

                3 -> messageAggregateBean.extra?.postId?.let {
                    RouterHelper.toVideoStylePostDetailByCommon(it, SpManager.userId())
                }

                4 -> {
                    // Missing ids are sent as 0 rather than skipping the call.
                    mViewModel.getJoinInvitation(
                        messageAggregateBean.extra?.postId ?: 0,
                        messageAggregateBean.extra?.inviteUserId ?: 0,
                        messageAggregateBean.extra?.msgId ?: 0
                    ) {
                        Toaster.show("加入成功")
                        mPageNum = 1
                        isRefresh = true
                        initData()
                    }
                }

                5 -> {
                    mViewModel.refuseInviteJoin(
                        messageAggregateBean.extra?.msgId ?: 0
                    ) {
                        Toaster.show("已拒绝")
                        mPageNum = 1
                        isRefresh = true
                        initData()
                    }
                }

                6 -> {
                    // A group chat is only opened once the phone is bound and real-name auth is
                    // done. Each check stops the click after routing the user to that step.
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                        return@MessageCollectionListAdapter
                    } else if (!SpManager.isRealNameAuth()) {
                        RealNameAuthDialog.show()
                        return@MessageCollectionListAdapter
                    }
                    val info = ConversationIdentifier(
                        Conversation.ConversationType.GROUP,
                        messageAggregateBean.extra?.groupId
                    )
                    RouterHelper.toConversation(this@MessageCollectionActivity, info)
                }

                else -> {

                }
            }
        }
        mCreateAdapter = MessageCreateAdapter()
        mSystemAdapter = SystemMessageAdapter()
        mAdapter?.setHasStableIds(false)
        // The first request uses mPageNum, which is 1 here. The aggregate keys must match those in
        // initData, or refresh and paging would load a different list.
        when (pageType) {
            PushMessageEnum.MsgInvite.code -> {
                messageCollectionTitleBar.setTitle("「聚一聚」通知")
                mViewModel.postPageAggregateList(
                    MessageAggregateListPost("inviteJoin", mPageNum)
                )
            }

            PushMessageEnum.MsgCreation.code -> {
                messageCollectionTitleBar.setTitle("创作通知")
                mViewModel.postPageAggregateList(
                    MessageAggregateListPost("creation", mPageNum)
                )
            }

            PushMessageEnum.MsgOfficial.code -> {
                messageCollectionTitleBar.setTitle("官方通知")
                mViewModel.postPageAggregateList(
                    MessageAggregateListPost("msgNotification", mPageNum)
                )
            }

            else -> {

            }
        }


        // The adapter picked here must match the pageType branches in aggregateListPost, or the
        // data would go to an adapter that is not attached.
        if (pageType == PushMessageEnum.MsgCreation.code) {
            messageCollectionRv.adapter = mCreateAdapter
            messageCollectionRv.layoutManager = LinearLayoutManager(this@MessageCollectionActivity)
        } else if (pageType == PushMessageEnum.MsgOfficial.code) {
            messageCollectionRv.adapter = mSystemAdapter
            messageCollectionRv.layoutManager = LinearLayoutManager(this@MessageCollectionActivity)
        } else {
            messageCollectionRv.adapter = mAdapter
            messageCollectionRv.layoutManager = LinearLayoutManager(this@MessageCollectionActivity)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            isRefresh = true
            initData()
            // Closes the header after 2000 ms even if no response arrives. aggregateListPost
            // closes it sooner when data comes back.
            refreshLayout.finishRefresh(2000)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page number goes up before the request is made, so the response is appended as
            // page mPageNum.
            mPageNum += 1
            initData()
        }
    }

    /**
     * The result is only logged. Any follow result reloads from page 1.
     */
    private fun follow(restult: String) {
        L.e("restult$restult")
        mPageNum = 1
        isRefresh = true
        initData()
    }

    private fun aggregateListPost(bean: MessageListBean) {
        val unreadList = bean.content.filter { content -> !content.readIf }
        if (unreadList.isNotEmpty()) {
            // Every page that holds an unread item queues another message, and none are removed before destroy,
            // so the handler can run several times. Marking items read again changes nothing. The
            // unread state stays visible for 3000 ms before being cleared locally.
            mHandler.sendEmptyMessageDelayed(MSG_MARK_ALL_READ, MARK_ALL_READ_DELAY_MS)
        }
        if (isRefresh) {
            mBinding.refreshLayout.finishRefresh()
            if (pageType == PushMessageEnum.MsgCreation.code) {
                mCreateAdapter?.setNewInstance(bean.content)
            } else if (pageType == PushMessageEnum.MsgOfficial.code) {
                mSystemAdapter?.setNewInstance(bean.content)
            } else {
                mAdapter?.setNewInstance(bean.content)
            }
        } else {
            if (pageType == PushMessageEnum.MsgCreation.code) {
                mCreateAdapter?.addData(bean.content)
            } else if (pageType == PushMessageEnum.MsgOfficial.code) {
                mSystemAdapter?.addData(bean.content)
            } else {
                mAdapter?.addData(bean.content)
            }
            // Only load-more closes the footer: a plain finish when more pages remain, and the
            // no-more-data state when hasNext is false.
            if (bean.hasNext) {
                mBinding.refreshLayout.finishLoadMore()
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // This refreshes mAdapter whatever the page type. The other two adapters are updated by
        // setNewInstance or addData above.
        mAdapter?.notifyDataSetChanged()
        // The empty view is only shown after a refresh. An empty load-more page leaves the
        // existing list visible.
        if (isRefresh) {
            if (bean.content.isNullOrEmpty()) {
                mBinding.refreshLayout.gone()
                mBinding.layoutEmpty.noDataViewRel.visible()
                mBinding.layoutEmpty.desc.apply {
                    visible()
                    text = "暂无数据"
                    setTextColor(
                        ThemeKtx.getThemeColor(this@MessageCollectionActivity, R.attr.skin_text_main)
                    )
                }
                // Read-all is sent after every load, whether the result is empty or not.
                readAllMsg()
            } else {
                mBinding.refreshLayout.visible()
                mBinding.layoutEmpty.noDataViewRel.gone()
                readAllMsg()
            }
        } else {
            mBinding.refreshLayout.visible()
            mBinding.layoutEmpty.noDataViewRel.gone()
            readAllMsg()
        }
    }

    /**
     * 标记已读
     */
    private fun readAllMsg() {
        // On the invite page "invite" is sent here, and the enum's aggregateType below is also
        // sent if it is non-empty, so two read-all calls can go out.
        if (PushMessageEnum.MsgInvite.code == pageType)
            mViewModel.readAllByAggregateType("invite")
        // This when has only an else branch, so it just binds pme. An unknown or null pageType
        // gives a null aggregateType, and no call is made.
        when (val pme = PushMessageEnum.fromCode(pageType)) {
            else -> {
                val aggregateType = pme?.aggregateType
                if (aggregateType.isNullOrEmpty()) return
                mViewModel.readAllByAggregateType(aggregateType)
            }
        }
    }

    /** 设置分页页数 */
    var mPageNum = 1
    /** 是否刷新 */
    var isRefresh = true
    /**
     * 初始化数据
     */
    fun initData() {
        // Does nothing when pageType matches none of the three codes.
        if (pageType == PushMessageEnum.MsgInvite.code) {
            mViewModel.postPageAggregateList(
                MessageAggregateListPost("inviteJoin", mPageNum)
            )
        } else if (pageType == PushMessageEnum.MsgCreation.code) {
            mViewModel.postPageAggregateList(
                MessageAggregateListPost("creation", mPageNum)
            )
        } else if (pageType == PushMessageEnum.MsgOfficial.code) {
            mViewModel.postPageAggregateList(
                MessageAggregateListPost("msgNotification", mPageNum)
            )
        }
    }
}

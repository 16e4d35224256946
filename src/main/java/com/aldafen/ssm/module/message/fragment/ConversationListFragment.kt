package com.aldafen.ssm.module.message.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.message.databinding.RcConversationlistFragmentBinding
import com.aldafen.ssm.module.message.vm.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

/**
 * The conversation tab of the message centre: entries for interaction, trade, creation,
 * invitation and official messages with their unread counts from the overview, above the IM
 * conversations (group and private) of the signed-in user.
 */
@AndroidEntryPoint
class ConversationListFragment :
    Hilt_ConversationListFragment<RcConversationlistFragmentBinding, MessageViewModel>() {

    override val mViewModel: MessageViewModel by viewModels()

    private val adapter = object : BaseQuickAdapter<Conversation, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: Conversation) {
            holder.setText(android.R.id.text1, item.targetId)
        }
    }

    override fun createVB() = RcConversationlistFragmentBinding.inflate(layoutInflater)

    override fun RcConversationlistFragmentBinding.initView() {
        messageHomeInteractionClick.singleClickListener { RouterHelper.toInteractionMsg() }
        messageHomeTradeClick.singleClickListener {
            val over = mViewModel.overViewMessage.value
            RouterHelper.toTradeMsg(over?.customerUnReadCount, over?.orderUnReadCount)
        }
        messageHomeCreateClick.singleClickListener { toCollection(PushMessageEnum.MsgCreation) }
        messageHomeInvitationClick.singleClickListener { toCollection(PushMessageEnum.MsgInvite) }
        messageHomeSystemClick.singleClickListener { toCollection(PushMessageEnum.MsgOfficial) }
        rcConversationList.layoutManager = LinearLayoutManager(rcConversationList.context)
        rcConversationList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val c = adapter.getItem(position)
            RouterHelper.toConversation(requireActivity(), ConversationIdentifier(c.conversationType, c.targetId))
        }
        rcRefresh.setEnableLoadMore(false)
        rcRefresh.setOnRefreshListener {
            mViewModel.postOverViewMessage()
            initRequestData()
            it.finishRefresh(1000)
        }
    }

    override fun initObserve() {
        mViewModel.overViewMessage.observe(this) { over ->
            val binding = mBinding ?: return@observe
            binding.messageHomeInteractionBubble.setUnReadNum(over.interactUnReadCount ?: 0)
            binding.messageHomeTradeBubble.setUnReadNum((over.customerUnReadCount ?: 0) + (over.orderUnReadCount ?: 0))
            binding.messageHomeSystemBubble.setUnReadNum(over.systemUnReadCount ?: 0)
        }
    }

    override fun initRequestData() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>?) {
                val list = t.orEmpty().filter {
                    it.conversationType == Conversation.ConversationType.PRIVATE ||
                        it.conversationType == Conversation.ConversationType.GROUP
                }
                adapter.setList(list)
                mBinding?.viewEmpty?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                mBinding?.viewEmpty?.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mViewModel.postOverViewMessage()
    }

    private fun toCollection(type: PushMessageEnum) {
        aRouterJump("/module_message/MessageCollectionActivity", "JUMP_TO_MESSAGE_COLLECTION", type.code)
    }
}

package com.aldafen.ssm.module.message.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.mvvm.vm.EmptyViewModel
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.constant.RouteKey
import com.aldafen.ssm.common.ui.BadgeTabItem
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.module.message.databinding.MessageInteractionCollectionActivityBinding
import com.aldafen.ssm.module.message.di.bean.MessageReadEvent
import com.aldafen.ssm.module.message.fragment.MessageCollectionFragment
import com.aldafen.ssm.module.message.fragment.MessageReceivedQuestionFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 互动消息: likes, comments and @, follows, and received questions and answers (one tab holding
 * both), with unread badges; "interaction_def_code" names the tab that opens first.
 */
@AndroidEntryPoint
class MessageInteractionCollectionActivity :
    Hilt_MessageInteractionCollectionActivity<MessageInteractionCollectionActivityBinding, EmptyViewModel>() {

    override val mViewModel by viewModels<EmptyViewModel>()

    private val codes = listOf(
        PushMessageEnum.MsgLikeCollect, PushMessageEnum.MsgCommentAt, PushMessageEnum.MsgFollow,
        PushMessageEnum.MsgReceivedQuestion
    )
    private val titles = listOf("点赞收藏", "评论和@", "关注", "问答")
    private val badges = IntArray(codes.size)
    private var answerBadge = 0

    override fun createVB() = MessageInteractionCollectionActivityBinding.inflate(layoutInflater)

    override fun MessageInteractionCollectionActivityBinding.initView() {
        titleBar.leftView.singleClickListener { finish() }
        val extras = intent.extras ?: Bundle()
        badges[0] = extras.getInt(RouteKey.Message.INTERACTION_UNREAD_COUNT_LIKE)
        badges[1] = extras.getInt(RouteKey.Message.INTERACTION_UNREAD_COUNT_COMMENT)
        badges[2] = extras.getInt(RouteKey.Message.INTERACTION_UNREAD_COUNT_FOLLOW)
        badges[3] = extras.getInt(RouteKey.Message.INTERACTION_UNREAD_COUNT_RECEIVED_QUESTION)
        answerBadge = extras.getInt(RouteKey.Message.INTERACTION_UNREAD_COUNT_RECEIVED_ANSWER)
        val defCode = extras.getString(RouteKey.Message.INTERACTION_DEF_CODE)
        val current = if (defCode == PushMessageEnum.MsgReceivedAnswer.code) 3
        else codes.indexOfFirst { it.code == defCode }.coerceAtLeast(0)
        val fragments: List<Fragment> = codes.mapIndexed { i, e ->
            val args = bundleOf("JUMP_TO_MESSAGE_COLLECTION" to e.code, "isDefaultShow" to (i == current))
            if (e == PushMessageEnum.MsgReceivedQuestion) {
                args.putString("JUMP_TO_MESSAGE_COLLECTION", defCode ?: e.code)
                MessageReceivedQuestionFragment().apply { arguments = args }
            } else {
                MessageCollectionFragment().apply { arguments = args }
            }
        }
        myVp.adapter = TabFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        myVp.offscreenPageLimit = codes.size
        myVp.currentItem = current
        tabLayout.bindViewPager(myVp)
        showTabs(current)
        tabLayout.setOnTabClickListener { index ->
            when (val f = fragments[index].takeIf { it.isAdded }) {
                is MessageCollectionFragment -> f.readAllMsg()
                is MessageReceivedQuestionFragment -> f.readAllMsg()
            }
        }
        compositeDisposable.add(RxBus.toFlowableUI(MessageReadEvent::class.java).subscribe { event ->
            val before = badges.sum() + answerBadge
            when (event.messageType) {
                PushMessageEnum.MsgReceivedAnswer.code -> answerBadge = 0
                else -> codes.indexOfFirst { it.code == event.messageType }.takeIf { it >= 0 }?.let { badges[it] = 0 }
            }
            if (badges.sum() + answerBadge != before) showTabs(myVp.currentItem)
        })
    }

    private fun showTabs(current: Int) {
        mBinding.tabLayout.setBadgeTabs(titles.mapIndexed { i, t ->
            BadgeTabItem(t, badges[i] + if (i == 3) answerBadge else 0)
        }, current)
    }
}

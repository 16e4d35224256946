package com.aldafen.ssm.module.message.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.mvvm.vm.EmptyViewModel
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.constant.RouteKey
import com.aldafen.ssm.common.ui.BadgeTabItem
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.module.message.databinding.MessageTradeCollectionActivityBinding
import com.aldafen.ssm.module.message.di.bean.MessageReadEvent
import com.aldafen.ssm.module.message.fragment.MessageCollectionFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 交易消息: customer-service conversations and order notices, one [MessageCollectionFragment] tab
 * each, with unread badges; the tab named by "interaction_def_index" opens first.
 */
@AndroidEntryPoint
class MessageTradeCollectionActivity :
    Hilt_MessageTradeCollectionActivity<MessageTradeCollectionActivityBinding, EmptyViewModel>() {

    override val mViewModel by viewModels<EmptyViewModel>()

    private val codes = listOf(PushMessageEnum.MsgCustomer, PushMessageEnum.MsgOrder)
    private val badges = IntArray(codes.size)

    override fun createVB() = MessageTradeCollectionActivityBinding.inflate(layoutInflater)

    override fun MessageTradeCollectionActivityBinding.initView() {
        titleBar.leftView.singleClickListener { finish() }
        val extras = intent.extras ?: Bundle()
        badges[0] = extras.getInt(RouteKey.Message.TRADE_UNREAD_COUNT_CUSTOMER)
        badges[1] = extras.getInt(RouteKey.Message.TRADE_UNREAD_COUNT_ORDER)
        val current = codes.indexOfFirst { it.code == extras.getString(RouteKey.Message.TRADE_DEF_INDEX) }
            .coerceAtLeast(0)
        val fragments = codes.mapIndexed { i, e ->
            MessageCollectionFragment().apply {
                arguments = bundleOf("JUMP_TO_MESSAGE_COLLECTION" to e.code, "isDefaultShow" to (i == current))
            }
        }
        myVp.adapter = TabFragmentPagerAdapter(supportFragmentManager, fragments, codes.map { it.desc })
        myVp.offscreenPageLimit = codes.size
        myVp.currentItem = current
        tabLayout.bindViewPager(myVp)
        showTabs(current)
        tabLayout.setOnTabClickListener { index ->
            fragments[index].takeIf { it.isAdded }?.readAllMsg()
        }
        compositeDisposable.add(RxBus.toFlowableUI(MessageReadEvent::class.java).subscribe { event ->
            val index = codes.indexOfFirst { it.code == event.messageType }
            if (index >= 0 && badges[index] != 0) {
                badges[index] = 0
                showTabs(myVp.currentItem)
            }
        })
    }

    private fun showTabs(current: Int) {
        mBinding.tabLayout.setBadgeTabs(codes.mapIndexed { i, e -> BadgeTabItem(e.desc, badges[i]) }, current)
    }
}

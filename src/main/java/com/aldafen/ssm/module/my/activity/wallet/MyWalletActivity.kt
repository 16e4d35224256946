/*
 * Shows a wallet screen with the current balance and two optional lists, one of income items and
 * one of expense items. initView sends users without a bound phone number to the bind screen, and
 * otherwise wires the click handlers and an RxBus subscription for balance changes. onResume calls
 * initData on every resume. initData fetches the wallet balance and the grouped income/expense
 * data through MyViewModel, and sends each group by its typeName to the matching setter. The
 * balance is cached under the "diamond" key in SpUtils, and the RxBus subscriber reads that same
 * cached value back.
 */
package com.aldafen.ssm.module.my.activity.wallet

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.UniversalItemDecoration
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.IncomeExpend
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.event.DiamondChangeEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MyIncomeListAdapter
import com.aldafen.ssm.module.my.databinding.MyWalletActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Deprecated("已废弃，h5替代")
class MyWalletActivity: Hilt_MyWalletActivity<MyWalletActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyWalletActivityBinding {
        return MyWalletActivityBinding.inflate(layoutInflater)
    }

    override fun MyWalletActivityBinding.initView() {
        // Without a bound phone number the screen redirects and finishes before any listener or
        // subscription is set up.
        if (!SpManager.isBoundPhoneNumber()){
            aRouterJump("/module_login/BindPhoneNumberActivity")
            finish()
            return
        }
        //余额变化刷新
        val diamondChangeFlowable = RxBus.toFlowableUI(DiamondChangeEvent::class.java)
        // compositeDisposable holds the subscription, so its lifetime follows that container
        // rather than this block.
        compositeDisposable.add(
            diamondChangeFlowable.subscribe {
                // The subscriber ignores the event's contents and shows the cached "diamond" value
                // written by initData, falling back to 0 if nothing was cached yet.
                mBinding.tvDiamond.text = SpUtils.getLong("diamond", 0).toString()
            }
        )
        // This is only the starting state; the observer in initObserve updates it when bind info
        // arrives.
        mBinding.ivGoReal.visibility = if (SpManager.isRealNameAuth()) View.GONE else View.VISIBLE
        mBinding.ivGoReal.setOnSingleClickListener {
            aRouterJump("/module_home/RealNameAuthenticationActivity")
        }
        mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }
        mBinding.tvRechargeNum.setOnSingleClickListener {
            aRouterJump("/module_my/RechargeRecordActivity")
        }
        mBinding.tvRecharge.setOnSingleClickListener {
            // The checks run again at click time and in a fixed order: phone binding first, then
            // real-name status, and only if both pass does it open the recharge screen.
            if (!SpManager.isBoundPhoneNumber()){
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@setOnSingleClickListener
            }
            if (!SpManager.isRealNameAuth()){
                RealNameAuthDialog.show()
                return@setOnSingleClickListener
            }
            aRouterJump("/module_my/RechargeActivity")
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Bind info posted under this key updates the real-name entry, which is hidden when
        // realNameIf is true.
        LiveEventBus.get<BindUserInfo>("event_user_info_bind_info").observe(this) {
            lifecycleScope.launch {
                mBinding.ivGoReal.visibility = if (it.realNameIf) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the balance and both lists after returning from
        // another screen.
        initData()
    }

    private fun initData() {
        mViewModel.userWallet {
            // The balance is shown and cached under "diamond", the same key the RxBus subscriber
            // reads.
            mBinding.tvDiamond.text = it.walletAmount.toString()
            SpUtils.putLong("diamond", it.walletAmount)
        }
        mViewModel.incomeExpendV1 {
            // An empty result leaves both sections exactly as they were.
            if (it.isEmpty()) return@incomeExpendV1
            for (item in it) {
                // Groups whose typeName matches neither literal are ignored, and a repeated
                // typeName replaces the earlier group's list.
                when (item.typeName) {
                    "我的收益" -> {
                        setIncomeData(item.details)
                    }
                    "我的消费" -> {
                        setExpendData(item.details)
                    }
                }
            }
        }
    }

    private fun setIncomeData(details: ArrayList<IncomeExpend>?) {
        // Null or empty details leave the title and list untouched, so a section filled on an
        // earlier resume keeps its old data.
        if (!details.isNullOrEmpty()){
            mBinding.tvIncome.visible()
            mBinding.rvIncome.visible()
            // Each call creates a new adapter, which replaces the previous adapter and its click
            // listener.
            val adapter = MyIncomeListAdapter()
            // The decoration is added only once, because each resume would otherwise stack another
            // set of offsets.
            if (mBinding.rvIncome.itemDecorationCount == 0) {
                mBinding.rvIncome.addItemDecoration(object : UniversalItemDecoration() {
                    override fun getItemOffsets(position: Int): Decoration {
                        return ColorDecoration().apply {
                            decorationColor = color(R.color.color_E9D4BC)
                            top = 5.dp
                            // Even positions get a 5dp right offset and odd positions a 5dp left
                            // offset. For example, position 0 has left 0 and right 5dp, and
                            // position 1 has left 5dp and right 0.
                            right = if (position % 2 == 1) 0 else 5.dp
                            left = if (position % 2 == 0) 0 else 5.dp
                            bottom = 0.dp
                        }
                    }
                })
            }
            mBinding.rvIncome.adapter = adapter
            // The lambda's adapter parameter shadows the local val, and the clicked row is cast to
            // IncomeExpend.
            adapter.setOnItemClickListener { adapter, view, position ->
                val expend = adapter.data[position] as IncomeExpend
                ARouter.getInstance().build("/module_my/MyIncomeActivity")
                    .withString("type", expend.type.orEmpty())
                    .withString("amount", expend.amountStr)
                    .withString("title", expend.title)
                    .withString("subTitle", expend.subTitle)
                    .withInt("withdrawType", expend.withdrawType ?: -1)
                    .navigation()
            }
            adapter.setNewInstance(details)
        }
    }

    private fun setExpendData(details: ArrayList<IncomeExpend>?) {
        // This mirrors setIncomeData but fills the expense views.
        if (!details.isNullOrEmpty()){
            mBinding.tvExpend.visible()
            mBinding.rvExpend.visible()
            val adapter = MyIncomeListAdapter()
            if (mBinding.rvExpend.itemDecorationCount == 0) {
                mBinding.rvExpend.addItemDecoration(object : UniversalItemDecoration() {
                    override fun getItemOffsets(position: Int): Decoration {
                        return ColorDecoration().apply {
                            decorationColor = color(R.color.color_E9D4BC)
                            top = 5.dp
                            right = if (position % 2 == 1) 0 else 5.dp
                            left = if (position % 2 == 0) 0 else 5.dp
                            bottom = 0.dp
                        }
                    }
                })
            }
            mBinding.rvExpend.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                val expend = adapter.data[position] as IncomeExpend
                // Unlike the income click handler, this one sends only type, amount and title,
                // with no subTitle or withdrawType extras.
                ARouter.getInstance().build("/module_my/MyIncomeActivity")
                    .withString("type", expend.type.orEmpty())
                    .withString("amount", expend.amountStr)
                    .withString("title", expend.title)
                    .navigation()
            }
            adapter.setNewInstance(details)
        }
    }

}

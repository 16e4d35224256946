/*
 * Shows the user's bound withdrawal accounts for one channel type (bank card, Alipay or WeChat),
 * taken from the launching intent, and lets the user pick, delete or add one. initView sets the
 * labels from that type and wires up the list. onResume fetches the list through
 * MyViewModel.bankBindList each time the screen resumes, so accounts added on the bind screen
 * appear on return. Picking or deleting an account posts its WithdrawBindCardInfo on RxBus with a
 * different actionType. Picking also closes the screen, while deleting reloads the list and closes
 * the dialog.
 */
package com.aldafen.ssm.module.my.activity.wallet.bank

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.UniversalItemDecoration
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyBankCardActivityBinding
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo
import com.aldafen.ssm.module.my.di.bean.WithdrawTypeInfo
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankCardActivity : Hilt_BankCardActivity<MyBankCardActivityBinding, MyViewModel>() {
    private var cardNum: String = ""
    private var cardType: Int = WithdrawTypeInfo.CardTypeEnum.Bank.type
    override fun createVB(): MyBankCardActivityBinding =
        MyBankCardActivityBinding.inflate(layoutInflater)

    override val mViewModel: MyViewModel by viewModels()

    override fun MyBankCardActivityBinding.initView() {
        cardNum = "key_withdraw_card_num"
        // Defaults to the bank type when the extra is absent; this value drives the labels, the
        // list query, the bind-screen route and the delete prompt.
        cardType = intent.getIntExtra(
            "key_withdraw_channel_type",
            WithdrawTypeInfo.CardTypeEnum.Bank.type
        )
        // The if/else is used as an expression: each branch sets the add-button label as a side
        // effect and yields the title text, and any type other than Bank or Alipay is shown as
        // WeChat.
        mBinding.titleBar.setTitle(
            if (cardType == WithdrawTypeInfo.CardTypeEnum.Bank.type) {
                mBinding.tvAddBank.text = "添加银行卡"
                "银行卡"
            } else if (cardType == WithdrawTypeInfo.CardTypeEnum.Alipay.type) {
                mBinding.tvAddBank.text = "添加支付宝"
                "支付宝"
            } else {
                mBinding.tvAddBank.text = "添加微信"
                "微信"
            }
        )
        mBinding.titleBar.leftView.singleClickListener {
            finish()
        }
        fixedViewPaddingTop(mBinding.titleBar)
        initRv()
    }


    lateinit var adapter: BankCardListAdapter
    private fun initRv() {
        // Prevents stacking a second decoration if initRv runs again; each item gets a transparent
        // 15dp gap above it and no other offsets.
        if (mBinding.rv.itemDecorationCount == 0) {
            mBinding.rv.addItemDecoration(object : UniversalItemDecoration() {
                override fun getItemOffsets(position: Int): Decoration {
                    return ColorDecoration().apply {
                        decorationColor = Color.TRANSPARENT
                        top = 15.dp
                        bottom = 0.dp
                        left = 0.dp
                        right = 0.dp
                    }
                }
            })
        }
        adapter = BankCardListAdapter()
        mBinding.rv.adapter = adapter
        // Child clicks are delivered only for ids registered here, so the listener below reacts to
        // tv_select taps alone.
        adapter.addChildClickViewIds(R.id.tv_select)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_select) {
                val cardInfo = adapter.data[position] as WithdrawBindCardInfo
                // A selection posts with actionType 0, while the deletion path posts the same kind
                // of object with 1.
                cardInfo.actionType = 0
                RxBus.post(cardInfo)
                finish()
            }
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val cardInfo = adapter.data[position] as WithdrawBindCardInfo
            showDeleteDialog(cardInfo)
            // Returning true consumes the long press so it does not also register as a click.
            true
        }
        mBinding.tvAddBank.singleClickListener {
            // Passes on cardType together with the from flag 1, so the bind screen adds an account
            // of this same type.
            ARouter.getInstance().build("/module_my/BindWithDrawTypeActivity")
                .withInt("key_withdraw_channel_type", cardType)
                .withInt("key_withdraw_add_card_from", 1).navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first; because adapter is lateinit, this relies
        // on initRv having run before.
        mViewModel.bankBindList(cardType.toString()) {
            adapter.setNewInstance(it)
        }
    }

    private fun showDeleteDialog(cardInfo: WithdrawBindCardInfo) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialog.maskColor = color(R.color.color_4D000000);
                val bind = CommonDialogConfirmBinding.bind(v)
                bind.tvAgree.singleClickListener {
                    // Inside the deletion callback, the card is posted with actionType 1, the list
                    // is queried again, and only then is the dialog dismissed.
                    mViewModel.bankBindDel(cardInfo.cardId) {
                        cardInfo.actionType = 1
                        RxBus.post(cardInfo)
                        mViewModel.bankBindList(cardType.toString()) {
                            adapter.setNewInstance(it)
                        }
                        dialog.dismiss()
                    }
                }
                bind.tvDisagree.singleClickListener {
                    dialog.dismiss()
                }
                // Any type other than Bank or Alipay gets the WeChat prompt, which matches the
                // title logic in initView.
                bind.tvTitle.text = when (cardType) {
                    WithdrawTypeInfo.CardTypeEnum.Bank.type -> {
                        "确定删除此银行卡？"
                    }
                    WithdrawTypeInfo.CardTypeEnum.Alipay.type -> {
                        "确定删除此支付宝？"
                    }
                    else -> {
                        "确定删除此微信？"
                    }
                }
            }
        })
    }
}

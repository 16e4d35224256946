/*
 * Screen for binding a withdrawal account of the type passed in the intent: bank card, Alipay or
 * WeChat. initView reads the extras, shows the matching input rows and title, and wires the
 * confirm button. Confirm checks the inputs, writes them into the shared bandRequest and passes it
 * to the view model's bindCard. The callback given to bindCard may post a WithdrawBindCardInfo on
 * RxBus and then closes the screen. initRequestData fills the name and ID-card fields from
 * getPrivacy and locks them.
 */
package com.aldafen.ssm.module.my.activity.wallet

import androidx.activity.viewModels
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.BindCardResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.databinding.MyBindWithdrawTypeActivityBinding
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo
import com.aldafen.ssm.module.my.di.bean.WithdrawTypeInfo.CardTypeEnum
import com.aldafen.ssm.module.my.vm.MyViewModel
import com.hjq.toast.Toaster
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BindWithDrawTypeActivity : Hilt_BindWithDrawTypeActivity<MyBindWithdrawTypeActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()
    /**
     * One request object is reused across confirm taps and changed in place. Fields written on an
     * earlier tap stay set, and a non-bank bind never touches cardBankName or mobile, so they keep
     * their empty starting values.
     */
    var bandRequest = BindCardResponse(0, "", "", "", "", "")
    // 0: notify other pages via RxBus after a successful bind
    var addFrom = 0
    /**
     * Falls back to the bank layout and rules when the extra is missing.
     */
    private var cardType: Int = CardTypeEnum.Bank.type

    override fun createVB(): MyBindWithdrawTypeActivityBinding =
        MyBindWithdrawTypeActivityBinding.inflate(layoutInflater)

    override fun MyBindWithdrawTypeActivityBinding.initView() {
        mBinding.mySettingTitleBar.leftView.setOnSingleClickListener {
            finish()
        }
        // Must be read before the title `when` below, which picks the layout from it.
        cardType = intent.getIntExtra(
            "key_withdraw_channel_type",
            CardTypeEnum.Bank.type
        )
        // Defaults to 0, so a caller that sends no extra gets the RxBus post after a successful
        // bind.
        addFrom = intent.getIntExtra(
            "key_withdraw_add_card_from",
            0
        )
        // The `when` shows and hides rows as a side effect and returns the title string. Any type
        // that is neither Bank nor Alipay gets the WeChat layout.
        mBinding.mySettingTitleBar.setTitle(
            when (cardType) {
                CardTypeEnum.Bank.type -> {
                    mBinding.llBank.visible()
                    mBinding.llBankName.visible()
                    mBinding.llBankPhone.visible()

                    mBinding.llPhone.gone()
                    "绑定银行卡"
                }
                CardTypeEnum.Alipay.type -> {
                    mBinding.llBank.gone()
                    mBinding.llBankName.gone()
                    mBinding.llBankPhone.gone()
                    mBinding.llPhone.visible()
                    mBinding.tvAccount.text = "支付宝账号"
                    mBinding.etAccount.hint = "请输入支付宝账号"
                    "绑定支付宝"
                }
                else -> {
                    mBinding.llBank.gone()
                    mBinding.llBankName.gone()
                    mBinding.llBankPhone.gone()
                    mBinding.llPhone.visible()
                    mBinding.tvAccount.text = "微信账号"
                    mBinding.etAccount.hint = "请输入微信账号"
                    "绑定微信"
                }
            }
        )


        // Bank fields are checked in order: card number, phone, then bank name. The first empty
        // one shows a toast and returns before bindCard is called. Fields that passed earlier are
        // already written into bandRequest by then.
        mBinding.tvSure.setOnSingleClickListener {
            bandRequest.apply {
                this.cardType = this@BindWithDrawTypeActivity.cardType
                when (this@BindWithDrawTypeActivity.cardType) {
                    CardTypeEnum.Bank.type -> {
                        val bankCardNumber = mBinding.etBankCard.text.toString()
                        if (bankCardNumber.isEmpty()) {
                            Toaster.show("请输入您的银行卡号")
                            return@setOnSingleClickListener
                        }
                        this.cardNumber = bankCardNumber

                        val bankPhone = mBinding.etBankPhone.text.toString()
                        if (bankPhone.isEmpty()) {
                            Toaster.show("请输入银行卡预留手机号")
                            return@setOnSingleClickListener
                        }
                        this.mobile = bankPhone

                        val bankName = mBinding.etBankName.text.toString()
                        if (bankName.isEmpty()) {
                            Toaster.show("请输入银行开户行")
                            return@setOnSingleClickListener
                        }
                        this.cardBankName = bankName
                    }
                    else -> {
                        val text = mBinding.etAccount.text.toString()
                        if (text.isEmpty()) {
                            // An empty account with a type that is neither Alipay nor Wechat still
                            // returns, but shows no toast.
                            if (this@BindWithDrawTypeActivity.cardType == CardTypeEnum.Alipay.type) {
                                toastBlack("请输入支付宝账号")
                            }
                            if (this@BindWithDrawTypeActivity.cardType == CardTypeEnum.Wechat.type) {
                                toastBlack("请输入微信账号")
                            }
                            return@setOnSingleClickListener
                        }
                        this.cardNumber = text
                    }
                }
            }
            // The callback reads cardType, cardNumber and cardBankName back from the same
            // bandRequest to build the event.
            mViewModel.bindCard(bandRequest) {
                if (addFrom == 0) {
                    RxBus.post(
                        WithdrawBindCardInfo(
                            0,
                            bandRequest.cardType,
                            bandRequest.cardNumber,
                            bandRequest.cardBankName
                        ).apply {
                            actionType = 2
                        }
                    )
                }
                finish()
            }

        }
    }

    override fun initRequestData() {
        mViewModel.getPrivacy {
            // With a null result, both fields get null text. They are disabled either way, so the
            // user cannot edit them.
            mBinding.etName.setText(it?.name)
            mBinding.etIdCard.setText(it?.idCard)
            mBinding.etName.isEnabled = false
            mBinding.etIdCard.isEnabled = false
        }
    }
}

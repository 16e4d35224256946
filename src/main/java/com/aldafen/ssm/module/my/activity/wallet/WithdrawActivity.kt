/*
 * Runs the withdrawal screen. It loads the payout channels and bound accounts for one withdrawal
 * type, shows them as a selectable list, takes an amount and submits a withdrawal request.
 * initRequestData calls initData, which rebuilds `list` from the view model and hands it to the
 * adapter. Item clicks and RxBus bind events change the `isSelect`, `isBind` and `bindList` flags
 * in place and redraw the list. checkWithdrawBtn re-evaluates the submit button after each edit or
 * selection change. The withdrawal type read from the intent is passed along to every request and
 * to the record screen.
 */
package com.aldafen.ssm.module.my.activity.wallet

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.getViewId
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.common.bean.WithdrawApplyRequest
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MyWithdrawListAdapter
import com.aldafen.ssm.module.my.databinding.MyWithdrawActivityBinding
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo
import com.aldafen.ssm.module.my.di.bean.WithdrawTypeInfo
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithdrawActivity  : Hilt_WithdrawActivity<MyWithdrawActivityBinding, MyViewModel>()  {

    override val mViewModel: MyViewModel by viewModels()
    private lateinit var adapter : MyWithdrawListAdapter

    private val list = ArrayList<WithdrawTypeInfo>()

    /**
     * Server-provided maximum as text, set to "0" when the response has none; the "all" button
     * copies it into the input unchanged.
     */
    private var maxAmount = ""

    private var selectCard : WithdrawBindCardInfo? = null

    /**
     * Defaults to -1 when the intent lacks the extra; sent with getWithdrawType, the apply request
     * and the record screen.
     */
    var withdrawType  = -1

    override fun createVB(): MyWithdrawActivityBinding {
        return MyWithdrawActivityBinding.inflate(layoutInflater)
    }

    override fun MyWithdrawActivityBinding.initView(){

        withdrawType = intent.getIntExtra("key_record_withdraw_type",-1)

        mBinding.tvAllWithdraw.setOnSingleClickListener{
            mBinding.etInputAmount.setText(maxAmount)
            // Puts the cursor after the inserted amount so further typing appends to it.
            mBinding.etInputAmount.setSelection(mBinding.etInputAmount.text.toString().trim().length)
        }
        mBinding.tvWithdrawRecord.setOnSingleClickListener{
            ARouter.getInstance().build("/module_my/WithDrawRecordActivity")
                .withInt("key_record_withdraw_type",withdrawType)
                .navigation()
        }

        adapter = MyWithdrawListAdapter().apply {
            // Only taps on these four child views reach the listener below.
            addChildClickViewIds(R.id.tv_to_bind,R.id.iv_check,R.id.tv_account,R.id.img_arrow)
            setOnItemChildClickListener { adapter, view, position ->

                val info = list[position]

                when(view.getViewId()){
                    R.id.tv_to_bind -> {

                        // Only unbound channels open the bind screen, with origin 0; tapping this
                        // on a bound channel does nothing.
                        if(!info.isBind){
                            //去绑卡
                            ARouter.getInstance().build("/module_my/BindWithDrawTypeActivity")
                                .withInt("key_withdraw_channel_type",list[position].cardType)
                                .withInt("key_withdraw_add_card_from",0)
                                .navigation()
                        }

                    }

                    R.id.iv_check -> {

                        // Works like a radio button when card types are unique: the tapped entry
                        // flips and every other entry is cleared, so at most one is selected. For
                        // example, tapping Alipay while the bank entry is selected clears the bank
                        // entry and selects Alipay, and tapping Alipay again leaves nothing
                        // selected.
                        list.forEach {
                            if (info.cardType == it.cardType){
                                list[position].isSelect = !list[position].isSelect
                            }else{
                                it.isSelect = false
                            }
                        }
                        // The whole list is redrawn because rows other than the tapped one may
                        // have changed their check state.
                        adapter.notifyDataSetChanged()
                        checkWithdrawBtn()
                    }

                    R.id.tv_account,R.id.img_arrow -> {
                        if(!info.isBind){
                            ARouter.getInstance().build("/module_my/BindWithDrawTypeActivity")
                                .withInt("key_withdraw_channel_type",list[position].cardType)
                                .navigation()
                        }else{

                            // Passes the first bound account's number, or an empty string if the
                            // bound list is null or empty.
                            ARouter.getInstance().build("/module_my/BankCardActivity")
                                .withString("key_withdraw_card_num",list[position].bindList?.get(0)?.cardNumber ?: "")
                                .withInt("key_withdraw_channel_type",list[position].cardType)
                                .navigation()
                        }
                    }
                }
            }
        }

        mBinding.rvWithdraw.adapter = adapter

        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }

        fixedViewPaddingTop(mBinding.titleBar)

        // 0.33 alpha only marks the button as disabled and it stays clickable, so the click
        // handler repeats the checks.
        mBinding.btnWithdraw.alpha = 0.33f

        mBinding.etInputAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checks the button state on every edit, including the programmatic clears made
                // in initData and checkWithdrawBtn.
                checkWithdrawBtn()
            }
        })

        // Tapping the background closes the keyboard opened by the amount field.
        mBinding.root.singleClickListener {
            KeyBoardUtils.closeKeybord(this@WithdrawActivity,mBinding.etInputAmount)
        }

        mBinding.btnWithdraw.setOnSingleClickListener{
            val amount = mBinding.etInputAmount.text.toString()
            if(amount.isEmpty()){
                toastBlack("请输入提现金额")
                return@setOnSingleClickListener
            }

            // Rejects amounts that parse to zero, for example "0.00" becomes 0.0 and is refused.
            if(amount.toDouble() <= 0){
                toastBlack("提现金额需要大于0")
                return@setOnSingleClickListener
            }


            val selectList = list.filter {
                it.isSelect
            }

            // The submit needs a selected channel that also has a bound account, which
            // checkWithdrawBtn does not check; only the first selected entry and its first bound
            // account are used.
            if(selectList.isEmpty() || selectList[0].bindList.isNullOrEmpty()){
                toastBlack( "请选择提现方式")
                return@setOnSingleClickListener
            }

            // The amount is sent as the raw input text, together with the channel type, the
            // withdrawal type and the card id.
            mViewModel.withdrawApply(WithdrawApplyRequest(
                amount,
                selectList[0].cardType,
                withdrawType,
                selectList[0].bindList!![0].cardId
            )) {
                // On success this opens the record list for the same withdrawal type and closes
                // this screen.
                toastBlack("提现申请成功")
                ARouter.getInstance().build("/module_my/WithDrawRecordActivity")
                    .withInt("key_record_withdraw_type",withdrawType)
                    .navigation()
                finish()
            }
        }

    }

    override fun initObserve() {

        // Receives bind-card events on the UI thread; the subscription is kept in
        // compositeDisposable.
        compositeDisposable.add(RxBus.toFlowableUI(WithdrawBindCardInfo::class.java).subscribe{
            selectCard = it

          // Action 0 adds the event's card locally without reloading, while actions 1 and 2 reload
          // everything from the server through initData.
          when(selectCard!!.actionType){
              0 ->{ //新增银行卡
                  // The matching channel gets its bound list replaced by this single card and
                  // becomes bound and selected; all other channels are deselected.
                  adapter.data.forEach{
                      if(selectCard!!.cardType == it.cardType){
                          if(it.bindList.isNullOrEmpty()){
                              it.bindList = arrayListOf()
                          }
                          it.bindList!!.clear()
                          it.bindList!!.add(selectCard!!)
                          it.isSelect = true
                          it.isBind = true
                      }else{
                          it.isSelect = false
                      }

                  }
                  adapter.notifyDataSetChanged()
                  checkWithdrawBtn()
              }
              1,2 -> initData() // 解绑or修改
          }
        })
    }

    override fun initRequestData() {
        initData()
    }

    private fun initData(){
        // The callback rebuilds everything from scratch: it empties the list and the amount input,
        // then shows the new maximum.
        mViewModel.getWithdrawType(withdrawType) {


            list.clear()
            mBinding.etInputAmount.text?.clear()
            mBinding.tvWithdraw.text = it.maxAmount ?: "0"


            maxAmount = it.maxAmount ?: "0"

            // Each supported type 0, 1 or 2 becomes one entry with its own icon and label, in
            // server order; other values add no entry.
            if(!it.supportCardType.isNullOrEmpty()) {
                it.supportCardType.forEach { cardTypeItem ->

                    when (cardTypeItem) {
                        0 -> {
                            val bindCards = arrayListOf<WithdrawBindCardInfo>()
                            // Keeps only bound cards of this type; isBind is true when at least
                            // one matches. For example, two type-0 cards and one type-2 card give
                            // the bank entry two accounts and the WeChat entry one.
                            it.boundCardList?.forEach { bindCard ->
                                if (cardTypeItem == bindCard.cardType) {
                                    bindCards.add(bindCard)
                                }
                            }
                            WithdrawTypeInfo(
                                R.mipmap.icon_withdraw_bank,
                                isBind = bindCards.isNotEmpty(),
                                isSelect = false,
                                "提现至银行卡",
                                cardType = cardTypeItem,
                                bindList = bindCards
                            ).let {
                                list.add(it)
                            }
                        }
                        1 -> {
                            val bindCards = arrayListOf<WithdrawBindCardInfo>()
                            it.boundCardList?.forEach { bindCard ->
                                if (cardTypeItem == bindCard.cardType) {
                                    bindCards.add(bindCard)
                                }
                            }
                            WithdrawTypeInfo(
                                R.mipmap.icon_withdraw_alipay,
                                isBind = bindCards.isNotEmpty(),
                                isSelect = false,
                                "提现至支付宝",
                                cardType = cardTypeItem,
                                bindList = bindCards
                            ).let {
                                list.add(it)
                            }
                        }
                        2 -> {
                            val bindCards = arrayListOf<WithdrawBindCardInfo>()
                            it.boundCardList?.forEach { bindCard ->
                                if (cardTypeItem == bindCard.cardType) {
                                    bindCards.add(bindCard)
                                }
                            }
                            WithdrawTypeInfo(
                                R.mipmap.icon_withdraw_wx,
                                isBind = bindCards.isNotEmpty(),
                                isSelect = false,
                                "提现至微信",
                                cardType = cardTypeItem,
                                bindList = bindCards
                            ).let {
                                list.add(it)
                            }
                        }
                    }

                }

            }
            // Selection is reset to none here, so the button becomes active only after the user
            // picks a channel.
            adapter.setList(list)

        }
    }

    /**
     * 检测提现按钮：提现金额必须大于0，必须有个可选的提现方式
     */
    private fun checkWithdrawBtn(){

        val amount = mBinding.etInputAmount.text.toString()

        // A lone "." cannot be parsed as a number, so it is cleared; the resulting text change
        // runs this check again with empty text, which dims the button.
        if(amount == "."){
            mBinding.etInputAmount.setText("")
            return
        }

        val selectList = list.filter {
            it.isSelect
        }


        // Full opacity needs a positive amount and any selected channel; bound accounts are
        // checked only on submit.
        if (amount.isNotEmpty() && amount.toDouble() > 0 &&  selectList.isNotEmpty()){
            mBinding.btnWithdraw.alpha = 1f
        }else{
            mBinding.btnWithdraw.alpha = 0.33f
        }

    }
}

/*
 * A bottom popup for tipping a share in coins: the user picks an integer amount with an edit field
 * and plus/minus buttons, sees their wallet balance, and submits. A text watcher on the edit field
 * keeps the amount display and the minus button's state in step with the text, and each button
 * works by rewriting that text. The wallet balance loads from the view model when the popup is
 * created and is cached in walletAmount. Submitting checks the amount against that cache before
 * calling the view model's payCoin. On success, callBack gets the amount and the popup closes.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BottomPopupView
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel

class SponsorDialog(
    val activity: FragmentActivity,
    val shareId: String?,
    val payeeUserId:Int?,
    private val viewModel: CrowdfundingViewModel
) : BottomPopupView(activity) {
    /**
     * Invoked with the tipped amount only after payCoin reports success, before the popup is
     * dismissed.
     */
    var callBack: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return com.aldafen.ssm.module.share.R.layout.sponsor_dialog
    }

    private lateinit var tvRechargeText: AppCompatTextView
    /**
     * Stays 0 until getUserWallet answers, so a submit made before then fails the balance check
     * for any amount of 1 or more.
     */
    private var walletAmount: Long = 0

    override fun onCreate() {
        super.onCreate()

        val imageClose: View = findViewById(com.aldafen.ssm.module.share.R.id.imageClose)
        imageClose.singleClickListener {
            dismiss()
        }

        val tvRecharge: AppCompatTextView = findViewById(com.aldafen.ssm.module.share.R.id.tvRecharge)

        tvRechargeText = findViewById(com.aldafen.ssm.module.share.R.id.tvRechargeText)

        val imageMinus = findViewById<AppCompatImageView>(com.aldafen.ssm.module.share.R.id.imageMinus)
        val imageAdd = findViewById<AppCompatImageView>(com.aldafen.ssm.module.share.R.id.imageAdd)

        val tvPriceText: AppCompatTextView = findViewById(com.aldafen.ssm.module.share.R.id.tvPriceText)
        val editPrice: AppCompatEditText = findViewById(com.aldafen.ssm.module.share.R.id.tvPrice)
        val tvPost: AppCompatTextView = findViewById(com.aldafen.ssm.module.share.R.id.tvPost)

        editPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every programmatic setText below, from the buttons and the initial default, also
            // passes through here.
            override fun afterTextChanged(s: Editable?) {
                val priceStr = s?.toString() ?: "0"

                // Strip a leading zero; the resulting setText re-enters this watcher
                if (priceStr.length > 1 && priceStr.startsWith("0")){
                    editPrice.setText(priceStr.substring(1))
                }else{
                    tvPriceText.text = priceStr

                    // Empty, non-numeric or values up to 1 disable minus, e.g. "1" greys it out
                    // while "2" enables it; add is enabled in both branches.
                    if (s.isNullOrEmpty() || (s.toString().toIntOrNull() ?: 0) <= 1) {
                        imageAdd.alpha = 1.0f
                        imageAdd.isEnabled = true

                        imageMinus.alpha = 0.5f
                        imageMinus.isEnabled = false
                    }else{
                        imageAdd.alpha = 1.0f
                        imageAdd.isEnabled = true

                        imageMinus.alpha = 1.0f
                        imageMinus.isEnabled = true
                    }

                    // Keeps the cursor at the end after each change.
                    editPrice.setSelection(priceStr.length)
                }

            }
        })

        // The default of 100 runs the watcher once, which enables minus and fills the amount
        // display.
        editPrice.setText("100")
        editPrice.setSelection(editPrice.text?.length ?: 0)

        imageAdd.setOnClickListener {
            // An empty field, or one past the integer range, counts as 0, so pressing add gives 1.
            val price = editPrice.text.toString().let {
                it.toIntOrNull() ?: 0
            } + 1

            // E.g. "1" becomes 2, so minus is enabled again.
            if (price > 1){
                imageMinus.alpha = 1.0f
                imageMinus.isEnabled = true
            }

            editPrice.setText(price.toString())
            editPrice.setSelection(editPrice.text?.length ?: 0)
        }

        imageMinus.setOnClickListener {
            // From "2" the text becomes "1" and minus is disabled; from "1" the result 0 leaves
            // the text unchanged and only disables minus.
            val price = editPrice.text.toString().toInt() - 1

            if (price > 0){
                editPrice.setText(price.toString())
                editPrice.setSelection(editPrice.text?.length ?: 0)
            }

            if (price <= 1){
                imageMinus.alpha = 0.5f
                imageMinus.isEnabled = false
            }

        }

        // Recharging is gated in order: a bound phone number first, then real-name verification,
        // and only then the recharge screen.
        tvRecharge.singleClickListener {
            if (!SpManager.isBoundPhoneNumber()){
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@singleClickListener
            }

            if (!SpManager.isRealNameAuth()){
                RealNameAuthDialog.show()
                return@singleClickListener
            }

            aRouterJump("/module_my/RechargeActivity")
        }

        tvPost.singleClickListener {
            // The checks run in order, so the balance is tested first: with a balance of 50, 100
            // gives the insufficient-coins toast; 0 passes that check and gets the enter-an-amount
            // toast; above 100000 hits the cap only if the balance covers it.
            val price = editPrice.text?.toString()?.toIntOrNull() ?: 0

            if (price > walletAmount) {
                toastBlack("柴门币不足")
                return@singleClickListener
            }

            if (price < 1) {
                toastBlack("请输入打赏柴门币")
                return@singleClickListener
            }

            if (price > 100000) {
                toastBlack("最多输入10万柴门币")
                return@singleClickListener
            }
            KeyBoardUtils.closeKeybord(activity, editPrice)

            post(price)
        }

        initData()
    }

    /**
     * Refreshes the cached balance and the balance text from the view model's wallet result.
     */
    fun initData(){
        viewModel.getUserWallet {
            walletAmount = it.walletAmount
            tvRechargeText.text = "你目前还有"+it.walletAmount+"柴门币"
        }
    }

    /**
     * The lambda is the success path: it reports the amount, shows a success toast and closes the
     * popup.
     */
    private fun post(price: Int) {
        viewModel.payCoin(shareId,price,payeeUserId) {
            callBack?.invoke(price)
            toastBlack("打赏成功")
            dismiss()
        }
    }
}

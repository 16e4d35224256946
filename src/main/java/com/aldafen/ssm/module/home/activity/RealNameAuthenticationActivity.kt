/*
 * Collects a name and ID-card number, checks them on the device, then sends them to one of three
 * HomeViewModel verification requests chosen by pageType. The view model's LiveData results come
 * back through initObserve to handlers that launch the cloud face service, fill in the result
 * panel or route to the home screen. pageType is read from SpUtils in initView and forced to "0"
 * when the intent carries a name, and it also sets the submit label, the agreement link extras and
 * whether a result query follows the face event. The face flow reports back as an
 * EventMessageBean, and isSuccess then decides what the back key and the result button do.
 */
package com.aldafen.ssm.module.home.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import cn.hutool.core.util.IdcardUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.RealNameAuthEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.drawable
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.tx.TXFacdeHelper
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeRealNameAuthenticationActivityBinding
import com.aldafen.ssm.module.home.databinding.HomeRealNameNoAdultDialogBinding
import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean
import com.aldafen.ssm.module.home.net.bean.VerifyIdPost
import com.aldafen.ssm.module.home.util.UserInfoUtil
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class RealNameAuthenticationActivity :
    Hilt_RealNameAuthenticationActivity<HomeRealNameAuthenticationActivityBinding, HomeViewModel>() {

    /**
     * The which argument of AgreementClickSpan: the agreement link a span opens.
     */
    companion object {
        const val WHICH_REAL_NAME_AGREEMENT = 0
        const val WHICH_ANCHOR_MANAGE = 1
        const val WHICH_COMMENT_MANAGE = 2
    }

    /**
     * Created lazily by the activity's ViewModelStore and kept across configuration changes, so
     * the observers in initObserve also receive results from requests made before a recreation.
     */
    override val mViewModel: HomeViewModel by viewModels()

    /**
     * Assigned in initView; onKeyDown sends the hardware back key through this view's click
     * listener, so both ways of leaving post the same RealNameAuthEvent.
     */
    private lateinit var tvBack: View

    /**
     * Order number of the latest face info, stored by faceInfo and read by onMessageEvent to query
     * the final result.
     */
    private var mOrderNo: String? = null

    // 是否成功通过认证
    private var isSuccess = false
    /**
     * In toAuth, "1005" and "1011" each select their own request and every other value, including
     * "0", selects checkTXVerifID; only "1005" gets the face-recognition button label.
     */
    private var pageType: String? = null

    /**
     * Name and ID number passed in by the caller, empty when the extras are missing; a non-empty
     * name marks the caller-supplied mode, in which leaving posts a RealNameAuthEvent.
     */
    private var name = ""
    private var idCard = ""

    override fun createVB(): HomeRealNameAuthenticationActivityBinding = HomeRealNameAuthenticationActivityBinding.inflate(layoutInflater)

    /**
     * Each observer drops null values; txFaceInfo and txCheckFaceInfo both feed faceInfo, so
     * either request can launch the face service.
     */
    override fun initObserve() {
        mViewModel.queryResult.observe(this) {
            if (it != null) queryResult(it)
        }

        mViewModel.txFaceInfo.observe(this) {
            if (it != null) faceInfo(it)
        }

        mViewModel.txFaceResult.observe(this) {
            if (it != null) faceResult(it)
        }

        mViewModel.twoElement.observe(this) {
            if (it != null) twoElement(it)
        }

        mViewModel.txCheckFaceInfo.observe(this) {
            if (it != null) faceInfo(it)
        }
    }

    /**
     * Sets pageType before anything else because the button label, the span clicks and toAuth all
     * read it.
     */
    override fun HomeRealNameAuthenticationActivityBinding.initView() {
        name = intent.getStringExtra("key_auth_name") ?: ""
        idCard = intent.getStringExtra("key_auth_idcard") ?: ""
        // 获取跳转面部识别页的类型
        pageType = SpUtils.getString("AUTHENTICATIONNOTTOFACE", "1005")
        if (name.isNotEmpty()) {
            pageType = "0" // 姓名不为空，当成仅检查姓名身份证是否真实正确
        }
        // "1005" shows the face-recognition label; "1011", "0" and any other value show the
        // confirm label.
        homeAuthenticationJoin.setText(
            if ("1005" == pageType) {
                getString(R.string.txt_home_proceed_to_face_recognition)
            } else {
                getString(R.string.txt_home_confirm)
            }
        )

        tvBack = homeAuthenticationTitleBar.leftView
        // With a caller-supplied name this posts 200 when isSuccess is true and 400 otherwise,
        // then finishes; without a name it only finishes.
        tvBack.setOnSingleClickListener {
            if (name.isNotEmpty()) {
                RxBus.post(RealNameAuthEvent(if (isSuccess) 200 else 400))
            }
            finish()
        }

        imgCheck.singleClickListener {
            imgCheck.isSelected = !imgCheck.isSelected
        }
        // Checks run in this order: empty name, empty ID, agreement not ticked, invalid ID, under
        // 18; the first failing check shows its toast or dialog and returns, so toAuth only runs
        // for input that passes all five.
        homeAuthenticationJoin.setOnSingleClickListener {
            closeInputMethod(it)
            if (homeAuthenticationName.text.toString().trim()
                    .isEmpty()
            ) {
                toast(getString(R.string.txt_home_please_enter_your_name))
                return@setOnSingleClickListener
            }

            if (homeAuthenticationId.text.toString().trim()
                    .isEmpty()
            ) {
                toast(getString(R.string.txt_home_please_enter_your_id_card_number))
                return@setOnSingleClickListener
            }
            if (!imgCheck.isSelected) {
                toast(getString(R.string.txt_home_please_agree_to_the_terms_before_proceeding_with_real_name_authentication))
                return@setOnSingleClickListener
            }

            if (!IdcardUtil.isValidCard(
                    homeAuthenticationId.text.toString().trim()
                )
            ) {
                toast(getString(R.string.txt_home_please_enter_correct_id_card_number))
                return@setOnSingleClickListener
            }

            // Hutool derives the age from the birth date encoded in the ID number; an age of 17
            // leads to showNoAdult, while 18 or more goes on to toAuth.
            val age = IdcardUtil.getAgeByIdCard(
                homeAuthenticationId.text.toString().trim()
            )
            if (age < 18) {
                showNoAdult()
                return@setOnSingleClickListener
            }

            toAuth()
        }

        // 设置协议链接点击 7到17 18到26 27到结尾
        val themeColor = ThemeKtx.getThemeColor(
            this@RealNameAuthenticationActivity,
            R.attr.skin_text_link_click
        )
        // The three spans cover fixed character ranges of the hint text, 7 to 17, 18 to 26 and 27
        // to the end, and each range opens the agreement chosen by its which value.
        val spannableStringBuilder = SpannableStringBuilder(tvLoginHint.text.toString().trim())
        spannableStringBuilder.setSpan(AgreementClickSpan(WHICH_REAL_NAME_AGREEMENT, themeColor), 7, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(AgreementClickSpan(WHICH_ANCHOR_MANAGE, themeColor), 18, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(AgreementClickSpan(WHICH_COMMENT_MANAGE, themeColor), 27, tvLoginHint.text.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps to ClickableSpan.onClick.
        tvLoginHint.movementMethod = LinkMovementMethod.getInstance()
        tvLoginHint.text = spannableStringBuilder

        // On success this posts 200 when a name was supplied and finishes; otherwise it retries
        // toAuth with the field contents, which stay in place because the form is only hidden.
        homeAuthenticationResultJoin.setOnSingleClickListener {
            if (isSuccess) {
                if (name.isNotEmpty()) {
                    RxBus.post(RealNameAuthEvent(200))
                }
                finish()
            } else {
                toAuth()
            }
        }

        // Caller-supplied mode fills both fields, disables them and hides them, and replaces the
        // hint with text that carries only the first agreement span; invisible() keeps the text,
        // so toAuth still reads these values.
        if (name.isNotEmpty() && idCard.isNotEmpty()) {
            homeAuthenticationName.setText(name)
            homeAuthenticationName.isEnabled = false
            tvTitle.text = getString(R.string.txt_home_personal_identity_verification)
            tvTitleDesc.invisible()

            val spannableStringBuilder = SpannableStringBuilder(string(R.string.txt_real_name_check_desc))
            spannableStringBuilder.setSpan(AgreementClickSpan(WHICH_REAL_NAME_AGREEMENT, themeColor), 7, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tvLoginHint.movementMethod = LinkMovementMethod.getInstance()
            tvLoginHint.text = spannableStringBuilder

            homeAuthenticationId.setText(idCard)
            homeAuthenticationId.isEnabled = false
            homeAuthenticationName.invisible()
            homeAuthenticationId.invisible()
        }
    }

    /**
     * Every branch sends the same VerifyIdPost built from the trimmed field text; only the view
     * model method differs.
     */
    private fun toAuth() {
        when (pageType) {
            "1005" -> {
                mViewModel.postTXVerifID(
                    VerifyIdPost(
                        mBinding.homeAuthenticationName.text.toString().trim(),
                        mBinding.homeAuthenticationId.text.toString().trim()
                    )
                )
            }
            "1011" -> {
                mViewModel.posttwoElementRealNameAuthentication(
                    VerifyIdPost(
                        mBinding.homeAuthenticationName.text.toString().trim(),
                        mBinding.homeAuthenticationId.text.toString().trim()
                    )
                )
            }
            else -> {
                mViewModel.checkTXVerifID(
                    VerifyIdPost(
                        mBinding.homeAuthenticationName.text.toString().trim(),
                        mBinding.homeAuthenticationId.text.toString().trim()
                    )
                )
            }
        }
    }

    /**
     * Tapping tvKnow dismisses the dialog and finishes the activity, so an underage ID ends the
     * flow instead of returning to the form.
     */
    private fun showNoAdult() {
        CustomDialog.show(
            object : OnBindView<CustomDialog>(R.layout.home_real_name_no_adult_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val mBinding = HomeRealNameNoAdultDialogBinding.bind(v)
                    mBinding.tvKnow.singleClickListener {
                        dialog.dismiss()
                        finish()
                    }
                    dialog.setMaskColor(color(R.color.color_4D000000))
                }
            }
        )
    }

    /**
     * 二要素回调
     */
    private fun twoElement(twoElementRealNameAuthenticationResult: String) {
        // Success is recognised by comparing the result with a localized string resource; any
        // other string changes nothing, and the form stays on screen with no message.
        if (getString(R.string.txt_home_authentication_succeeded) == twoElementRealNameAuthenticationResult) {
            mBinding.homeAuthenticationTitleBar.gone()
            mBinding.homeAuthenticationLl.setVisible(false)
            mBinding.homeAuthenticationResultLl.setVisible(true)
            mBinding.homeAuthenticationResultJoin.text = getCustomSuccessTxt()
            mBinding.homeAuthenticationResultTv1.text = string(R.string.common_txt_real_name_auth_success)

            // Set before binUserInfo so the back and result buttons report success even while the
            // bind-info request is still running.
            isSuccess = true
            binUserInfo()
        }
    }

    /**
     * An empty extra is treated like a missing one and falls back to the common confirm text.
     */
    private fun getCustomSuccessTxt(): String {
        val customSuccessTxt = intent.getStringExtra("key_auth_custom_success_txt") ?: ""
        return if (TextUtils.isEmpty(customSuccessTxt)) {
            string(R.string.txt_common_confirm)
        } else {
            customSuccessTxt
        }
    }

    /**
     * A null bind-info result is ignored; a non-null one is stored through UserInfoUtil and then
     * broadcast on the LiveEventBus key so other screens can refresh.
     */
    private fun binUserInfo() {
        mViewModel.getBindInfo {
            it?.let {
                UserInfoUtil.binUserInfo(it)
                LiveEventBus.get<Any>("event_user_info_bind_info").post(it)
            }
        }
    }

    /**
     * Hides the soft keyboard for both inputs whenever the activity leaves the foreground, for
     * example while the face service is shown.
     */
    override fun onPause() {
        super.onPause()
        closeInputMethod(mBinding.homeAuthenticationName)
        closeInputMethod(mBinding.homeAuthenticationId)
    }

    /**
     * The order number has to be stored before the face service starts, because onMessageEvent
     * needs it when the result event arrives.
     */
    private fun faceInfo(data: TXFaceInfoBean) {
        mOrderNo = data.orderNo
        showFace(data)
    }

    private fun showFace(data: TXFaceInfoBean) {
        // runOnUiThread runs the block at once when already on the main thread, as LiveData
        // observers are, and posts it otherwise.
        runOnUiThread {  TXFacdeHelper(
            this@RealNameAuthenticationActivity,
            data.faceId,
            data.orderNo,
            data.apiNonce,
            data.apiUserId,
            data.apiSign
        ).openCloudFaceService() }
    }

    /**
     * Only the two listed codes write failure text; it goes on the result panel without changing
     * panel visibility or isSuccess. binUserInfo runs for every code.
     */
    private fun faceResult(code: String) {
        if (ResponseCodeEnum.AUTHENTICATION_FACE_NOT_MATCH.code.toString() == code) {
            mBinding.homeAuthenticationResultTv1.text = getString(R.string.txt_home_authentication_failed)
            mBinding.homeAuthenticationResultTv1Error.visible()
            mBinding.homeAuthenticationResultTv1Error.text = getString(R.string.txt_home_face_recognition_does_not_match_identity_information)
        } else if (ResponseCodeEnum.AUTHENTICATION_CHECK_FACE.code.toString() == code) {
            mBinding.homeAuthenticationResultTv1.text = getString(R.string.txt_home_authentication_failed)
            mBinding.homeAuthenticationResultTv1Error.visible()
            mBinding.homeAuthenticationResultTv1Error.text = getString(R.string.txt_home_face_authentication_instructions)
        }
        binUserInfo()
    }

    /**
     * Ignores the result string and routes to the home activity; this activity is not finished
     * here.
     */
    private fun queryResult(result: String) {
        aRouterJump("/module_home/HomeActivity")
    }

    /**
     * Back key presses run the same logic as the title bar back button and are consumed; all other
     * keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tvBack.callOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread, and only for the JUMP_TO_AUTHENTICATIONBACK key; the panels
     * switch for any message under that key, but only "Success" and "error" change the result
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        L.e("RealNameAuthenticationActivity---onMessageEvent---${event.message}---$event")
        L.e("接收到的 Token ： ${event.message}")
        when (event.key) {
            "JUMP_TO_AUTHENTICATIONBACK" -> {
                mBinding.homeAuthenticationLl.setVisible(false)
                mBinding.homeAuthenticationResultLl.setVisible(true)
                when (event.message) {
                    "Success" -> {
                        mBinding.homeAuthenticationTitleBar.gone()
                        // The success icon takes its tint from the theme, while the error branch
                        // clears the tint so the fail drawable keeps its own colours.
                        mBinding.homeAuthenticationResultIc.imageTintList = ThemeKtx.getThemeColorStateList(this, R.attr.skin_text_main)
                        mBinding.homeAuthenticationResultIc.setImageResource(R.mipmap.common_real_name_success)
                        mBinding.homeAuthenticationResultJoin.text = getCustomSuccessTxt()
                        mBinding.homeAuthenticationResultTv1.text = string(R.string.common_txt_real_name_auth_success)
                        mBinding.homeAuthenticationResultTv1Error.gone()

                        isSuccess = true
                        binUserInfo()
                    }
                    "error" -> {
                        mBinding.homeAuthenticationResultIc.imageTintList = null
                        mBinding.homeAuthenticationResultIc.setImageDrawable(drawable(R.drawable.home_authentication_result_fail))
                        mBinding.homeAuthenticationResultJoin.text = getString(R.string.txt_home_try_again)
                        mBinding.homeAuthenticationResultTv1.text = getString(R.string.txt_home_authentication_failed)
                        mBinding.homeAuthenticationResultTv1Error.visible()
                        mBinding.homeAuthenticationResultTv1Error.text = getString(R.string.txt_home_face_recognition_does_not_match_identity_information)

                        isSuccess = false
                    }
                }
                // Outside "0" mode the final result is queried, and that result is what routes to
                // the home activity; this depends on faceInfo having set mOrderNo first.
                if ("0" != pageType) {
                    mViewModel.getTXQueryResult(mOrderNo!!)
                }
            }
        }
    }

    /**
     * 网址跳转
     */
    private inner class AgreementClickSpan constructor(
        private val which: Int,
        private val color: Int
    ) : ClickableSpan() {
        fun getColor(): Int {
            return color
        }

        /**
         * Because the class is inner, it reads pageType when the span is tapped; in "1005" mode
         * the real-name agreement opens without a webview_title extra, and in every other mode it
         * passes one.
         */
        override fun onClick(widget: View) {
            when (which) {
                WHICH_REAL_NAME_AGREEMENT -> {
                    if ("1005" == pageType) {
                        aRouterJump("/module_home/BrowserActivity",
                            "url", "https://common.app.example/agreement/realNameAuthProtocol.html")
                    } else {
                        aRouterJump("/module_home/BrowserActivity", "url", "https://common.app.example/agreement/realNameAuthProtocol.html",
                            "webview_title", getString(R.string.txt_home_real_name_authentication_service_agreement)
                        )
                    }
                }
                WHICH_ANCHOR_MANAGE -> {
                    aRouterJump("/module_home/BrowserActivity", "url", "https://common.app.example/agreement/anchorManagementMeasures.html",
                        "webview_title", getString(R.string.txt_home_measures_for_the_administration_streamers)
                    )
                }
                WHICH_COMMENT_MANAGE -> {
                    aRouterJump("/module_home/BrowserActivity", "url", "https://common.app.example/agreement/regulationsOnPostingAndCommentManagement.html",
                        "webview_title", getString(R.string.txt_home_regulations_management_of_post_comments)
                    )
                }
            }
        }

        /**
         * Replaces the default link colour with the theme colour passed in and removes the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}

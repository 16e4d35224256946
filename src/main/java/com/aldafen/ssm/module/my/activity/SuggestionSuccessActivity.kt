/*
 * Confirmation screen after feedback is sent, with a close button, a jump to the feedback history
 * list, and a text line whose phone-number part is a clickable span. Tapping the number first
 * checks CALL_PHONE. If the permission is missing, it is requested with MY_REQUEST_CALL_PHONE, and
 * onRequestPermissionsResult places the call once it is granted. Otherwise the call is placed at
 * once. Both paths end in dialPhoneNumber, which dials the same phone value that the text
 * displays.
 */
package com.aldafen.ssm.module.my.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import android.text.SpannableString
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.databinding.MySuggestionSuccessActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuggestionSuccessActivity :
    Hilt_SuggestionSuccessActivity<MySuggestionSuccessActivityBinding, MyViewModel>() {

    /**
     * Used both in the displayed text and in the tel: URI, so the shown number and the dialed
     * number stay the same.
     */
    private val phone = "010-55501234"
    /**
     * Request code that onRequestPermissionsResult matches to recognise this particular permission
     * request.
     */
    private val MY_REQUEST_CALL_PHONE = 1
    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MySuggestionSuccessActivityBinding {
        return MySuggestionSuccessActivityBinding.inflate(layoutInflater)
    }

    override fun MySuggestionSuccessActivityBinding.initView() {
        mBinding.tvSubmit.setOnSingleClickListener { finish() }

        mBinding.tvFeedbackHistory.setOnClickListener {
            aRouterJump("/module_my/MySuggestionListActivity")
            finish()
        }
        // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick; the span would
        // only change how the text is drawn.
        mBinding.tvPhone.movementMethod = LinkMovementMethod.getInstance()
        val styledText = SpannableString("如果你的问题急待解决，可拨打客服电话：$phone")
        // Despite the name, the span's color comes from the theme attribute set in
        // updateDrawState.
        val teal = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (ContextCompat.checkSelfPermission(
                        this@SuggestionSuccessActivity,
                        Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val permissions = listOf(Manifest.permission.CALL_PHONE)
                    // The request is asynchronous and the answer arrives in
                    // onRequestPermissionsResult; if the user denies it, nothing is dialed.
                    ActivityCompat.requestPermissions(
                        this@SuggestionSuccessActivity,
                        permissions.toTypedArray(),
                        MY_REQUEST_CALL_PHONE
                    )
                } else {
                    dialPhoneNumber()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Replaces the default link color with the theme's skin_text_link_click color and
                // drops the underline that super applies.
                ds.color = ThemeKtx.getThemeColor(
                    this@SuggestionSuccessActivity,
                    com.aldafen.ssm.module.my.R.attr.skin_text_link_click
                )
                ds.isUnderlineText = false
            }
        }
        // The span covers exactly the number: it starts at indexOf(phone) in the full text and
        // ends phone.length characters later, and the number is always found because the text was
        // built from it.
        styledText.setSpan(
            teal,
            styledText.indexOf(phone),
            styledText.indexOf(phone) + phone.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvPhone.text = styledText
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because only one permission is requested; an empty
        // grantResults, as on a cancelled request, dials nothing.
        if (requestCode == MY_REQUEST_CALL_PHONE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialPhoneNumber()
        }
    }

    private fun dialPhoneNumber() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE must be granted first.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }
}

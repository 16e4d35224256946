/*
 * Binds the search-feedback dialog: a close icon dismisses it, a text watcher keeps the counter
 * label and the submit button's enabled state in step with the input, and submit sends the text
 * through the fragment's view model, confirming with a toast and dismissing on success.
 */
package com.aldafen.ssm.module.home.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.hjq.shape.view.ShapeButton
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.common.bean.SearchFeedBackRequest
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.R

import kotlinx.coroutines.launch

class FeedbackOnBindView(
    private val frm: SsmSearchAllListFrm,
    private val thisApply: CustomDialog,
    layoutId: Int
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        v.findViewById<ImageView>(R.id.iv_close_feed_back).setOnClickListener {
            dialog.dismiss()
        }
        val view = v.findViewById<TextView>(R.id.tv_number_search_result_feedback)
        // Sets the counter label for an empty field, passing 0 with the value 200.
        frm.formatTextView(view, 0, 200)
        val text = v.findViewById<EditText>(R.id.et_search_result_feedback)
        val button = v.findViewById<ShapeButton>(R.id.sb_compelete_search_feedback)
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty input dims the button to half opacity and disables it; a null sequence
                // takes the enabled branch.
                if (charSequence != null && charSequence.isEmpty()) {
                    button.alpha = 0.5f
                    button.isEnabled = false
                } else {
                    button.alpha = 1f
                    button.isEnabled = true
                }
                // Passes the current length, e.g. 12 after typing twelve characters; a null
                // sequence falls back to 1.
                frm.formatTextView(view, charSequence?.length ?: 1)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        button.setOnClickListener {
            // Clicks on an empty field do nothing.
            if (text.text.toString().isNotEmpty()) {
                // the dialog itself is the lifecycle owner of the submit request
                val lifecycleScope =
                    this.thisApply.lifecycleScope
                // Launching in the dialog's lifecycleScope cancels the request if the dialog is
                // destroyed first.
                lifecycleScope.launch {
                    // Request carries the typed text and the value 1.
                    frm.homeViewModel.addFeedback(SearchFeedBackRequest(text.text.toString(), 1),
                        { response ->
                            toastBlack("提交成功")
                            dialog.dismiss()
                        })
                }
            }
        }
    }
}

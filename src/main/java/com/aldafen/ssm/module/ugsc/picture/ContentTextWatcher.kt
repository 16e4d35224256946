/*
 * Text watcher for the content field that logs each edit. When the text becomes empty, it hides
 * the label search panel and re-enables the label button. At 500 or more characters it shows a
 * black toast.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.text.Editable
import android.text.TextWatcher

import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.databinding.PictureTextPublishActivityBinding

class ContentTextWatcher(
    private val binding: PictureTextPublishActivityBinding
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
        L.i("beforeTextChanged:$p0")
        p0?.endsWith(" ")
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("onTextChanged:$p0")
        if (p0.isNullOrEmpty()) {
            binding.llSearchLabel.gone()
            binding.tvLabel.isEnabled = true
        }
        // The check reads the field's current text rather than p0, and a null text counts as
        // length 0; afterTextChanged repeats the check on the Editable itself.
        if ((binding.etContent.text?.length ?: 0) >= 500) {
            toastBlack("字数已达上限")
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        if (p0.toString().length >= 500) {
            toastBlack("字数已达上限")
        }
    }
}

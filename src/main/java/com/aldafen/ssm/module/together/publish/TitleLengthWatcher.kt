/*
 * Watches a title field and shows a toast whenever the edited text is too long, without changing
 * it. The other two callbacks are empty.
 */
package com.aldafen.ssm.module.together.publish

import android.text.Editable
import android.text.TextWatcher

import com.aldafen.ssm.common.ui.toast.toastBlack

class TitleLengthWatcher: TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The check uses >= after trimming, so "  abcdefghijklmnop " trims to 16 characters and
        // already warns.
        if (s.toString().trim().length>=16){
            toastBlack("标题不能超过16个字")
        }
    }

}

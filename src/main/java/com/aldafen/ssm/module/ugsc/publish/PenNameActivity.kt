/*
 * Edits a pen name that arrives in the "pen_name" intent extra and returns it to the caller under
 * the same key with RESULT_OK. All setup happens in initView: the field is prefilled, and a text
 * watcher keeps an "n/8" counter in step with it. The back button finishes without setting a
 * result. Confirm returns only non-blank names.
 */
package com.aldafen.ssm.module.ugsc.publish

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels

import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.databinding.PublishPenNameActivityBinding
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PenNameActivity :
    Hilt_PenNameActivity<PublishPenNameActivityBinding, UGSCViewModel>() {
    override val mViewModel: UGSCViewModel by viewModels()
    override fun createVB(): PublishPenNameActivityBinding {
        return PublishPenNameActivityBinding.inflate(layoutInflater)
    }

    override fun PublishPenNameActivityBinding.initView() {
        mBinding.titleBar.getLeftView().singleClickListener() {
            finish()
        }

        // A missing extra yields null, which leaves the field empty.
        mBinding.etPenName.setText(intent.getStringExtra("pen_name"))
        // This puts the cursor after the last character, so typing appends to the existing name.
        mBinding.etPenName.setSelection(mBinding.etPenName.text.length)
        // The counter counts trimmed characters, so "  ab " shows 2/8.
        mBinding.tvLen.setText("${mBinding.etPenName.text.toString().trim().length}/8")
        mBinding.etPenName.isCursorVisible = true
        mBinding.etPenName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is recomputed after every edit, using the same trim rule as the
                // initial label, so both always agree.
                mBinding.tvLen.setText("${s.toString().trim().length}/8")
            }
        })
        mBinding.tvConfirm.singleClickListener() {
            // The check ignores whitespace, so a name of only spaces is refused; a valid name is
            // returned as typed.
            if (mBinding.etPenName.text.toString().isNotBlank()) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("pen_name", mBinding.etPenName.text.toString())
                })
                // setResult must come before finish so the caller receives the name.
                finish()
            } else {
                "请输入笔名".toastBlack()
            }
        }
    }
}

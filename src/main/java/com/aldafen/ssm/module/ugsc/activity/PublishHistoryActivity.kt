/*
 * Collects a time and a description from two text fields and submits them through the view model
 * as a history entry. Each field's listener stores its latest text in a local variable shared with
 * the other listeners, then recolors the title bar's right action. Tapping that action checks the
 * time first and then the description. If both are filled, it shows a loading dialog. The success
 * callback then shows a toast, dismisses the dialog and closes the screen.
 */
package com.aldafen.ssm.module.ugsc.activity

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.common.databinding.ActivityPublishHistoryBinding
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.net.bean.history.PublishHistoryRequest
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PublishHistoryActivity : Hilt_PublishHistoryActivity<ActivityPublishHistoryBinding, UGSCViewModel>() {
    var postId: Int = 0
    override val mViewModel: UGSCViewModel by viewModels()

    override fun createVB(): ActivityPublishHistoryBinding {
        return ActivityPublishHistoryBinding.inflate(layoutInflater)
    }

    override fun ActivityPublishHistoryBinding.initView() {
        mBinding.titleBar.leftView.setOnSingleClickListener {
            finish()
        }
        // Both text listeners and the submit listener capture these variables, so the submit
        // handler reads the latest text without querying the fields.
        var content = ""
        var title = ""
        mBinding.etInputDesc.doAfterTextChanged {
            it?.let {
                content = it.toString()
                changeColor(content, title)
            }
        }
        mBinding.etInputTime.doAfterTextChanged {
            it?.let {
                title = it.toString()
                changeColor(content, title)
            }
        }
        mBinding.titleBar.rightView.setOnSingleClickListener {
            // Time is checked before description, so with both empty only the time prompt appears.
            if (title.isEmpty()) {
                Toaster.show(R.string.text_publish_input_time)
                return@setOnSingleClickListener
            }
            if (content.isEmpty()) {
                Toaster.show(R.string.text_publish_input_desc)
                return@setOnSingleClickListener
            }

            val dialog = LoadingDialog(this@PublishHistoryActivity)
            dialog.show()
            // The time text goes in as the request's second argument, after the description.
            mViewModel.saveHistoryNews(PublishHistoryRequest(content, title)) {
                Toaster.show(R.string.text_publish_history_success)
                dialog.dismiss()
                finish()
            }

        }
    }

    /**
     * For example, content "a" with an empty title picks color_B1BCFF, while two non-empty values
     * pick color_37261B.
     */
    private fun changeColor(content: String?, title: String?) {
        val color =
            if (content.isNullOrEmpty() || title.isNullOrEmpty()) R.color.color_B1BCFF
            else R.color.color_37261B
        mBinding.titleBar.setRightTitleColor(
            ContextCompat.getColor(this, color))

    }
}

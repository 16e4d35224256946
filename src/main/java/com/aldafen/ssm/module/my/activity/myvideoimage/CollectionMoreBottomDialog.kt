/*
 * Bottom sheet whose primary action depends on ownership: owners get remove plus rename, while
 * others get report only. Every click dismisses the dialog before acting. The primary action sends
 * a login-jump event instead of calling back when the user is not logged in.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyCollectionMoreDialogBinding

/**
 * 收藏集「更多」弹窗
 */
class CollectionMoreBottomDialog(
    context: Context,
    private val isOwner: Boolean,
    private val onDelete: () -> Unit,
    private val onRename: () -> Unit,
    private val onReport: () -> Unit
) : Dialog(context) {

    private lateinit var binding: MyCollectionMoreDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyCollectionMoreDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window is made transparent, anchored to the bottom and full width, after the content
        // view is set.
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        if (isOwner) {
            binding.tvDelete.text = context.getString(R.string.my_txt_remove_collection)
            binding.tvRename.visibility = View.VISIBLE
        } else {
            binding.tvDelete.text = context.getString(R.string.my_txt_collection_report)
            binding.tvRename.visibility = View.GONE
        }

        binding.tvDelete.setOnClickListener {
            dismiss()
            // Login is checked at click time, not when the dialog opens; rename runs its callback
            // without any login check.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (isOwner) {
                onDelete()
            } else {
                onReport()
            }
        }

        binding.tvRename.setOnClickListener {
            dismiss()
            onRename()
        }
    }
}

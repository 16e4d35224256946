/*
 * Fills the shared text-input dialog with collection-name strings and an 8-character limit, and
 * passes the submitted name, together with the dialog, to the caller's callback.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.content.Context
import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.dialog.TextInputDialogConfig
import com.aldafen.ssm.module.my.dialog.TextInputDialogHelper

/**
 * 收藏集名称弹窗
 */
class CollectionNameDialogHelper(
    private val context: Context,
    private val onSubmit: (dialog: CustomDialog, name: String) -> Unit
) {

    /**
     * Each call builds a new helper and returns its dialog. defaultName prefills the input, for
     * example with the current name when renaming.
     */
    fun show(defaultName: String? = null): CustomDialog {
        val config = TextInputDialogConfig(
            title = context.getString(R.string.my_txt_collection_name),
            hint = context.getString(R.string.my_txt_collection_name_input_hint),
            defaultText = defaultName,
            maxLength = COLLECTION_NAME_MAX_LENGTH,
            cancelText = context.getString(R.string.txt_common_cancel),
            confirmText = context.getString(R.string.txt_common_confirm)
        )

        return TextInputDialogHelper(
            context = context,
            config = config,
            onSubmit = onSubmit
        ).show()
    }

    private companion object {
        /**
         * Passed to the input config as maxLength.
         */
        const val COLLECTION_NAME_MAX_LENGTH = 8
    }
}

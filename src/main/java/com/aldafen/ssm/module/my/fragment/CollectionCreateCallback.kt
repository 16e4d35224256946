/*
 * Reacts to a collection-create result: a positive id closes the dialog, reloads the fragment's
 * list and opens that collection's management page; otherwise a failure toast shows.
 */
package com.aldafen.ssm.module.my.fragment

import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R

internal class CollectionCreateCallback(
    private val fragment: OtherWorkPageFragment,
    private val dialog: CustomDialog,
    private val name: String
) : Function1<Long?, Unit> {
    override fun invoke(collectionId: Long?) {
        // Null, zero and negative ids all count as failure.
        if (collectionId != null && collectionId > 0) {
            dialog.dismiss()
            fragment.getCollectionOrLabels()
            fragment.toCollectionManagePage(collectionId, name, true)
        } else {
            fragment.getString(R.string.my_txt_collection_create_failed).toastBlack()
        }
    }
}

/*
 * Click handler that dismisses the dialog the holder contains at click time, doing nothing when it
 * is null.
 */
package com.aldafen.ssm.module.goods.fragment

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

internal class DismissClick(
    private val dialog: Ref.ObjectRef<Dialog?>
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.element?.dismiss()
    }
}

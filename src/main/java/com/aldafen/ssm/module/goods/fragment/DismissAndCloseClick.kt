/*
 * Click handler that dismisses whatever dialog the holder contains at click time, skipping a null
 * one, then closes the fragment.
 */
package com.aldafen.ssm.module.goods.fragment

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

internal class DismissAndCloseClick(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val fragment: HomeTraditionalCultureOrderFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.element?.dismiss()
        fragment.close()
    }
}

/*
 * Hides the fragment's delete-edit content whenever invoked; the passed view is not used.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.view.View
import com.aldafen.ssm.base.ktx.gone

private class HideDeleteEditAction(private val fragment: PictureTextPlayerFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.binding.deleteEditLayout.content.gone()
    }
}

package com.aldafen.ssm.module.ugsc.picture

import android.view.View
import com.aldafen.ssm.base.ktx.gone

/** Closes the "deleted, edit again?" bar of the picture-text player. */
class CloseEditLayerClick(private val fragment: PictureTextPlayerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding.deleteEditLayout.content.gone()
    }
}

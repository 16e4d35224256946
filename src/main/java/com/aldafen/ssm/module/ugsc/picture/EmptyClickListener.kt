/*
 * Shared no-op click handler for views whose taps should do nothing.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.view.View

object EmptyClickListener : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

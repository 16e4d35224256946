/*
 * View callback that ignores the view passed to it and does nothing.
 */
package com.aldafen.ssm.module.live.activity

import android.view.View

internal object ViewClickIgnoredA : (View) -> Unit {

    override fun invoke(view: View) = Unit
}

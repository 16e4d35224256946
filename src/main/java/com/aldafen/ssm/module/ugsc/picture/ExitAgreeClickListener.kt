/*
 * Confirm handler for the exit dialog; it finishes the publish activity.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.view.View

class ExitAgreeClickListener(
    private val activity: PictureTextPublishActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

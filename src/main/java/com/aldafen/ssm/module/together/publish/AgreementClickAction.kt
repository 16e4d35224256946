/*
 * A click callback taking a View; invoking it ignores the view entirely.
 */
package com.aldafen.ssm.module.together.publish

import android.view.View

internal object AgreementClickAction : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

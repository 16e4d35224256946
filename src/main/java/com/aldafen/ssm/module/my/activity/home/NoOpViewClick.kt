/*
 * Click callback singleton that accepts a view and does nothing.
 */
package com.aldafen.ssm.module.my.activity.home

import android.view.View

private object NoOpViewClick : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

/*
 * Supplies a new, empty list of views on each call.
 */
package com.aldafen.ssm.module.live.activity

import android.view.View

object ViewListProvider : () -> ArrayList<View>{
    override fun invoke(): ArrayList<View> {
        return arrayListOf()
    }

}

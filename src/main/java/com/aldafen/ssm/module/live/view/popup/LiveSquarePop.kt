/*
 * Attaches a popup to an anchor view that shows only the live_square_pop layout.
 */
package com.aldafen.ssm.module.live.view.popup

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.aldafen.ssm.module.live.R

class LiveSquarePop(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.live_square_pop
    }

}

/*
 * A bottom popup that overrides its layout id and creation step, but both only call the base
 * class.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.view

import android.app.Activity

import com.lxj.xpopup.core.BottomPopupView

class ShareSelectDialog(activity: Activity) : BottomPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return super.getImplLayoutId()
    }

    override fun onCreate() {
        super.onCreate()

    }
}

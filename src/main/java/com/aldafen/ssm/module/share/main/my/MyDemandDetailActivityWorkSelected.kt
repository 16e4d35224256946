/*
 * On a selectWork result, shows a confirmation toast and reloads the screen through initData,
 * whatever the result string holds.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.ui.toast.toastBlack

class MyDemandDetailActivityWorkSelected(private val activity: MyDemandDetailActivity) :
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        toastBlack("已选择")
        activity.initData()
    }
}

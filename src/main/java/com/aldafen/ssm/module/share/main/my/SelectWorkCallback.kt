/*
 * Shows a toast and reloads the fragment's data after a select-work reply, without looking at the
 * reply value.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.ui.toast.toastBlack

class SelectWorkCallback(private val mFragment:MyDemandDetailFragment) : (String?) -> Unit {
    override fun invoke(s: String?) {
        "已选择".toastBlack()
        mFragment.initData()
    }
}

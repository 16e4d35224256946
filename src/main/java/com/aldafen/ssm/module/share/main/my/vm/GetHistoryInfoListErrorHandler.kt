/*
 * Reports a failure three ways: the message, or empty text, goes to toastBlack, then to an error
 * log under "tag", then the throwable is posted to myShareError.
 */
package com.aldafen.ssm.module.share.main.my.vm

import android.util.Log

import com.aldafen.ssm.common.ui.toast.toastBlack

class GetHistoryInfoListErrorHandler(private val model: MyShareViewModel) {
    fun handle(e: Throwable){
        toastBlack(e.message?:"")
        Log.e("tag", e.message?:"")
        model.myShareError.postValue(e)
    }
}

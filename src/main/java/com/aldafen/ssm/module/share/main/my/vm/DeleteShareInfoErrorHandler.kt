/*
 * Posts the failure to the view model's myShareError first, then passes its message, or empty
 * text, to toastBlack.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class DeleteShareInfoErrorHandler(private val model: MyShareViewModel) {
    fun handle(e: Throwable){
        model.myShareError.postValue(e)
        toastBlack(e.message?:"")
    }
}

package com.aldafen.ssm.module.share.main.my.vm

/**
 * Handles a failure only by posting the throwable to the view model's myShareError, with no
 * message shown.
 */
class GetShareAMixedByUserIdErrorHandler(private val model: MyShareViewModel) {
    fun handle(e: Throwable){
        model.myShareError.postValue(e)
    }
}

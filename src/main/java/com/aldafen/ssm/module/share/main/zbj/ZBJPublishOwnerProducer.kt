/*
 * Producer that delegates to the wrapped function for the view model store owner and calls it on
 * each invocation.
 */
package com.aldafen.ssm.module.share.main.zbj

import androidx.lifecycle.ViewModelStoreOwner

internal class ZBJPublishOwnerProducer(val function: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = function.invoke()
}

/*
 * The extension on Throwable has an empty body, so calling it has no effect on the error.
 */
package com.aldafen.ssm.module.my.vm

internal fun Throwable.updateInfoErrorIgnored() {

}

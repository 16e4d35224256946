/*
 * Private suspend function whose empty body performs no work when called.
 */
package com.aldafen.ssm.module.my.di.reop

private suspend fun onFeedbackSupplementaryError() {

}

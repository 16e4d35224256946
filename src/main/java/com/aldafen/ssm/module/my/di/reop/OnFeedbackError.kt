/*
 * Error hook that addFeedbackTo passes for the feedback call; its body is empty.
 */
package com.aldafen.ssm.module.my.di.reop

internal suspend fun onFeedbackError() {

}

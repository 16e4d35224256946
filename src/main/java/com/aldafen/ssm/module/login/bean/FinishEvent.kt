/*
 * Event carrying a single flag that tells receivers whether to finish.
 */
package com.aldafen.ssm.module.login.bean

data class FinishEvent(val finish:Boolean)

/*
 * Holds one chat message: a type string, an optional content string and an optional IMsgContent
 * payload.
 */
package com.aldafen.ssm.module.live.bean

data class LiveChatMessage(var msgType: String, var msgContent: String?, var msg: IMsgContent?)

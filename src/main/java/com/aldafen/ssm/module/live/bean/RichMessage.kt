/*
 * Holds a message's type, text content and color; only type is reassignable.
 */
package com.aldafen.ssm.module.live.bean

data class RichMessage(var type: String, val content: String, val color: String)

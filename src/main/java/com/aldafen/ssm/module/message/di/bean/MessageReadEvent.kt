/*
 * Wraps one nullable message type; as a plain class it lacks data-class equality and copy.
 */
package com.aldafen.ssm.module.message.di.bean

class MessageReadEvent(
    val messageType: String?,
 )

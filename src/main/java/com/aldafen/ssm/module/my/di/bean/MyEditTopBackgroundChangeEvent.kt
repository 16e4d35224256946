/*
 * Event carrying the headImage value for a top-background change; may be null.
 */
package com.aldafen.ssm.module.my.di.bean

data class MyEditTopBackgroundChangeEvent(
    val headImage: String?
)

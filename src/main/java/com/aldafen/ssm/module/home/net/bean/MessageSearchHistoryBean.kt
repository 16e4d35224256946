/*
 * Holds an entry's user id, name, avatar and group flag, which defaults to false.
 */
package com.aldafen.ssm.module.home.net.bean

class MessageSearchHistoryBean(
    val userId: String,
    val name: String,
    val avatar: String,
    val isGroup: Boolean = false
)

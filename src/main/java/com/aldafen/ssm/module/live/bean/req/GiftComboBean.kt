/*
 * Tracks one gift's click count and last send time; every field is mutable.
 */
package com.aldafen.ssm.module.live.bean.req

data class GiftComboBean(var giftId: Int, var lastSendTime: Long, var clickSize: Int)

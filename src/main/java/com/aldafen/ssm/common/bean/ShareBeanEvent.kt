/*
 * Wraps a HashMap from String keys to Content values in one field.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.common.ui.comment.Content

data class ShareBeanEvent(val hs:HashMap<String,Content>)

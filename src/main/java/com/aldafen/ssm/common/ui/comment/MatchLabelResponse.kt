/*
 * Wraps a mutable list of plain label strings in a content property.
 */
package com.aldafen.ssm.common.ui.comment

data class MatchLabelResponse(val content: ArrayList<String>)

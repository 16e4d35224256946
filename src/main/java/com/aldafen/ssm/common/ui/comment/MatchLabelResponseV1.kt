/*
 * Wraps a mutable list of MatchLabelInfo entries, each carrying a click count.
 */
package com.aldafen.ssm.common.ui.comment

data class MatchLabelResponseV1(val content: ArrayList<MatchLabelInfo>)

/*
 * Immutable record of one suggestion, grouping its images, contact number, status, timestamps,
 * supplementary entries, comment and creator details; most fields may be null.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.common.ui.comment.Creator

data class SuggestionBean(
    val id: Int,
    val userId: Int,
    val imageUrl: ArrayList<ImageX>?,
    val description: String?,
    val mobile: String?,
    val status: Int,
    val createTime: String?,
    val updateTime: String?,

    val supplementaryList: ArrayList<Supplementary>?,
    val comment: String?,
    val userInfo: Creator?,
)

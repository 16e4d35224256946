/*
 * Pairs a crowdfunding type name with its nullable numeric id.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

data class CrowdfundingType(
    val name: String?,
    val id:Int?,
)

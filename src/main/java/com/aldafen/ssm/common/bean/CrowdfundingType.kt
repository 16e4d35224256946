/*
 * Pairs a crowdfunding type name with its id; either may be null.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingType(val name: String?, val id: Int?)

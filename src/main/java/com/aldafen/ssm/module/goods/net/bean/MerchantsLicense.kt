package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

/**
 * @description :公司资质
 */
data class MerchantsLicense(
    val securityDeposit: String?,//固定保证金金额
    val branchLogo: ImageX,//分公司logo
    val branchName: String,//分公司名称
    val categoryDesc: String,//类别描述
    val companyName: String,//公司名称
    val licenseList: List<License>?,//证照合集
    val merchantsId: String,//商家ID
    val type: Int//类型
) {
    /**
     * One entry of licenseList. The list itself may be null rather than empty.
     */
    data class License(
        val image: ImageX,
        val name: String
    )
}

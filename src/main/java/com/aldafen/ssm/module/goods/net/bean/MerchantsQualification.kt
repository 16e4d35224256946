package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

/**
 * 商家资质
 */
data class MerchantsQualification(
        /**
         * 保证金状态
         */
        val securityDepositStatus: String,
        val typeDesc: String?,
        /**
         * 实名认证状态
         */
        val realNameStatus: String?,
        val businessLicense: ImageX?,
        val industryQualifications: List<ImageX>?
)

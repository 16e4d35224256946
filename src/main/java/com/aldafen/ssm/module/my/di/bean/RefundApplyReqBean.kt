/*
 * Every field has a default, so this request can be built empty and filled in step by step.
 */
package com.aldafen.ssm.module.my.di.bean

import com.aldafen.ssm.common.bean.ImageX

import java.util.ArrayList

/**
 * money is a Double, and both ImageX lists default to null rather than empty.
 */
data class RefundApplyReqBean(
        var name: String = "",
        var idCard: String = "",
        var mobile: String = "",
        var money: Double = 0.0,
        var reason: String = "",
        var paternityImageList: ArrayList<ImageX>? = null,
        var rechargeImageList: ArrayList<ImageX>? = null
)

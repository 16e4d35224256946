package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

/**
 * 功能介绍：搜索历史页面->》点击当前->》上架时间  网络返回实体类
 */
data class CulturalBazaarHistoryInfo(
    val name: String, // 荷兰景泰蓝法瓶
    val type: Int?, // 1,时时竞拍 ；2,荷兰拍
    val firstSkuName: String, // 5500
    val firstSkuPrice: Double, // 5500
    val goodsId: Int, // 67
    val activityId: Int?, // 3
    val mainPic: ImageX
)

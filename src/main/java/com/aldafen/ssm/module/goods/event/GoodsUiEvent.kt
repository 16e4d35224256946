package com.aldafen.ssm.module.goods.event

// 需要向外发的事件
sealed class GoodsUiEvent {
    // 打开商品问题
    data class OpenQuestion(
        val goodsId: Int,
        val merchantsId: String = ""
    ) : GoodsUiEvent()

    // 打开物流时效说明
    data class OpenLogisticsTime(
        val goodsId: Int,
        val deliveryTimeTxt: String
    ) : GoodsUiEvent()

    // banner 全屏预览
    data class OpenDetailFullScreen(
        val bannerPos: Int
    ) : GoodsUiEvent()
}

/*
 * Holds the route paths and argument key names for the goods detail and merchant home pages, plus
 * one service provider path, so callers build navigation requests from shared constants.
 */
package com.aldafen.ssm.common.route.contract

/**
 * 商品模块路由与参数契约（按页面组织）
 *
 * - 覆盖入口：`GoodsDetailsActivity`、`MerchantsHomeActivity`。
 */
object GoodsRoutes {
    /**
     * The detail page's extras pair a simple goods bean with the request type, category code and
     * starting position of the list it was opened from.
     */
    object Detail {
        /** 商品详情页 */
        const val PATH = "/module_goods/GoodsDetailsActivity"

        object Args {
            /** 商品详情的简要数据 */
            const val SIMPLE_DATA = "goods_detail_bean"

            /** 请求类型 */
            const val REQUEST_TYPE = "goods_details_list_request_type"

            /** 分类代码 */
            const val CATEGORY_CODE = "goods_details_list_category_code"

            /** 初始索引位置（当前要显示的商品在列表中的位置） */
            const val POSITION = "goods_details_list_position"
        }
    }

    object MerchantHome {
        /** 商家主页 */
        const val PATH = "/module_goods/MerchantsHomeActivity"

        object Args {
            /** 商家（品牌）ID */
            const val MERCHANTS_ID = "key_merchants_id"
        }
    }

    object Service {
        /** 点评模块服务路由 */
        const val MODULE = "/module_goods/service/CriticizeModuleServiceImpl"
    }
}

/*
 * Gathers the criticize page's route path and its argument key names, so senders and the page
 * share the same constants.
 */
package com.aldafen.ssm.common.route.contract

/**
 * 点评模块路由与参数契约（按页面组织）
 */
object CriticizeRoutes {
    object Home {
        /** 点评页面路由 */
        const val PATH = "/module_criticize/CriticizeActivity"

        object Args {
            /** 点评页面选中的 tab */
            const val SELECT_TYPE = "select_type"

            /** 启动点评入口参数：点评ID */
            const val STAR_CRITICISM_ID = "start_criticism_id"
        }
    }
}

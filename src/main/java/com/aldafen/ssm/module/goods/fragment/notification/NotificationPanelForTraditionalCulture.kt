/*
 * Creates one shared flow, made on first use, that broadcasts a user category item together with a
 * recommend-list request type to every collector.
 */
package com.aldafen.ssm.module.goods.fragment.notification

import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationPanelForTraditionalCulture private constructor() {

    companion object {
        /**
         * JvmName renames the delegated property's generated getter so that it does not clash with
         * getInstance on the JVM.
         */
        @get:JvmName("lazyInstance")
        private val instance: NotificationPanelForTraditionalCulture by lazy {
            NotificationPanelForTraditionalCulture()
        }

        fun getInstance() = instance
    }

    /**
     * The flow uses default arguments, so it has no replay and no buffer. A value emitted while
     * nothing collects is lost.
     */
    var notification = MutableSharedFlow<Pair<UserCategoryItemBean, TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType>>()
}

/*
 * Posts each UserCategoryBean from the category flow into the view model's _userCategoryListBean,
 * so that member must be visible within the module.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean

import kotlinx.coroutines.flow.FlowCollector

internal class UserCategoryListCollector(private val viewModel: GoodsViewModel) :
    FlowCollector<UserCategoryBean> {
    override suspend fun emit(value: UserCategoryBean) {
        viewModel._userCategoryListBean.postValue(value)
    }
}

/*
 * Groups selected and unselected categories with the codes that must be selected.
 */
package com.aldafen.ssm.module.goods.net.bean

data class UserCategoryBean(
    val selectedList: List<UserCategoryItemBean>,
    val unselectedList: List<UserCategoryItemBean>,
    val mustSelCodeList: List<String>

)

/*
 * Models one category list row (content, title or divider) and exposes type as itemType for a
 * multi-type adapter.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class UserCategoryItemBean(
    val code: String,
    var name: String,
    var isSelected: Boolean = true, //是否被选中
    var type: Int = 1,        //分类类型1：内容；标题分两种：0-选择专属分类(可选分类)，3-更改专属分类(已选分类)；2，用于标识标题的分割线
    var isMustSelect: Boolean = false,
) : MultiItemEntity {
    /**
     * Read live, so changing type changes the row's view type.
     */
    override val itemType: Int
        get() = type

    fun isContent(): Boolean {
        return type == TYPE_CONTENT
    }

    companion object {

        const val CODE_ALL = ""
        const val NAME_ALL = "全部"
        const val TYPE_CONTENT = 1
        const val TYPE_TITLE1 = 0
        const val TYPE_TITLE2 = 3
        const val TYPE_SPLIT = 2

        /**
         * Each read builds a new instance from CODE_ALL and NAME_ALL, selected content by default.
         */
        val instanceItemAll: UserCategoryItemBean //全部分类
            get() = UserCategoryItemBean(CODE_ALL, NAME_ALL)


    }
}

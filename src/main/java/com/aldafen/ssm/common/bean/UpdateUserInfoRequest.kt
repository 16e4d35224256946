package com.aldafen.ssm.common.bean

/**
 * Description : 更新用户信息请求
 */
data class UpdateUserInfoRequest(
    var tags: ArrayList<String>? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var gender: String? = null,
    var age: String? = null,
    var hometown: String? = null,
    var slogan: String? = null,
    var birthday: String? = null,
    var bgImageUrlList: List<String>? = null,
    var ssmId: String? = null
)

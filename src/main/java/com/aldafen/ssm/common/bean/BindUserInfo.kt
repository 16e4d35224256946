package com.aldafen.ssm.common.bean

/**
 * Each Boolean flag reports one binding state; infoCompleteCode is an Int level instead.
 */
data class BindUserInfo(
    val genderIf: Boolean,//绑定性别
    val infoCompleteCode: Int,//完整资料信息等级
    val labelIf: Boolean,//绑定标签
    val mobileIf: Boolean,//绑定手机
    val bindInviteCodeIf: Boolean,//绑定邀请码
    val realNameIf: Boolean,//绑定实名
    val openChildRenModel: Boolean,
    val wechatIf: Boolean,//绑定微信
    val qqIf: Boolean//qq
)

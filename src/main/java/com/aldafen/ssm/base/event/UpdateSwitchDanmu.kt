package com.aldafen.ssm.base.event

/*更改弹幕开关*/
data class UpdateSwitchDanmu(
    val showDanmu: Boolean,
)

package com.aldafen.ssm.common.bean

data class Invite(
        var beginDate :String,
        var endDate :String,
        var fromCity :String = "",
        var members :Int,
        var payMode :String,
        var toCity :String,
        var transportMode :String = "",
        var toProvince :String,
        var toLocation: Location?,
        var fromProvince :String = "",
        var fromLocation: Location? = null,
        var copyrightSetIf :Boolean = false,

        )

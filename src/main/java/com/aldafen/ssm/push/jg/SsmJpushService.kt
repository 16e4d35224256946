package com.aldafen.ssm.push.jg

import cn.jpush.android.service.JCommonService

/** 极光推送的后台服务  */
class SsmJpushService : JCommonService()

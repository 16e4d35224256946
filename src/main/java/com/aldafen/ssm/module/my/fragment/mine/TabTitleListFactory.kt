package com.aldafen.ssm.module.my.fragment.mine

/** 生成tab标签标题列表数据 */
internal val tabTitleListFactory: () -> ArrayList<String> = {
    arrayListOf("视频", "图文", "曲水流觞", "柴门口", "共享")
}

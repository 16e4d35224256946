package com.aldafen.ssm.module.my.fragment.mine

import com.aldafen.ssm.base.utils.SpUtils

/**
 * 保存我的页入口数据
 */
internal val saveMineEntryConfig: (String?) -> Unit = {
    SpUtils.putString("key_config_show_mine_entry", it ?: "")
}

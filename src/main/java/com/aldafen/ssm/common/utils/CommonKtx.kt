package com.aldafen.ssm.common.utils

import androidx.fragment.app.Fragment
import com.aldafen.ssm.common.ui.BaseActivity

/**
 * 扩展：执行群聊的Im跳转
 * @param targetId 群id
 */
fun Fragment.toGroupIm(targetId: String) { (activity as? BaseActivity<*, *>)?.toGroupIm(targetId) }

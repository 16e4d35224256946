package com.aldafen.ssm.module.my.fragment.mine

import androidx.fragment.app.Fragment

/**
 * 创建新的fragmentList
 */
internal val newFragmentList: () -> ArrayList<Fragment> = {
    ArrayList()
}

/*
 * Receives an ExpandLayout's label click, collapse and expand events; all three handlers are
 * empty, so attaching it changes nothing.
 */
package com.aldafen.ssm.module.my.fragment.mine

import com.aldafen.ssm.common.ui.ExpandLayout

/**
 * 个人中心展开监听
 */
internal class PersonalCenterExpandListener : ExpandLayout.OnExpandStateChangeListener {

    override fun onLabelClick() {

    }

    override fun onCollapse() {

    }

    override fun onExpand() {

    }
}

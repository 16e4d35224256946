/*
 * Accepts a GroupDetailBean result, null or not, and does nothing with it.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean

private object RongLoginGroupDetailNoOp2 : (GroupDetailBean?) -> Unit {
    override fun invoke(it: GroupDetailBean?) {

    }

}

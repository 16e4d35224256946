/*
 * Passes a chosen fan's content into the fragment's input dialog; nothing happens when the dialog
 * is null.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.bean.FanListBean

class CircleDetailOnFansCallback(private val fragment: CircleDetailFragment) : Function1<FanListBean, Unit> {

	override fun invoke(bean: FanListBean) {
		fragment.inputDialog?.setFriend(bean.content)
	}

}

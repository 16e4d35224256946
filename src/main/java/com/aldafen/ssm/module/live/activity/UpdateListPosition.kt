/*
 * Sets the anchor popularity label from the category name: a generic ranking text when position is
 * 0 or below, else the position.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.module.live.R

internal fun LiveRoomFragmentV2Audience.updateListPosition(position: Int) {
    val view = roomContentBinding.viewAnchorInfo.tvPopularity
    if (position <= 0) {
        view.text = String.format(getString(R.string.live_txt_ranking_name), liveCategoryName)
    } else {
        view.text = String.format(getString(R.string.live_txt_list_of_position), liveCategoryName, position)
    }
}

package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.common.ui.dialog.LiveShareDialog
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.req.ForwardUserRoomRequest
import com.aldafen.ssm.module.live.vm.LiveViewModel
import kotlinx.coroutines.launch

/**
 * Opens the share dialog and reports each successful share for this room, tagged with the channel
 * it went through.
 */
fun showShare(
    fragment: Fragment,
    hostUserId: Int,
    hostUserName: String,
    coverUrl: String,
    roomNum: Int,
    mViewModel: LiveViewModel
) {
    LiveShareDialog(
        fragment.requireActivity(),
        "live",
        hostUserId,
        String.format(fragment.getString(R.string.live_txt_live_streaming_now2), hostUserName),
        coverUrl,
        roomNum
    ) { }.show()

    // The observer is tied to the fragment's lifecycle. Each call adds one more observer.
    LiveEventBus.get<String>("event_share_success").observe(fragment) { channel ->
        val shareType = when (channel) {
            ShareDialog.ShareChannelEnum.ShareWechat.channel -> 0
            ShareDialog.ShareChannelEnum.ShareCircle.channel -> 1
            // The codes are not in enum order: WeiBo is 3 and QQ is 2. Unknown channels fall back
            // to 0.
            ShareDialog.ShareChannelEnum.ShareWeiBo.channel -> 3
            ShareDialog.ShareChannelEnum.ShareQQ.channel -> 2
            else -> 0
        }
        mViewModel.forwardUserRoom(ForwardUserRoomRequest(shareType, roomNum))
    }
}

private fun LiveRoomFragmentV2Host.updateListPosition(position: Int) {
    lifecycleScope.launch {
        // A position of zero or less shows only the category name, with no rank number.
        roomContentBinding.viewAnchorInfo.tvPopularity.text = if (position <= 0) {
            String.format(getString(R.string.live_txt_ranking_name), liveCategory?.itemName)
        } else {
            String.format(
                getString(R.string.live_txt_list_of_position),
                liveCategory?.itemName,
                position
            )
        }
    }
}

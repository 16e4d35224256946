/*
 * Raises a post's forward count after sharing, shows the new count and posts an UpdatePostForward
 * event with the post id and total.
 */
package com.aldafen.ssm.module.together.detail

import android.widget.TextView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean

class ForwardPostAction(
    private val item: VideoDetailsBean,
    private val ids: List<Int>?,
    private val tvShare: TextView
) : Function0<Unit> {

    override fun invoke() {
        // Adds one per target id, or 1 when ids is null, so 5 with three ids gives 8; an empty
        // list adds 0.
        item.counter?.forwardsShow =
            (item.counter?.forwardsShow ?: 0L) + (ids?.size ?: 1)
        tvShare.text = item.counter?.forwardsStr
        RxBus.post(
            UpdatePostForward(
                item.postId!!.toString(),
                item.counter?.forwardsShow ?: 0L
            )
        )
    }
}

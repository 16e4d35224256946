/*
 * Takes a media picker result and passes only its first item, if there is one, to the fragment's
 * onAddVideo.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.luck.picture.lib.entity.LocalMedia

internal class AddVideoResultHandler(private val fragment: CrowdfundingPublishFragment) : Function1<ArrayList<LocalMedia>?, Unit> {
    override fun invoke(it: ArrayList<LocalMedia>?) {
        if (it != null) {
            it.firstOrNull()?.let { item -> fragment.onAddVideo(item) }
        }
    }
}

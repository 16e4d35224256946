/*
 * Only for uploadType "want_gift_type", calls wantReward with the first path, so allPath must then
 * be non-empty.
 */
package com.aldafen.ssm.module.ugsc.picture

private class WantRewardUploadAction(private val uploadType: String, private val fragment: PictureTextPlayerFragment, private val allPath: List<String>) {
    fun invoke() {
        if (uploadType == "want_gift_type") {
            fragment.wantReward(allPath[0], "")
        }
    }
}

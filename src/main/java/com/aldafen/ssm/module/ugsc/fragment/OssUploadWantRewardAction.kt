/*
 * Calls the fragment's wantReward with the first path and an empty string, only when uploadType
 * equals "want_gift_type".
 */
package com.aldafen.ssm.module.ugsc.fragment

internal class OssUploadWantRewardAction(
    private val uploadType: String,
    private val fragment: AUIVideoListPlayerFragment,
    private val allPath: List<String>
) {

    fun perform() {
        // allPath must then hold at least one entry.
        if (uploadType == "want_gift_type") {
            fragment.wantReward(allPath[0], "")
        }
    }
}

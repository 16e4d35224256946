/*
 * Lists the publish tab types, each tied to its tab title string; PublishConfigManager matches
 * server keys against these constant names.
 */
package com.aldafen.ssm.common.manage

import com.aldafen.ssm.common.R

enum class PublishType(val titleResId: Int) {
    VIDEO(R.string.common_publish_tab_video),
    IMAGE(R.string.common_publish_tab_image),
    TOGETHER(R.string.common_publish_tab_together),
    SHARE(R.string.common_publish_tab_share),
    LIVE(R.string.common_publish_tab_live);
}

package com.aldafen.ssm.danmu.bytedance.advanced

import com.aldafen.ssm.danmu.bytedance.render.draw.text.TextData

/**
 * A tag drawn after a comment's text (e.g. the author mark): its text on a coloured background.
 */
class DiggData {
    var diggState: Int = 0
    var diggText: TextData? = null
    var diggBgColor: Int = 0
}

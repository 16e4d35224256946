package com.aldafen.ssm.danmu.bytedance.advanced

import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.danmu.bytedance.render.draw.text.TextData

/**
 * A comment with a tag: its text ([textData], whose time it takes) followed by [diggData].
 */
class AdvancedDanmakuData : DanmakuData() {
    var textData: TextData? = null
    var diggData: DiggData? = null

    override var showAtTime: Long
        get() = textData?.showAtTime ?: 0L
        set(value) {
            textData?.showAtTime = value
        }
}

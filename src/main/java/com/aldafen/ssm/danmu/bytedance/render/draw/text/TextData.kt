package com.aldafen.ssm.danmu.bytedance.render.draw.text

import com.aldafen.ssm.danmu.bytedance.data.DanmakuData

/**
 * A text bullet comment, optionally inside a rounded border.
 */
class TextData : DanmakuData() {
    var text: String? = null
    var textSize: Float = 0f
    var textColor: Int = 0xFFFFFFFF.toInt()
    var hasRoundBorder: Boolean = false
    var borderRadio: Int = 0
    var borderStrokeColor: Int = 0
    var borderStrokeWidth: Float = 0f
}

/*
 * On each successful send result, builds a local text danmu from the sent content and time and
 * posts it to the view model for display.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.sp2px
import com.aldafen.ssm.danmu.bytedance.render.draw.text.TextData
import com.aldafen.ssm.danmu.bytedance.utils.getDp
import com.aldafen.ssm.module.ugsc.R
import kotlinx.coroutines.flow.FlowCollector

class SendDanmuCollector(private val viewModel: UGSCViewModel,private val content:String,private val timeMsel:Long) : FlowCollector<Int> {

    /**
     * The emitted code is never read, so any emission produces the danmu.
     */
    override suspend fun emit(code: Int) {

        //添加文字弹幕
        val textData = TextData()
        textData.text =  content// 文字
        textData.layerType = 1001
        //误差值
        textData.showAtTime = timeMsel+20
        textData.textSize = BaseApplication.context.sp2px(15f)
        textData.textColor = color(R.color.white)
        textData.hasRoundBorder = true
        textData.borderRadio = 20
        textData.borderStrokeColor = color(R.color.color_80_ffffff)//需要一个描边色
        textData.borderStrokeWidth = getDp(1.2f)
        textData.level = 1
        // postValue rather than setValue, since emit may run off the main thread.
        viewModel.sendDanmuData.postValue(textData) //发布弹幕数据

    }
}

/*
 * Turns each emitted list of danmu beans into danmaku items and posts the full list to the view
 * model's danmuData, so each emission replaces what was posted before. Beans from the given author
 * become tagged advanced items when that author is not the current user; every other bean becomes
 * a plain text item.
 */
package com.aldafen.ssm.module.ugsc.vm

import androidx.appcompat.view.ContextThemeWrapper
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.sp2px
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.danmu.bytedance.advanced.AdvancedDanmakuData
import com.aldafen.ssm.danmu.bytedance.advanced.DiggData
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.danmu.bytedance.render.draw.text.TextData
import com.aldafen.ssm.danmu.bytedance.utils.getDp
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.net.bean.video.DanmuResItemBean
import kotlinx.coroutines.flow.FlowCollector

internal class DanmuDataCollector(
    private val viewModel: UGSCViewModel,
    private val userId: Int?,
) : FlowCollector<List<DanmuResItemBean>?> {
    override suspend fun emit(value: List<DanmuResItemBean>?) {
        // Built before the null check, so a null emission posts an empty list rather than nothing.
        val danmakuDatas = arrayListOf<DanmakuData>()
        value?.let {
            it.forEach { bean ->
                // Comments by the given author get an author tag, unless the author is the current user
                if (userId == null || bean.userId != userId || SpManager.isUserSelf(userId)) {
                    // When isUserSelf(bean.userId) holds, the item gets a round border and level
                    // 1; otherwise it has no border and level 0.
                    danmakuDatas.add(TextData().apply {
                        text = bean.content
                        layerType = 1001
                        showAtTime = bean.timeMsel
                        textSize = sp2px(BaseApplication.context, 15f)
                        textColor = color(R.color.white)
                        hasRoundBorder = SpManager.isUserSelf(bean.userId)
                        borderRadio = 20
                        borderStrokeColor = color(R.color.color_80_ffffff)
                        borderStrokeWidth = getDp(1.2f)
                        level = if (SpManager.isUserSelf(bean.userId)) 1 else 0
                    })
                } else {
                    // Example: userId 7, bean.userId 7 and isUserSelf(7) false reach this branch;
                    // bean.userId 8 or a null userId would not.
                    danmakuDatas.add(AdvancedDanmakuData().apply {
                        // Unlike the plain branch, this text sets no border or level.
                        textData = TextData().apply {
                            text = bean.content
                            showAtTime = bean.timeMsel
                            textSize = sp2px(BaseApplication.context, 15f)
                            textColor = color(R.color.white)
                        }
                        diggData = DiggData().apply {
                            diggState = 2
                            diggText = TextData().apply {
                                text = "作者"
                                textColor = color(R.color.white)
                                textSize = sp2px(BaseApplication.context, 15f)
                            }
                            // A fresh theme wrapper per bean lets the tag colour follow
                            // ThemeManager.currentThemeRes at the time of this emission.
                            val themeContext = ContextThemeWrapper(
                                BaseApplication.context,
                                ThemeManager.currentThemeRes
                            )
                            diggBgColor = ThemeKtx.getThemeColor(themeContext, R.attr.skin_bg_video_list_danmu_auth_tag)
                        }
                        layerType = 1001
                    })
                }
            }
        }
        // postValue lets this run off the main thread; the list is posted once per emission, after
        // every bean is converted.
        viewModel.danmuData.postValue(danmakuDatas)
    }
}

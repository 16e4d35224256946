/*
 * Builds the image upload callback for the mine page, which uses the first returned URL to update
 * the background or avatar as chosen by the from tag.
 */
package com.aldafen.ssm.module.my.fragment.mine

import androidx.lifecycle.lifecycleScope
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.ImageX
import kotlinx.coroutines.launch

/**
 * 我的页图片上传回调：
 * 1. 解析服务端返回图片地址；
 * 2. 在协程中先校验页面视图是否仍存在；
 * 3. 按 from 分发背景图/头像更新逻辑。
 */
internal fun MineFragment.mineImageUploadCallback(from: String): (List<ImageX>, Map<String, String>) -> Unit =
    { result, _ ->
        val url = result.firstOrNull()?.url
        if (!url.isNullOrEmpty()) {
            lifecycleScope.launch {
                // The view is checked inside the coroutine because it may be gone by the time the
                // coroutine runs.
                if (view != null) {
                    // Any other from value does nothing.
                    when (from) {
                        "mineFragment_top_background" -> updateMineBackground(url)
                        "mineFragment_avatar" -> updateMineAvatar(url)
                    }
                }
            }
        } else {
            L.e("上传失败或返回为空:$from")
        }
    }

package com.aldafen.ssm.common.route

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 点评模块服务对外协议
 *
 * 说明：
 * - 定义可由外部模块调用的点评相关能力入口。
 * - 当前包含“展示点评评论弹窗”能力。
 */
interface ICriticizeModuleService : IProvider {

    /**
     * 显示点评评论弹窗
     * @param fragmentManager 用于承载弹窗的 FragmentManager。
     * @param criticizeId 点评ID。
     * @param dismiss 弹窗关闭后的回调函数。
     */
    fun showCriticizeCommentDialog(
        fragmentManager: FragmentManager,
        criticizeId: Int,
        dismiss: () -> Unit
    )
}

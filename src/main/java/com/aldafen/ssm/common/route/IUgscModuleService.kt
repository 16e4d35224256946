package com.aldafen.ssm.common.route

import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * UGSC模块服务对外协议
 *
 * 说明：
 * - 提供UGSC相关能力的对外入口，供其他模块调用。
 * - 当前包含问卷对话框的展示。
 */
interface IUgscModuleService : IProvider {

    /**
     * 弹出问卷对话框
     *
     * @param owner ViewModelStoreOwner，用于获取ViewModel实例。
     * @param item 视频详情数据对象。
     */
    fun showQuestionDialog(
        owner: ViewModelStoreOwner,
        item: VideoDetailsBean
    )
}

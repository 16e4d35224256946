/*
 * Forwards a received OSS configuration bean to the fragment's ossConfig handler.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

private class OssConfigCallback(private val fragment: LiveStartFragment) : Function1<UGSCOSSConfigBean, Unit> {
    override fun invoke(bean: UGSCOSSConfigBean) {
        fragment.ossConfig(bean)
    }
}

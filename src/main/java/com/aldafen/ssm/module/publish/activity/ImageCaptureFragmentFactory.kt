/*
 * Returns CaptureLayerFragment.getInstance for the IMAGE publish type each time it is invoked,
 * wherever a () -> Fragment is expected.
 */
package com.aldafen.ssm.module.publish.activity

import androidx.fragment.app.Fragment
import com.aldafen.ssm.common.manage.PublishType
import com.aldafen.ssm.module.publish.fragment.CaptureLayerFragment

object ImageCaptureFragmentFactory : Function0<Fragment> {
    override fun invoke(): Fragment {
        return CaptureLayerFragment.getInstance(PublishType.IMAGE)
    }
}

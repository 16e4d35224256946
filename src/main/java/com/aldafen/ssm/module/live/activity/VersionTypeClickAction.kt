/*
 * Redirects a click from any view to the version-type text view, which fires that view's own click
 * listener.
 */
package com.aldafen.ssm.module.live.activity

import android.view.View
import com.aldafen.ssm.module.live.databinding.ActivityUgsvLiveStartFragmentBinding

private class VersionTypeClickAction(private val binding:ActivityUgsvLiveStartFragmentBinding):Function1<View, Unit>{
    override fun invoke(view: View) {
        binding.tvVersionType.callOnClick()
    }

}

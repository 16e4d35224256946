/*
 * A bottom-tab page that sets its title text and, the first time its view is set up, adds an
 * ActivityFragment as a child into its container.
 */
package com.aldafen.ssm.module.home.fragment

import androidx.fragment.app.viewModels
import com.aldafen.ssm.module.home.databinding.HomeTabActivityFragmentBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The "activity" bottom tab of HomeActivity: a titled page that hosts the activity list. */
@AndroidEntryPoint
class HomeTabActivityFragment : Hilt_HomeTabActivityFragment<HomeTabActivityFragmentBinding, HomeViewModel>() {
    /**
     * Scoped to this fragment by the viewModels delegate.
     */
    override val mViewModel: HomeViewModel by viewModels()

    override fun createVB() = HomeTabActivityFragmentBinding.inflate(layoutInflater)

    override fun HomeTabActivityFragmentBinding.initView() {
        tvTabName.text = "活动"
        // The tag lookup stops a second ActivityFragment from being added when the view is rebuilt
        // while the child manager still holds the first one, for example after a restore.
        if (childFragmentManager.findFragmentByTag(TAG_LIST) == null) {
            // Commits even after state was saved, in which case the add may be missing if state is
            // later restored.
            childFragmentManager.beginTransaction()
                .add(activityContainer.id, ActivityFragment(), TAG_LIST)
                .commitAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG_LIST = "activity_list"
    }
}

/*
 * A click handler that ignores its view and routes to the search activity path.
 */
package com.aldafen.ssm.module.home.fragment

import android.view.View
import com.aldafen.ssm.base.utils.aRouterJump

internal val openSearchClick = { _: View ->
    aRouterJump("/module_home/SearchActivity")
}

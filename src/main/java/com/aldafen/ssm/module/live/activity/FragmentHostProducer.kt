/*
 * Wraps a fragment in a lambda that returns that same fragment.
 */
package com.aldafen.ssm.module.live.activity

import androidx.fragment.app.Fragment

fun fragmentHostProducer(fragment: Fragment) = { fragment }

package com.aldafen.ssm.module.ugsc.fragment

import dagger.hilt.android.AndroidEntryPoint

/** The ugsc interact page (route /module_ugsc/InteractFragment): the interact user list under its own entry point. */
@AndroidEntryPoint
class InteractFragment : Hilt_InteractFragment()

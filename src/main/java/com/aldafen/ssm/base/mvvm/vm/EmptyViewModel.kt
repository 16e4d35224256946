package com.aldafen.ssm.base.mvvm.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** For screens that need no ViewModel of their own. */
@HiltViewModel
class EmptyViewModel @Inject constructor() : BaseViewModel()

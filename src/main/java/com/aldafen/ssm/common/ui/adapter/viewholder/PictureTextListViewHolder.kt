package com.aldafen.ssm.common.ui.adapter.viewholder

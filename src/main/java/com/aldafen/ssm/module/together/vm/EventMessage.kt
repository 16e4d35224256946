package com.aldafen.ssm.module.together.vm

/** EventBus message: [key] from [EventBusConstant], [data] the post it concerns. */
data class EventMessage(val key: String, val data: Any?)

package com.aldafen.ssm.module.message.di.bean

/** One picture of an order card in a customer message. */
data class Image(val url: String?)

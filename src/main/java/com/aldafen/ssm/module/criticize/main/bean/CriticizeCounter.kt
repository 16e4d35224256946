package com.aldafen.ssm.module.criticize.main.bean

/**
 * Criticize Counter.
 */
data class CriticizeCounter(
    var comments: Int = 0,
    var likes: Int = 0
)

/*
 * Holds two nullable evaluation counts, so absent differs from zero.
 */
package com.aldafen.ssm.module.criticize.main.bean

data class CriticizeEvaluateCounter(
    val negative: Int?, // 负面评价数
    val positive: Int? // 正面评价数
)

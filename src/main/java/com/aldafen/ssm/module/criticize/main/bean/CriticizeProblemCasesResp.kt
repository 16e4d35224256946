package com.aldafen.ssm.module.criticize.main.bean

/**
 * Criticize problem cases resp.
 *    服务反应的存在问题的
 */
data class CriticizeProblemCasesResp(
    val type: Int,
    val problemCases: List<ProblemCasesInfo>? = null
)

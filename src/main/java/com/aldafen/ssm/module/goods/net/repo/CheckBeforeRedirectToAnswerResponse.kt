package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeRedirectToAnswerResp

/**
 * Suspending helper function to pass through check-before-redirect response.
 */
internal suspend fun checkBeforeRedirectToAnswerResponse(
    response: ApiResponse<CheckBeforeRedirectToAnswerResp>
): ApiResponse<CheckBeforeRedirectToAnswerResp> = response

package com.aldafen.ssm.module.live.vm

// ============================================================
// ---------------------  warp suspend
// ============================================================

/**
 *  liveCategoryRank 的挂起回调，不做任何事，也不发射数据
 */
suspend fun requestLiveCategoryRank() {}

package com.aldafen.ssm.module.share.main.zbj.repository

// Empty suspend block used by selectWork.
internal suspend fun zbjRepositorySelectWorkBlock() {
}

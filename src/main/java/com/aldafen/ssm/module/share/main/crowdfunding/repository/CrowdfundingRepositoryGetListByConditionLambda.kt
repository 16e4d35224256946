/*
 * Declares a suspending CrowdfundingRepository extension that takes no arguments and does nothing.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.repository

suspend fun CrowdfundingRepository.getListByConditionLambda() {}

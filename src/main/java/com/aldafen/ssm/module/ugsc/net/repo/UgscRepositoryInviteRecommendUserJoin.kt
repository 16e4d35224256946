/*
 * Parameterless suspending extension on UgscRepository; calling it has no effect.
 */
package com.aldafen.ssm.module.ugsc.net.repo

internal suspend inline fun UgscRepository.ugscRepositoryInviteRecommendUserJoin() {
}

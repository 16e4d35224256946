/*
 * Fetches follow users by type and hands them to a callback, where type 2 merges the type 1 and
 * type 0 results and failures are only toasted.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.ui.toast.toastBlack
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.catch

suspend fun UGSCViewModel.loadFollows(
    followType: Int,
    fansPageNum: Int,
    followPageNum: Int,
    callback: (ArrayList<User>) -> Unit,
) {
    // Any other followType does nothing, and the callback is not called.
    when (followType) {
        0 -> {
            mRepository.follows(followType, fansPageNum)
                .catch { toastBlack(it.message.orEmpty()) }
                .collect { callback(it.content) }
        }

        1 -> {
            mRepository.follows(followType, followPageNum)
                .catch { toastBlack(it.message.orEmpty()) }
                .collect { callback(it.content) }
        }

        2 -> {
            // Loads type 1 and type 0 one after the other into a shared list
            val userList = arrayListOf<User>()
            val countDownLatch = CountDownLatch(2)
            mRepository.follows(1, followPageNum)
                .catch { toastBlack(it.message.orEmpty()) }
                .collect {
                    userList.addAll(it.content)
                    countDownLatch.countDown()
                    // The two collects run one after another, so with one emission per flow the
                    // count goes 2, 1, 0 and only the second emission calls back, with the users
                    // from both requests; a failure before emitting leaves the count above zero
                    // and the callback is skipped.
                    if (countDownLatch.count == 0L) callback(userList)
                }
            mRepository.follows(0, fansPageNum)
                .catch { toastBlack(it.message.orEmpty()) }
                .collect {
                    userList.addAll(it.content)
                    countDownLatch.countDown()
                    if (countDownLatch.count == 0L) callback(userList)
                }
        }
    }
}

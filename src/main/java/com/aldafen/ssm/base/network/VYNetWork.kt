/*
 * Builds service instances through NetServiceManager and runs their requests on the IO scheduler.
 * Every response entity passes through filterCode, which drops some response codes and may rewrite
 * the message of the others before they reach subscribers.
 */
package com.aldafen.ssm.base.network

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

object VYNetWork {

    fun <T> create(service: Class<T>): T {
        return NetServiceManager.getInstance().create(service)
    }

    /**
     * Any failure of the request reaches subscribers as a VYException instead of the original
     * error. setDisposable ties cancelling the returned Flowable to disposing the inner
     * subscription.
     */
    fun <T, K> net(service: Class<K>, netRequest: NetRequest<T, K>): Flowable<BaseEntity<T>> {
        return Flowable.create({ emitter ->
            // \u6C42\u83B7\u9700\u4F7F\u7528\u7684Service
            emitter.setDisposable(netRequest.buildRequest(create(service)).subscribeOn(Schedulers.io())
                .filter { filterCode(it) }
                .subscribe({
                    //\u8BF7\u6C42\u6B63\u5E38
                    emitter.onNext(it)
                    // Completing right after the first entity means at most one entity is
                    // delivered downstream.
                    emitter.onComplete()
                }, {
                    // \u8BF7\u6C42\u5F02\u5E38
                    emitter.onError(
                        VYException(
                            "net error",
                            "\u6CA1\u7F51\u771F\u7684\u65E0\u80FD\u4E3A\u529B"
                        )
                    )
                }, {
                    // Reached when filterCode dropped the entity, so subscribers see completion
                    // with no item.
                    emitter.onComplete()
                }))
        }, BackpressureStrategy.LATEST)
    }

    /**
     * \u4E0D\u6620\u5C04Bean\u7684\u7B80\u5355\u4EFB\u52A1\uFF0C\u76F4\u63A5\u8FD4\u56DEEntity
     */
    inline fun <T, reified K> netEntity(netRequest: NetRequest<T, K>): Flowable<BaseEntity<T>> {
        // The reified K supplies the service class. Unlike net, errors pass through unchanged.
        return netRequest.buildRequest(create(K::class.java))
            .subscribeOn(Schedulers.io())
            .filter { filterCode(it) }
    }

    /**
     * <p>\u6700\u4E0A\u5C42\u7684\u51FD\u6570\uFF0C\u901A\u8FC7\u6B64\u8FDB\u5165\u4E0B\u6E38
     */
    fun <T> filterCode(entity: BaseEntity<T>): Boolean {
        // Returns false only for the six listed codes, which drops that entity. Every other code
        // passes, possibly with its msg rewritten first.
        when (entity.code) {
            "000002", "300094", "300130", "300132", "800002", "800003" -> {
                return false
            }

            else -> {
                if (entity.code != "200") {
                    if (entity.code == "800000" || entity.code == "800001") {
                        // Code 800000 or 800001 always ends with an empty msg, whatever the server
                        // sent.
                        entity.msg = ""
                    } else {
                        // Take the first error info's text as the message when present
                        entity.errorInfos?.let { errorInfos ->
                            if (errorInfos.isNotEmpty()) {
                                val errorInfo = errorInfos[0]
                                // An info that is null or empty leaves msg as it was.
                                val hasErrorInfo = errorInfo.info != null && errorInfo.info!!.isNotEmpty()
                                if (hasErrorInfo) {
                                    entity.msg = errorInfo.info ?: entity.msg
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

}

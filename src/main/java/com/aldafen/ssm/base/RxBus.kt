/*
 * A process-wide event bus built on a single PublishProcessor. Callers post any object, and
 * subscribers receive only the events posted after they subscribe, optionally filtered by class
 * and observed on the main thread.
 */
package com.aldafen.ssm.base

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/***************************************************************************
 *  消息通信
 ****************************************************************************/
object RxBus {
    /**
     * With no subscribers, a posted event is dropped.
     */
    private val mBus: FlowableProcessor<Any> = PublishProcessor.create()

    fun <T> toFlowable(tClass: Class<T>): Flowable<T> {
        // ofType also passes instances of subclasses of tClass.
        return mBus.ofType(tClass)
    }

    fun <T> toFlowableUI(tClass: Class<T>): Flowable<T> {
        return mBus.ofType(tClass).observeOn(AndroidSchedulers.mainThread())
    }

    fun toFlowable(): Flowable<Any> {
        return mBus
    }

    fun post(obj: Any) {
        mBus.onNext(obj)
    }

    fun hasSubscribers(): Boolean {
        return mBus.hasSubscribers()
    }
}

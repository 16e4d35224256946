/*
 * Builds one RxJava Flowable request from a given API service, wrapping the result in BaseEntity.
 */
package com.aldafen.ssm.base.network

import io.reactivex.Flowable

interface NetRequest<T, K> {
    fun buildRequest(apiService: K): Flowable<BaseEntity<T>>
}

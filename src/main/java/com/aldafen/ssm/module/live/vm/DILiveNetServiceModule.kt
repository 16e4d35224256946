/*
 * Supplies the Dagger graph with one scoped LiveApiService proxy built from the injected Retrofit
 * instance.
 */
package com.aldafen.ssm.module.live.vm

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DILiveNetServiceModule {
    @Singleton
    @Provides
    fun provideLoginApiService(retrofit: Retrofit): LiveApiService =
        retrofit.create(LiveApiService::class.java)
}

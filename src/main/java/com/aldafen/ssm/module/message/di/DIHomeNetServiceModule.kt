/*
 * Dagger module that builds the shared MessageApiService from the injected Retrofit instance, so
 * one service exists per singleton component.
 */
package com.aldafen.ssm.module.message.di

import com.aldafen.ssm.module.message.net.MessageApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DIHomeNetServiceModule {

    @Provides
    @Singleton
    fun provideHomeApiService(retrofit: Retrofit): MessageApiService {
        return retrofit.create(MessageApiService::class.java)
    }
}

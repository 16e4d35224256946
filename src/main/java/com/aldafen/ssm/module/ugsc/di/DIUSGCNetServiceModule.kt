/*
 * Dagger module that builds the singleton UgscApiService from the injected Retrofit, so the
 * component reuses one generated client.
 */
package com.aldafen.ssm.module.ugsc.di

import com.aldafen.ssm.module.ugsc.UgscApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DIUSGCNetServiceModule {

    @Provides
    @Singleton
    fun provideLoginApiService(retrofit: Retrofit): UgscApiService {
        return retrofit.create(UgscApiService::class.java)
    }
}

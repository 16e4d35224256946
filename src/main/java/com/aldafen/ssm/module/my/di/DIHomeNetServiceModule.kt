/*
 * Dagger module that supplies MyApiService by having the injected Retrofit instance build its
 * implementation.
 */
package com.aldafen.ssm.module.my.di

import com.aldafen.ssm.module.my.net.MyApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DIHomeNetServiceModule {

    /**
     * Singleton scope keeps one service instance per component.
     */
    @Singleton
    @Provides
    fun provideHomeApiService(retrofit: Retrofit): MyApiService {
        return retrofit.create(MyApiService::class.java)
    }
}

/*
 * Supplies a single application-wide HomeApiService to Dagger by having the injected Retrofit
 * instance generate its implementation.
 */
package com.aldafen.ssm.module.home.di

import com.aldafen.ssm.module.home.net.HomeApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DIHomeNetServiceModule {

    @Provides
    @Singleton
    fun provideHomeApiService(retrofit: Retrofit): HomeApiService = retrofit.create(HomeApiService::class.java)

}

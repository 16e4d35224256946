/*
 * Provides CriticizeService to Dagger, built by the injected Retrofit instance.
 */
package com.aldafen.ssm.module.criticize.common.api

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DICriticizeServiceModule {
    /**
     * One generated instance is reused within the singleton component.
     */
    @Singleton
    @Provides
    fun provideCriticizeService(retrofit: Retrofit): CriticizeService=
        retrofit.create(CriticizeService::class.java)
}

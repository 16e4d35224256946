/*
 * Dagger module that turns the shared Retrofit instance into three API service implementations,
 * each provided as a singleton so every injection in the component reuses one proxy.
 */
package com.aldafen.ssm.common.viewmodel

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DICommonNetServiceModule {

    @Provides
    @Singleton
    fun provideLoginApiService(retrofit: Retrofit): CommonApiService {
        // Dagger binds by return type, so this method supplies every CommonApiService injection.
        return retrofit.create(CommonApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideBehaviorApiService(retrofit: Retrofit): CommonBehaviorApiService {
        return retrofit.create(CommonBehaviorApiService::class.java)
    }

    @Provides
    @Singleton
    fun providePersonalApiService(retrofit: Retrofit): PersonalApiService {
        return retrofit.create(PersonalApiService::class.java)
    }
}

/*
 * Provides one shared TogetherService, which Retrofit builds from the interface's annotated
 * methods.
 */
package com.aldafen.ssm.module.together.api

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DITogetherServiceModule {
    @Singleton
    @Provides
    fun provideTogetherApiService(retrofit: Retrofit): TogetherService {
        return retrofit.create(TogetherService::class.java)
    }
}

/*
 * Creates a TopicRepository with its no-argument constructor, then fills its mApi field from the
 * provider. The repository receives UgscApiService through field injection rather than through its
 * constructor.
 */
package com.aldafen.ssm.module.ugsc.topic.repository;

import com.aldafen.ssm.module.ugsc.UgscApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicRepository_Factory implements Factory<TopicRepository> {
  private final Provider<UgscApiService> mApiProvider;

  public TopicRepository_Factory(Provider<UgscApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TopicRepository get() {
    // Construction runs before injection, so mApi is still null inside the TopicRepository
    // constructor.
    TopicRepository instance = newInstance();
    TopicRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TopicRepository_Factory create(Provider<UgscApiService> mApiProvider) {
    return new TopicRepository_Factory(mApiProvider);
  }

  public static TopicRepository newInstance() {
    return new TopicRepository();
  }
}

/*
 * Writes a UgscRepository-free dependency, UgscApiService, into TopicRepository's mApi field. The
 * factory calls the static injectMApi directly, while injectMembers resolves the provider for an
 * instance the caller passes in.
 */
package com.aldafen.ssm.module.ugsc.topic.repository;

import com.aldafen.ssm.module.ugsc.UgscApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicRepository_MembersInjector implements MembersInjector<TopicRepository> {
  private final Provider<UgscApiService> mApiProvider;

  public TopicRepository_MembersInjector(Provider<UgscApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TopicRepository> create(Provider<UgscApiService> mApiProvider) {
    return new TopicRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TopicRepository instance) {
    // Each call fetches the service from the provider again.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(TopicRepository instance, UgscApiService mApi) {
    // This direct field write needs mApi to be visible from this package, so the field cannot be
    // private.
    instance.mApi = mApi;
  }
}

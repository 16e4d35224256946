/*
 * Supplies a ShareService to Dagger's object graph by fetching a Retrofit from its provider and
 * passing it to the module's provideShareService method.
 */
package com.aldafen.ssm.module.share.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIShareServiceModule_ProvideShareServiceFactory implements Factory<ShareService> {
  private final DIShareServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIShareServiceModule_ProvideShareServiceFactory(DIShareServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShareService get() {
    // A Retrofit is fetched from the provider on each call to get. No ShareService is kept here,
    // so each call asks the module again.
    return provideShareService(module, retrofitProvider.get());
  }

  public static DIShareServiceModule_ProvideShareServiceFactory create(DIShareServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DIShareServiceModule_ProvideShareServiceFactory(module, retrofitProvider);
  }

  public static ShareService provideShareService(DIShareServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideShareService(retrofit));
  }
}

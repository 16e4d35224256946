/*
 * Creates a new PostInteractStore for Dagger on each get call. get reads an InteractRepository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.aldafen.ssm.module.ugsc.feed.store;

import com.aldafen.ssm.module.ugsc.net.repo.InteractRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInteractStore_Factory implements Factory<PostInteractStore> {
  private final Provider<InteractRepository> interactProvider;

  public PostInteractStore_Factory(Provider<InteractRepository> interactProvider) {
    this.interactProvider = interactProvider;
  }

  @Override
  public PostInteractStore get() {
    // The repository is requested only at this point, so whether it is shared depends on the
    // provider's scope, not on this factory.
    return newInstance(interactProvider.get());
  }

  public static PostInteractStore_Factory create(
      Provider<InteractRepository> interactProvider) {
    return new PostInteractStore_Factory(interactProvider);
  }

  public static PostInteractStore newInstance(InteractRepository interact) {
    // Static, so a caller with a ready repository can bypass the provider.
    return new PostInteractStore(interact);
  }
}

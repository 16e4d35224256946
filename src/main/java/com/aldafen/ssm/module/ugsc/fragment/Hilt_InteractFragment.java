package com.aldafen.ssm.module.ugsc.fragment;

import dagger.hilt.internal.UnsafeCasts;

/** Hand-written in the shape of Hilt's generated base class for an @AndroidEntryPoint fragment whose base is itself an entry point. */
public abstract class Hilt_InteractFragment extends InteractUserFragment {
  private boolean injected = false;

  Hilt_InteractFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InteractFragment_GeneratedInjector) this.generatedComponent()).injectInteractFragment(UnsafeCasts.<InteractFragment>unsafeCast(this));
    }
  }
}

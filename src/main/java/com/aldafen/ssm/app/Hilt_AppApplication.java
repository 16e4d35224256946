/*
 * Application base that owns the app's singleton Dagger component and injects the application from
 * it in onCreate, before the superclass's startup code runs.
 */
package com.aldafen.ssm.app;

import androidx.annotation.CallSuper;
import com.aldafen.ssm.base.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written in the shape of Hilt's generated base class for a @HiltAndroidApp. */
public abstract class Hilt_AppApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection if hiltInternalInject is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // Runs only when the component is first requested, and the component uses this
              // application as its context.
              return DaggerAppApplication_HiltComponents_SingletonC.builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_AppApplication.this))
                  .build();
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must happen before super.onCreate, so the injected fields are already set when
    // BaseApplication.onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting. The cast below assumes this instance is an
      // AppApplication and that the component implements AppApplication_GeneratedInjector.
      injected = true;
      ((AppApplication_GeneratedInjector) generatedComponent())
          .injectAppApplication(UnsafeCasts.<AppApplication>unsafeCast(this));
    }
  }
}

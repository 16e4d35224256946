/*
 * Declares one method that takes a HomeActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

/*
 * Declares one method that takes an OtherHomeDetailActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.home;

public interface OtherHomeDetailActivity_GeneratedInjector {
  void injectOtherHomeDetailActivity(OtherHomeDetailActivity otherHomeDetailActivity);
}

/*
 * Declares one method that takes a BindWithDrawTypeActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface BindWithDrawTypeActivity_GeneratedInjector {
  void injectBindWithDrawTypeActivity(BindWithDrawTypeActivity bindWithDrawTypeActivity);
}

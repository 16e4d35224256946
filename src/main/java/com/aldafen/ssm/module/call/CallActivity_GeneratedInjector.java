/*
 * Declares one method through which a CallActivity instance receives its injected dependencies.
 */
package com.aldafen.ssm.module.call;

public interface CallActivity_GeneratedInjector {
  void injectCallActivity(CallActivity callActivity);
}

/*
 * Declares the method Hilt's component calls to inject a PenNameActivity.
 */
package com.aldafen.ssm.module.ugsc.publish;

public interface PenNameActivity_GeneratedInjector {
  void injectPenNameActivity(PenNameActivity penNameActivity);
}

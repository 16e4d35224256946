/*
 * Declares one method that takes an AUIVideoListPlayerActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface AUIVideoListPlayerActivity_GeneratedInjector {
  void injectAUIVideoListPlayerActivity(AUIVideoListPlayerActivity aUIVideoListPlayerActivity);
}

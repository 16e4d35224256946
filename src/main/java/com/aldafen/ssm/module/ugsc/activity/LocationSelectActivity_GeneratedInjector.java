/*
 * Declares one method that takes a LocationSelectActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface LocationSelectActivity_GeneratedInjector {
  void injectLocationSelectActivity(LocationSelectActivity locationSelectActivity);
}

/*
 * Declares one method that takes a DetailEmptyActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface DetailEmptyActivity_GeneratedInjector {
  void injectDetailEmptyActivity(DetailEmptyActivity detailEmptyActivity);
}

/*
 * Single-method contract for injecting dependencies into a MyCriticizeFragment instance.
 */
package com.aldafen.ssm.module.criticize.main;

public interface MyCriticizeFragment_GeneratedInjector {
  void injectMyCriticizeFragment(MyCriticizeFragment fragment);
}

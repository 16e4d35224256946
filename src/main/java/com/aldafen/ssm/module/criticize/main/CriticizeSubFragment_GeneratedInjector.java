/*
 * Single-method contract for injecting dependencies into a CriticizeSubFragment instance.
 */
package com.aldafen.ssm.module.criticize.main;

public interface CriticizeSubFragment_GeneratedInjector {
  void injectCriticizeSubFragment(CriticizeSubFragment fragment);
}

/*
 * Single-method contract for injecting dependencies into a CriticizeFragment instance.
 */
package com.aldafen.ssm.module.criticize.main;

public interface CriticizeFragment_GeneratedInjector {
  void injectCriticizeFragment(CriticizeFragment fragment);
}

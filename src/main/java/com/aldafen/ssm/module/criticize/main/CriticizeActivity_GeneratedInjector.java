/*
 * Single-method contract for injecting dependencies into a CriticizeActivity instance.
 */
package com.aldafen.ssm.module.criticize.main;

public interface CriticizeActivity_GeneratedInjector {
  void injectCriticizeActivity(CriticizeActivity activity);
}

/*
 * Declares one method through which a CreateCriticizeActivity instance receives its injected
 * dependencies.
 */
package com.aldafen.ssm.module.criticize.create;

public interface CreateCriticizeActivity_GeneratedInjector {
  void injectCreateCriticizeActivity(CreateCriticizeActivity createCriticizeActivity);
}

/*
 * Declares one method taking an AboutActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}

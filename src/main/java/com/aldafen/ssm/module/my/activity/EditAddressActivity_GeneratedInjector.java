/*
 * Declares one method taking an EditAddressActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface EditAddressActivity_GeneratedInjector {
  void injectEditAddressActivity(EditAddressActivity editAddressActivity);
}

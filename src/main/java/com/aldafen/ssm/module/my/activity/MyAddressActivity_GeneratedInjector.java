/*
 * Declares one method taking a MyAddressActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MyAddressActivity_GeneratedInjector {
  void injectMyAddressActivity(MyAddressActivity myAddressActivity);
}

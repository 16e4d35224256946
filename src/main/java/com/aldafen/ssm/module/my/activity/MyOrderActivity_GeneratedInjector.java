/*
 * Declares one method taking a MyOrderActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MyOrderActivity_GeneratedInjector {
  void injectMyOrderActivity(MyOrderActivity myOrderActivity);
}

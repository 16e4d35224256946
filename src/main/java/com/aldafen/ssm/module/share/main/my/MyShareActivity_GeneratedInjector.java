/*
 * Declares the one method that fills MyShareActivity's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyShareActivity_GeneratedInjector {
  void injectMyShareActivity(MyShareActivity myShareActivity);
}

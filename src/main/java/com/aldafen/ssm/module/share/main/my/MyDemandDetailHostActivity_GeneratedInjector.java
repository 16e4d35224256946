/*
 * Declares the one method that fills MyDemandDetailHostActivity's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyDemandDetailHostActivity_GeneratedInjector {
  void injectMyDemandDetailHostActivity(MyDemandDetailHostActivity myDemandDetailHostActivity);
}

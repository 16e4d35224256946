/*
 * Declares the one method that fills MyDemandDetailActivity's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyDemandDetailActivity_GeneratedInjector {
  void injectMyDemandDetailActivity(MyDemandDetailActivity myDemandDetailActivity);
}

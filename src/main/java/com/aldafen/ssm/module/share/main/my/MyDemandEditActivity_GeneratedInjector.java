/*
 * Declares the one method that fills MyDemandEditActivity's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyDemandEditActivity_GeneratedInjector {
  void injectMyDemandEditActivity(MyDemandEditActivity myDemandEditActivity);
}

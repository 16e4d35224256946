/*
 * Declares the one method that fills MyDemandEditFragment's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyDemandEditFragment_GeneratedInjector {
  void injectMyDemandEditFragment(MyDemandEditFragment myDemandEditFragment);
}

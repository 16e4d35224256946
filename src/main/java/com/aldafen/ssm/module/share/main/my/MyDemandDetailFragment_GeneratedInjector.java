/*
 * Declares the one method that fills MyDemandDetailFragment's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyDemandDetailFragment_GeneratedInjector {
  void injectMyDemandDetailFragment(MyDemandDetailFragment myDemandDetailFragment);
}

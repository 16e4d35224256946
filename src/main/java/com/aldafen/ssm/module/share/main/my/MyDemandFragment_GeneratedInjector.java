/*
 * Declares the one method that fills MyDemandFragment's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyDemandFragment_GeneratedInjector {
  void injectMyDemandFragment(MyDemandFragment myDemandFragment);
}

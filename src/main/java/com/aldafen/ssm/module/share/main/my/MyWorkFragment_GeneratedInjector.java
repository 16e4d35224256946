/*
 * Declares the one method that fills MyWorkFragment's injected members.
 */
package com.aldafen.ssm.module.share.main.my;

public interface MyWorkFragment_GeneratedInjector {
  void injectMyWorkFragment(MyWorkFragment myWorkFragment);
}

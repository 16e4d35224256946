/*
 * Declares the one method that injects members into an EnterpriseFragment.
 */
package com.aldafen.ssm.module.ugsc.fragment;

public interface EnterpriseFragment_GeneratedInjector {
  void injectEnterpriseFragment(EnterpriseFragment enterpriseFragment);
}

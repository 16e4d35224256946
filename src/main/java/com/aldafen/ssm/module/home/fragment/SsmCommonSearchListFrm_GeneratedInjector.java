/*
 * Interface the Hilt component implements to inject SsmCommonSearchListFrm's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface SsmCommonSearchListFrm_GeneratedInjector {
  void injectSsmCommonSearchListFrm(SsmCommonSearchListFrm ssmCommonSearchListFrm);
}

/*
 * Interface the Hilt component implements to inject SsmSearchAllListFrm's members.
 */
package com.aldafen.ssm.module.home.fragment;

public interface SsmSearchAllListFrm_GeneratedInjector {
  void injectSsmSearchAllListFrm(SsmSearchAllListFrm ssmSearchAllListFrm);
}

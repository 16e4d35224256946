/*
 * Single-method contract for injecting dependencies into a MerchantsLicenseActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface MerchantsLicenseActivity_GeneratedInjector {
  void injectMerchantsLicenseActivity(MerchantsLicenseActivity activity);
}

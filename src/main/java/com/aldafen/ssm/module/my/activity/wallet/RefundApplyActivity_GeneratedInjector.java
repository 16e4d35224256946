/*
 * Declares one method that takes a RefundApplyActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface RefundApplyActivity_GeneratedInjector {
  void injectRefundApplyActivity(RefundApplyActivity refundApplyActivity);
}

/*
 * Declares one method that takes a ReportActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}

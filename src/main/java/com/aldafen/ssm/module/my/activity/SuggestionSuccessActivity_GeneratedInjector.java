/*
 * Declares one method taking a SuggestionSuccessActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface SuggestionSuccessActivity_GeneratedInjector {
  void injectSuggestionSuccessActivity(SuggestionSuccessActivity suggestionSuccessActivity);
}

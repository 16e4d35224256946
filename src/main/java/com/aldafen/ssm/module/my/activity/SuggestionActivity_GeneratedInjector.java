/*
 * Declares one method taking a SuggestionActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface SuggestionActivity_GeneratedInjector {
  void injectSuggestionActivity(SuggestionActivity suggestionActivity);
}

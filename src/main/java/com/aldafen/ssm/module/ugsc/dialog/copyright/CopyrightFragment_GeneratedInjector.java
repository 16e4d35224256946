package com.aldafen.ssm.module.ugsc.dialog.copyright;

/**
 * Entry point to inject fields and methods in {@link
 * CopyrightFragment}.
 */
public interface CopyrightFragment_GeneratedInjector {
  void injectCopyrightFragment(CopyrightFragment copyrightFragment);
}

package com.aldafen.ssm.module.ugsc.bestfriend

// The report dialog's result is ignored.
internal val ReportDialogCallback: (Int, Int) -> Unit = { _, _ -> }

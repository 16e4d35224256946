package com.aldafen.ssm.module.together.vm

/** Replaces each element matching [predicate] with [transform] of it; the others stay. */
internal fun <T> List<T>.mapIf(predicate: (T) -> Boolean, transform: (T) -> T): List<T> =
    map { if (predicate(it)) transform(it) else it }

/*
 * Frees disk space by deleting the contents of the app's internal and external cache directories,
 * then reports how many bytes that released. clearTemporaryCache measures both directories,
 * deletes, and measures again, so the reported figure is the drop between the two sizes. Sizing
 * and deletion skip excluded subdirectory names only at the top level of the internal cache. A
 * null or missing directory counts as zero bytes and as success, and listing or deletion errors
 * become false or zero instead of exceptions.
 */
package com.aldafen.ssm.base.utils

import android.content.Context
import java.io.File

/**
 * Centralized cache management for the app.
 *
 * It:
 * - Clears WebView internal caches.
 * - Deletes everything under [Context.getCacheDir] (except excluded top-level folders) and [Context.getExternalCacheDir].
 *
 * Note: This does NOT delete user-owned files in the external documents directory.
 */
object AppCacheUtils {

    data class ClearResult(val success: Boolean, val releasedBytes: Long)

    /**
     * @param excludedInternalCacheDirNames folder names under internal `cache/` that should be preserved.
     */
    fun clearTemporaryCache(
        context: Context,
        excludedInternalCacheDirNames: Set<String> = emptySet(),
    ): ClearResult {
        val appContext = context.applicationContext
        val before = getCacheSize(appContext, excludedInternalCacheDirNames)

        /**
         * Any exception from this call is discarded and does not affect the success flag.
         */
        runCatching { VYFile.clearWebViewCache() }
        val internalOk = clearDirectoryChildren(appContext.cacheDir, excludedInternalCacheDirNames)
        val externalOk = clearDirectoryChildren(appContext.externalCacheDir, emptySet())

        val after = getCacheSize(appContext, excludedInternalCacheDirNames)

        /**
         * If files appear between the two measurements, after can exceed before, for example 100
         * before and 120 after gives 0 instead of -20.
         */
        return ClearResult(
            success = internalOk && externalOk,
            releasedBytes = (before - after).coerceAtLeast(0L),
        )
    }

    fun getCacheSize(
        context: Context,
        excludedInternalCacheDirNames: Set<String> = emptySet(),
    ): Long {
        val appContext = context.applicationContext
        return getFileSize(appContext.cacheDir, excludedInternalCacheDirNames) +
            getFileSize(appContext.externalCacheDir, emptySet())
    }

    private fun clearDirectoryChildren(
        directory: File?,
        keepTopLevelDirNames: Set<String>,
    ): Boolean {
        if (directory == null || !directory.exists()) return true
        // An existing path that is not a directory reports failure.
        if (!directory.isDirectory) return false

        var ok = true
        safeListFiles(directory)?.forEach { child ->
            if (child.isDirectory && keepTopLevelDirNames.contains(child.name)) return@forEach
            // The delete call comes before `&& ok` so every child is still attempted after an
            // earlier failure.
            ok = deleteRecursively(child) && ok
        }
        return ok
    }

    private fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) return true

        var ok = true
        if (file.isDirectory) {
            safeListFiles(file)?.forEach { child ->
                ok = deleteRecursively(child) && ok
            }
        }

        // A file that is already gone counts as deleted, and a directory can only be deleted once
        // the loop above has emptied it.
        return (!file.exists() || runCatching { file.delete() }.getOrDefault(false)) && ok
    }

    private fun getFileSize(file: File?, keepTopLevelDirNames: Set<String>): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return runCatching { file.length() }.getOrDefault(0L)
        if (!file.isDirectory) return 0L

        var total = 0L
        safeListFiles(file)?.forEach { child ->
            if (child.isDirectory && keepTopLevelDirNames.contains(child.name)) return@forEach
            // Passing an empty set applies the exclusions only to the first level.
            total += getFileSize(child, emptySet())
        }
        return total
    }

    private fun safeListFiles(directory: File): Array<File>? {
        // A null result, whether returned by listFiles or from a caught exception, makes callers
        // skip the children.
        return runCatching { directory.listFiles() }.getOrNull()
    }
}

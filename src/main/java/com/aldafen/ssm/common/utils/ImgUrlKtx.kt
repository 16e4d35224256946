/*
 * Adds or merges an OSS image-processing query parameter (x-oss-process) into http/https image
 * URLs, and maps pixel sizes to fixed buckets. The public extension runs a chain of early-return
 * guards (scheme, excluded extensions, host check, signed query), each of which hands the URL back
 * unchanged. Only after those guards does it split the URL into base, query and fragment. If the
 * query already has x-oss-process, that value is extended with only the missing operations;
 * otherwise a new parameter built by OssImageOperations is appended before the fragment. The
 * helpers parse host and path by hand with index searches rather than a URL parser.
 */
package com.aldafen.ssm.common.utils

/**
 * 转换为适合oss平台的webp图片
 *
 * 先判断了是否“可能为 OSS 图片”，!allowAnyHttpUrl 默认为 false ！！！
 * isLikelyOssImageUrl
 * 否则，原样返回。
 * @receiver 原始图片链接
 * @param width 目标宽度（可选，0表示不限制宽度）
 * @param height 目标高度（可选，0表示不限制高度）
 * @param quality 图片质量（1-100，可选，小于100时会应用质量压缩）
 * @param toWebp 是否转换为WebP格式
 * @param allowAnyHttpUrl 是否允许非 OSS 域名的 http/https 链接也追加 OSS 图片处理参数
 * @return 优化后的图片链接
 */
fun String?.optimizeOssImage(
    width: Int = 0,
    height: Int = 0,
    quality: Int = 90,
    toWebp: Boolean = true,
    allowAnyHttpUrl: Boolean = false
): String? {
    val url = this
    // Null and empty input are returned as they are.
    if (url.isNullOrEmpty()) return url
    if (!url.startsWith("http://") && !url.startsWith("https://")) return url
    // GIF, APNG and SVG paths are left alone before any processing parameter is considered.
    if (isUnsupportedOssImageProcessType(url)) return url
    // The host check applies only while allowAnyHttpUrl is false.
    if (!allowAnyHttpUrl && !isLikelyOssImageUrl(url)) return url

    val hashIndex = url.indexOf('#')
    val baseAndQuery = if (hashIndex >= 0) url.substring(0, hashIndex) else url
    val hash = if (hashIndex >= 0) url.substring(hashIndex) else ""
    val queryIndex = baseAndQuery.indexOf('?')
    val base = if (queryIndex >= 0) baseAndQuery.substring(0, queryIndex) else baseAndQuery
    val query = if (queryIndex >= 0) baseAndQuery.substring(queryIndex + 1) else null

    // Signed URLs are returned untouched, since changing the query would invalidate the signature.
    if (hasOssSignatureParams(query)) return url

    val operations = OssImageOperations(width, height, quality, toWebp)
    if (hasOssProcessParam(query)) {
        // A null result, meaning the existing x-oss-process value is not an image process, returns
        // the whole URL unchanged.
        val newQuery = query?.let { updateOssProcessParam(it, operations) } ?: return url
        return "$base?$newQuery$hash"
    }

    val process = operations.toOssProcess()
    val separator = when {
        query == null -> "?"
        query.isEmpty() || query.endsWith("&") -> "?${query}"
        else -> "?$query&"
    }
    return "$base${separator}x-oss-process=$process$hash"
}

// 判断 URL 的 query 中是否已经包含 x-oss-process 参数。
private fun hasOssProcessParam(query: String?): Boolean {
    if (query.isNullOrEmpty()) return false
    return query.split(*charArrayOf()).any {
        // Parameters are matched by the exact name before the first '='.
        it.substringBefore('=') == "x-oss-process"
    }
}

// 判断 URL 是否是被签名保护的 OSS 图片地址，用于避免改变签名内容导致访问失败。
private fun hasOssSignatureParams(query: String?): Boolean {
    if (query.isNullOrEmpty()) return false
    // Names are lowercased first, so matching ignores case.
    return query.split(*charArrayOf()).map { it.substringBefore('=').lowercase() }.any {
        it == "signature" ||
                it == "ossaccesskeyid" ||
                it == "expires" ||
                it == "x-oss-signature" ||
                it == "x-oss-credential" ||
                it == "" ||
                it == "x-oss-expires" ||
                it == "x-oss-security-token" ||
                it == "x-oss-signature-version" ||
                it == "x-oss-signature-method" ||
                it == "x-amz-signature" // S3 兼容字段
    }
}


/**
 * Keeps every other pair in its original order and rewrites only the x-oss-process pair, then
 * rejoins everything with '&'. Returns null when that pair's value does not start with "image".
 */
private fun updateOssProcessParam(query: String, operations: OssImageOperations): String? {
    val updatedPairs = mutableListOf<String>()
    for (pair in query.split(*charArrayOf())) {
        if (pair.substringBefore('=') != "x-oss-process") {
            updatedPairs.add(pair)
            continue
        }

        val value = pair.substringAfter('=', "")
        if (!value.startsWith("image")) return null
        updatedPairs.add("x-oss-process=${operations.appendMissingTo(value)}")
    }
    return updatedPairs.joinToString("&")
}

// 判断域名是否像 OSS 图片地址。
private fun isLikelyOssImageUrl(url: String): Boolean {
    // A URL with no extractable host is never treated as an OSS image.
    val host = urlHost(url) ?: return false
    return host.endsWith(".aliyuncs.com") ||
            host.contains("") ||
            (host.contains("") && host.endsWith(".aliyuncs.com")) ||
            (host.contains("static") && (host.endsWith(".media-host.example") || host.endsWith(".media-host-cn.example")))
}

private fun isUnsupportedOssImageProcessType(url: String): Boolean {
    // The query and fragment are stripped and the path lowercased, so ".GIF" matches too.
    val path = urlPath(url).substringBefore('?').substringBefore('#').lowercase()
    return path.endsWith(".gif") || path.endsWith(".apng") || path.endsWith(".svg")
}

// 从完整 URL 中提取 host，例如 user@img.oss-xxx.aliyuncs.com:443 会返回 img.oss-xxx.aliyuncs.com。
private fun urlHost(url: String): String? {
    val schemeEndIndex = url.indexOf("://")
    if (schemeEndIndex < 0) return null

    val authorityStartIndex = schemeEndIndex + "://".length
    // The authority runs to the first '/', '?' or '#', or to the end of the string if none occurs;
    // the last '@' drops user info and ':' drops the port.
    val delimiterIndex = url.indexOfFirstUrlDelimiter(authorityStartIndex).takeIf { it >= 0 } ?: url.length
    val authority = url.substring(authorityStartIndex, delimiterIndex)
        .substringAfterLast('@')
        .substringBefore(':')
        .lowercase()
    return authority.takeIf { it.isNotEmpty() }
}

// 从完整 URL 中提取 path 部分，用于判断扩展名；没有 path 时返回空串。
private fun urlPath(url: String): String {
    val schemeEndIndex = url.indexOf("://")
    // Without "://" the whole string is treated as the path.
    if (schemeEndIndex < 0) return url
    val pathStartIndex = url.indexOf('/', schemeEndIndex + "://".length)
    return if (pathStartIndex >= 0) url.substring(pathStartIndex) else ""
}

// 找到 URL authority 后第一个 path、query 或 hash 分隔符，用于截取 host。
private fun String.indexOfFirstUrlDelimiter(startIndex: Int): Int {
    return listOf(
        indexOf('/', startIndex),
        indexOf('?', startIndex),
        indexOf('#', startIndex)
    ).filter { it >= 0 }.minOrNull() ?: -1
}

/**
 * 根据原始宽度计算合适的桶尺寸
 * @param targetPx 原始宽度
 * @return 桶尺寸（0,200,400,800,1200 或 1600）
 */
fun getBucketSize(targetPx: Int): Int {
    // Rounds up to the next bucket with inclusive bounds, e.g. 200 -> 200, 300 -> 400, 1201 ->
    // 1600; non-positive gives 0.
    return when {
        targetPx <= 0 -> 0
        targetPx <= 200 -> 200
        targetPx <= 400 -> 400
        targetPx <= 800 -> 800
        targetPx <= 1200 -> 1200
        else -> 1600
    }
}

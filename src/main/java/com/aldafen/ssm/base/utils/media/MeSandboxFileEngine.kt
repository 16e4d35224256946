/*
 * Copies a selected media path into the app sandbox and reports the pair of source path and
 * sandbox path. The copy finishes on the calling thread before the callback fires.
 */
package com.aldafen.ssm.base.utils.media

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

class MeSandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context, srcPath: String, mineType: String,
        call: OnKeyValueResultCallbackListener
    ) {
        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}

package com.aldafen.ssm.module

import android.os.Looper
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.di.DINetworkModule
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.common.viewmodel.DICommonNetServiceModule
import com.aldafen.ssm.stub.api.ApiStandIn
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** The API stand-in for one test: answer(path, json) sets what a path returns; retrofit is built as DINetworkModule builds it. */
class StandIn : ExternalResource() {
    private val tmp = TemporaryFolder()
    private lateinit var server: ApiStandIn

    override fun before() {
        tmp.create()
        server = ApiStandIn.start(tmp.root)
        System.setProperty(NetBaseUrlConstant.HOST_SETTING, server.url())
    }

    override fun after() {
        server.stop()
        System.clearProperty(NetBaseUrlConstant.HOST_SETTING)
        tmp.delete()
    }

    fun answer(path: String, json: String) = File(tmp.root, "$path.json").run { parentFile!!.mkdirs(); writeText(json) }

    /** Every `<path>.json` under a test-resource folder answers its path. */
    fun answers(folder: String) {
        val dir = File(javaClass.getResource(folder)!!.toURI())
        dir.walk().filter { it.isFile }.forEach { answer(it.relativeTo(dir).path.removeSuffix(".json"), it.readText()) }
    }

    val retrofit get() = DINetworkModule().run { provideMainRetrofit(provideOkHttpClient()) }

    /** The common repositories, built as their Hilt modules build them. */
    val commonRepository get() = CommonRepository().apply { dataChannel = DataChannel(); mApi = DICommonNetServiceModule().provideLoginApiService(retrofit) }
    val behaviorRepository get() = CommonBehaviorRepository(DICommonNetServiceModule().provideBehaviorApiService(retrofit))

    /** The calls the stand-in prints (method, path, body) while [run] runs. */
    fun sent(run: () -> Unit): String {
        val out = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(out, true, "UTF-8"))
        try { run() } finally { System.setOut(old) }
        return out.toString("UTF-8")
    }

    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/*
 * Checks how an upgrade query through VYNetWork.netEntity reads the bodies that ApiStandIn serves
 * from a temporary folder, one JSON file per path. The HOST_SETTING system property points the
 * network layer at the server, so it is set before the first call and cleared at the end. App
 * gives onCreate an empty body, so none of BaseApplication's start-up runs.
 */
package com.aldafen.ssm.base.network

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.base.upgrade.UpgradeService
import com.aldafen.ssm.base.utils.bean.AppUpgradeInfo
import com.aldafen.ssm.stub.api.ApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** A call through NetServiceManager, UpgradeService and VYNetWork reaches the API stand-in; its envelope is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApiStandInTest.App::class)
class ApiStandInTest {
    class App : BaseApplication() {
        override fun onCreate() {}
    }

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * blockingFirst waits for the first emission, so each call returns its envelope synchronously.
     */
    private fun upgrade() = VYNetWork.netEntity(object : NetRequest<AppUpgradeInfo, UpgradeService> {
        override fun buildRequest(apiService: UpgradeService) = apiService.fetchUpgradeInfo("1.0.0", "android", "test")
    }).blockingFirst()

    @Test
    fun envelopeFromStandIn() {
        val dir = tmp.newFolder()
        val file = File(dir, "ssm-app/api/app/appVersion/getLatestVersion.json")
        val standIn = ApiStandIn.start(dir)
        System.setProperty(NetBaseUrlConstant.HOST_SETTING, standIn.url())
        try {
            // Even with no file for the path, the answer is code 200, and data exists with
            // androidDownUrl null.
            val empty = upgrade()
            assertEquals("200", empty.code)
            assertNull(empty.data!!.androidDownUrl)

            file.parentFile!!.mkdirs()
            // A bare object without a code field is read as the data of a 200 envelope.
            file.writeText("""{"androidDownUrl":"app-2.0.1.apk","forceUpdate":true}""")
            val ok = upgrade()
            assertEquals("200", ok.code)
            assertEquals("app-2.0.1.apk", ok.data!!.androidDownUrl)

            // With code 401, exception() yields an error whose message comes from
            // errorInfos[0].info, not from msg.
            file.writeText("""{"code":"401","msg":"login","errorInfos":[{"info":"token expired"}]}""")
            val error = upgrade().exception()
            assertEquals("401", error.code)
            assertEquals("token expired", error.message)
        } finally {
            // The finally block stops the server and clears the property even when an assertion
            // fails, so later tests are not sent to a stopped host.
            standIn.stop()
            System.clearProperty(NetBaseUrlConstant.HOST_SETTING)
        }
    }
}

/*
 * Runs InteractViewModel's liked/collected and browsed lists over registered answers and checks
 * how each record becomes a row in mixedLiveData. A record with targetType 1 becomes a demand row
 * of type 0, and targetType 2 a work row of type 1; each kind takes its image and links from
 * different fields. Clearing history sets the LiveData to null, and a failed browse request sets
 * myShareError without touching the list.
 */
package com.aldafen.ssm.module.share

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule
import com.aldafen.ssm.module.share.main.Interact.repository.InteractRepository
import com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's liked/collected and browsed creative lists, and clearing them, through InteractViewModel over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class InteractJobsTest {
    @get:Rule
    val api = StandIn()
    /**
     * Two records: demand a1 with one image and 4 likes, and work w1 based on a1, whose only image
     * is its video cover.
     */
    private val records = """{"records":[
        {"targetType":1,"targetId":"a1","title":"Logo","images":[{"height":1,"name":"n","url":"a.png","width":1}],"counter":{"likes":4}},
        {"targetType":2,"targetId":"w1","sourceId":"a1","sourceUserNickname":"Ann",
         "videoInfo":{"image":{"height":1,"name":"n","url":"c.png","width":1}}}]}"""

    private val vm by lazy {
        InteractViewModel(InteractRepository().apply { mApi = DIShareServiceModule().provideShareService(api.retrofit) })
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun behaviorListMapsDemandsAndWorksThenClearingEmptiesIt() {
        api.answer("ssm-share/api/share/getMyBehaviorInfoList", records)
        vm.getMyBehaviorShareAMixedList(1, 1)
        api.waitFor { vm.mixedLiveData.value != null }
        val (demand, work) = vm.mixedLiveData.value!!
        // The demand row takes its image from images and its shareInfoId from targetId.
        assertEquals(listOf(0, "a1", "a.png", 4, "a1"), listOf(demand.type, demand.id, demand.imageUrl, demand.likes, demand.shareInfoId))
        // The work row takes its image from the video cover, sourceTitle from sourceUserNickname
        // and shareInfoId from sourceId.
        assertEquals(listOf(1, "w1", "c.png", "Ann", "a1"), listOf(work.type, work.id, work.imageUrl, work.sourceTitle, work.shareInfoId))

        // Clearing history empties the list by setting it to null.
        vm.deleteHistoryProject(1)
        api.waitFor { vm.mixedLiveData.value == null }
        assertNull(vm.mixedLiveData.value)
    }

    @Test
    fun browsedListIsMappedAlikeAndAFailureIsReported() {
        val path = "ssm-share/api/share/browsing/getBrowsing"
        api.answer(path, """{"code":400,"msg":"busy"}""")
        // A 400 answer sets myShareError and leaves the list null.
        vm.getHistoryShareAMixedList(1, null)
        api.waitFor { vm.myShareError.value != null }
        assertNull(vm.mixedLiveData.value)

        api.answer(path, records)
        vm.getHistoryShareAMixedList(1, "logo")
        api.waitFor { vm.mixedLiveData.value != null }
        // The second call, with a keyword, maps the same two records in order.
        assertEquals(listOf("a1", "w1"), vm.mixedLiveData.value!!.map { it.id })
    }
}

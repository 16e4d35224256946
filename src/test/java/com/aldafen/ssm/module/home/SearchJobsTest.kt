/*
 * Drives SearchViewModel against JSON bodies answered on the StandIn rule: the search-term
 * suggestions, where an error reply must never reach the callback, and the first-level comments of
 * a post. The view model is built lazily by hand from DIHomeNetServiceModule's service over
 * api.retrofit and the rule's repositories, after start() has set up SpUtils' MMKV store on the
 * application. Each test waits on the rule until its callback has filled a local before asserting.
 */
package com.aldafen.ssm.module.home

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.di.DIHomeNetServiceModule
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import com.aldafen.ssm.module.home.vm.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search suggestions and the comments of a found post through SearchViewModel, built as its Hilt modules would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class SearchJobsTest {
    @get:Rule
    val api = StandIn()
    private val error = """{"code":400,"msg":"busy"}"""

    private val vm by lazy {
        SearchViewModel(
            HomeRepository(DIHomeNetServiceModule().provideHomeApiService(api.retrofit)),
            api.commonRepository,
            api.behaviorRepository,
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun suggestionsAreTheServersTermsAndNoneOnFailure() {
        val path = "ssm-app/api/app/user/searchTerms"
        // A plain JSON array of strings; the callback must get the terms in server order.
        api.answer(path, """["tea","teapot"]""")
        var terms: List<String>? = null
        vm.searchTerms("tea") { terms = it }
        api.waitFor { terms != null }
        assertEquals(listOf("tea", "teapot"), terms)

        // With the error body the callback must not run at all; waitFor with a never-true
        // predicate waits out its whole limit so a late call would still be counted.
        api.answer(path, error)
        var calls = 0
        vm.searchTerms("tea") { calls++ }
        api.waitFor { false }
        assertEquals(0, calls)
    }

    @Test
    fun commentsOfAFoundPostArriveAsTheirList() {
        api.answer("ssm-app/api/app/comment/queryForLevel", """[{"commentId":8,"comment":"nice","fromUser":{}}]""")
        var comments: List<FirstContent>? = null
        // Post id "5" and level "1" are passed as strings; the answer's single comment must come
        // back with commentId 8 and text "nice", and the empty fromUser object is enough for it to
        // parse.
        vm.getQueryByPostId("5", "1", commentType = "comment") { comments = it }
        api.waitFor { comments != null }
        assertEquals(listOf(8), comments!!.map { it.commentId })
        assertEquals("nice", comments!!.single().comment)
    }
}

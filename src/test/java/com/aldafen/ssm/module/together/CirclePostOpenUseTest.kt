package com.aldafen.ssm.module.together

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.together.circle.CircleFragment
import com.aldafen.ssm.module.together.circle.PostDetailActivity
import com.aldafen.ssm.module.together.circle.PostDetailFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A 柴门口 row opens its own post: the detail asks for that post's id and shows it; back, the first row opens the first post. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class CirclePostOpenUseTest {
    @get:Rule
    val api = StandIn()

    @After
    fun end() = AppStart.close()

    @Test
    @Config(qualifiers = "w360dp-h1400dp-xhdpi")
    fun theSecondRowOpensItsPostAndBackTheFirstRowOpensTheFirst() {
        val app = AppStart.boot()
        AppStart.signIn()
        listOf("circle", "post", "circleopen").forEach { api.answers("/share/$it") }
        val home = AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.shows("柴门口"))
        var tab: View = AppStart.roots().flatMap { AppStart.views(it) }.first { it.isShown && it is TextView && it.text.toString() == "柴门口" }
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        assertTrue(AppStart.shows("六点就排队的葱包桧，配一碗豆浆"))
        val rows = AppStart.fragments(home.supportFragmentManager).filterIsInstance<CircleFragment>().first().requireView()
            .findViewById<RecyclerView>(home.resources.getIdentifier("rv", "id", app.packageName))
        // taps row i: the detail asks for post [id], and its shown page holds the post's author, text and a comment
        fun open(i: Int, id: Int, vararg shown: String) {
            var texts = listOf<String>()
            val sent = api.sent {
                AppStart.forgetStarted(app)
                rows.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
                val detail = AppStart.open(PostDetailActivity::class.java, AppStart.started(app))
                AppStart.waitFor {
                    val page = AppStart.fragments(detail.supportFragmentManager).filterIsInstance<PostDetailFragment>().firstOrNull { it.isResumed }
                    texts = page?.view?.let(AppStart::texts).orEmpty()
                    shown.all { s -> texts.any { s in it } }
                }
                detail.onBackPressed()
            }
            assertTrue(sent, sent.lines().first { "post/detail" in it }.endsWith("postId=$id "))
            assertTrue(texts.toString(), shown.all { s -> texts.any { s in it } })
        }
        open(1, 8002, "吴六", "六点就排队的葱包桧", "豆浆要甜的还是咸的？")
        open(0, 8001, "周五", "小区门口银杏黄了", "真好看，在哪条路？")
    }
}

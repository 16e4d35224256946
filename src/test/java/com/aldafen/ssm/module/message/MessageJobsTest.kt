package com.aldafen.ssm.module.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.mvvm.LoadState
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.common.viewmodel.DICommonNetServiceModule
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.message.adapter.MessageCustomerMsgAdapter
import com.aldafen.ssm.module.message.di.bean.CustomerMessage
import com.aldafen.ssm.module.message.di.DIHomeNetServiceModule
import com.aldafen.ssm.module.message.di.bean.MessageAggregateListPost
import com.aldafen.ssm.module.message.di.bean.MessageUiEvent
import com.aldafen.ssm.module.message.di.reop.MessageRepository
import com.aldafen.ssm.module.message.vm.MessageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.google.gson.Gson
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The message centre and the merchant customer chat, through MessageViewModel built as its Hilt modules would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class MessageJobsTest {
    @get:Rule
    val api = StandIn()
    private val chat = "ssm-merchants/api/merchants/customer-service-chat"

    private val vm by lazy {
        val common = DICommonNetServiceModule()
        MessageViewModel(
            MessageRepository().apply { mApi = DIHomeNetServiceModule().provideHomeApiService(api.retrofit) },
            CommonRepository().apply { dataChannel = DataChannel(); mApi = common.provideLoginApiService(api.retrofit) },
            CommonBehaviorRepository(common.provideBehaviorApiService(api.retrofit)),
        )
    }

    @After
    fun stopPolling() = vm.stopPolling()

    private fun event(): MessageUiEvent? {
        var e: MessageUiEvent? = null
        api.waitFor { e = vm._uiEvent.tryReceive().getOrNull(); e != null }
        return e
    }

    private fun ids(vararg id: Int) = id.joinToString(",", "[", "]") { """{"id":"$it","content":"m$it"}""" }

    @Test
    fun messageCentreShowsUnreadCountsAndClearsThem() {
        api.answer("ssm-app/api/app/msg/overview", """{"interactUnReadCount":3,"orderUnReadCount":1}""")
        api.answer("ssm-app/api/app/msg/pageAggregateList", """{"content":[{},{}],"hasNext":true,"pageNum":1}""")
        vm.postOverViewMessage()
        vm.postPageAggregateList(MessageAggregateListPost("interaction", 1))
        api.waitFor { vm.overViewMessage.value != null && vm.aggregateListPost.value != null }
        assertEquals(3, vm.overViewMessage.value!!.interactUnReadCount)
        assertEquals(1, vm.overViewMessage.value!!.orderUnReadCount)
        assertEquals(2, vm.aggregateListPost.value!!.content.size)
        assertTrue(vm.aggregateListPost.value!!.hasNext)
        vm.readAllByAggregateType("interaction")
        assertEquals(MessageUiEvent.ClearUnreadSuccess, event())
    }

    @Test
    fun customerChatLoadsNewestFirstPollsAndPagesBack() {
        val list = { vm.customerMsgList.value.map { it.id.toInt() } }
        vm.setCurrentChat("m1", "u1")
        api.answer("$chat/history", ids(4, 5, 6))
        api.answer("$chat/latest", ids(6, 7))
        vm.loadLatestMessages("m1", "u1")
        api.waitFor { list() == listOf(7, 6, 5, 4) }
        assertEquals(listOf(7, 6, 5, 4), list())

        api.answer("$chat/history", ids(2, 3))
        vm.loadMoreHistory("m1", "u1")
        api.waitFor { list().size == 6 }
        assertEquals(listOf(7, 6, 5, 4, 3, 2), list())
        api.answer("$chat/history", "[]")
        vm.loadMoreHistory("m1", "u1")
        api.waitFor { vm.isEndOfHistory }
        assertTrue(vm.isEndOfHistory)
        assertEquals(6, list().size)
    }

    @Test
    fun sendNeedsTextThenClearsItOrKeepsItOnError() {
        vm.setCurrentChat("m1", "u1")
        vm.sendTextMessage("hi")
        assertFalse(vm.uiState.value.isLoading)
        assertFalse(vm.uiState.value.isButtonEnabled)

        vm.onContentChanged("hi")
        assertTrue(vm.uiState.value.isButtonEnabled)
        vm.sendTextMessage("hi")
        assertEquals(MessageUiEvent.SendSuccess, event())
        assertEquals("", vm.uiState.value.content)
        assertFalse(vm.uiState.value.isLoading)

        api.answer(chat, """{"code":400,"msg":"offline"}""")
        vm.onContentChanged("again")
        vm.sendTextMessage("again")
        api.waitFor { vm.uiState.value.hasError }
        assertTrue(vm.uiState.value.hasError)
        assertFalse(vm.uiState.value.isLoading)
        assertEquals("again", vm.uiState.value.content)
    }

    @Test
    fun customerConversationsRefreshAppendAndStopAtLastPage() {
        val path = "ssm-merchants/api/merchants/customer-service-chat/member/list"
        val state = { vm.customerConversation.value }
        api.answer(path, """{"memberList":[{},{}],"hasMore":true}""")
        vm.fetchCustomerConversation(1)
        api.waitFor { state().list.size == 2 }
        api.answer(path, """{"memberList":[{}],"hasMore":false}""")
        vm.fetchCustomerConversation(2)
        api.waitFor { state().loadMoreState == LoadState.NoMore }
        assertEquals(3, state().list.size)

        api.answer(path, """{"code":400,"msg":"down"}""")
        vm.fetchCustomerConversation(1)
        api.waitFor { state().refreshState is LoadState.Error }
        assertTrue(state().refreshState is LoadState.Error)
        assertEquals(3, state().list.size)
    }

    @Test
    fun chatRowsPickTheirKindAndSide() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(ThemeManager.getCurrentThemeRes()) }.setup().get()
        val adapter = MessageCustomerMsgAdapter()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000))
        fun msg(id: Int, type: Int, sender: String, abnormal: String? = null) = Gson().fromJson(
            """{"id":"$id","chatType":$type,"content":"c$id","senderUserId":"$sender","userId":"0","abnormalContent":${abnormal?.let { "\"$it\"" }},"merchantsLogo":{}}""",
            CustomerMessage::class.java)
        adapter.submitList(listOf(msg(1, 0, "0"), msg(2, 0, "m"), msg(3, 1, "m", "blocked"), msg(4, 9, "m")))
        api.waitFor { rv.findViewHolderForAdapterPosition(3) != null }
        val rows = (0..3).map { rv.findViewHolderForAdapterPosition(it)!! }
        assertEquals(listOf("TextVH", "TextVH", "IllegalVH", "UnknowVH"), rows.map { it.javaClass.simpleName })
        val text = { i: Int -> rows[i].itemView.findViewById<TextView>(R.id.rc_text).text.toString() }
        assertEquals(listOf("c1", "c2", "blocked"), (0..2).map(text))
        val right = { i: Int -> rows[i].itemView.findViewById<View>(R.id.rc_right_portrait).visibility == View.VISIBLE }
        assertEquals(listOf(true, false), (0..1).map(right))
    }
}

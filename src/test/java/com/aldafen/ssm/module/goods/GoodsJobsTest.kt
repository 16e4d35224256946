package com.aldafen.ssm.module.goods

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.goods.di.DIGoodsNetServiceModule
import com.aldafen.ssm.module.goods.dialog.AuctionBidRecordDialog
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Vector

/** Goods details, questions, delivery, addresses and unpaid orders through GoodsViewModel, built as its Hilt modules would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class GoodsJobsTest {
    @get:Rule
    val api = StandIn()
    private val error = """{"code":400,"msg":"busy"}"""

    private val vm by lazy {
        val goodsApi = DIGoodsNetServiceModule().provideGoodsApiService(api.retrofit)
        GoodsViewModel(
            GoodsRepository().apply { mApi = goodsApi; mLongApi = goodsApi },
            api.commonRepository,
            api.behaviorRepository,
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun detailCarriesContactAndDeliveryAndConfirmsWithoutActivity() {
        api.answer(
            "ssm-promotion/api/promotion/open/merchants/goodsDetail",
            """{"goodsId":12,"name":"tea","commentIf":true,"deliverType":3,"contactIm":{"imNum":"im-9"},"mainPicList":[],"goodsSkuDTOList":[]}"""
        )
        vm.getGoodsDetail(12, null)
        api.waitFor { vm.goodsDetail.value != null }
        val detail = vm.goodsDetail.value!!
        assertEquals(12, detail.goodsId)
        assertTrue(detail.commentIf)
        assertEquals(3, detail.deliverType)
        assertEquals("im-9", detail.contactIm?.imNum)
        assertTrue(detail.isEnableConfirm())
    }

    @Test
    fun questionsAnswerTheirIdsOrTheFailureValues() = runBlocking {
        val ask = "ssm-goods/api/goods/qa/askQuestion"
        api.answer(ask, "77")
        assertEquals(77L, vm.askQuestion(AskQuestionReq(12, "fresh?")))
        api.answer(ask, error)
        assertEquals(0L, vm.askQuestion(AskQuestionReq(12, "fresh?")))

        val delete = "ssm-goods/api/goods/qa/question/5"
        assertTrue(vm.deleteQuestion(5))
        api.answer(delete, error)
        assertFalse(vm.deleteQuestion(5))

        val check = "ssm-goods/api/goods/qa/checkBeforeRedirectToAnswer"
        api.answer(check, """{"showAnswerInput":true}""")
        assertEquals(Triple(true, true, ""), vm.checkBeforeRedirectToAnswer(5, false))
        api.answer(check, """{"code":200,"msg":"ok","data":null}""")
        assertEquals(Triple(true, false, ""), vm.checkBeforeRedirectToAnswer(5, false))
        api.answer(check, """{"code":400,"msg":"closed"}""")
        assertEquals(Triple(false, false, "closed"), vm.checkBeforeRedirectToAnswer(5, false))
    }

    @Test
    fun deliveryEstimateAndAddressesFallBackOnFailure() = runBlocking {
        val estimate = "ssm-goods/api/goods/new/getTimeEstimate"
        api.answer(estimate, """{"deliveryTimeDesc":"2 days"}""")
        assertEquals("2 days", vm.getTimeEstimate(TimeEstimateReq(12, "A")).first()?.deliveryTimeDesc)
        api.answer(estimate, error)
        assertNull(vm.getTimeEstimate(TimeEstimateReq(12)).first())

        val list = "ssm-app/api/app/user/userAddressList"
        api.answer(list, """[{"id":1,"province":"P","city":"C","district":"D","address":"x","mobile":"1","addressName":"n","defaultIf":1},null]""")
        assertEquals(listOf(1), vm.getCurrentAddressList().map { it.id })
        api.answer(list, error)
        assertTrue(vm.getCurrentAddressList().isEmpty())
    }

    @Test
    fun likeAndUnpaidOrderAnswerFalseOrNullOnFailure() {
        val answers = Vector<Boolean>()
        vm.addCommonLike(CommonLikeReqBody.normalGoods(12)) { answers += it }
        api.waitFor { answers.size == 1 }
        api.answer("ssm-behavior/api/behavior/like/like", error)
        vm.addCommonLike(CommonLikeReqBody.normalGoods(12)) { answers += it }
        api.waitFor { answers.size == 2 }
        assertEquals(listOf(true, false), answers.toList())

        runBlocking {
            val price = "ssm-trade/api/trade/getNotPaidOrderPrice"
            api.answer(price, """{"totalPrice":9.5,"goodsPrice":8,"expressPrice":1.5,"skuPriceMap":{}}""")
            assertEquals(9.5f, vm.getNotPaidOrderPrice(3)!!.totalPrice)
            api.answer(price, error)
            assertNull(vm.getNotPaidOrderPrice(3))
            api.answer("ssm-trade/api/trade/submitNotPaidOrder", error)
            assertNull(vm.submitNotPaidOrder(SubmitNotPaidOrderBody(3, 1, 9.5f)))
        }
    }

    @Test
    fun bidRecordsAskForTheSameGoodsWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.aldafen.ssm.base.R.style.Default_Theme) }.setup()
        val page = Fragment().also { screen.get().supportFragmentManager.beginTransaction().add(it, "goods").commitNow() }
        ViewModelProvider(page, viewModelFactory { initializer { vm } })[GoodsViewModel::class.java]
        AuctionBidRecordDialog(12, 34).show(page.childFragmentManager)
        api.waitFor { vm.goodsBidHistory.value != null }
        val sent = api.sent {
            screen.recreate()
            api.waitFor { vm.viewModelScope.coroutineContext.job.children.none() }
        }
        assertTrue(sent, sent.contains("queryTopNAuctionGoodsBid {\"goodsId\":12,\"activityId\":34}"))
    }
}

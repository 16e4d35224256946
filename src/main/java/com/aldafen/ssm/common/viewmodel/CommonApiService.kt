/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions. Retrofit builds the
 * implementation, and each call suspends until the body is parsed into a wrapper: BaseResponse for
 * most calls, BaseResponseNullable for the merchant list, and ApiResponse for the remark, new area
 * tree and address resolution calls. Those four ApiResponse endpoints have the shape
 * CommonBaseRepository.safeApiCall accepts, so they can go through its code check and error
 * mapping. Query and path arguments are written into the URL, and @Body objects are serialized by
 * the converter on the Retrofit instance.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.AddressResolutionRequest
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.AllAreasTreeResponse
import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.FetchSimpleUserRequest
import com.aldafen.ssm.common.bean.InteractFollowsList
import com.aldafen.ssm.common.bean.LiveRechargeResponseData
import com.aldafen.ssm.common.bean.MerchantsInfo
import com.aldafen.ssm.common.bean.QueryOneResponse
import com.aldafen.ssm.common.bean.RechargeResponse
import com.aldafen.ssm.common.bean.RemarkResp
import com.aldafen.ssm.common.bean.SaveRemarkReq
import com.aldafen.ssm.common.bean.SimpleUserInfo
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.pay.CreateOrderRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommonApiService {

    @GET("ssm-app/api/app/user/queryInteractFollows")
    suspend fun queryInteractFollows(): BaseResponse<InteractFollowsList>

    /**
     * The Kotlin parameter types is sent under the query key name, so renaming the parameter does
     * not change the request.
     */
    @GET("ssm-app/api/cpt/dict/queryOne")
    suspend fun queryOne(
        @Query("name") types: String, @Query("group") group: String,
    ): BaseResponse<QueryOneResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL. The relative paths used by most endpoints here are appended to that
     * base path instead.
     */
    @GET("/ssm-pay/api/pay/goods/official")
    suspend fun getGoodsOfficial(
    ): BaseResponse<LiveRechargeResponseData>

    /**
     * Takes the same request body and return type as createOrderByWx. Only the last path segment
     * selects the payment channel.
     */
    @POST("/ssm-pay/api/pay/order/ALI")
    suspend fun createOrderByAli(
        @Body params: CreateOrderRequest
    ): BaseResponse<RechargeResponse>

    @POST("/ssm-pay/api/pay/order/WECHAT")
    suspend fun createOrderByWx(
        @Body params: CreateOrderRequest
    ): BaseResponse<RechargeResponse>

    /**
     * 用户余额
     */
    @GET("ssm-app/api/app/user/userWallet")
    suspend fun userWallet(
    ): BaseResponse<WalletBeanResponse>

    /**
     * 上传凭证
     */
    @GET("ssm-app/api/cpt/vod/getSdkVoucher")
    suspend fun getSdkVoucher(
        @Query("pathName") pathName: String,
        @Query("title") title: String
    ): BaseResponse<UGSCSdkVoucherBean>

    /**
     * oss上传配置信息
     */
    @GET("ssm-app/api/cpt/oss/getSdkConfig")
    suspend fun getOSSVoucher(
    ): BaseResponse<UGSCOSSConfigBean>

    /**
     * report
     */
    @GET("ssm-app/api/cpt/dict/reportType")
    suspend fun getReportType(
    ): BaseResponse<ArrayList<String>>

    /**
     * 关注列表
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("mutuallyFirstIf") mutuallyFirstIf: Boolean,//是否相互关注优先
        @Query("searchWord") searchWord: String?,//查询字段 可以为空
    ): BaseResponse<FanListBean>

    /**
     * 获取全部地区树
     */
    @GET("ssm-app/api/app/area/getAllAreasTree")
    suspend fun getAllAreasTree(
    ): BaseResponse<ArrayList<AddressItem>>

    /**
     * 批量查询用户信息
     */
    @POST("ssm-app/api/app/user/queryBaseUserInfos")
    suspend fun fetchBaseUserInfos(
        @Body body: FetchSimpleUserRequest
    ): BaseResponse<List<SimpleUserInfo>>


    /**
     * This is the only endpoint here that returns BaseResponseNullable rather than BaseResponse.
     * The merchantsId argument goes out as a query parameter.
     */
    @GET("ssm-promotion/api/promotion/open/merchants/recommendList")
    suspend fun queryMerchantsHomePageInfoByMerchantsId(
        @Query("merchantsId") merchantsId: String
    ): BaseResponseNullable<List<MerchantsInfo>>

    /**
     * The Kotlin parameter reportType is sent under the key businessType. Because this is a GET,
     * all three values travel in the URL.
     */
    @GET("ssm-app/api/app/user/report")
    suspend fun reportTypes(
        @Query("types") types: String, @Query("postId") postId: String,
        @Query("businessType") reportType: Int
    ): BaseResponse<String>

    /**
     * List elements are declared nullable, so callers must skip null entries.
     */
    @GET("ssm-app/api/app/user/userAddressList")
    suspend fun userAddressList(
    ): BaseResponse<ArrayList<AddressRequest?>>

    /**
     * id replaces the {id} segment of the path, and the request is a DELETE with no body.
     */
    @DELETE("ssm-app/api/app/user/userAddress/{id}")
    suspend fun userAddressDelete(
        @Path("id") id: Int,
    ): BaseResponse<String>

    @POST("ssm-app/api/app/user/userAddress/default/{id}")
    suspend fun userAddressDefault(
        @Path("id") id: Int,
    ): BaseResponse<String>

    /**
     * The payload is typed as Any, so callers get untyped data and must cast it or ignore it.
     */
    @POST("ssm-app/api/app/user/v1/userAddress")
    suspend fun userAddress(
        @Body params: AddressRequest
    ): BaseResponse<Any>

    /**
     * 获取备注列表
     */
    @GET("ssm-app/api/app/user/nickname-remark/list")
    suspend fun getUserRemarkList(
        @Query("contentId") contentId: String?
    ): ApiResponse<RemarkResp>

    /**
     * 保存备注
     */
    @POST("ssm-app/api/app/user/nickname-remark")
    suspend fun saveUserRemark(
        @Body params: SaveRemarkReq
    ): ApiResponse<String>


    /**
     * A null contentId makes Retrofit leave the query parameter out entirely. The same applies to
     * getUserRemarkList and to searchWord in friends.
     */
    @GET("ssm-app/api/app/area/v1/getAllAreasTree")
    suspend fun getAllAreasTreeNew(
        @Query("contentId") contentId: String?
    ): ApiResponse<AllAreasTreeResponse>

    /**
     * Returns ApiResponse, so this call can be wrapped by safeApiCall like the other three
     * ApiResponse endpoints.
     */
    @POST("ssm-trade/api/trade/logistics/address/resolution")
    suspend fun addressResolution(
        @Body params: AddressResolutionRequest
    ): ApiResponse<AddressResolutionResponse>
}

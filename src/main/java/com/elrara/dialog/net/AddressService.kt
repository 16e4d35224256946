/*
 * Declares Retrofit suspend endpoints for saving a user address, listing saved addresses and
 * loading the area tree. Each returns its payload wrapped in BaseResponse and must be called from
 * a coroutine.
 */
package com.elrara.dialog.net

import com.elrara.dialog.bean.AddAddressResponse
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.BaseResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AddressService {
    @POST("ssm-app/api/app/user/userAddress")
    suspend fun userAddress(@Body params: AddressRequest): BaseResponse<String>

    /**
     * Takes the same AddressRequest body as userAddress but returns the stored record instead of a
     * String.
     */
    @POST("ssm-app/api/app/user/v1/userAddress")
    suspend fun userAddress2(@Body params: AddressRequest): BaseResponse<AddAddressResponse>

    @GET("ssm-app/api/app/user/userAddressList")
    suspend fun userAddressList(): BaseResponse<ArrayList<AddressRequest>>

    @GET("ssm-app/api/app/area/getAllAreasTree")
    suspend fun getAllAreasTree(): BaseResponse<ArrayList<AddressItem>>
}

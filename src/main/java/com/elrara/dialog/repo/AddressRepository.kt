/*
 * Fetches and saves user addresses through a Retrofit AddressService that is built lazily on first
 * use. The list and save calls run inside BaseRepository's request builder. They pass each
 * response's code and message to responseCodeExceptionHandler and emit the data only when the code
 * is 200. The area tree is fetched on the IO dispatcher and copied into a companion list that
 * every instance of the class shares.
 */
package com.elrara.dialog.repo

import com.elrara.dialog.bean.AddAddressResponse
import com.elrara.dialog.net.AddressService
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.di.DINetworkModule
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class AddressRepository : BaseRepository() {

    /**
     * Built once per repository on first access, so no client or Retrofit instance is created
     * until a call needs one.
     */
    private val mApi by lazy { getApi() }

    private fun getApi(): AddressService {
        return DINetworkModule().let { pr ->
            pr.provideMainRetrofit(pr.provideOkHttpClient())
                .create(AddressService::class.java)
        }
    }

    companion object{
        /**
         * Only getAllAreasTree replaces this list, and only with a non-empty result, so an empty
         * response keeps the earlier contents.
         */
        val addressItem = mutableListOf<AddressItem>()
    }

    //地址List
    suspend fun userAddressList(): Flow<ArrayList<AddressRequest>> {
        return request {
            mApi.userAddressList().let { response ->
                responseCodeExceptionHandler(response.code, response.msg) {
                    if (response.code == 200) {
                        emit(response.data)
                    }
                }
            }
        }
    }

    /**
     * Returns the response data whatever it holds, because this code checks no response code
     * before returning.
     */
    suspend fun getAllAreasTree(): ArrayList<AddressItem> = withContext(Dispatchers.IO) {
        mApi.getAllAreasTree().let { response ->
            responseCodeExceptionHandler(response.code, response.msg) {

            }
            if (response.data.isNotEmpty()) {
                addressItem.clear()
                addressItem.addAll(response.data)
            }
            response.data
        }
    }

    suspend fun userAddress(params: AddressRequest): Flow<String> {
        return request {
            mApi.userAddress(params).let { response ->
                responseCodeExceptionHandler(response.code, response.msg) {
                    if (response.code == 200) {
                        emit(response.data)
                    }
                }
            }
        }
    }

    /**
     * Works the same way as userAddress, but calls userAddress2 and emits an AddAddressResponse.
     */
    suspend fun userAddress2(params: AddressRequest): Flow<AddAddressResponse> {
        return request {
            mApi.userAddress2(params).let { response ->
                responseCodeExceptionHandler(response.code, response.msg) {
                    if (response.code == 200) {
                        emit(response.data)
                    }
                }
            }
        }
    }
}

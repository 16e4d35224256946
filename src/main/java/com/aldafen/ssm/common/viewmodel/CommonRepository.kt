/*
 * Wraps calls to the injected API service for wallet, recharge goods, merchants, user info,
 * remarks, follows, upload vouchers, reports and shipping addresses. Most results come back as
 * Flows built by request, where emit publishes a value to the caller. Most methods pass the
 * response code and message to responseCodeExceptionHandler, then emit either inside its block or
 * after it. Remark refresh sends the locally held contentId and updates UserRemarkManager from the
 * answer. The region tree is kept in a companion-level memory copy and in SpUtils as JSON plus a
 * contentId: getLocalAddressTree reads it, fetchAndCacheAllAreasTree fills it, and a shared mutex
 * keeps fetches from overlapping.
 */
package com.aldafen.ssm.common.viewmodel

import com.google.gson.reflect.TypeToken
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.AddressResolutionRequest
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.FetchSimpleUserRequest
import com.aldafen.ssm.common.bean.InteractFollowsList
import com.aldafen.ssm.common.bean.LiveRechargeResponseData
import com.aldafen.ssm.common.bean.MerchantsInfo
import com.aldafen.ssm.common.bean.QueryOneResponse
import com.aldafen.ssm.common.bean.RechargeResponse
import com.aldafen.ssm.common.bean.SaveRemarkReq
import com.aldafen.ssm.common.bean.SimpleUserInfo
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.channel.UserRemarkEvent
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.pay.CreateOrderRequest
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CommonRepository @Inject constructor() : CommonBaseRepository() {
    /**
     * Used to broadcast UserRemarkEvent.AllChanged when the server returns an empty remark map.
     */
    @Inject
    lateinit var dataChannel: DataChannel

    /**
     * Source of every remote call here. It is field-injected after construction, so it must not be
     * used from a constructor or init block.
     */
    @Inject
    lateinit var mApi: CommonApiService

    fun getGoodsOfficial(): Flow<LiveRechargeResponseData> =
        request {
            val response = mApi.getGoodsOfficial()
            // The value is emitted from inside the handler's block, so it is emitted only if the
            // handler invokes that block.
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }

    fun queryMerchantsHomePageInfoByMerchantsId(merchantsId: String): Flow<List<MerchantsInfo>> =
        request {
            val response = mApi.queryMerchantsHomePageInfoByMerchantsId(merchantsId)
            responseCodeExceptionHandler(response.code, response.msg) {
                // A null list is emitted as an empty list, so collectors never receive null here.
                emit(response.data ?: emptyList())
            }
        }

    suspend fun fetchBaseUserInfos(userIdList: List<String?>): Flow<List<SimpleUserInfo>> =
        request {
            val response = mApi.fetchBaseUserInfos(FetchSimpleUserRequest(userIdList))
            // The block is empty and emit follows the call, so data is emitted whenever the
            // handler returns normally, whatever it does with the block.
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit(response.data)
        }

    suspend fun refreshUserRemarkList(): Flow<Boolean> =
        request {
            // Local remarks are loaded first so that getContentId returns the stored version,
            // which is then sent with the request.
            UserRemarkManager.loadLocalIfNeeded()
            val contentId = UserRemarkManager.getContentId()
            val response = mApi.getUserRemarkList(contentId)
            // A failing code goes to the handler and nothing is emitted; isSuccessCode accepts
            // either success code.
            if (!isSuccessCode(response.code)) {
                responseCodeExceptionHandler(response.code, response.msg) {}
                return@request
            }

            // A success with no data ends the flow without emitting.
            val data = response.data ?: return@request
            val remarkMap = data.targetUserIdRemarkMap
            // Matching contentIds mean the local remarks are current, so true is emitted with no
            // change; local "v3" against server "v3" skips the update, while server "v4" falls
            // through to the when.
            if (data.contentId == UserRemarkManager.getContentId()) {
                emit(true)
                return@request
            }

            when {
                // A new version with no map leaves the store as loaded and does not record the new
                // contentId.
                remarkMap == null -> {
                    UserRemarkManager.loadLocalIfNeeded()
                }
                // An empty map clears all remarks under the new contentId and tells subscribers
                // that every remark changed; the replaceAll branch sends no event from here.
                remarkMap.isEmpty() -> {
                    UserRemarkManager.clear(data.contentId)
                    dataChannel.send(UserRemarkEvent.AllChanged)
                }
                else -> {
                    UserRemarkManager.replaceAll(data.contentId, remarkMap)
                }
            }
            emit(true)
        }

    /**
     *  保存/更新好友备注
     */
    suspend fun saveUserRemark(params: SaveRemarkReq):Flow<String?> = request {
        val res = mApi.saveUserRemark(params)
        // Only a success code emits the returned data; any other code goes to the handler and the
        // flow ends without a value.
        if (isSuccessCode(res.code)) {
            emit(res.data)
        } else {
            responseCodeExceptionHandler(res.code, res.msg) {}
        }
    }

    fun userWallet(): Flow<WalletBeanResponse> =
        request {
            val response = mApi.userWallet()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }

    fun createOrder(
        params: CreateOrderRequest,
        payType: Int
    ): Flow<RechargeResponse> =
        request {
            // Order creation is delegated with the pay type and this repository, running inside
            // request's block so it shares the same flow scope.
            collectCreateOrder(payType, this@CommonRepository, params)
        }

    fun queryInteractFollows(): Flow<InteractFollowsList> =
        request {
            val response = mApi.queryInteractFollows()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }

    suspend fun follows(
        pageNum: Int,
        pageSize: Int,
        mutuallyFirstIf: Boolean,
        search: String? = null
    ): Flow<FanListBean> =
        request {
            val response = mApi.friends(pageNum, pageSize, mutuallyFirstIf, search)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit(response.data)
        }

    suspend fun getOSSVoucher(): Flow<UGSCOSSConfigBean> =
        request {
            val response = mApi.getOSSVoucher()
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit(response.data)
        }

    suspend fun getSdkVoucher(path: String,title:String): Flow<UGSCSdkVoucherBean> =
        request {
            val response = mApi.getSdkVoucher(path,title)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit(response.data)
        }

    suspend fun queryOne(name: String, group: String): Flow<QueryOneResponse?> =
        request {
            val response = mApi.queryOne(name, group)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }


    suspend fun getReportType(): Flow<java.util.ArrayList<String>?> =
        request {
            val response = mApi.getReportType()
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit(response.data)
        }


    suspend fun reportTypes(types: String, postId: String, reportType: Int): Flow<String?> =
        request {
            val response = mApi.reportTypes(types, postId, reportType)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit(response.data)
        }



    suspend fun userAddressList(): Flow<java.util.ArrayList<AddressRequest?>?> =
        request {
            val response = mApi.userAddressList()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }

    /**
     * 获取地区树，优先使用本地缓存，没有缓存时从接口获取并缓存
     */
    suspend fun getAllAreasTree(): Flow<List<AddressItem?>?> =
        request {
            // This fast path takes no lock: a cached tree, from memory or storage, is emitted and
            // no request is made.
            val localTree = getLocalAddressTree()
            if (localTree.second.isNotEmpty()) {
                emit(localTree.second)
                return@request
            }

            // The cache is checked again under the lock because another caller may have fetched
            // and stored the tree while this one waited; without the check, both callers would
            // fetch.
            addressTreeMutex.withLock {
                val latestLocalTree = getLocalAddressTree()
                if (latestLocalTree.second.isNotEmpty()) {
                    emit(latestLocalTree.second)
                    return@withLock
                }
                // No contentId is sent because none is cached. With showError set, failing codes
                // reach the handler and exceptions propagate to the flow; a null result emits
                // nothing.
                val remoteTree = fetchAndCacheAllAreasTree(null, showError = true)
                remoteTree?.let { emit(it) }
            }
        }

    /**
     * 仅在本地已有缓存时，按缓存的 contentId 刷新地区树
     */
    suspend fun refreshAllAreasTreeCache(): Flow<List<AddressItem?>?> =
        request {
            // A refresh happens only when a tree is already cached; with none, the flow completes
            // empty and the first load is left to getAllAreasTree.
            val localTree = getLocalAddressTree()
            if (localTree.second.isEmpty()) {
                return@request
            }
            addressTreeMutex.withLock {
                val latestLocalTree = getLocalAddressTree()
                if (latestLocalTree.second.isNotEmpty()) {
                    // The cached contentId is sent along. With showError false, failures and empty
                    // answers return null, so nothing is emitted and the cached tree stays.
                    val remoteTree = fetchAndCacheAllAreasTree(latestLocalTree.first, showError = false)
                    remoteTree?.let { emit(it) }
                }
            }
        }

    /**
     *  删除
     */
    suspend fun userAddressDelete(id: Int) :Flow<String?> =
        request {
            val response = mApi.userAddressDelete(id)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }

    /**
     *  默认
     */
    suspend fun userAddressDefault(id: Int) :Flow<String?> =
        request {
            val response = mApi.userAddressDefault(id)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }

    /**
     *  设置地址
     */
    suspend fun userAddress(params: AddressRequest) :Flow<Any?> =
        request {
            val response = mApi.userAddress(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }


    /**
     * 解析地址
     */
    suspend fun addressResolution(reqBean: String): ApiResult<AddressResolutionResponse> {
        // Unlike the other calls, this returns an ApiResult from safeApiCall instead of a Flow.
        return safeApiCall {
            mApi.addressResolution(AddressResolutionRequest(reqBean))
        }
    }

    /**
     * Returns the cached contentId paired with the tree, taking memory first and then the stored
     * JSON. The tree is empty when nothing is cached or the JSON fails to parse.
     */
    private fun getLocalAddressTree(): Pair<String?, List<AddressItem?>> {
        // A blank stored id becomes null, so callers see either null or a non-blank id.
        val localContentId = cachedAddressTreeContentId
            ?: SpUtils.getString(KEY_ADDRESS_TREE_CONTENT_ID, "")?.takeIf { it.isNotBlank() }

        val memoryTree = cachedAddressTree
        if (!memoryTree.isNullOrEmpty()) {
            // Writes the id back to memory so that a value read from storage is not looked up
            // again.
            cachedAddressTreeContentId = localContentId
            return localContentId to memoryTree
        }

        val jsonTree = SpUtils.getString(KEY_ADDRESS_TREE_JSON, "").orEmpty()
        if (jsonTree.isBlank()) {
            return localContentId to emptyList()
        }

        // Parse errors become an empty list, which callers treat as no cache; only a non-empty
        // result is kept in memory.
        val parsedTree = runCatching {
            GsonUtils.get().gson.fromJson<List<AddressItem?>>(jsonTree, addressTreeListType)
        }.getOrNull().orEmpty()
        if (parsedTree.isNotEmpty()) {
            cachedAddressTree = parsedTree
            cachedAddressTreeContentId = localContentId
        }
        return localContentId to parsedTree
    }

    /**
     * Fetches the tree and caches it, returning null on a failing code, an empty tree or a
     * swallowed exception.
     */
    private suspend fun fetchAndCacheAllAreasTree(
        contentId: String?,
        showError: Boolean
    ): List<AddressItem?>? {
        // The return null statements inside try return from this function, not just from the try
        // expression.
        return try {
            val response = mApi.getAllAreasTreeNew(contentId)
            if (!isSuccessCode(response.code)) {
                if (showError) {
                    responseCodeExceptionHandler(response.code, response.msg) {}
                }
                return null
            }

            val data = response.data
            val tree = data?.cityAreaTreeList.orEmpty()
            if (tree.isEmpty()) {
                return null
            }

            // The server's contentId is preferred; if it is blank or missing, the id that was sent
            // is stored, so sending "a" and receiving "" stores "a".
            saveAddressTreeCache(data?.contentId?.takeIf { it.isNotBlank() } ?: contentId, tree)
            tree
        } catch (e: Exception) {
            if (showError) {
                throw e
            }
            null
        }
    }

    /**
     * Empty trees are never cached, so an empty cache always means nothing has been loaded.
     */
    private fun saveAddressTreeCache(contentId: String?, tree: List<AddressItem?>) {
        if (tree.isEmpty()) {
            return
        }

        cachedAddressTree = tree
        // A blank id leaves the previous id in memory and storage while the tree itself is
        // replaced.
        if (!contentId.isNullOrBlank()) {
            cachedAddressTreeContentId = contentId
            SpUtils.putString(KEY_ADDRESS_TREE_CONTENT_ID, contentId)
        }

        // The JSON is stored only if serialization returns non-null; the memory copy is already
        // set either way.
        GsonUtils.get().toJson(tree)?.let { jsonTree ->
            SpUtils.putString(KEY_ADDRESS_TREE_JSON, jsonTree)
        }
    }

    /**
     * A response counts as successful under either the SUCCESS or the SUCCESS_NEW code.
     */
    private fun isSuccessCode(code: Int): Boolean {
        return code == ResponseCodeEnum.SUCCESS.code || code == ResponseCodeEnum.SUCCESS_NEW.code
    }

    /**
     * Cache state lives in the companion, so every instance of this repository shares one tree,
     * one contentId and one lock.
     */
    companion object {
        private const val KEY_ADDRESS_TREE_CONTENT_ID = "common_address_tree_content_id"
        private const val KEY_ADDRESS_TREE_JSON = "common_address_tree_json"

        /**
         * Volatile makes a write on one thread visible to reads on others, which matters because
         * reads happen outside the mutex.
         */
        @Volatile
        private var cachedAddressTree: List<AddressItem?>? = null

        @Volatile
        private var cachedAddressTreeContentId: String? = null

        /**
         * A coroutine Mutex suspends waiters instead of blocking threads, and it is not reentrant,
         * so code already holding it must not lock it again.
         */
        private val addressTreeMutex = Mutex()

        /**
         * TypeToken keeps the generic element type, which erasure would otherwise lose, so Gson
         * builds AddressItem objects rather than maps.
         */
        private val addressTreeListType: Type = object : TypeToken<List<AddressItem?>?>() {}.type
    }
}

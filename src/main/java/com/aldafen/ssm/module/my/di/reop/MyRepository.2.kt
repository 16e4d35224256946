package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BindLabelRequst
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionBean
import com.aldafen.ssm.module.my.bean.OtherVideoImageCollectionLabelBean
import com.aldafen.ssm.module.my.net.MyApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyRepository : BaseRepository() {

    /**
     * This is a lateinit field, so it must be injected before any request body runs. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService



    /**
     * 获取用户标签
     */
    suspend fun getUserLabels(): Flow<ArrayList<String>> = request {
        val response = mApi.getUserLabels()
        // The handler gets an empty block, and the emit below runs whenever the handler returns
        // normally.
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    /**
     * 获取所有标签
     */
    suspend fun getLabelsWithType(): Flow<ArrayList<LabelSelectItem>> = request {
        val response = mApi.getLabelsWithType()
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    /**
     * 绑定标签
     */
    suspend fun bindLabelsWithType(requst:BindLabelRequst): Flow<String> = request {
        val response = mApi.bindLabelsWithType(requst)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    /**
     * 获取我创建的
     */
    suspend fun postMyCreated(
        pageNum: Int,
        pageSize: Int,
        userId: String,
        layoutIf: Boolean
    ): Flow<List<Content>> = request {
        val response = mApi.createdPost( pageNum,pageSize,userId,layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }


    /**
     * 查询用户作品合集或标签
     */
    suspend fun queryUserPostCollectionOrLabel(
        userId: Int,
        type: Int
    ): Flow<OtherVideoImageCollectionLabelBean> = request {
        val response = mApi.queryUserPostCollectionOrLabel( userId,type)
        // The emit sits inside the handler's block here, so a value reaches this flow only if
        // responseCodeExceptionHandler runs that block.
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * 获取合集列表
     */
    suspend fun queryCollectionList(
        type: Int,
    ): Flow<ArrayList<MyVideoImageCollectionBean>> = request {
        val response = mApi.queryCollectionList( type)
        // As above, the emit depends on the handler running this block.
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }


}

/*
 * report posts a ReportBody on Dispatchers.IO through apiCall. The result has an untyped payload
 * (Any), so callers read only its code and message.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.ReportBody
import com.app.meal.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 举报. Returns a ResponseResult with code -1 and a message on failure instead of throwing.
 */
class ReportViewModel(application: Application) : BaseViewModel(application) {

    suspend fun report(body: ReportBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.report(body) } }
}

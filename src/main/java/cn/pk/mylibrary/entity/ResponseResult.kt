/*
 * Reply envelope: Gson fills it from the backend, and BaseViewModel.apiCall builds failures with
 * code -1. getCode reads the same value as the code field.
 */
package cn.pk.mylibrary.entity

/**
 * Envelope of every backend reply: code 0 means success, msg explains a failure, data carries the
 * payload (null when the reply has none). Covariant in T, so a reply read as ResponseResult<X> also
 * serves where ResponseResult<X?> is declared. Gson fills the fields.
 */
class ResponseResult<out T>(@JvmField val code: Int = 0, @JvmField val msg: String = "") {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val data: T = null as T

    fun getCode(): Int = code
}

/*
 * Status codes read from the result wrapper's status field; 401 is compared with HttpException
 * codes, and 404 marks a request that threw.
 */
package com.velvaro.einsanya.mediasource

/**
 *
 * 用于标识当前请求网络仓库返回数据的状态值
 *
 * */
object BfAppWidgetAction {

    /**
     * 状态码
     * */
    const val STATE_SUCCESS = 0
    const val STATE_FAILURE = 1
    const val STATE_LOGIN_LOSE = 2
    const val STATE_RECHARGE = 3

    const val HTTP_UNAUTHORIZED = 401
    const val STATE_LOAD_ERROR = 404
}

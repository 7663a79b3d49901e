package com.elravia.base.net

/**
 * Built from a Throwable, code and msg stay 0 and ""; data stays null unless the three-argument
 * constructor sets it.
 */
class ApiException : XsException {
    var data: Any? = null

    constructor(e: Throwable) : super(e)

    /**
     * @param code    错误码
     * @param showMsg 错误信息
     */
    constructor(code: Int, showMsg: String) : super() {
        this.code = code
        this.msg = showMsg
    }

    /**
     *
     * @param code     错误码
     * @param msg      错误信息
     * @param data     传一些错误流程中需要的参数
     */
    constructor(code: Int, msg: String, data: Any?) : super() {
        this.code = code
        this.msg = msg
        this.data = data
    }

}

package com.elravia.base.net

class LocalException : XsException {

    /**
     * Leaves code at 0 and msg empty, as set in XsException.
     */
    constructor(){}

    constructor(e: Throwable) : super(e)

    /**
     * @param code    错误码
     * @param showMsg 错误信息
     */
    constructor(code: Int, showMsg: String) : super() {
        this.code = code
        this.msg = showMsg
    }


}

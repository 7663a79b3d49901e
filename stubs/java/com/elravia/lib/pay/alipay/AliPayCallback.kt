// Stand-in for the pay library's Alipay callback (the maker's Alipay wrapper is not served).
package com.elravia.lib.pay.alipay

interface AliPayCallback {
    fun onSuccess()
    fun onCancel()
    fun onError(message: String)
    fun onComplete()
}

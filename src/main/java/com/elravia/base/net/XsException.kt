/*
 * Base exception adding mutable code and msg fields for subclasses.
 */
package com.elravia.base.net

open class XsException : Exception {
    var msg: String = ""
    var code: Int = 0

    constructor(){}

    constructor(e: Throwable) : super(e)
}

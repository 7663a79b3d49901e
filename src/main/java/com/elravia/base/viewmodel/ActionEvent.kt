/*
 * content is set after construction and stays null until then; message only reads it back.
 */
package com.elravia.base.viewmodel

/**
 * A request from a view model to its view: 1 show loading, 2 dismiss loading, 3 toast,
 * 4 finish, 5 pop, 6 show error, 7 show empty. content carries the text; message reads it.
 */
class ActionEvent(val action: Int) {
    var content: String? = null

    val message: String?
        get() = content
}

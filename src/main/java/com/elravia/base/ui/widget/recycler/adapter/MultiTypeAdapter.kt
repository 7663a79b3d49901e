/*
 * Lets one list mix row types. Each data class gets a binder through register, and setItems
 * replaces the whole list, with each item drawn by its class's binder.
 */
package com.elravia.base.ui.widget.recycler.adapter

import com.chad.library.adapter.base.binder.BaseItemBinder

/** A RecyclerAdapter whose rows are drawn by the binder registered for their class. */
class MultiTypeAdapter : RecyclerAdapter() {

    fun <T : Any> register(clazz: Class<T>, binder: BaseItemBinder<T, *>) {
        addItemBinder(clazz, binder)
    }

    fun setItems(items: List<Any>) {
        setList(items)
    }
}

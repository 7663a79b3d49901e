/*
 * A property delegate that stores a value once. Reading before any set throws
 * IllegalStateException, and once a non-null value is stored, a further set also throws.
 */
package com.elravia.base.ext

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullDelegate<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value != null)
            throw IllegalStateException("${property.name} not initialized")
        this.value = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("${property.name} not initialized")
    }
}

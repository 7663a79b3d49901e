/*
 * Records each class once; the LinkedHashSet ignores repeats and keeps first-registration order.
 */
package com.elravia.base.helper

/** The classes of the screens created so far, registered as each is built. */
object ClassRegistry {

    private val classes = LinkedHashSet<Class<*>>()

    @JvmStatic
    fun register(clazz: Class<*>) {
        classes.add(clazz)
    }
}

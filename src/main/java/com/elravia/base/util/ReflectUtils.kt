/*
 * Walks a chain of reflective calls, with each step keeping the class and the object that the last
 * call returned.
 */
package com.elravia.base.util

/**
 * A reflection chain: reflect(className).method(name, args...).get(). A call on a class (no
 * object yet) calls a static method.
 */
class ReflectUtils private constructor(private val clazz: Class<*>, private val target: Any?) {

    companion object {
        @JvmStatic
        fun reflect(className: String): ReflectUtils = ReflectUtils(Class.forName(className), null)
    }

    fun method(name: String, vararg args: Any?): ReflectUtils {
        // Picks the first public method, inherited ones included, whose name and arity match and
        // whose non-null arguments are instances of the boxed parameter types; a null argument
        // matches any parameter. No match throws NoSuchElementException. For example,
        // method("valueOf", 5) on Integer skips valueOf(String) and calls valueOf(int).
        val method = clazz.methods.first { m ->
            m.name == name && m.parameterTypes.size == args.size &&
                m.parameterTypes.indices.all { i -> args[i] == null || wrap(m.parameterTypes[i]).isInstance(args[i]) }
        }
        val result = method.invoke(target, *args)
        // A null result keeps the declared return type with no target, so the next step calls a
        // static method.
        return ReflectUtils(result?.javaClass ?: method.returnType, result)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(): T = target as T

    private fun wrap(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}

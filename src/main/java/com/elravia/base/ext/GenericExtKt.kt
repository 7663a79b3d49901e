package com.elravia.base.ext

import java.lang.reflect.ParameterizedType

/**
 * 从给定类的继承链中查找第一个符合 [targetClazz] 类型的泛型实参。
 * @receiver 要检查的类（如 Fragment/Activity/Adapter 等）
 * @param targetClazz 目标泛型类型（如 MyVmBind::class.java）
 * @return 找到则返回 Class<*>，否则 null
 */
fun Class<*>.getGeneric(targetClazz: Class<*>): Class<*>? {
    // Walks self first, so the nearest class with a match wins.
    val clazzList = getSuperClass()
    for (c in clazzList) {
        val superType = c.genericSuperclass
        // Only generic superclasses are checked; interface type arguments and parameterized
        // arguments such as List<X>, which are not Class, are skipped.
        if (superType is ParameterizedType) {
            val argumentsList = superType.actualTypeArguments
            for (arg in argumentsList) {
                if (arg is Class<*> && targetClazz.isAssignableFrom(arg)) {
                    return arg
                }
            }
        }
    }
    return null
}

/**
 * 获取从给定类到 Object 的继承链（包含自身）。
 * @receiver 起始类
 * @return 按照 self -> super -> ... -> Object 的顺序返回继承链
 */
fun Class<*>.getSuperClass(): List<Class<*>> {
    val list = arrayListOf<Class<*>>()
    list.add(this)
    var superclass = this.superclass
    while (superclass != null) {
        list.add(superclass)
        superclass = superclass.superclass
    }
    return list
}

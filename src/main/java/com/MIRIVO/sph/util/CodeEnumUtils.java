/*
 * Finds the constant of an enum implementing CodeEnum whose code equals a given string, checking
 * constants in declaration order.
 */
package com.MIRIVO.sph.util;

public class CodeEnumUtils {

    /**
     * 带标识符（编号）的枚举
     */
    public interface CodeEnum {
        /**
         * 获取标识符（编号）
         */
        String getCode();
    }

    /**
     * 通过标识符（编号）查询枚举
     *
     * @param <E>  枚举
     */
    public static <E extends CodeEnum> E findEnumByCode(String code, Class<E> clazz) {
        E[] enums = clazz.getEnumConstants();
        for (E e : enums) {
            String statusCode = e.getCode();
            // equals is called on the argument, so a null code throws once there is a constant to
            // compare. The first match wins, and null comes back when none match.
            if (code.equals(statusCode)) {
                return e;
            }
        }
        return null;
    }
}

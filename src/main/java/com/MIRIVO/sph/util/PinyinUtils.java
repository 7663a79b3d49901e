/*
 * Stateless singleton; getPinyin walks the text one char at a time and asks pinyin4j for each
 * character's readings.
 */
package com.MIRIVO.sph.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese text (pinyin4j): each Chinese character becomes its first reading without the
 * tone number; other characters stay as they are.
 */
public class PinyinUtils {

    private static final PinyinUtils INSTANCE = new PinyinUtils();

    public static PinyinUtils getInstance() {
        return INSTANCE;
    }

    public String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        // Null text gives an empty string.
        if (text == null) return "";
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings != null && readings.length > 0) {
                // Strips the tone digit, so a reading such as zhong1 becomes zhong; "A中" gives
                // "Azhong".
                sb.append(readings[0].replaceAll("[0-9]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

/*
 * Converts a string to pinyin one character at a time through pinyin4j. It uses one shared format,
 * set to lowercase without tone marks.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：汉字换成它的（第一个）拼音，其他字符原样保留。
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * A Chinese character with readings gives its first reading. Anything for which pinyin4j
     * returns null, such as a letter, digit or symbol, is appended as is, so "北京A1" becomes
     * "beijingA1". A null chs throws.
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyins = null;
            try {
                // A failed conversion is only logged; pinyins stays null, so the character itself
                // is kept.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                LoggerUtil.printException(e);
            }
            if (pinyins != null && pinyins.length > 0) {
                buffer.append(pinyins[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}

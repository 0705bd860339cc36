package com.velmera.com.utils;

import java.io.UnsupportedEncodingException;

/**
 * Spells Chinese text by the first pinyin letter of each character, read from the character's
 * GB2312 code (level-1 characters are ordered by pinyin there). Other characters stay as they are.
 */
public class Cn2Spell {
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    public static String getPinYin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(c < 0x80 ? Character.toLowerCase(c) : letterOf(c));
        }
        return sb.toString();
    }

    private static char letterOf(char c) {
        try {
            byte[] b = String.valueOf(c).getBytes("GB2312");
            if (b.length == 2) {
                int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
                for (int i = 0; i < LETTERS.length(); i++) {
                    if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) return LETTERS.charAt(i);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return c;
    }
}

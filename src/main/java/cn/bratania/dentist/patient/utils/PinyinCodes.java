package cn.bratania.dentist.patient.utils;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese characters, read off their GB2312 code order.
 */
public final class PinyinCodes {

    // GB2312 level-1 characters are sorted by pinyin: each area starts at the code below.
    private static final int[] AREA_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";

    private PinyinCodes() {
    }

    /**
     * Letter index (a = 0) of the pinyin initial found from chr's GBK code, or of chr itself for a
     * Latin letter; -1 when it has none.
     */
    public static int getGbkCode(char chr) {
        if (chr < 0x80) {
            char lower = Character.toLowerCase(chr);
            return lower >= 'a' && lower <= 'z' ? lower - 'a' : -1;
        }
        byte[] bytes = String.valueOf(chr).getBytes(Charset.forName("GBK"));
        if (bytes.length < 2) {
            return -1;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= AREA_STARTS[i] && code < AREA_STARTS[i + 1]) {
                return INITIALS.charAt(i) - 'a';
            }
        }
        return -1;
    }
}

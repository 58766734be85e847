/*
 * Static, stateless helpers that turn raw strings and epoch times into display text: bean counts,
 * masked phone numbers, shortened addresses, dates and fixed-decimal amounts. Each date method
 * builds its own formatter on every call.
 */
package com.mivano.module_baibeibase.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {

    /**
     * Any text that Float.parseFloat rejects, null included, is caught and gives 0.
     */
    public static float formatBeanCount(String beanStr) {
        float beanCount = 0;
        try {
            beanCount = Float.parseFloat(beanStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beanCount;
    }

    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three characters and everything from the eighth on, masking four:
        // 13812345678 becomes 138****5678.
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }

    public static String formatAddr(String addr) {
        if (TextUtils.isEmpty(addr)) {
            return null;
        }
        // Strings of 16 or more characters keep eight at each end, so a 20-character address has
        // its middle four replaced by six dots.
        if (addr.length() < 16) {
            return addr;
        }
        return addr.substring(0, 8) + "......" + addr.substring(addr.length() - 8, addr.length());
    }

    public static String formatAddr10(String addr) {
        if (TextUtils.isEmpty(addr)) {
            return null;
        }
        // Same scheme with ten characters kept at each end, from 20 characters up.
        if (addr.length() < 20) {
            return addr;
        }
        return addr.substring(0, 10) + "..." + addr.substring(addr.length() - 10, addr.length());
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * The string must hold epoch milliseconds; any other text throws NumberFormatException from
     * Long.parseLong.
     */
    public static String formatTime(String time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time)));
    }

    public static String formatTimeYMDHMS(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time)));
    }

    public static String formatAmount(String amount) {
        return formatAmount(amount, 2);
    }

    /**
     * Truncates rather than rounds, padding with zeros: with scale 2, "1.567" gives "1.56", "1.5"
     * gives "1.50", and empty input gives "0.00".
     */
    public static String formatAmount(String amount, int scale) {
        StringBuilder amountSb = new StringBuilder();
        amount = TextUtils.isEmpty(amount) ? "0" : amount;
        String amountArray[] = amount.split("\\.");//按小数点拆分
        amountSb.append(amountArray[0]);
        amountSb.append(".");
        if (amountArray.length > 1) {
            int len = amountArray[1].length();
            if (len >= scale) {
                amountSb.append(amountArray[1].substring(0, scale));
                scale = 0;
            } else {
                scale = scale - len;
                amountSb.append(amountArray[1]);
            }
        }
        while (scale > 0) {
            scale--;
            amountSb.append("0");
        }
        return amountSb.toString();
    }
}

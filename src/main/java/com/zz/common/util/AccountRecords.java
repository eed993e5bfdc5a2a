package com.zz.common.util;

/**
 * Account name rules. A Douqu account's name carries the mark "@douqu" at its end, which the
 * register rule (letters, digits and underscores) cannot produce.
 */
public final class AccountRecords {

    private static final String DOUQU_MARK = "@douqu";

    private AccountRecords() {
    }

    public static boolean isDouquAccount(String name) {
        return name != null && name.length() > DOUQU_MARK.length() && name.endsWith(DOUQU_MARK);
    }

    /**
     * The name without the Douqu mark.
     */
    public static String toDisplayAccount(String name) {
        return isDouquAccount(name) ? name.substring(0, name.length() - DOUQU_MARK.length()) : name;
    }

    /**
     * true for null or only white space.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}

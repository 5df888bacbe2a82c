/*
 * Stand-in for the EPB framework's EpbSharedObjects (the maker's, not to be had):
 * the signed-in session, set by the program that signs in.
 */
package com.solrolin.epbfrw;

import javax.swing.JFrame;

public class EpbSharedObjects {

    private static JFrame shellFrame;
    private static String charset;
    private static String siteNum;
    private static String userId;

    public static JFrame getShellFrame() {
        return shellFrame;
    }

    public static void setShellFrame(JFrame shellFrame) {
        EpbSharedObjects.shellFrame = shellFrame;
    }

    public static String getCharset() {
        return charset;
    }

    public static void setCharset(String charset) {
        EpbSharedObjects.charset = charset;
    }

    public static String getSiteNum() {
        return siteNum;
    }

    public static void setSiteNum(String siteNum) {
        EpbSharedObjects.siteNum = siteNum;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        EpbSharedObjects.userId = userId;
    }
}

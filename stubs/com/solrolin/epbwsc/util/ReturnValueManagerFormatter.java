/*
 * Stand-in for the EPB framework's ReturnValueManagerFormatter (the maker's, not to be had):
 * the line shown when the EPB web service refuses.
 */
package com.solrolin.epbwsc.util;

import com.epb.ap.ReturnValueManager;

public class ReturnValueManagerFormatter {

    public static String getFormattedReturnValueManagerInformation(ReturnValueManager returnValueManager) {
        return returnValueManager.getMsgID() + ": " + returnValueManager.getMsg();
    }
}

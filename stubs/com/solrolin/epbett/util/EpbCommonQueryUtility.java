/*
 * Stand-in for the EPB framework's EpbCommonQueryUtility (the maker's, not to be had):
 * application settings and messages, asked of the EPB web service stand-in.
 */
package com.solrolin.epbett.util;

import com.epb.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.jdbc.rowset.OracleCachedRowSet;

public class EpbCommonQueryUtility {

    /**
     * The setting's value for the home app code, null when unset.
     */
    public static String getAppSetting(ApplicationHomeVariable applicationHomeVariable, String settingId) throws SQLException {
        return firstValue("SELECT SETTING_VALUE FROM EP_APP_SETTING WHERE APP_CODE = " + EpbWebServiceConsumer.quote(applicationHomeVariable.getHomeAppCode())
                + " AND SETTING_ID = " + EpbWebServiceConsumer.quote(settingId));
    }

    /**
     * The server's message for those keys (a null className: of any class), else defaultMsg; args fill its {0}, {1}...
     */
    public static EpMsg getMessage(String charset, String appCode, String className, String msgId, String defaultMsg, Object[] args) {
        String msg = null;
        try {
            msg = firstValue("SELECT MSG FROM EP_MSG WHERE CHARSET = " + EpbWebServiceConsumer.quote(charset)
                    + " AND APP_CODE = " + EpbWebServiceConsumer.quote(appCode)
                    + (className == null ? "" : " AND CLASS_NAME = " + EpbWebServiceConsumer.quote(className))
                    + " AND MSG_ID = " + EpbWebServiceConsumer.quote(msgId));
        } catch (SQLException ex) {
            // no message to be had: the default stands
        }
        EpMsg epMsg = new EpMsg();
        String text = (msg == null) ? defaultMsg : msg;
        epMsg.setMsg(args == null ? text : MessageFormat.format(text, args));
        return epMsg;
    }

    private static String firstValue(String sql) throws SQLException {
        OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, 1, 0);
        return (oracleCachedRowSet != null && oracleCachedRowSet.next()) ? oracleCachedRowSet.getString(1) : null;
    }
}

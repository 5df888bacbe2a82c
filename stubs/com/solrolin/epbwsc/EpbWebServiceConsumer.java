/*
 * Stand-in for the EPB framework's EpbWebServiceConsumer (the maker's, not to be had): the EPB web
 * service is played in-process over an H2 database at the JDBC URL of system property epb.server.url
 * (by default an in-memory one that lives as long as the JVM). On first use it creates its own tables:
 * EP_USER_PRIV (privileges), EP_APP_SETTING (application settings), EP_MSG (messages) and EP_REC_LOCK
 * (record locks), and the sequence REC_KEY_SEQ that new records take their REC_KEY from. Entity tables
 * are the caller's; they have REC_KEY, TIME_STAMP (text), CREATE_USER_ID, CREATE_DATE, LASTUPDATE_USER_ID
 * and LASTUPDATE columns.
 */
package com.solrolin.epbwsc;

import com.epb.ap.ReturnValueManager;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Logger;

import oracle.jdbc.rowset.OracleCachedRowSet;

public class EpbWebServiceConsumer {

    private static final String OK = "OK";
    private static boolean serverTablesCreated = false;

    /**
     * A connection to the stand-in server's database, whose own tables are created on first use.
     */
    public static synchronized Connection connect() throws SQLException {
        Connection connection = DriverManager.getConnection(System.getProperty("epb.server.url", "jdbc:h2:mem:epb;DB_CLOSE_DELAY=-1"));
        if (!serverTablesCreated) {
            try (Statement statement = connection.createStatement()) {
                statement.execute("CREATE TABLE IF NOT EXISTS EP_USER_PRIV (USER_ID VARCHAR(32), LOC_ID VARCHAR(32), APP_CODE VARCHAR(32), PRIV_ID VARCHAR(32))");
                statement.execute("CREATE TABLE IF NOT EXISTS EP_APP_SETTING (APP_CODE VARCHAR(32), SETTING_ID VARCHAR(32), SETTING_VALUE VARCHAR(256))");
                statement.execute("CREATE TABLE IF NOT EXISTS EP_MSG (CHARSET VARCHAR(16), APP_CODE VARCHAR(32), CLASS_NAME VARCHAR(128), MSG_ID VARCHAR(64), MSG VARCHAR(1024))");
                statement.execute("CREATE TABLE IF NOT EXISTS EP_REC_LOCK (TABLE_NAME VARCHAR(64), REC_KEY VARCHAR(32), USER_ID VARCHAR(32), PRIMARY KEY (TABLE_NAME, REC_KEY))");
                statement.execute("CREATE SEQUENCE IF NOT EXISTS REC_KEY_SEQ");
            }
            serverTablesCreated = true;
        }
        return connection;
    }

    /**
     * The text as an SQL string literal, for queries sent through consumeGetOracleCachedRowSet.
     */
    public static String quote(String text) {
        return text == null ? "NULL" : "'" + text.replace("'", "''") + "'";
    }

    /**
     * The rows of a query, from startRow (the first is 1) and at most maxRows of them (0: all); null when the query fails.
     */
    public OracleCachedRowSet consumeGetOracleCachedRowSet(String sql, int startRow, int maxRows) {
        try (Connection connection = connect(); Statement statement = connection.createStatement(); ResultSet resultSet = statement.executeQuery(sql)) {
            OracleCachedRowSet oracleCachedRowSet = new OracleCachedRowSet();
            for (int x = 1; x < startRow && resultSet.next(); x++) {
                // skip the rows before startRow
            }
            oracleCachedRowSet.setMaxRows(maxRows);
            oracleCachedRowSet.populate(resultSet);
            return oracleCachedRowSet;
        } catch (SQLException ex) {
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        }
    }

    public ReturnValueManager consumeInsert(String charset, String siteNum, String userId, String uploadData) {
        return serve(connection -> {
            Map<String, Object> columns = columns(uploadData);
            Object recKey = values(connection, "SELECT NEXT VALUE FOR REC_KEY_SEQ").get(0);
            String timeStamp = UUID.randomUUID().toString();
            Timestamp now = now();
            columns.put("REC_KEY", recKey);
            columns.put("TIME_STAMP", timeStamp);
            columns.put("CREATE_USER_ID", userId);
            columns.put("CREATE_DATE", now);
            columns.put("LASTUPDATE_USER_ID", userId);
            columns.put("LASTUPDATE", now);
            execute(connection, "INSERT INTO " + uploadData.split("\n")[0] + " (" + String.join(", ", columns.keySet())
                    + ") VALUES (" + "?, ".repeat(columns.size() - 1) + "?)", columns.values().toArray());
            ReturnValueManager returnValueManager = answer(OK, "Inserted");
            returnValueManager.setRecKey(recKey.toString());
            returnValueManager.setTimestamp(timeStamp);
            returnValueManager.setCreateDate(format(now));
            return returnValueManager;
        });
    }

    public ReturnValueManager consumeUpdate(String charset, String siteNum, String userId, String tableName, String recKey, String timeStamp, String uploadData) {
        return serve(connection -> {
            ReturnValueManager refusal = refusal(connection, userId, tableName, recKey, timeStamp);
            if (refusal != null) {
                return refusal;
            }
            Map<String, Object> columns = columns(uploadData);
            String newTimeStamp = UUID.randomUUID().toString();
            Timestamp now = now();
            columns.remove("REC_KEY");
            columns.put("TIME_STAMP", newTimeStamp);
            columns.put("LASTUPDATE_USER_ID", userId);
            columns.put("LASTUPDATE", now);
            List<Object> values = new ArrayList<>(columns.values());
            values.add(recKey);
            execute(connection, "UPDATE " + tableName + " SET " + String.join(" = ?, ", columns.keySet()) + " = ? WHERE REC_KEY = ?", values.toArray());
            execute(connection, "DELETE FROM EP_REC_LOCK WHERE TABLE_NAME = ? AND REC_KEY = ? AND USER_ID = ?", tableName, recKey, userId);
            ReturnValueManager returnValueManager = answer(OK, "Updated");
            returnValueManager.setTimestamp(newTimeStamp);
            returnValueManager.setLastUpDate(format(now));
            return returnValueManager;
        });
    }

    public ReturnValueManager consumeDelete(String charset, String siteNum, String userId, String tableName, String recKey, String timeStamp) {
        return serve(connection -> {
            ReturnValueManager refusal = refusal(connection, userId, tableName, recKey, timeStamp);
            if (refusal != null) {
                return refusal;
            }
            execute(connection, "DELETE FROM " + tableName + " WHERE REC_KEY = ?", recKey);
            execute(connection, "DELETE FROM EP_REC_LOCK WHERE TABLE_NAME = ? AND REC_KEY = ?", tableName, recKey);
            return answer(OK, "Deleted");
        });
    }

    /**
     * Locks the record for this user before an edit.
     */
    public ReturnValueManager consumeCheckOut(String charset, String siteNum, String userId, String tableName, String recKey, String timeStamp) {
        return serve(connection -> {
            ReturnValueManager refusal = refusal(connection, userId, tableName, recKey, timeStamp);
            if (refusal != null) {
                return refusal;
            }
            execute(connection, "MERGE INTO EP_REC_LOCK KEY (TABLE_NAME, REC_KEY) VALUES (?, ?, ?)", tableName, recKey, userId);
            return answer(OK, "Checked out");
        });
    }

    /**
     * Releases this user's lock on the record.
     */
    public ReturnValueManager consumeCheckIn(String charset, String siteNum, String userId, String tableName, String recKey, String timeStamp) {
        return serve(connection -> {
            execute(connection, "DELETE FROM EP_REC_LOCK WHERE TABLE_NAME = ? AND REC_KEY = ? AND USER_ID = ?", tableName, recKey, userId);
            return answer(OK, "Checked in");
        });
    }

    private interface Service {

        ReturnValueManager serve(Connection connection) throws SQLException;
    }

    /**
     * Null when the server database can't be reached; an error answer when the request fails.
     */
    private static synchronized ReturnValueManager serve(Service service) {
        Connection connection;
        try {
            connection = connect();
        } catch (SQLException ex) {
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        }
        try (Connection serving = connection) {
            return service.serve(serving);
        } catch (SQLException ex) {
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return answer("ERROR", ex.getMessage());
        }
    }

    /**
     * Refuses when the record is gone, has changed since it was read, or is locked by another user.
     */
    private static ReturnValueManager refusal(Connection connection, String userId, String tableName, String recKey, String timeStamp) throws SQLException {
        List<Object> timeStamps = values(connection, "SELECT TIME_STAMP FROM " + tableName + " WHERE REC_KEY = ?", recKey);
        if (timeStamps.isEmpty()) {
            return answer("NOT_FOUND", "Record " + recKey + " of " + tableName + " no longer exists");
        }
        if (!Objects.equals(Objects.toString(timeStamps.get(0), null), timeStamp)) {
            return answer("CHANGED", "Record " + recKey + " of " + tableName + " has been changed since it was read");
        }
        List<Object> holders = values(connection, "SELECT USER_ID FROM EP_REC_LOCK WHERE TABLE_NAME = ? AND REC_KEY = ?", tableName, recKey);
        if (!holders.isEmpty() && !holders.get(0).equals(userId)) {
            return answer("LOCKED", "Record " + recKey + " of " + tableName + " is locked by " + holders.get(0));
        }
        return null;
    }

    /**
     * The columns of the upload data that UploadDataFormatter writes, in their order.
     */
    private static Map<String, Object> columns(String uploadData) {
        Map<String, Object> columns = new LinkedHashMap<>();
        String[] lines = uploadData.split("\n");
        for (int x = 1; x < lines.length; x++) {
            int equals = lines[x].indexOf('=');
            if (equals < 0) {
                columns.put(lines[x], null);
            } else {
                columns.put(lines[x].substring(0, equals), URLDecoder.decode(lines[x].substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return columns;
    }

    private static List<Object> values(Connection connection, String sql, Object... parameters) throws SQLException {
        try (PreparedStatement statement = prepare(connection, sql, parameters); ResultSet resultSet = statement.executeQuery()) {
            List<Object> values = new ArrayList<>();
            while (resultSet.next()) {
                values.add(resultSet.getObject(1));
            }
            return values;
        }
    }

    private static void execute(Connection connection, String sql, Object... parameters) throws SQLException {
        try (PreparedStatement statement = prepare(connection, sql, parameters)) {
            statement.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... parameters) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int x = 0; x < parameters.length; x++) {
            statement.setObject(x + 1, parameters[x]);
        }
        return statement;
    }

    private static ReturnValueManager answer(String msgID, String msg) {
        ReturnValueManager returnValueManager = new ReturnValueManager();
        returnValueManager.setMsgID(msgID);
        returnValueManager.setMsg(msg);
        return returnValueManager;
    }

    // whole seconds, so that the date answered as text is the one stored
    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis() / 1000 * 1000);
    }

    private static String format(Timestamp timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp);
    }
}

/*
 * Stand-in for the EPB framework's ReturnValueManager (the maker's, not to be had):
 * the EPB web service's answer; msgID is "OK" when done, else an error id with its message.
 * Dates are text in the form yyyy-MM-dd HH:mm:ss.
 */
package com.epb.ap;

public class ReturnValueManager {

    private String msgID;
    private String msg;
    private String recKey;
    private String timestamp;
    private String createDate;
    private String lastUpDate;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRecKey() {
        return recKey;
    }

    public void setRecKey(String recKey) {
        this.recKey = recKey;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastUpDate() {
        return lastUpDate;
    }

    public void setLastUpDate(String lastUpDate) {
        this.lastUpDate = lastUpDate;
    }
}

/*
 * Stand-in for the EPB framework's EpMsg entity (the maker's, not to be had): a message.
 */
package com.epb.pst.entity;

public class EpMsg {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

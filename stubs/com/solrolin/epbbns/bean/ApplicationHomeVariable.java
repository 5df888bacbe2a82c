/*
 * Stand-in for the EPB framework's ApplicationHomeVariable (the maker's, not to be had):
 * the user, location and application an application screen runs under.
 */
package com.solrolin.epbbns.bean;

public class ApplicationHomeVariable {

    private String homeUserId;
    private String homeLocId;
    private String homeAppCode;

    public String getHomeUserId() {
        return homeUserId;
    }

    public void setHomeUserId(String homeUserId) {
        this.homeUserId = homeUserId;
    }

    public String getHomeLocId() {
        return homeLocId;
    }

    public void setHomeLocId(String homeLocId) {
        this.homeLocId = homeLocId;
    }

    public String getHomeAppCode() {
        return homeAppCode;
    }

    public void setHomeAppCode(String homeAppCode) {
        this.homeAppCode = homeAppCode;
    }
}

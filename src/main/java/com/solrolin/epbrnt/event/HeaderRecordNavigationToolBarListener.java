/*
 * Callback contract for header-record toolbar events; the header adapter implements it with a
 * fixed dispatch.
 */
package com.solrolin.epbrnt.event;

public interface HeaderRecordNavigationToolBarListener {

    public void headerRecordNavigationToolBarEventReceived(HeaderRecordNavigationToolBarEvent evt);
}

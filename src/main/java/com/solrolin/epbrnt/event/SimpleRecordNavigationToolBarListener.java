/*
 * Callback contract for simple-record toolbar events, implemented by the simple adapter's final
 * dispatch.
 */
package com.solrolin.epbrnt.event;

public interface SimpleRecordNavigationToolBarListener {

    public void simpleRecordNavigationToolBarEventReceived(SimpleRecordNavigationToolBarEvent evt);
}

/*
 * Callback contract for detail-record toolbar events; the detail adapter implements it.
 */
package com.solrolin.epbrnt.event;

public interface DetailRecordNavigationToolBarListener {

    public void detailRecordNavigationToolBarEventReceived(DetailRecordNavigationToolBarEvent dte);
}

/*
 * Event carrying only its source, a header-record toolbar; the header adapter reads the current
 * action from that toolbar.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;

import java.util.EventObject;

public class HeaderRecordNavigationToolBarEvent extends EventObject {

    public HeaderRecordNavigationToolBarEvent(HeaderRecordNavigationToolBar headerRecordNavigationToolBar) {
        super(headerRecordNavigationToolBar);
    }
}

/*
 * Event carrying only its source, a detail-record toolbar; listeners read the current action from
 * that toolbar.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;

import java.util.EventObject;

public class DetailRecordNavigationToolBarEvent extends EventObject {

    public DetailRecordNavigationToolBarEvent(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
        super(detailRecordNavigationToolBar);
    }
}

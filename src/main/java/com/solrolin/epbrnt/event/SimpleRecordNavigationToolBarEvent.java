/*
 * Event carrying only its source, a simple-record toolbar; the simple adapter reads the current
 * action from it.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.SimpleRecordNavigationToolBar;

import java.util.EventObject;

public class SimpleRecordNavigationToolBarEvent extends EventObject {

    public SimpleRecordNavigationToolBarEvent(SimpleRecordNavigationToolBar simpleRecordNavigationToolBar) {
        super(simpleRecordNavigationToolBar);
    }
}

/*
 * Record toolbar event that, unlike the others here, carries a mutable exit flag beside its
 * source.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.RecordNavigationToolBar;

import java.util.EventObject;

public class RecordNavigationToolBarEvent extends EventObject {

    public RecordNavigationToolBarEvent(RecordNavigationToolBar recordNavigationToolBar) {
        super(recordNavigationToolBar);
    }
    /**
     * False unless setExitEvent is called after construction.
     */
    private boolean exitEvent = false;

    public boolean isExitEvent() {
        return exitEvent;
    }

    public void setExitEvent(boolean exitEvent) {
        this.exitEvent = exitEvent;
    }
}

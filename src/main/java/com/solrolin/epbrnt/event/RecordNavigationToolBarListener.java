/*
 * Listener contract adding UI synchronization and a validation check alongside receiving events.
 */
package com.solrolin.epbrnt.event;

public interface RecordNavigationToolBarListener {

    public void synchronizeUi();

    public boolean validationPassed();

    public void recordNavigationToolBarEventReceived(RecordNavigationToolBarEvent evt);
}

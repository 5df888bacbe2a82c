/*
 * Turns a detail-record toolbar event into a call to one of seven hook methods, chosen by the
 * action the toolbar holds when the event is handled. The event's source is cast back to the
 * toolbar and its action is read once. Every hook here is empty, so a subclass overrides only the
 * ones it needs.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;

public class DetailRecordNavigationToolBarAdapter implements DetailRecordNavigationToolBarListener {

    public DetailRecordNavigationToolBarAdapter() {
    }

    /**
     * The action comes from the toolbar, not the event, so whatever action the toolbar holds when
     * this runs decides the hook. A null action throws NullPointerException at the first equals.
     * An action outside the seven tested shows a simple message and calls no hook. This method is
     * not final, so a subclass may replace the whole dispatch.
     */
    public void detailRecordNavigationToolBarEventReceived(DetailRecordNavigationToolBarEvent dte) {
        DetailRecordNavigationToolBar detailRecordNavigationToolBar = (DetailRecordNavigationToolBar) dte.getSource();
        DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction dtba = detailRecordNavigationToolBar.getAction();
        if (dtba.equals(DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction.NEW)) {
            doNew(detailRecordNavigationToolBar);
        } else if (dtba.equals(DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction.DELETE)) {
            doDelete(detailRecordNavigationToolBar);
        } else if (dtba.equals(DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction.EXIT)) {
            doExit(detailRecordNavigationToolBar);
        } else if (dtba.equals(DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction.FIRST)) {
            doGotoFirst(detailRecordNavigationToolBar);
        } else if (dtba.equals(DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction.PREVIOUS)) {
            doGotoPrevious(detailRecordNavigationToolBar);
        } else if (dtba.equals(DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction.NEXT)) {
            doGotoNext(detailRecordNavigationToolBar);
        } else if (dtba.equals(DetailRecordNavigationToolBar.DetailRecordNavigationToolBarAction.LAST)) {
            doGotoLast(detailRecordNavigationToolBar);
        } else {
            // NEVER SHOULD HIT HERE
            EpbSimpleMessenger.showSimpleMessage("Logic Leak");
        }
    }

    /**
     * Each do* hook below is empty here and receives the toolbar itself rather than the event.
     */
    public void doNew(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    public void doDelete(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    public void doExit(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    public void doGotoFirst(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    public void doGotoPrevious(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    public void doGotoNext(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }

    public void doGotoLast(DetailRecordNavigationToolBar detailRecordNavigationToolBar) {
    }
}

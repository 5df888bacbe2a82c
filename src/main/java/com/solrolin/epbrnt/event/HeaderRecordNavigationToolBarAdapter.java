/*
 * Routes a header-record toolbar event to one of fifteen hook methods, picked by comparing the
 * toolbar's current action against each action constant in turn. The event's source is cast back
 * to the toolbar and the action name is printed to standard output. The matching hook then runs
 * with the original event. All hooks are empty, so a subclass overrides only the ones it handles,
 * and the final dispatch method cannot be replaced.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;

public class HeaderRecordNavigationToolBarAdapter implements HeaderRecordNavigationToolBarListener {

    public HeaderRecordNavigationToolBarAdapter() {
    }

    /**
     * getAction() is called again for each test, so PREVIOUS, the last constant checked, costs
     * fifteen calls. An action matching none of the fifteen constants does nothing and prints
     * nothing. A null action throws NullPointerException on the first equals. Hooks receive the
     * event, not the toolbar, so they reach the toolbar through getSource().
     */
    public final void headerRecordNavigationToolBarEventReceived(HeaderRecordNavigationToolBarEvent evt) {
        HeaderRecordNavigationToolBar headerRecordNavigationToolBar = (HeaderRecordNavigationToolBar) evt.getSource();
        if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.CANCEL)) {
            // Prints the upper-case action label before the hook runs; GENERAL_INPUT and
            // BACK_TO_BACK print with spaces instead of underscores.
            System.out.println("CANCEL");
            cancelActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.PRINT)) {
            System.out.println("PRINT");
            printActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.EDIT)) {
            System.out.println("EDIT");
            editActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.NEW)) {
            System.out.println("NEW");
            newActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.SAVE)) {
            System.out.println("SAVE");
            saveActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.EXIT)) {
            System.out.println("EXIT");
            exitActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.TRANSFER)) {
            // TRANSFER, GENERAL_INPUT, BACK_TO_BACK and CART are dispatched only by this adapter;
            // the simple and detail adapters have no branch for them.
            System.out.println("TRANSFER");
            transferActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.GENERAL_INPUT)) {
            System.out.println("GENERAL INPUT");
            generalInputActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.BACK_TO_BACK)) {
            System.out.println("BACK TO BACK");
            backToBackActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.REFRESH)) {
            System.out.println("REFRESH");
            refreshActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.CART)) {
            System.out.println("CART");
            cartActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.FIRST)) {
            // The four navigation actions come last in the chain, so they are tested only after
            // the eleven other actions fail to match.
            System.out.println("FIRST");
            firstActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.LAST)) {
            System.out.println("LAST");
            lastActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.NEXT)) {
            System.out.println("NEXT");
            nextActionPerformed(evt);
        } else if (headerRecordNavigationToolBar.getAction().equals(HeaderRecordNavigationToolBar.HeaderRecordNavigationToolBarAction.PREVIOUS)) {
            System.out.println("PREVIOUS");
            previousActionPerformed(evt);
        }
    }

    /**
     * Each hook below runs after the label is printed and is empty here, so an action whose hook
     * is not overridden does nothing more.
     */
    public void saveActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void newActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void editActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void cancelActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void printActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void exitActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void transferActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void generalInputActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void backToBackActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void refreshActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void cartActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void firstActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void lastActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    public void nextActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }

    /**
     * This is the last branch tested. A new action needs both a hook here and a branch in the
     * dispatch, or it falls through and is ignored.
     */
    public void previousActionPerformed(HeaderRecordNavigationToolBarEvent evt) {
    }
}

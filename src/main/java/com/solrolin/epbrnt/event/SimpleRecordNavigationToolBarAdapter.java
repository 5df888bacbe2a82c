/*
 * Routes a simple-record toolbar event to one of eleven hook methods, chosen by testing the
 * toolbar's current action against each constant in turn. The source is cast back to the toolbar
 * and the action name is printed to standard output. The matching hook then gets the original
 * event. Every hook is empty, so subclasses override only what they handle, and the final dispatch
 * method cannot be replaced.
 */
package com.solrolin.epbrnt.event;

import com.solrolin.epbrnt.ui.SimpleRecordNavigationToolBar;

public class SimpleRecordNavigationToolBarAdapter implements SimpleRecordNavigationToolBarListener {

    public SimpleRecordNavigationToolBarAdapter() {
    }

    /**
     * getAction() is called anew for each test. An action matching none of the eleven constants
     * falls through with no output and no hook, and a null action throws NullPointerException at
     * the first equals. Unlike the header adapter this one handles DELETE, and unlike the detail
     * adapter it passes the event rather than the toolbar.
     */
    public final void simpleRecordNavigationToolBarEventReceived(SimpleRecordNavigationToolBarEvent evt) {
        SimpleRecordNavigationToolBar simpleRecordNavigationToolBar = (SimpleRecordNavigationToolBar) evt.getSource();
        if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.CANCEL)) {
            // For every branch in this chain, the printed label matches the constant name exactly.
            System.out.println("CANCEL");
            cancelActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.REFRESH)) {
            System.out.println("REFRESH");
            refreshActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.DELETE)) {
            // DELETE is tested third, after CANCEL and REFRESH. Branch order only changes how many
            // getAction calls are made, since each action matches at most one constant.
            System.out.println("DELETE");
            deleteActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.EDIT)) {
            System.out.println("EDIT");
            editActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.FIRST)) {
            System.out.println("FIRST");
            firstActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.LAST)) {
            System.out.println("LAST");
            lastActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.NEW)) {
            System.out.println("NEW");
            newActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.NEXT)) {
            System.out.println("NEXT");
            nextActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.PREVIOUS)) {
            System.out.println("PREVIOUS");
            previousActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.SAVE)) {
            System.out.println("SAVE");
            saveActionPerformed(evt);
        } else if (simpleRecordNavigationToolBar.getAction().equals(SimpleRecordNavigationToolBar.SimpleRecordNavigationToolBarAction.EXIT)) {
            System.out.println("EXIT");
            exitActionPerformed(evt);
        }
    }

    /**
     * The hooks are listed in a different order from the dispatch chain, and that order has no
     * effect. Each is empty, so an action whose hook is not overridden does nothing beyond the
     * printed label.
     */
    public void saveActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void newActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void editActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void cancelActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void refreshActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void deleteActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void firstActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void previousActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void nextActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void lastActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }

    public void exitActionPerformed(SimpleRecordNavigationToolBarEvent evt) {
    }
}

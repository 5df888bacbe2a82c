/*
 * Builds a one-row Swing panel of record buttons and turns each click into a notification to
 * registered listeners. The buttons are save, new, edit, cancel, refresh, delete and exit, then
 * first, previous, next and last around a read-only position field. A click runs a private
 * xxxButtonActionPerformed handler, which calls the matching doXxx method. That method stores an
 * enum constant in the shared action field and then fires an event to every listener. Listeners
 * get only the toolbar as the event source, so they learn which button was pressed by calling
 * getAction(). The panel moves no records and writes no position text itself; the code holding it
 * does that through the public fields and getters.
 */
package com.solrolin.epbrnt.ui;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbrnt.event.SimpleRecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.SimpleRecordNavigationToolBarListener;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.ArrayList;

/**
 * Component toolbar for basic record navigation(no query tool functions).
 *
 */
public class SimpleRecordNavigationToolBar extends javax.swing.JPanel implements Translatable {

    /**
     * Identifies the last button pressed; one constant per button, stored in the action field just
     * before listeners are notified.
     */
    public enum SimpleRecordNavigationToolBarAction {

        SAVE, // Save button clicked
        NEW, // New button clicked
        EDIT, // Edit button clicked
        CANCEL, // Cancel button clicked
        REFRESH, // Refresh button clicked
        DELETE, // Delete button clicked
        FIRST, // Goto-First button clicked
        PREVIOUS, // Goto-Previous button clicked
        NEXT, // Goto-Next button clicked
        LAST, // Goto-Last button clicked
        EXIT; // Exit button clicked
    }

    /**
     * Returns a fixed application code; the value is the same for every instance and ignores any
     * toolbar state.
     */
    public String getAppCode() {
        return "EPBRNT";
    }
    /**
     * Listeners in registration order; an ArrayList allows duplicates, so a listener added twice
     * is notified twice per click.
     */
    private ArrayList<SimpleRecordNavigationToolBarListener> listeners = new ArrayList<SimpleRecordNavigationToolBarListener>();
    /**
     * Shared between the doXxx methods and getAction(); it is null until the first click and
     * afterwards keeps the most recent action until the next click replaces it.
     */
    private SimpleRecordNavigationToolBarAction action;

    /**
     * Appends without checking for an existing entry, so callers that register the same listener
     * again will get repeated notifications.
     */
    public void addSimpleRecordNavigationToolBarListener(SimpleRecordNavigationToolBarListener simpleRecordNavigationToolBarListener) {
        listeners.add(simpleRecordNavigationToolBarListener);
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry, so a listener registered twice
     * stays subscribed once after a single removal; removing an unknown listener does nothing.
     */
    public void removeSimpleRecordNavigationToolBarListener(SimpleRecordNavigationToolBarListener simpleRecordNavigationToolBarListener) {
        listeners.remove(simpleRecordNavigationToolBarListener);
    }

    /**
     * Public, so callers may re-fire the current action; listeners then read getAction(), which
     * still holds whatever the last click set (or null if no button was ever pressed).
     */
    public void fireSimpleRecordNavigationToolBarEvent() {
        // Iterates the live list with an enhanced for loop, so a listener must not add or remove
        // listeners while being notified, or the ArrayList iterator throws
        // ConcurrentModificationException on the next step.
        for (SimpleRecordNavigationToolBarListener simpleRecordNavigationToolBarListener : listeners) {
            // A fresh event object is built for each listener, all with this toolbar as source;
            // the event carries no action, so receivers must call getAction() on the source.
            simpleRecordNavigationToolBarListener.simpleRecordNavigationToolBarEventReceived(new SimpleRecordNavigationToolBarEvent(this));
        }
    }

    /**
     * The ActionEvent is accepted but not used; only the action constant reaches listeners.
     */
    private void doSave(ActionEvent evt) {
        // The field must be set before firing; in the reverse order listeners would read the
        // previous click's action, e.g. NEW after pressing Save.
        action = SimpleRecordNavigationToolBarAction.SAVE;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doNew(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.NEW;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doEdit(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.EDIT;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doCancel(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.CANCEL;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doRefresh(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.REFRESH;
        fireSimpleRecordNavigationToolBarEvent();
    }

    /**
     * Fires DELETE immediately with no confirmation step here; any prompt before removing a record
     * is left to the listener.
     */
    private void doDelete(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.DELETE;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doGotoFirst(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.FIRST;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doGotoPrevious(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.PREVIOUS;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doGotoNext(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.NEXT;
        fireSimpleRecordNavigationToolBarEvent();
    }

    private void doGotoLast(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.LAST;
        fireSimpleRecordNavigationToolBarEvent();
    }

    /**
     * Only records EXIT and notifies; the panel neither closes a window nor stops the application,
     * so a listener must handle that.
     */
    private void doExit(ActionEvent evt) {
        action = SimpleRecordNavigationToolBarAction.EXIT;
        fireSimpleRecordNavigationToolBarEvent();
    }

    /**
     * Each getter returns the same instance as the matching public field, so changes made through
     * either one, such as setEnabled, affect the visible button.
     */
    public javax.swing.JButton getSaveButton() {
        return saveButton;
    }

    public javax.swing.JButton getCancelButton() {
        return cancelButton;
    }

    public javax.swing.JButton getDeleteButton() {
        return deleteButton;
    }

    public javax.swing.JButton getEditButton() {
        return editButton;
    }

    public javax.swing.JButton getNewButton() {
        return newButton;
    }

    public javax.swing.JButton getGotoFirstButton() {
        return gotoFirstButton;
    }

    public javax.swing.JButton getGotoLastButton() {
        return gotoLastButton;
    }

    public javax.swing.JButton getGotoNextButton() {
        return gotoNextButton;
    }

    public javax.swing.JButton getGotoPreviousButton() {
        return gotoPreviousButton;
    }

    public javax.swing.JButton getExitButton() {
        return exitButton;
    }

    /**
     * Nothing in this class writes to this field, so it shows whatever text the code holding the
     * toolbar puts in, for example a current-position label after each navigation.
     */
    public javax.swing.JTextField getPositionTextField() {
        return positionTextField;
    }

    /**
     * The separators are exposed so callers can hide a group's divider together with the buttons
     * next to it.
     */
    public javax.swing.JToolBar.Separator getSeparator1() {
        return separator1;
    }

    public javax.swing.JToolBar.Separator getSeparator2() {
        return separator2;
    }

    public javax.swing.JToolBar.Separator getSeparator3() {
        return separator3;
    }

    public javax.swing.JToolBar.Separator getSeparator4() {
        return separator4;
    }

    /**
     * Meant to be called from inside a listener callback; because the field is overwritten on
     * every click, reading it later returns the latest click, not necessarily the one that caused
     * a given event.
     */
    public SimpleRecordNavigationToolBarAction getAction() {
        return action;
    }

    /**
     * initComponents must run first, because applyUiProperties receives this panel and can only
     * reach the buttons once they exist.
     */
    public SimpleRecordNavigationToolBar() {
        initComponents();
        // Skipped while the panel is shown in a visual designer, so the designer does not call
        // EpbSharedObjects.getUserId() or EpbApplicationUtility.
        if (!Beans.isDesignTime()) {
            EpbApplicationUtility.applyUiProperties(EpbSharedObjects.getUserId(), this);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Components are created in this order but their order on screen comes from the
        // toolBar.add calls below.
        toolBar = new javax.swing.JToolBar();
        saveButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        newButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        separator2 = new javax.swing.JToolBar.Separator();
        cancelButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        separator3 = new javax.swing.JToolBar.Separator();
        deleteButton = new javax.swing.JButton();
        separator4 = new javax.swing.JToolBar.Separator();
        exitButton = new javax.swing.JButton();
        glue = new javax.swing.JTextField();
        gotoFirstButton = new javax.swing.JButton();
        gotoPreviousButton = new javax.swing.JButton();
        positionTextField = new javax.swing.JTextField();
        gotoNextButton = new javax.swing.JButton();
        gotoLastButton = new javax.swing.JButton();
        separator0 = new javax.swing.JSeparator();

        // A transparent panel lets the parent's background show through; the toolbar and buttons
        // are also made non-opaque for the same effect.
        setOpaque(false);

        // Not floatable, so the user cannot drag the toolbar out of the panel; rollover draws
        // button borders only when the mouse is over a button.
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        // Minimum width 232 with a preferred width of 100; the GroupLayout below overrides the
        // width with its own default of 467 and stretches the toolbar to the panel's width.
        toolBar.setMinimumSize(new java.awt.Dimension(232, 25));
        toolBar.setOpaque(false);
        toolBar.setPreferredSize(new java.awt.Dimension(100, 25));

        // getResource looks the icon up on the classpath; if the image is missing it returns null
        // and building the ImageIcon fails, so the constructor cannot complete without every icon
        // file.
        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/save.gif"))); // NOI18N
        // Tooltips are fixed English strings here; any per-user change would have to come from the
        // applyUiProperties call in the constructor.
        saveButton.setToolTipText("Save");
        // Buttons are not focusable, so clicking one leaves keyboard focus in the form fields the
        // toolbar serves.
        saveButton.setFocusable(false);
        saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        // Minimum, preferred and maximum are all 23x23, which keeps each icon button square
        // whatever its margin or toolbar width.
        saveButton.setMaximumSize(new java.awt.Dimension(23, 23));
        saveButton.setMinimumSize(new java.awt.Dimension(23, 23));
        saveButton.setName("saveButton"); // NOI18N
        saveButton.setOpaque(false);
        saveButton.setPreferredSize(new java.awt.Dimension(23, 23));
        saveButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Each anonymous listener only forwards to a private handler, which calls the matching
        // doXxx method; the click reaches listeners through two calls.
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        toolBar.add(saveButton);

        // The component name is what a name-based lookup, such as one walking the panel's
        // children, would use to find this separator.
        separator1.setName("separator1"); // NOI18N
        toolBar.add(separator1);

        newButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/new.gif"))); // NOI18N
        newButton.setToolTipText("New");
        newButton.setFocusable(false);
        newButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        newButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        newButton.setMaximumSize(new java.awt.Dimension(23, 23));
        newButton.setMinimumSize(new java.awt.Dimension(23, 23));
        newButton.setName("newButton"); // NOI18N
        newButton.setOpaque(false);
        newButton.setPreferredSize(new java.awt.Dimension(23, 23));
        newButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        newButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newButtonActionPerformed(evt);
            }
        });
        toolBar.add(newButton);

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/edit.gif"))); // NOI18N
        editButton.setToolTipText("Edit");
        editButton.setFocusable(false);
        editButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        editButton.setMaximumSize(new java.awt.Dimension(23, 23));
        editButton.setMinimumSize(new java.awt.Dimension(23, 23));
        editButton.setName("editButton"); // NOI18N
        editButton.setOpaque(false);
        editButton.setPreferredSize(new java.awt.Dimension(23, 23));
        editButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });
        toolBar.add(editButton);

        separator2.setName("sparator2"); // NOI18N
        toolBar.add(separator2);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/cancel.png"))); // NOI18N
        cancelButton.setToolTipText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cancelButton.setMaximumSize(new java.awt.Dimension(23, 23));
        cancelButton.setMinimumSize(new java.awt.Dimension(23, 23));
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.setOpaque(false);
        cancelButton.setPreferredSize(new java.awt.Dimension(23, 23));
        cancelButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        toolBar.add(cancelButton);

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/refresh.png"))); // NOI18N
        refreshButton.setToolTipText("Refresh");
        refreshButton.setFocusable(false);
        refreshButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        refreshButton.setMaximumSize(new java.awt.Dimension(23, 23));
        refreshButton.setMinimumSize(new java.awt.Dimension(23, 23));
        refreshButton.setName("refreshButton"); // NOI18N
        refreshButton.setOpaque(false);
        refreshButton.setPreferredSize(new java.awt.Dimension(23, 23));
        refreshButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        refreshButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refreshButtonActionPerformed(evt);
            }
        });
        toolBar.add(refreshButton);
        toolBar.add(separator3);

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/delete.gif"))); // NOI18N
        deleteButton.setToolTipText("Delete");
        deleteButton.setFocusable(false);
        deleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        deleteButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        deleteButton.setMaximumSize(new java.awt.Dimension(23, 23));
        deleteButton.setMinimumSize(new java.awt.Dimension(23, 23));
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.setOpaque(false);
        deleteButton.setPreferredSize(new java.awt.Dimension(23, 23));
        deleteButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        toolBar.add(deleteButton);
        toolBar.add(separator4);

        exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/exit.png"))); // NOI18N
        exitButton.setToolTipText("Exit");
        exitButton.setFocusable(false);
        exitButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        exitButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        exitButton.setMaximumSize(new java.awt.Dimension(23, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(23, 23));
        exitButton.setName("exitButton"); // NOI18N
        exitButton.setOpaque(false);
        exitButton.setPreferredSize(new java.awt.Dimension(23, 23));
        exitButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });
        toolBar.add(exitButton);

        // A disabled, borderless, read-only text field with no preferred size set; in the
        // toolbar's box layout a text field can grow wide, so it takes the spare width and pushes
        // the navigation buttons to the right edge.
        glue.setEditable(false);
        glue.setAutoscrolls(false);
        glue.setBorder(null);
        glue.setEnabled(false);
        glue.setFocusable(false);
        glue.setName("glue"); // NOI18N
        glue.setOpaque(false);
        glue.setRequestFocusEnabled(false);
        glue.setVerifyInputWhenFocusTarget(false);
        // Added between exit and gotoFirst, so the stretching gap falls between the edit group on
        // the left and the navigation group on the right.
        toolBar.add(glue);

        gotoFirstButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotofirst.png"))); // NOI18N
        gotoFirstButton.setToolTipText("First");
        gotoFirstButton.setFocusable(false);
        gotoFirstButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        gotoFirstButton.setMaximumSize(new java.awt.Dimension(23, 23));
        gotoFirstButton.setMinimumSize(new java.awt.Dimension(23, 23));
        gotoFirstButton.setName("gotoFirstButton"); // NOI18N
        gotoFirstButton.setOpaque(false);
        gotoFirstButton.setPreferredSize(new java.awt.Dimension(23, 23));
        gotoFirstButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        gotoFirstButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gotoFirstButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoFirstButton);

        gotoPreviousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotoprevious.png"))); // NOI18N
        gotoPreviousButton.setToolTipText("Previous");
        gotoPreviousButton.setFocusable(false);
        gotoPreviousButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        gotoPreviousButton.setMaximumSize(new java.awt.Dimension(23, 23));
        gotoPreviousButton.setMinimumSize(new java.awt.Dimension(23, 23));
        gotoPreviousButton.setName("gotoPreviousButton"); // NOI18N
        gotoPreviousButton.setOpaque(false);
        gotoPreviousButton.setPreferredSize(new java.awt.Dimension(23, 23));
        gotoPreviousButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        gotoPreviousButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gotoPreviousButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoPreviousButton);

        // Read-only and unfocusable, so the user cannot type a position; it only displays text set
        // by code.
        positionTextField.setEditable(false);
        // Style 1 is Font.BOLD, so the text shows in 12-point bold Arial, centred.
        positionTextField.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        positionTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        positionTextField.setToolTipText("Current Position");
        positionTextField.setFocusable(false);
        // Fixed at 60x23 so the field neither absorbs extra width (glue does that) nor collapses
        // when the toolbar is narrow.
        positionTextField.setMaximumSize(new java.awt.Dimension(60, 23));
        positionTextField.setMinimumSize(new java.awt.Dimension(60, 23));
        positionTextField.setName("positionTextField"); // NOI18N
        positionTextField.setPreferredSize(new java.awt.Dimension(60, 23));
        toolBar.add(positionTextField);

        gotoNextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotonext.png"))); // NOI18N
        gotoNextButton.setToolTipText("Next");
        gotoNextButton.setFocusable(false);
        gotoNextButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        gotoNextButton.setMaximumSize(new java.awt.Dimension(23, 23));
        gotoNextButton.setMinimumSize(new java.awt.Dimension(23, 23));
        gotoNextButton.setName("gotoNextButton"); // NOI18N
        gotoNextButton.setOpaque(false);
        gotoNextButton.setPreferredSize(new java.awt.Dimension(23, 23));
        gotoNextButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        gotoNextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gotoNextButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoNextButton);

        gotoLastButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotolast.png"))); // NOI18N
        gotoLastButton.setToolTipText("Last");
        gotoLastButton.setFocusable(false);
        gotoLastButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        gotoLastButton.setMaximumSize(new java.awt.Dimension(23, 23));
        gotoLastButton.setMinimumSize(new java.awt.Dimension(23, 23));
        gotoLastButton.setName("gotoLastButton"); // NOI18N
        gotoLastButton.setOpaque(false);
        gotoLastButton.setPreferredSize(new java.awt.Dimension(23, 23));
        gotoLastButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        gotoLastButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gotoLastButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoLastButton);

        // GroupLayout places the toolbar and separator0 in one column, both stretching to the full
        // panel width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Default width 467 with a maximum of Short.MAX_VALUE, so both rows grow with the
        // container instead of staying at their preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
            .addComponent(separator0, javax.swing.GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
        );
        // Vertically the toolbar is fixed at 25 pixels, followed by a zero gap and then separator0
        // at its preferred height, so the panel's height is about 25 plus the separator.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator0, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each handler only delegates to its doXxx method, which sets the action and fires; changing
     * what a button reports means editing doXxx, not these handlers.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        doSave(evt);
    }//GEN-LAST:event_saveButtonActionPerformed

    private void newButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_newButtonActionPerformed
        doNew(evt);
    }//GEN-LAST:event_newButtonActionPerformed

    private void editButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_editButtonActionPerformed
        doEdit(evt);
    }//GEN-LAST:event_editButtonActionPerformed

    private void deleteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        doDelete(evt);
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancel(evt);
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void gotoFirstButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_gotoFirstButtonActionPerformed
        doGotoFirst(evt);
    }//GEN-LAST:event_gotoFirstButtonActionPerformed

    private void gotoPreviousButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_gotoPreviousButtonActionPerformed
        doGotoPrevious(evt);
    }//GEN-LAST:event_gotoPreviousButtonActionPerformed

    private void gotoNextButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_gotoNextButtonActionPerformed
        doGotoNext(evt);
    }//GEN-LAST:event_gotoNextButtonActionPerformed

    private void gotoLastButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_gotoLastButtonActionPerformed
        doGotoLast(evt);
    }//GEN-LAST:event_gotoLastButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExit(evt);
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Listed last although the refresh button sits between cancel and delete on the toolbar; the
     * order of methods does not affect the order of buttons.
     */
    private void refreshButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_refreshButtonActionPerformed
        doRefresh(evt);
    }//GEN-LAST:event_refreshButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    /**
     * Public fields give callers direct access to every component, including refreshButton and
     * glue, which have no getters.
     */
    public javax.swing.JButton deleteButton;
    public javax.swing.JButton editButton;
    public javax.swing.JButton exitButton;
    public javax.swing.JTextField glue;
    public javax.swing.JButton gotoFirstButton;
    public javax.swing.JButton gotoLastButton;
    public javax.swing.JButton gotoNextButton;
    public javax.swing.JButton gotoPreviousButton;
    public javax.swing.JButton newButton;
    /**
     * Same instance that getPositionTextField() returns.
     */
    public javax.swing.JTextField positionTextField;
    public javax.swing.JButton refreshButton;
    public javax.swing.JButton saveButton;
    /**
     * A horizontal JSeparator drawn directly under the toolbar as a dividing line; it is not added
     * to the JToolBar.
     */
    public javax.swing.JSeparator separator0;
    public javax.swing.JToolBar.Separator separator1;
    public javax.swing.JToolBar.Separator separator2;
    public javax.swing.JToolBar.Separator separator3;
    public javax.swing.JToolBar.Separator separator4;
    /**
     * Holds every button, separator1 to separator4, glue and the position field in the order they
     * were added.
     */
    public javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables
}

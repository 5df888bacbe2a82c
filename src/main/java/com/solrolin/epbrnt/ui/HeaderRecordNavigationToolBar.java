/*
 * Builds a one-row Swing toolbar panel with record buttons (save, new, edit, transfer, cancel,
 * refresh, print, exit and some optional extras) and a first/previous/next/last navigation group,
 * and turns each click into a listener event. A click runs a generated handler, which calls a
 * doXxx method. That method stores the matching HeaderRecordNavigationToolBarAction in the shared
 * action field and then notifies every registered listener, and listeners learn which button was
 * pressed by calling getAction. Button enablement comes from two lookup tables filled in the
 * constructor: setSpecifiedComponentAvailability resets all fifteen buttons from a true/false
 * table, and setSpecifiedDocumentStatusFlg then narrows only the edit button by a one-letter
 * document status. The availability call must come first, because the status pass can only turn
 * edit off and is skipped entirely while availability is true.
 */
package com.solrolin.epbrnt.ui;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarListener;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public class HeaderRecordNavigationToolBar extends javax.swing.JPanel implements Translatable {


    /**
     * One constant per button that can fire an event; each doXxx stores its constant in action
     * before listeners run, and the fifteen values line up with the fifteen buttons reset by
     * rollStateMachine(boolean).
     */
    public static enum HeaderRecordNavigationToolBarAction {
        SAVE, NEW, EDIT, CANCEL, PRINT, EXIT, TRANSFER, GENERAL_INPUT, BACK_TO_BACK, REFRESH, CART, FIRST, LAST, NEXT, PREVIOUS
    }
    /**
     * The twelve document status codes accepted by rollStateMachine(Character); each one also keys
     * a set in statusToFunctionMapping, and any other character is rejected with a message.
     */
    private static final Character ACTIVE = 'A';
    private static final Character CANCELED = 'B';
    private static final Character APPROVING = 'C';
    private static final Character POSTING = 'D';
    private static final Character POSTED = 'E';
    private static final Character INACTIVE = 'F';
    private static final Character UNDOPOSTING = 'G';
    private static final Character APPROVED = 'H';
    private static final Character CHECKED = 'I';
    private static final Character QC_IN_PROCESS = 'J';
    private static final Character QC_COMPLETED = 'K';
    private static final Character LOCKED = 'L';

    public String getAppCode() {
        return "EPBRNT";
    }

    /**
     * Registered listeners in registration order; fireHeaderRecordNavigationToolBarEvent walks
     * this list, so a listener added twice is called twice per click.
     */
    private ArrayList<HeaderRecordNavigationToolBarListener> listeners = new ArrayList<HeaderRecordNavigationToolBarListener>();
    /**
     * Last button pressed, written by each doXxx just before the event is fired and never cleared;
     * it is null until the first click and is read by listeners through getAction.
     */
    private HeaderRecordNavigationToolBarAction action;
    /**
     * Last status passed to setSpecifiedDocumentStatusFlg; it is stored even when rollStateMachine
     * then rejects the value as null or unsupported.
     */
    private Character specifiedDocumentStatusFlg;
    /**
     * When true, rollStateMachine(Character) returns at once, so the buttons chosen by the
     * availability table are left alone by any status change.
     */
    private boolean specifiedComponentAvailability;
    /**
     * Maps the availability flag to the buttons it enables. The true key gives save, transfer,
     * cart, new, cancel, print, exit, general input and back-to-back; the false key gives new,
     * edit, print, exit, refresh, general input, back-to-back, cart and the four goto buttons.
     * Filled once in the constructor and not changed afterwards.
     */
    private final Map<Boolean, Set<JComponent>> availabilityToFunctionMapping = new HashMap<Boolean, Set<JComponent>>();
    /**
     * Maps each status constant to the buttons allowed in that status. Only the membership of
     * editButton is ever tested, and of the twelve sets only the ACTIVE one contains it. Filled
     * once in the constructor.
     */
    private final Map<Character, Set<JComponent>> statusToFunctionMapping = new HashMap<Character, Set<JComponent>>();

    /**
     * Appends without checking for duplicates; the listener stays referenced by this panel until
     * it is removed.
     */
    public void addHeaderRecordNavigationToolBarListener(HeaderRecordNavigationToolBarListener headerRecordNavigationToolBarListener) {

        listeners.add(headerRecordNavigationToolBarListener);
    }

    /**
     * Removes the first entry equal to the argument, so a listener registered twice needs two
     * calls before it stops being notified; removing a listener that was never added changes
     * nothing.
     */
    public void removeHeaderRecordNavigationToolBarListener(HeaderRecordNavigationToolBarListener headerRecordNavigationToolBarListener) {

        listeners.remove(headerRecordNavigationToolBarListener);
    }

    /**
     * Builds a fresh event for each listener with this toolbar as its only argument, so the
     * pressed action reaches listeners through getAction on the toolbar. Listeners run in
     * registration order on the calling thread. Callbacks must not add or remove listeners,
     * because that changes the ArrayList while the for-each loop walks it, which its iterator
     * reports with ConcurrentModificationException.
     */
    public void fireHeaderRecordNavigationToolBarEvent() {
        for (HeaderRecordNavigationToolBarListener headerRecordNavigationToolBarListener : listeners) {
            headerRecordNavigationToolBarListener.headerRecordNavigationToolBarEventReceived(new HeaderRecordNavigationToolBarEvent(this));
        }
    }

    /**
     * Narrows only the edit button for a document status, after the availability table has set the
     * rest. The guards run in order: design time, an active availability override, a null status,
     * a status outside the twelve constants, and a status with no loaded set. Each guard ends the
     * call without touching any button.
     */
    public void rollStateMachine(Character status) {
        // Inside a GUI builder no status logic runs, so the designer shows the buttons in their
        // generated state.
        if (java.beans.Beans.isDesignTime()) {
            return;
        }

        // Once setSpecifiedComponentAvailability(true) has run, availability takes precedence over
        // any status until the flag is set back to false.
        if (specifiedComponentAvailability) {
            return;
        }

        // A null status is only printed to standard output, not shown in a message box, and leaves
        // every button as it was.
        if (status == null) {
            System.out.println("Status is null");
            return;
        }

        // Character.equals compares the wrapped char values, so any Character holding one of the
        // twelve codes passes, not only the constant instances themselves.
        if (!status.equals(ACTIVE)
                && !status.equals(CANCELED)
                && !status.equals(APPROVING)
                && !status.equals(POSTING)
                && !status.equals(POSTED)
                && !status.equals(INACTIVE)
                && !status.equals(UNDOPOSTING)
                && !status.equals(APPROVED)
                && !status.equals(CHECKED)
                && !status.equals(QC_IN_PROCESS)
                && !status.equals(QC_COMPLETED)
                && !status.equals(LOCKED)) {
            EpbSimpleMessenger.showSimpleMessage("Status (\"" + status + "\") is not supported");
            return;
        }
        // Character's equals and hashCode both use the char value, so this lookup finds the set
        // that the constructor stored under the matching constant.
        Set<JComponent> components = statusToFunctionMapping.get(status);
        if (components == null) {
            EpbSimpleMessenger.showSimpleMessage("Status (\"" + status + "\") is not loaded");
            return;
        }
        // Edit can only be turned off here, never on. If availability left it disabled the status
        // is ignored; otherwise it stays enabled only when the status set contains it. Example:
        // after setSpecifiedComponentAvailability(false) edit is enabled. A CANCELED status maps
        // to {generalInput, backToBack}, so edit is disabled. A later ACTIVE status then finds
        // edit disabled and leaves it that way until rollStateMachine(false) runs again.
        if (editButton.isEnabled()) {
            // perform action only if edit button is enabled
            System.out.println("Change availability for header record navigation tool bar (by document status flg)");
            editButton.setEnabled(components.contains(editButton));
        }
    }

    /**
     * Disables all fifteen buttons and then enables exactly the set mapped to the flag, so every
     * button outside that set ends disabled whatever its earlier state. It does not check design
     * time and does not record the flag; only the setter stores specifiedComponentAvailability.
     * Example: false leaves save, transfer and cancel disabled and enables edit and refresh, while
     * true does the reverse for those five buttons.
     */
    public void rollStateMachine(boolean available) {
        saveButton.setEnabled(false);
        newButton.setEnabled(false);
        editButton.setEnabled(false);
        cancelButton.setEnabled(false);
        printButton.setEnabled(false);
        exitButton.setEnabled(false);
        transferButton.setEnabled(false);
        generalInputButton.setEnabled(false);
        backToBackButton.setEnabled(false);
        refreshButton.setEnabled(false);
        cartButton.setEnabled(false);
        gotoFirstButton.setEnabled(false);
        gotoLastButton.setEnabled(false);
        gotoNextButton.setEnabled(false);
        gotoPreviousButton.setEnabled(false);
        // The constructor fills both keys, so the lookup returns a set for either flag value; the
        // autoboxed flag matches the Boolean keys by equals.
        Set<JComponent> components = availabilityToFunctionMapping.get(available);
        System.out.println("Change availability for header navigation tool bar (by component availability controller)");
        for (JComponent button : components) {
            button.setEnabled(true);
        }
    }

    /**
     * Each doXxx sets action before firing, so listeners reading getAction during the callback see
     * this button; the ActionEvent parameter is accepted but not read.
     */
    private void doSave(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.SAVE;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doNew(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.NEW;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doEdit(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.EDIT;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doCancel(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.CANCEL;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doPrint(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.PRINT;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doExit(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.EXIT;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doTransfer(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.TRANSFER;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doGeneralInput(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.GENERAL_INPUT;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doBackToBack(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.BACK_TO_BACK;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doRefresh(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.REFRESH;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doCart(ActionEvent evt) {
        action = HeaderRecordNavigationToolBarAction.CART;
        fireHeaderRecordNavigationToolBarEvent();
    }

    /**
     * The four navigation actions take no ActionEvent; their generated handlers drop it before
     * calling here. Otherwise they follow the same set-then-fire order as the other actions.
     */
    private void doGotoFirst() {
        action = HeaderRecordNavigationToolBarAction.FIRST;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doGotoLast() {
        action = HeaderRecordNavigationToolBarAction.LAST;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doGotoNext() {
        action = HeaderRecordNavigationToolBarAction.NEXT;
        fireHeaderRecordNavigationToolBarEvent();
    }

    private void doGotoPrevious() {
        action = HeaderRecordNavigationToolBarAction.PREVIOUS;
        fireHeaderRecordNavigationToolBarEvent();
    }

    /**
     * Creates new form HeaderRecordNavigationToolBar
     */
    public HeaderRecordNavigationToolBar() {
        // initComponents must run first, because it creates every button and field that the
        // following lines hide and put into the tables.
        initComponents();

        // The optional buttons and the whole navigation group, including the position field, start
        // hidden. rollStateMachine changes only enablement, never visibility, so callers that want
        // these components must show them through the getters or the public fields.
        generalInputButton.setVisible(false);
        backToBackButton.setVisible(false);
        cartButton.setVisible(false);

        gotoFirstButton.setVisible(false);
        gotoLastButton.setVisible(false);
        positionTextField.setVisible(false);
        gotoNextButton.setVisible(false);
        gotoPreviousButton.setVisible(false);
        // Table for availability true; editButton and refreshButton are left out, so both end up
        // disabled in that state.
        Set<JComponent> components = new HashSet<JComponent>();
        components.add(saveButton);
        components.add(transferButton);
        components.add(cartButton);
        components.add(newButton);
        components.add(cancelButton);
        components.add(printButton);
        components.add(exitButton);
        components.add(generalInputButton);
        components.add(backToBackButton);
        availabilityToFunctionMapping.put(true, components);

        // Table for availability false; save, transfer and cancel are left out, so they end up
        // disabled, while edit is enabled here and may then be narrowed by the document status.
        components = new HashSet<JComponent>();
        components.add(newButton);
        components.add(editButton);
        components.add(printButton);
        components.add(exitButton);
        components.add(refreshButton);
        components.add(generalInputButton);
        components.add(backToBackButton);
        components.add(gotoFirstButton);
        components.add(gotoLastButton);
        components.add(gotoNextButton);
        components.add(gotoPreviousButton);
        components.add(cartButton);
        availabilityToFunctionMapping.put(false, components);


        // Status tables. Only the ACTIVE set contains editButton, so every other supported status
        // disables edit when rollStateMachine(Character) runs. That method tests only editButton
        // membership, so the general input and back-to-back entries do not change any enablement.
        components = new HashSet<JComponent>();
        components.add(editButton);
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(ACTIVE, components);

        components = new HashSet<JComponent>();
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(CANCELED, components);

        components = new HashSet<JComponent>();
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(APPROVING, components);

        components = new HashSet<JComponent>();
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(POSTING, components);

        components = new HashSet<JComponent>();
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(POSTED, components);

        components = new HashSet<JComponent>();
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(INACTIVE, components);

        components = new HashSet<JComponent>();
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(UNDOPOSTING, components);

        components = new HashSet<JComponent>();
        components.add(generalInputButton);
        components.add(backToBackButton);
        statusToFunctionMapping.put(APPROVED, components);

        // CHECKED, QC_IN_PROCESS, QC_COMPLETED and LOCKED get empty sets. An empty set still
        // counts as loaded, so these statuses disable edit rather than trigger the not-loaded
        // message.
        components = new HashSet<JComponent>();
        statusToFunctionMapping.put(CHECKED, components);

        components = new HashSet<JComponent>();
        statusToFunctionMapping.put(QC_IN_PROCESS, components);

        components = new HashSet<JComponent>();
        statusToFunctionMapping.put(QC_COMPLETED, components);

        components = new HashSet<JComponent>();
        statusToFunctionMapping.put(LOCKED, components);

        // Skipped in design time. Otherwise the current user id from the shared objects and this
        // panel are passed to applyUiProperties, after the visibility and tables above are already
        // in place.
        if (!java.beans.Beans.isDesignTime()) {
            EpbApplicationUtility.applyUiProperties(EpbSharedObjects.getUserId(), this);
        }
    }

    /**
     * The getters return the live components, which are also reachable as public fields. Any
     * enablement set through them is overwritten by the next rollStateMachine call that touches
     * that button.
     */
    public JButton getSaveButton() {
        return saveButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public JButton getPrintButton() {
        return printButton;
    }

    public JButton getEditButton() {
        return editButton;
    }

    public JButton getNewButton() {
        return newButton;
    }

    public JButton getExitButton() {
        return exitButton;
    }

    public JButton getTransferButton() {
        return transferButton;
    }

    public JButton getGeneralInputButton() {
        return generalInputButton;
    }

    public JButton getBackToBackButton() {
        return backToBackButton;
    }

    public JButton getRefreshButton() {
        return refreshButton;
    }

    public JButton getCartButton() {
        return cartButton;
    }

    public JButton getGotoFirstButton() {
        return gotoFirstButton;
    }

    public JButton getGotoLastButton() {
        return gotoLastButton;
    }

    public JButton getGotoNextButton() {
        return gotoNextButton;
    }

    public JButton getGotoPreviousButton() {
        return gotoPreviousButton;
    }

    /**
     * Non-editable, non-focusable and hidden by the constructor; nothing in this class writes its
     * text, so callers fill it through this getter.
     */
    public JTextField getPositionTextField() {
        return positionTextField;
    }

    /**
     * In toolbar order the separators sit after save, after back-to-back, after refresh and after
     * print.
     */
    public JToolBar.Separator getSeparator1() {
        return separator1;
    }

    public JToolBar.Separator getSeparator2() {
        return separator2;
    }

    public JToolBar.Separator getSeparator3() {
        return separator3;
    }

    public JToolBar.Separator getSeparator4() {
        return separator4;
    }

    /**
     * Returns the action of the most recent click, or null before any click. The value is not
     * reset after firing, so reading it outside a listener callback gives the last click's value.
     */
    public HeaderRecordNavigationToolBarAction getAction() {
        return action;
    }

    public boolean isSpecifiedComponentAvailability() {
        return specifiedComponentAvailability;
    }

    /**
     * Stores the flag before rolling, so later status calls are blocked or allowed by it, and the
     * roll itself resets every button from the availability table. Setting false does not reapply
     * the stored status, so call setSpecifiedDocumentStatusFlg afterwards to narrow edit again.
     */
    public void setSpecifiedComponentAvailability(boolean specifiedComponentAvailability) {
        this.specifiedComponentAvailability = specifiedComponentAvailability;
        rollStateMachine(specifiedComponentAvailability);
    }

    public Character getSpecifiedDocumentStatusFlg() {
        return specifiedDocumentStatusFlg;
    }

    /**
     * Stores first, then rolls. With availability set to true the roll returns at once, and with
     * edit already disabled it changes nothing.
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        rollStateMachine(specifiedDocumentStatusFlg);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates all components, adds them to the toolbar left to right in this order, and wires
        // each button to its ActionPerformed handler. Buttons are fixed at 23 by 23 pixels and the
        // toolbar at 25 pixels high, and the panel is non-opaque so its parent's background shows
        // through.
        toolBar = new javax.swing.JToolBar();
        saveButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        newButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        transferButton = new javax.swing.JButton();
        cartButton = new javax.swing.JButton();
        generalInputButton = new javax.swing.JButton();
        backToBackButton = new javax.swing.JButton();
        separator2 = new javax.swing.JToolBar.Separator();
        cancelButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        separator3 = new javax.swing.JToolBar.Separator();
        printButton = new javax.swing.JButton();
        separator4 = new javax.swing.JToolBar.Separator();
        exitButton = new javax.swing.JButton();
        glue = new javax.swing.JTextField();
        gotoFirstButton = new javax.swing.JButton();
        gotoPreviousButton = new javax.swing.JButton();
        positionTextField = new javax.swing.JTextField();
        gotoNextButton = new javax.swing.JButton();
        gotoLastButton = new javax.swing.JButton();
        separator0 = new javax.swing.JSeparator();

        setOpaque(false);

        // A non-floatable toolbar cannot be dragged out of the panel; rollover shows button
        // borders only while the pointer is over them.
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setMinimumSize(new java.awt.Dimension(232, 25));
        toolBar.setOpaque(false);
        toolBar.setPreferredSize(new java.awt.Dimension(100, 25));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/save.gif"))); // NOI18N
        saveButton.setToolTipText("Save");
        saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        saveButton.setMaximumSize(new java.awt.Dimension(23, 23));
        saveButton.setMinimumSize(new java.awt.Dimension(23, 23));
        saveButton.setName("saveButton"); // NOI18N
        saveButton.setOpaque(false);
        saveButton.setPreferredSize(new java.awt.Dimension(23, 23));
        saveButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        toolBar.add(saveButton);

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

        transferButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/transfer.png"))); // NOI18N
        transferButton.setToolTipText("Transfer");
        transferButton.setFocusable(false);
        transferButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transferButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        transferButton.setMaximumSize(new java.awt.Dimension(23, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(23, 23));
        transferButton.setName("transferButton"); // NOI18N
        transferButton.setOpaque(false);
        transferButton.setPreferredSize(new java.awt.Dimension(23, 23));
        transferButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });
        toolBar.add(transferButton);

        cartButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/cart.png"))); // NOI18N
        cartButton.setToolTipText("Transfer");
        cartButton.setFocusable(false);
        cartButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cartButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        cartButton.setMaximumSize(new java.awt.Dimension(23, 23));
        cartButton.setMinimumSize(new java.awt.Dimension(23, 23));
        cartButton.setName("cartButton"); // NOI18N
        cartButton.setOpaque(false);
        cartButton.setPreferredSize(new java.awt.Dimension(23, 23));
        cartButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        cartButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cartButtonActionPerformed(evt);
            }
        });
        toolBar.add(cartButton);

        generalInputButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/generalinput.png"))); // NOI18N
        generalInputButton.setToolTipText("General Input");
        generalInputButton.setFocusable(false);
        generalInputButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        generalInputButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        generalInputButton.setMaximumSize(new java.awt.Dimension(23, 23));
        generalInputButton.setMinimumSize(new java.awt.Dimension(23, 23));
        generalInputButton.setName("generalButton"); // NOI18N
        generalInputButton.setOpaque(false);
        generalInputButton.setPreferredSize(new java.awt.Dimension(23, 23));
        generalInputButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        generalInputButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generalInputButtonActionPerformed(evt);
            }
        });
        toolBar.add(generalInputButton);

        backToBackButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/b2b.png"))); // NOI18N
        backToBackButton.setToolTipText("Back To Back");
        backToBackButton.setFocusable(false);
        backToBackButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        backToBackButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        backToBackButton.setMaximumSize(new java.awt.Dimension(23, 23));
        backToBackButton.setMinimumSize(new java.awt.Dimension(23, 23));
        backToBackButton.setName("generalButton"); // NOI18N
        backToBackButton.setOpaque(false);
        backToBackButton.setPreferredSize(new java.awt.Dimension(23, 23));
        backToBackButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        backToBackButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backToBackButtonActionPerformed(evt);
            }
        });
        toolBar.add(backToBackButton);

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

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/print.png"))); // NOI18N
        printButton.setToolTipText("Print");
        printButton.setFocusable(false);
        printButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        printButton.setMargin(new java.awt.Insets(2, 30, 2, 30));
        printButton.setMaximumSize(new java.awt.Dimension(23, 23));
        printButton.setMinimumSize(new java.awt.Dimension(23, 23));
        printButton.setName("printButton"); // NOI18N
        printButton.setOpaque(false);
        printButton.setPreferredSize(new java.awt.Dimension(23, 23));
        printButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });
        toolBar.add(printButton);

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

        // Disabled, borderless, non-editable and non-focusable. Unlike the buttons it has no
        // maximum size set, so it can take up the toolbar's spare width and push the navigation
        // group toward the right end.
        glue.setEditable(false);
        glue.setAutoscrolls(false);
        glue.setBorder(null);
        glue.setEnabled(false);
        glue.setFocusable(false);
        glue.setName("glue"); // NOI18N
        glue.setOpaque(false);
        glue.setRequestFocusEnabled(false);
        glue.setVerifyInputWhenFocusTarget(false);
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

        positionTextField.setEditable(false);
        // Style 1 is Font.BOLD.
        positionTextField.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        positionTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        positionTextField.setToolTipText("Current Position");
        positionTextField.setFocusable(false);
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

        // Horizontally the toolbar and separator0 both stretch with the panel from a default width
        // of 467. Vertically the toolbar is held at 25 pixels, with separator0 directly beneath it
        // and no gap.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
            .addComponent(separator0, javax.swing.GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator0, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The generated handlers only forward to the doXxx methods, so behaviour changes belong in
     * those methods rather than in these guarded blocks.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        doSave(evt);
    }//GEN-LAST:event_saveButtonActionPerformed

    private void newButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newButtonActionPerformed
        doNew(evt);
    }//GEN-LAST:event_newButtonActionPerformed

    private void editButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editButtonActionPerformed
        doEdit(evt);
    }//GEN-LAST:event_editButtonActionPerformed

    private void printButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printButtonActionPerformed
        doPrint(evt);
    }//GEN-LAST:event_printButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancel(evt);
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExit(evt);
    }//GEN-LAST:event_exitButtonActionPerformed

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransfer(evt);
    }//GEN-LAST:event_transferButtonActionPerformed

    private void generalInputButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_generalInputButtonActionPerformed
        doGeneralInput(evt);
    }//GEN-LAST:event_generalInputButtonActionPerformed

    private void refreshButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refreshButtonActionPerformed
        doRefresh(evt);
    }//GEN-LAST:event_refreshButtonActionPerformed

    private void cartButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cartButtonActionPerformed
        doCart(evt);
    }//GEN-LAST:event_cartButtonActionPerformed

    private void backToBackButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_backToBackButtonActionPerformed
        doBackToBack(evt);
    }//GEN-LAST:event_backToBackButtonActionPerformed

    /**
     * The navigation handlers drop the event, because the goto do methods take no argument.
     */
    private void gotoFirstButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_gotoFirstButtonActionPerformed
        doGotoFirst();
    }//GEN-LAST:event_gotoFirstButtonActionPerformed

    private void gotoPreviousButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_gotoPreviousButtonActionPerformed
        doGotoPrevious();
    }//GEN-LAST:event_gotoPreviousButtonActionPerformed

    private void gotoNextButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_gotoNextButtonActionPerformed
        doGotoNext();
    }//GEN-LAST:event_gotoNextButtonActionPerformed

    private void gotoLastButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_gotoLastButtonActionPerformed
        doGotoLast();
    }//GEN-LAST:event_gotoLastButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton backToBackButton;
    /**
     * The generated component fields are public, so outside code can change them directly;
     * rollStateMachine(boolean) still resets the fifteen buttons on its next call.
     */
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton cartButton;
    public javax.swing.JButton editButton;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton generalInputButton;
    public javax.swing.JTextField glue;
    public javax.swing.JButton gotoFirstButton;
    public javax.swing.JButton gotoLastButton;
    public javax.swing.JButton gotoNextButton;
    public javax.swing.JButton gotoPreviousButton;
    public javax.swing.JButton newButton;
    public javax.swing.JTextField positionTextField;
    public javax.swing.JButton printButton;
    public javax.swing.JButton refreshButton;
    public javax.swing.JButton saveButton;
    public javax.swing.JSeparator separator0;
    public javax.swing.JToolBar.Separator separator1;
    public javax.swing.JToolBar.Separator separator2;
    public javax.swing.JToolBar.Separator separator3;
    public javax.swing.JToolBar.Separator separator4;
    public javax.swing.JToolBar toolBar;
    public javax.swing.JButton transferButton;
    // End of variables declaration//GEN-END:variables
}

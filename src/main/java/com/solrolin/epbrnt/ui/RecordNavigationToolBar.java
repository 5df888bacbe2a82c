/*
 * A Swing panel whose toolbar lets a user step through a list of records of one entity class and
 * create, edit, save, cancel, copy or delete them. The list passed to prepare may hold BigDecimal
 * rec keys, Vectors whose first element is a rec key, or entity objects; on navigation the current
 * slot is turned into an entity, taken from a local store or else queried through
 * EpbWebServiceConsumer. The action state (NEW, EDIT or VIEW) decides which buttons are enabled.
 * Edits check out the record and saves and deletes go to the web service before the local store is
 * updated. Listeners synchronize and validate the UI before a save and are notified after each
 * change of state or position, and prepare must run first because the list and entity class start
 * as null.
 */
package com.solrolin.epbrnt.ui;

import com.epb.ap.ReturnValueManager;
import com.epb.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.event.RecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.RecordNavigationToolBarListener;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * To use this UI component, do the following steps:
 * 1. prepare 
 * 2. set properties as appropriate, e.g.
 * 2.1 newActionEnabled
 * 2.2 editActionEnabled
 * 2.3 deleteActionEnabled
 * 3. register RecordNavigationToolBarListener
 * NOTE: as prepare will cause action to be fired, you cannot change property at this point, 
 * 		 if you choose to, doNew, doEdit, doDelete will be called again
 *
 */
public class RecordNavigationToolBar extends JPanel implements Translatable {

    /**
     * Fallback text for the message shown when the remote row query does not return exactly one
     * row; it is passed to getMessage under the key "MSG_ID_1".
     */
    public final static String MSG_ID_1 = "Failed to get record";

    /**
     * Fixed application code reported through the Translatable interface.
     */
    public String getAppCode() {
        return "EPBRNT";
    }

    /**
     * Mode of the toolbar; VIEW enables navigation and new, edit and delete, while NEW and EDIT
     * enable save, save-and-new and cancel instead (see changeActionState).
     */
    public enum RecordNavigationToolBarActionState {

        NEW, EDIT, VIEW
    }

    /**
     * Binds the toolbar to a record list and starts it in the given state. The list is kept by
     * reference, so every add, remove and set the toolbar does later changes the caller's list.
     * initialPosition is not range checked and must be a valid index unless the state is NEW,
     * where doNew appends and moves to the end. Before the first call the list is null, so
     * navigation and actions only show caught exceptions.
     */
    public void prepare(Class controlledEntityClass, List<Object> controlledRecKeyList, int initialPosition, RecordNavigationToolBarActionState initialActionState) {
        try {

            this.controlledEntityClass = controlledEntityClass;
            this.controlledRecKeyList = controlledRecKeyList;
            currentRecordPosition = initialPosition;
            currentActionState = initialActionState;
            // Runs before the action so the position text and goto buttons match the new list even
            // if the action below is refused or fails.
            refreshNavigationState();

            // If NEW or EDIT is refused (flag disabled, no privilege, lock not acquired or lookup
            // failed) the toolbar falls back to VIEW so the buttons are left in a consistent
            // state.
            if (initialActionState.equals(RecordNavigationToolBarActionState.NEW)) {
                if (doNew(true, null) == false) {
                    doView();
                }
            } else if (initialActionState.equals(RecordNavigationToolBarActionState.EDIT)) {
                if (doEdit(true) == false) {
                    doView();
                }
            } else if (initialActionState.equals(RecordNavigationToolBarActionState.VIEW)) {
                doView();
            } else {
                doDelete();
            }

            // manually calling as the previous method may or may not trigger the call
            fireRecordNavigationToolBarEvent();
        } catch (Throwable throwable) {
            // Any throwable is logged and shown as a message; prepare itself does not pass
            // exceptions to the caller.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Listeners are kept in an ArrayList in registration order; adding the same listener twice
     * makes it receive each event twice and be asked twice to synchronize and validate on save.
     */
    public void addRecordNavigationToolBarListener(RecordNavigationToolBarListener recordNavigationToolBarListener) {
        listeners.add(recordNavigationToolBarListener);
    }

    /**
     * ArrayList.remove(Object) drops only the first matching registration.
     */
    public void removeRecordNavigationToolBarListener(RecordNavigationToolBarListener recordNavigationToolBarListener) {
        listeners.remove(recordNavigationToolBarListener);
    }

    /**
     * Each listener gets its own new event with this toolbar as source and without the exit flag
     * set; listeners read the state through getters such as getCurrentActionState and
     * getCurrentEntityInstance.
     */
    public void fireRecordNavigationToolBarEvent() {
        for (RecordNavigationToolBarListener recordNavigationToolBarListener : listeners) {
            recordNavigationToolBarListener.recordNavigationToolBarEventReceived(new RecordNavigationToolBarEvent(this));
        }
    }

    /**
     * Same as the no-argument version but sets the exit flag on every event; doExit calls it with
     * true.
     */
    public void fireRecordNavigationToolBarEvent(boolean exitEvent) {
        for (RecordNavigationToolBarListener recordNavigationToolBarListener : listeners) {
            RecordNavigationToolBarEvent recordNavigationToolBarEvent = new RecordNavigationToolBarEvent(this);
            recordNavigationToolBarEvent.setExitEvent(exitEvent);
            recordNavigationToolBarListener.recordNavigationToolBarEventReceived(recordNavigationToolBarEvent);
        }
    }

    /**
     * Public alias of doSave that returns the same success flag.
     */
    public boolean saveCurrentRecord() {
        return doSave();
    }

    /**
     *
     * @return whether action is successfully done
     */
    public boolean doSave() {
        // Saving has three stages: each listener copies its UI into the entity and validates, then
        // insert or update runs according to the current state, and only after both succeed is the
        // toolbar returned to VIEW. Any false or caught exception leaves the state NEW or EDIT so
        // the user can correct and retry.
        try {

            // try to sync the UI to corresponding entity instance
            for (Iterator<RecordNavigationToolBarListener> listenerIterator = this.listeners.iterator(); listenerIterator.hasNext();) {
                RecordNavigationToolBarListener recordNavigationToolBarListener = listenerIterator.next();
                recordNavigationToolBarListener.synchronizeUi();

                if (recordNavigationToolBarListener.validationPassed() == false) {
                    return false;
                }
            }

            // Only NEW and EDIT can be saved; a call while in VIEW shows an error and returns
            // false without contacting the service.
            if (currentActionState.equals(RecordNavigationToolBarActionState.NEW) == true) {

                if (insert() == false) {
                    return false;
                }
            } else if (currentActionState.equals(RecordNavigationToolBarActionState.EDIT) == true) {
                if (update() == false) {
                    return false;
                }
            } else {
                EpbSimpleMessenger.showSimpleMessage("Fatal Logic Error");
                return false;
            }

            // After a successful save the held copy and the position kept for cancel are no longer
            // needed, since cancel is disabled in VIEW.
            onHoldEntityInstance = null;
            backupPosition = 0;
            // Recomputes the goto buttons from the position, which changeActionState had switched
            // off while in NEW or EDIT.
            refreshNavigationState();
            changeActionState(RecordNavigationToolBarActionState.VIEW);
            fireRecordNavigationToolBarEvent();

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Public entry for the New button; it honours newActionEnabled and uses no template.
     */
    public void doNew() {
        doNew(true, null);
    }

    /**
     * Public entry for the Edit button; it honours editActionEnabled.
     */
    public void doEdit() {
        doEdit(true);
    }

    /**
     * Deletion passes five gates in order: the delete flag, the DELETE privilege, the system flag,
     * a confirmation dialog, and the remote delete; only after all pass is the slot removed from
     * the list. The action state is not checked here, only the Delete button is disabled outside
     * VIEW.
     */
    public void doDelete() {

        try {

            if (deleteActionEnabled == false) {
                return;
            }
            if (EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "DELETE") == false) {
                EpbSimpleMessenger.showSimpleMessage("No Privilege");
                return;
            }
            // The slot may be a BigDecimal rec key, resolved through findEntityBeanWithRecKey, or
            // any other object, which is used as is for the system flag check.
            Object value = controlledRecKeyList.get(currentRecordPosition);
            Object entityInstance = null;
            if (value instanceof BigDecimal) {
                entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, value);
            } else {
                entityInstance = value;
            }
            // A sysFlg of 'Y' marks a record that cannot be deleted; a null or any other flag lets
            // the deletion continue.
            Character sysFlg = (Character) EpbBeansUtility.parse(entityInstance, "sysFlg", false);
            if (sysFlg != null && sysFlg.equals('Y')) {
                EpbSimpleMessenger.showSimpleMessage("Can not delete the system controlled record");
                return;
            }

            // Only YES continues; NO or closing the dialog leaves everything unchanged.
            int selectedOption = JOptionPane.showConfirmDialog(EpbSharedObjects.getShellFrame(), "Confirm Delete?", "Delete", JOptionPane.YES_NO_OPTION);

            if (selectedOption != JOptionPane.YES_OPTION) {

                return;
            }

            // delete() shows its own message on failure, so this only returns, leaving the list
            // and position untouched.
            if (delete() == false) {

                return;
            }

            // currentRecordPosition is an int, so this removes by index, unlike doCancel which
            // removes by object.
            controlledRecKeyList.remove(currentRecordPosition);

            // Deleting the only record leaves an empty list, so a blank instance made by the
            // no-argument constructor is added and shown at position 0, displayed as "1/1".
            if (controlledRecKeyList.size() == 0) {
                Object newEntityInstance = null;
                try {
                    newEntityInstance = controlledEntityClass.newInstance();
                } catch (InstantiationException ex) {
                    Logger.getLogger(RecordNavigationToolBar.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                } catch (IllegalAccessException ex) {
                    Logger.getLogger(RecordNavigationToolBar.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }

                controlledRecKeyList.add(newEntityInstance);

                currentRecordPosition = 0;
                currentActionState = RecordNavigationToolBarActionState.NEW;

            } else if (currentRecordPosition >= controlledRecKeyList.size()) {
                // go backwards one record
                currentRecordPosition--;
                // The removed slot was the last one, so the position moved back by one; for
                // example deleting position 2 of 3 leaves size 2 and position 1. The new current
                // slot is then resolved to an entity before listeners read it. In the other case
                // the position now points at the record that followed the deleted one.
                replaceVectorWithEntityInstanceIfNecessary();
            }

            // Refresh before VIEW so the goto buttons reflect the shorter list.
            refreshNavigationState();
            changeActionState(RecordNavigationToolBarActionState.VIEW);
            fireRecordNavigationToolBarEvent();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Switches buttons and state to VIEW and notifies listeners; the list, position, held copy and
     * any check-out are left as they are.
     */
    public void doView() {
        changeActionState(RecordNavigationToolBarActionState.VIEW);
        fireRecordNavigationToolBarEvent();
    }

    /**
     * Undoes NEW or EDIT using what was saved when it began. In NEW the appended instance is
     * removed and the position goes back to the one before New was pressed. In EDIT the slot gets
     * back the copy taken before editing and checkin is sent with that copy's rec key and time
     * stamp.
     */
    public void doCancel() {

        try {

            if (currentActionState.equals(RecordNavigationToolBarActionState.NEW)) {
                // List.remove(Object) drops the first element equal to the held instance, which is
                // the one doNew appended at the end.
                controlledRecKeyList.remove(onHoldEntityInstance);
                currentRecordPosition = backupPosition;
            } else {
                controlledRecKeyList.remove(currentRecordPosition);
                // Removing and re-inserting at the same index keeps the size and every other
                // position unchanged, for example position 2 of 5 stays position 2 of 5.
                controlledRecKeyList.add(currentRecordPosition, onHoldEntityInstance);
                // The result of checkin is not checked; on failure it shows its own message and
                // the cancel still completes.
                checkin();
            }
            refreshNavigationState();
            onHoldEntityInstance = null;
            changeActionState(RecordNavigationToolBarActionState.VIEW);
            fireRecordNavigationToolBarEvent();


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * New is tried only after a successful save, and through the public overload, so
     * newActionEnabled and the NEW privilege are checked again.
     */
    public void doSaveAndNew() {
        if (doSave() == true) {
            doNew();
        }
    }

    /**
     * Null or empty lists make this a silent no-op; otherwise it moves to index 0 and resolves
     * that slot before notifying. Like the other goto methods it can be called in any state; only
     * the buttons are disabled outside VIEW.
     */
    public void doGotoFirst() {
        try {
            if (controlledRecKeyList == null) {
                return;
            }
            if (controlledRecKeyList.size() == 0) {

                return;
            }

            currentRecordPosition = 0;
            replaceVectorWithEntityInstanceIfNecessary();
            refreshNavigationState();
            fireRecordNavigationToolBarEvent();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * At index 0 the position stays, but the buttons are still refreshed and listeners still
     * notified.
     */
    public void doGotoPrevious() {
        try {
            if (controlledRecKeyList == null) {
                return;
            }
            if (controlledRecKeyList.size() == 0) {
                return;
            }
            if (currentRecordPosition != 0) {
                currentRecordPosition--;
                replaceVectorWithEntityInstanceIfNecessary();
            }
            refreshNavigationState();
            fireRecordNavigationToolBarEvent();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * At the last index the position stays, but the buttons are still refreshed and listeners
     * still notified.
     */
    public void doGotoNext() {
        try {

            if (controlledRecKeyList == null) {
                return;
            }
            if (controlledRecKeyList.size() == 0) {
                return;
            }
            if (currentRecordPosition != controlledRecKeyList.size() - 1) {
                currentRecordPosition++;
                replaceVectorWithEntityInstanceIfNecessary();
            }
            refreshNavigationState();
            fireRecordNavigationToolBarEvent();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Also used by doNew to land on the just appended instance, which is already an entity object
     * and so is left as it is by replaceVectorWithEntityInstanceIfNecessary.
     */
    public void doGotoLast() {
        try {
            if (controlledRecKeyList == null) {
                return;
            }
            if (controlledRecKeyList.size() == 0) {
                return;
            }
            currentRecordPosition = controlledRecKeyList.size() - 1;
            replaceVectorWithEntityInstanceIfNecessary();
            refreshNavigationState();
            fireRecordNavigationToolBarEvent();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only notifies listeners with the exit flag set; the toolbar itself does not save, cancel or
     * change state on exit.
     */
    public void doExit() {
        fireRecordNavigationToolBarEvent(true);
    }

    /**
     * In VIEW the current record is used directly as the template; in NEW or EDIT the record is
     * saved first and copied only if the save worked. doNew is called with checkActionState false,
     * so newActionEnabled is bypassed but the NEW privilege is still checked.
     */
    public void doCopyAsNew() {
        try {
            if (currentActionState.equals(RecordNavigationToolBarActionState.VIEW)) {

                Object current = controlledRecKeyList.get(currentRecordPosition);
                doNew(false, current);
            } else {
                if (doSave()) {
                    Object current = controlledRecKeyList.get(currentRecordPosition);
                    doNew(false, current);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The text is position plus one over size, for example position 2 in a list of 5 shows "3/5",
     * and an empty list shows "0/0". First and previous are off at index 0, next and last are off
     * at index size minus one, so a single record disables all four. For an empty list index 0 is
     * not minus one, so next and last stay enabled, but their methods return early on an empty
     * list.
     */
    public void refreshNavigationState() {

        try {

            positionTextField.setText((controlledRecKeyList.size() == 0 ? "0" : (currentRecordPosition + 1)) + "/" + controlledRecKeyList.size());
            if (currentRecordPosition == 0) {
                gotoFirstButton.setEnabled(false);
                gotoPreviousButton.setEnabled(false);
            } else {
                gotoFirstButton.setEnabled(true);
                gotoPreviousButton.setEnabled(true);
            }


            if (currentRecordPosition == controlledRecKeyList.size() - 1) {
                gotoNextButton.setEnabled(false);
                gotoLastButton.setEnabled(false);
            } else {
                gotoNextButton.setEnabled(true);
                gotoLastButton.setEnabled(true);
            }


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Outside VIEW, save, save-and-new and cancel are on and new, edit and delete off; in VIEW it
     * is the reverse, with new, edit and delete also gated by their flags. The goto buttons are
     * only ever switched off here, each keeping its current state ANDed with VIEW, so leaving NEW
     * or EDIT relies on refreshNavigationState to turn them back on. The copy-as-new and exit
     * buttons are not touched and stay enabled in every state.
     */
    public void changeActionState(RecordNavigationToolBarActionState actionState) {

        try {
            saveButton.setEnabled(!actionState.equals(RecordNavigationToolBarActionState.VIEW));
            saveAndNewButton.setEnabled(!actionState.equals(RecordNavigationToolBarActionState.VIEW));
            newButton.setEnabled(actionState.equals(RecordNavigationToolBarActionState.VIEW) && newActionEnabled == true);
            editButton.setEnabled(actionState.equals(RecordNavigationToolBarActionState.VIEW) && editActionEnabled == true);
            deleteButton.setEnabled(actionState.equals(RecordNavigationToolBarActionState.VIEW) && deleteActionEnabled == true);
            cancelButton.setEnabled(!actionState.equals(RecordNavigationToolBarActionState.VIEW));
            // The non-short-circuit & on two booleans evaluates both sides and gives the same
            // result as &&.
            gotoFirstButton.setEnabled(gotoFirstButton.isEnabled() & (actionState.equals(RecordNavigationToolBarActionState.VIEW)));
            gotoPreviousButton.setEnabled(gotoPreviousButton.isEnabled() & (actionState.equals(RecordNavigationToolBarActionState.VIEW)));
            gotoNextButton.setEnabled(gotoNextButton.isEnabled() & (actionState.equals(RecordNavigationToolBarActionState.VIEW)));
            gotoLastButton.setEnabled(gotoLastButton.isEnabled() & (actionState.equals(RecordNavigationToolBarActionState.VIEW)));


            // The state is recorded after the buttons; if a button call throws, the previous state
            // is kept.
            currentActionState = actionState;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A Vector slot is read as a query row whose first element is the rec key, for example [1001,
     * ...] gives rec key 1001; a BigDecimal slot is the rec key itself. Either way the entity is
     * taken from the local store or else fetched remotely and written back into the slot, so later
     * visits skip the lookup. Other objects are left untouched, and a lookup that yields null
     * stores null in the slot.
     */
    public void replaceVectorWithEntityInstanceIfNecessary() {

        try {

            Object value = controlledRecKeyList.get(currentRecordPosition);
            if (value instanceof Vector) {
                // A first element that is not numeric makes new BigDecimal throw
                // NumberFormatException, which is caught below and leaves the slot unchanged.
                String recKeyString = ((Vector) value).get(0).toString();
                BigDecimal recKey = new BigDecimal(recKeyString);
                Object entityInstance = getEntityBean(getControlledEntityClass(), recKey);
                controlledRecKeyList.set(currentRecordPosition, entityInstance);
                System.out.println("entity instance made from vector");
            } else if (value instanceof BigDecimal) {
                Object entityInstance = getEntityBean(getControlledEntityClass(), (BigDecimal) value);
                controlledRecKeyList.set(currentRecordPosition, entityInstance);
                System.out.println("entity instance made from recKey");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Resolves the current slot first so callers get an entity rather than a rec key or Vector;
     * any exception, such as a null list before prepare, is shown and null returned.
     */
    public Object getCurrentEntityInstance() {
        try {

            replaceVectorWithEntityInstanceIfNecessary();

            return controlledRecKeyList.get(currentRecordPosition);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);


            return null;
        }
    }

    /**
     * checkActionState false lets copy-as-new bypass newActionEnabled, while the NEW privilege is
     * always checked. The new instance comes from the class's no-argument constructor, optionally
     * filled from the template by tryToCopyContent, and is always appended at the end of the list
     * regardless of the current position.
     */
    private boolean doNew(boolean checkActionState, Object template) {

        try {
            if (checkActionState == true && newActionEnabled == false) {
                return false;
            }

            if (EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW") == false) {
                EpbSimpleMessenger.showSimpleMessage("No Privilege");
                return false;
            }
            try {

                // Remembered so doCancel can return to the record the user was on; for example at
                // 3/5 the new instance becomes 6/6 and cancel returns to 3/5.
                backupPosition = currentRecordPosition;

                onHoldEntityInstance = controlledEntityClass.newInstance();
                if (template != null) {
                    EpbBeansUtility.tryToCopyContent(template, onHoldEntityInstance, true);
                }
                controlledRecKeyList.add(onHoldEntityInstance);
            } catch (InstantiationException ex) {
                Logger.getLogger(RecordNavigationToolBar.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // Reset because no instance was appended, so there is nothing for cancel to return
                // from.
                backupPosition = 0;
                return false;
            } catch (IllegalAccessException ex) {
                Logger.getLogger(RecordNavigationToolBar.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                backupPosition = 0;
                return false;
            }

            // doGotoLast refreshes the goto buttons and fires one event while the state is still
            // the previous one; changeActionState then switches the goto buttons off and the
            // second event reports NEW. In the reverse order the goto buttons would be re-enabled
            // by position during NEW.
            doGotoLast();

            changeActionState(RecordNavigationToolBarActionState.NEW);
            fireRecordNavigationToolBarEvent();

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Starts an edit from a fresh copy of the row read through getRemoteEntityBean rather than the
     * local store. System records are refused unless the ALLOWCHGSYS setting allows them; the
     * fresh instance then replaces the slot, the record is checked out, and only then is a copy
     * kept for cancel.
     */
    private boolean doEdit(boolean checkActionState) {

        try {

            if (checkActionState == true && editActionEnabled == false) {
                return false;
            }

            if (EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "UPDATE") == false) {
                EpbSimpleMessenger.showSimpleMessage("No Privilege");
                return false;
            }

            Object value = controlledRecKeyList.get(currentRecordPosition);
            BigDecimal recKey = null;
            if (value instanceof BigDecimal) {
                recKey = (BigDecimal) value;
            } else {
                // For any slot other than a BigDecimal the rec key string is read from the object
                // with parseRecKey.
                recKey = new BigDecimal(EpbBeansUtility.parseRecKey(value));
            }
            Object entityInstance = getRemoteEntityBean(controlledEntityClass, recKey);
            Character sysFlg = (Character) EpbBeansUtility.parse(entityInstance, "sysFlg", false);
            if (sysFlg != null && sysFlg.equals('Y')) {
                // A record with sysFlg 'Y' can still be edited when the ALLOWCHGSYS setting is
                // exactly "Y"; null or any other value refuses.
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ALLOWCHGSYS");
                if (!"Y".equals(setting)) {
                    EpbSimpleMessenger.showSimpleMessage("Can not update the system controlled record");
                    return false;
                }
            }

            // The slot is replaced before checkout so the check-out sends the fresh instance's rec
            // key and time stamp; the replacement stays even when checkout fails.
            controlledRecKeyList.set(currentRecordPosition, entityInstance);

            if (checkout() == false) {
                // no lock is acquired
                changeActionState(RecordNavigationToolBarActionState.VIEW);

                return false;
            }
            try {
                // keep a copy of the record so that cancel can restore it
                onHoldEntityInstance = controlledEntityClass.newInstance();
                // The copy is made after the check-out from the fetched instance, and doCancel
                // puts it back into the slot to discard the user's changes.
                EpbBeansUtility.copyContent(entityInstance, onHoldEntityInstance);
            } catch (InstantiationException ex) {
                Logger.getLogger(RecordNavigationToolBar.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return false;
            } catch (IllegalAccessException ex) {
                Logger.getLogger(RecordNavigationToolBar.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return false;
            }
            changeActionState(RecordNavigationToolBarActionState.EDIT);
            fireRecordNavigationToolBarEvent();

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    private boolean synchCurrentRecord() {
        try {
            Object object = controlledRecKeyList.get(currentRecordPosition);
            BigDecimal recKey = null;
            if (object instanceof BigDecimal) {
                recKey = (BigDecimal) object;
            } else {
                recKey = new BigDecimal(EpbBeansUtility.parseRecKey(object));
            }

            String tableName = EpbBeansUtility.parseTableAnnotation(controlledEntityClass);
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;

            OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, 1, 0);
            if (oracleCachedRowSet == null || oracleCachedRowSet.size() != 1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBABA", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            oracleCachedRowSet.next();
            Vector vector = new Vector();

            for (int x = 1; x <= oracleCachedRowSet.getMetaData().getColumnCount(); x++) {
                Object value = oracleCachedRowSet.getObject(x);
                vector.add(value);
            }
            Object remoteResult = EpbBeansUtility.buildEntityInstance(controlledEntityClass, oracleCachedRowSet.getMetaData(), vector);
            EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(remoteResult));

            controlledRecKeyList.set(currentRecordPosition, remoteResult);

            EpbBeansUtility.copyContent(remoteResult, onHoldEntityInstance);

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * The rec key and time stamp come from the current slot, a BigDecimal slot being resolved
     * through the local store first, and are sent with the charset, site, user and the table name
     * from the entity class's table annotation. Only a reply whose message id is "OK" counts as
     * success; a null reply or any other id shows a message and returns false.
     */
    private boolean checkout() {
        try {
            String recKeyString = null;
            String timeStampString = null;
            Object value = controlledRecKeyList.get(currentRecordPosition);
            if (value instanceof BigDecimal) {
                Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, value);
                recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
                timeStampString = EpbBeansUtility.parseTimeStamp(entityInstance);

            } else {
                recKeyString = EpbBeansUtility.parseRecKey(value);
                timeStampString = EpbBeansUtility.parseTimeStamp(value);
            }
            // try to consume web service
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getUserId(),
                    EpbBeansUtility.parseTableAnnotation(controlledEntityClass),
                    recKeyString,
                    timeStampString);

            // A reply whose getMsgID() is null throws at equals and is handled by the catch below
            // as a failure.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            } else if (returnValueManager.getMsgID().equals("OK")) {
                return true;
            } else {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Same request and reply handling as checkout but through consumeCheckIn; doCancel calls it
     * after restoring the pre-edit copy into the slot.
     */
    private boolean checkin() {
        try {
            String recKeyString = null;
            String timeStampString = null;
            Object value = controlledRecKeyList.get(currentRecordPosition);
            if (value instanceof BigDecimal) {
                Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, value);
                recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
                timeStampString = EpbBeansUtility.parseTimeStamp(entityInstance);

            } else {
                recKeyString = EpbBeansUtility.parseRecKey(value);
                timeStampString = EpbBeansUtility.parseTimeStamp(value);
            }
            // try to consume web service
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getUserId(),
                    EpbBeansUtility.parseTableAnnotation(controlledEntityClass),
                    recKeyString,
                    timeStampString);

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            } else if (returnValueManager.getMsgID().equals("OK")) {
                return true;
            } else {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * The remote delete runs first; only on "OK" is the entity removed from the local store, and
     * the result of that removal is returned, so doDelete drops the slot from the list only when
     * both steps succeed.
     */
    private boolean delete() {
        try {

            String recKeyString = null;
            String timeStampString = null;
            Object value = controlledRecKeyList.get(currentRecordPosition);
            if (value instanceof BigDecimal) {
                Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, value);
                recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
                timeStampString = EpbBeansUtility.parseTimeStamp(entityInstance);

            } else {
                recKeyString = EpbBeansUtility.parseRecKey(value);
                timeStampString = EpbBeansUtility.parseTimeStamp(value);
            }
            // try to consume web service
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDelete(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getUserId(),
                    EpbBeansUtility.parseTableAnnotation(controlledEntityClass),
                    recKeyString,
                    timeStampString);

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            } else if (returnValueManager.getMsgID().equals("OK") == false) {

                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            // A BigDecimal slot is looked up again here to pass the entity itself to the local
            // removal.
            if (value instanceof BigDecimal) {
                Object entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, value);
                return EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(entityInstance));

            } else {
                return EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(value));
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Uploads the whole entity through UploadDataFormatter with no table name, rec key or time
     * stamp. On "OK" the rec key, time stamp and create date from the reply are written into the
     * same entity object held in the list, which is then stored locally; a false at any step makes
     * doSave fail and stay in NEW.
     */
    private boolean insert() {
        try {

            Object value = controlledRecKeyList.get(currentRecordPosition);
            Object entityInstance = (value instanceof BigDecimal) ? EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, value) : value;


            // try to consume web service
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeInsert(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getUserId(),
                    UploadDataFormatter.format(entityInstance));

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            } else if (returnValueManager.getMsgID().equals("OK") == false) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            // pull the recKey, timeStamp and create date into the record
            String recKey = returnValueManager.getRecKey();
            String timeStamp = returnValueManager.getTimestamp();
            String createDateString = returnValueManager.getCreateDate();
            // The create date is parsed with the pattern yyyy-MM-dd HH:mm:ss; a null string leaves
            // both dates null, and a string in another format throws ParseException, which is
            // caught below so insert returns false.
            Date createDate = (createDateString == null) ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDateString);

            EpbBeansUtility.injectRecKey(entityInstance, recKey);
            EpbBeansUtility.injectTimeStamp(entityInstance, timeStamp);

            // A new record has not been updated yet, so creator and last updater are both the
            // current user and both dates are the create date from the reply.
            EpbBeansUtility.injectCreateUserId(entityInstance, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectCreateDate(entityInstance, createDate);

            EpbBeansUtility.injectLastupdateUserId(entityInstance, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectLastupdate(entityInstance, createDate);



            // keep the entity instance into local cache
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(entityInstance)) == false) {
                // A false from the local store makes doSave return false and stay in NEW even
                // though the reply was "OK".
                return false;
            }
            return true;
        } catch (Throwable throwable) {

            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);


            return false;
        }
    }

    /**
     * Sends the rec key and time stamp the entity holds before the call together with the
     * formatted entity. On "OK" the new time stamp and last update from the reply are written into
     * the same instance, which is then merged into the local store rather than persisted as in
     * insert.
     */
    private boolean update() {
        try {
            Object entityInstance = null;
            String recKeyString = null;
            String timeStampString = null;
            Object value = controlledRecKeyList.get(currentRecordPosition);
            if (value instanceof BigDecimal) {
                entityInstance = EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, value);
                recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
                timeStampString = EpbBeansUtility.parseTimeStamp(entityInstance);

            } else {
                entityInstance = value;
                recKeyString = EpbBeansUtility.parseRecKey(value);
                timeStampString = EpbBeansUtility.parseTimeStamp(value);
            }

            // try to consume web service
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUpdate(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getUserId(),
                    EpbBeansUtility.parseTableAnnotation(controlledEntityClass),
                    recKeyString,
                    timeStampString,
                    UploadDataFormatter.format(entityInstance));

            if (returnValueManager == null) {

                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            } else if (returnValueManager.getMsgID().equals("OK") == false) {

                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            // pull the timeStamp and last update date into the record
            String timeStamp = returnValueManager.getTimestamp();
            // Storing the time stamp from the reply means the next update, check-out or check-in
            // sends the value returned by this update.
            EpbBeansUtility.injectTimeStamp(entityInstance, timeStamp);

            String lastupdateString = returnValueManager.getLastUpDate();
            // Same date pattern as in insert; a null string sets the last update date to null and
            // another format ends in the catch below.
            Date lastupdate = (lastupdateString == null) ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastupdateString);

            EpbBeansUtility.injectLastupdateUserId(entityInstance, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectLastupdate(entityInstance, lastupdate);


            // keep the entity instance into local cache
            if (EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(entityInstance)) == false) {
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Looks up the entity in the local store only; an exception is shown and yields null, which
     * getEntityBean treats as not found.
     */
    private Object getLocalEntityBean(Class controlledEntityClass, BigDecimal recKey) {

        try {
            return EpbApplicationUtility.findEntityBeanWithRecKey(controlledEntityClass, recKey);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Builds a query of the form SELECT * FROM table WHERE REC_KEY = key, with the table name from
     * the entity class's annotation, and requires exactly one row. A null result or any other row
     * count shows the MSG_ID_1 message and returns null. The row's values are copied into a Vector
     * in column order and turned into an entity with the row metadata, then persisted locally,
     * ignoring that call's result, and returned.
     */
    private Object getRemoteEntityBean(Class controlledEntityClass, BigDecimal recKey) {

        try {
            String tableName = EpbBeansUtility.parseTableAnnotation(controlledEntityClass);
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;

            OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, 1, 0);
            if (oracleCachedRowSet == null || oracleCachedRowSet.size() != 1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBABA", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return null;
            }
            oracleCachedRowSet.next();
            Vector vector = new Vector();

            // JDBC columns are numbered from 1, so the loop runs from 1 up to and including the
            // column count.
            for (int x = 1; x <= oracleCachedRowSet.getMetaData().getColumnCount(); x++) {
                Object value = oracleCachedRowSet.getObject(x);
                vector.add(value);
            }
            Object remoteResult = EpbBeansUtility.buildEntityInstance(controlledEntityClass, oracleCachedRowSet.getMetaData(), vector);
            EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(remoteResult));
            return remoteResult;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * The local store is tried first; the remote query runs only when the local lookup returns
     * null, including when it failed with an exception.
     */
    private Object getEntityBean(Class controlledEntityClass, BigDecimal recKey) {

        try {
            Object local = getLocalEntityBean(controlledEntityClass, recKey);
            if (local != null) {
                return local;
            }

            return getRemoteEntityBean(controlledEntityClass, recKey);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    public Class getControlledEntityClass() {
        return controlledEntityClass;
    }

    /**
     * Returns the same list the toolbar changes, not a copy; entries may still be rec keys or
     * Vectors until they have been visited.
     */
    public List<Object> getControlledEntityInstances() {
        return controlledRecKeyList;
    }

    public RecordNavigationToolBarActionState getCurrentActionState() {
        return currentActionState;
    }

    public int getCurrentRecordPosition() {
        return currentRecordPosition;
    }

    public boolean isEditActionEnabled() {
        return editActionEnabled;
    }

    /**
     * The button follows the flag alone, even in NEW or EDIT where changeActionState keeps it off;
     * the next changeActionState call brings it back in line. The same holds for the other two
     * setters.
     */
    public void setEditActionEnabled(boolean editActionEnabled) {
        this.editActionEnabled = editActionEnabled;

        editButton.setEnabled(editActionEnabled);
    }

    public boolean isNewActionEnabled() {
        return newActionEnabled;
    }

    public void setNewActionEnabled(boolean newActionEnabled) {
        this.newActionEnabled = newActionEnabled;

        newButton.setEnabled(newActionEnabled);
    }

    public boolean isDeleteActionEnabled() {
        return deleteActionEnabled;
    }

    public void setDeleteActionEnabled(boolean deleteActionEnabled) {
        this.deleteActionEnabled = deleteActionEnabled;

        deleteButton.setEnabled(deleteActionEnabled);
    }
    /**
     * Listeners, in registration order, that synchronize, validate and receive events.
     */
    private ArrayList<RecordNavigationToolBarListener> listeners = new ArrayList<RecordNavigationToolBarListener>();
    /**
     * In NEW the blank instance appended to the list; in EDIT a copy of the record as fetched
     * before editing; set back to null after a save or cancel.
     */
    private Object onHoldEntityInstance = null;
    /**
     * Position before New was pressed, restored by doCancel in NEW.
     */
    private int backupPosition = 0;
    private Class controlledEntityClass = null;
    /**
     * Records being navigated, a mix of BigDecimal rec keys, Vectors and entity objects; slots are
     * replaced by entities as they are visited or edited.
     */
    private List<Object> controlledRecKeyList = null;
    private int currentRecordPosition = 0;
    /**
     * VIEW until prepare or an action changes it.
     */
    private RecordNavigationToolBarActionState currentActionState = RecordNavigationToolBarActionState.VIEW;
    /**
     * The three action flags start true; each gates its button in VIEW and its public action
     * method.
     */
    private boolean newActionEnabled = true;
    private boolean editActionEnabled = true;
    private boolean deleteActionEnabled = true;
    /**
     * Must be set before new, edit or delete, since the privilege checks read the user, location
     * and application code from it; while it is null those actions end in a caught
     * NullPointerException.
     */
    private ApplicationHomeVariable applicationHomeVariable;

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public void setApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public JButton cancelButton;
    public JButton copyAsNewButton;
    public JButton deleteButton;
    public JButton editButton;
    public JButton exitButton;
    /**
     * A non-editable, disabled, borderless text field placed between the exit button and the
     * navigation controls; in the toolbar's box layout it takes the spare width, pushing the
     * navigation controls to the right.
     */
    public JTextField glue;
    public JButton gotoFirstButton;
    public JButton gotoLastButton;
    public JButton gotoNextButton;
    public JButton gotoPreviousButton;
    public JButton newButton;
    public JTextField positionTextField;
    public JButton saveAndNewButton;
    public JButton saveButton;
    public JSeparator separator0;
    public JToolBar.Separator separator1;
    public JToolBar.Separator separator2;
    public JToolBar.Separator separator3;
    public JToolBar.Separator separator4;
    public JToolBar.Separator separator5;
    public JToolBar toolBar;

    /**
     * Builds the components; outside design time, as reported by Beans.isDesignTime, the current
     * user's UI properties are applied to the panel.
     */
    public RecordNavigationToolBar() {
        initComponents();

        if (Beans.isDesignTime() == false) {
            EpbApplicationUtility.applyUiProperties(EpbSharedObjects.getUserId(), this);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        toolBar = new JToolBar();
        saveButton = new JButton();
        saveAndNewButton = new JButton();
        separator1 = new JToolBar.Separator();
        newButton = new JButton();
        editButton = new JButton();
        separator2 = new JToolBar.Separator();
        copyAsNewButton = new JButton();
        separator5 = new JToolBar.Separator();
        cancelButton = new JButton();
        separator3 = new JToolBar.Separator();
        deleteButton = new JButton();
        separator4 = new JToolBar.Separator();
        exitButton = new JButton();
        glue = new JTextField();
        gotoFirstButton = new JButton();
        gotoPreviousButton = new JButton();
        positionTextField = new JTextField();
        gotoNextButton = new JButton();
        gotoLastButton = new JButton();
        separator0 = new JSeparator();

        setOpaque(false);

        // Not floatable, so the toolbar cannot be dragged out of the panel.
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setMinimumSize(new Dimension(232, 25));
        toolBar.setOpaque(false);
        // Fixed height of 25 pixels, matching the toolbar row in the group layout below, with a
        // minimum width of 232.
        toolBar.setPreferredSize(new Dimension(100, 25));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/save.gif"))); // NOI18N
        saveButton.setToolTipText("Save");
        saveButton.setFocusable(false);
        saveButton.setHorizontalTextPosition(SwingConstants.CENTER);
        saveButton.setMargin(new Insets(2, 30, 2, 30));
        saveButton.setMaximumSize(new Dimension(23, 23));
        saveButton.setMinimumSize(new Dimension(23, 23));
        saveButton.setName("saveButton"); // NOI18N
        saveButton.setOpaque(false);
        saveButton.setPreferredSize(new Dimension(23, 23));
        saveButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        toolBar.add(saveButton);

        saveAndNewButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/saveandnew.png"))); // NOI18N
        saveAndNewButton.setToolTipText("Save And New");
        saveAndNewButton.setFocusable(false);
        saveAndNewButton.setHorizontalTextPosition(SwingConstants.CENTER);
        saveAndNewButton.setMargin(new Insets(2, 30, 2, 30));
        saveAndNewButton.setMaximumSize(new Dimension(23, 23));
        saveAndNewButton.setMinimumSize(new Dimension(23, 23));
        saveAndNewButton.setName("saveButton"); // NOI18N
        saveAndNewButton.setOpaque(false);
        saveAndNewButton.setPreferredSize(new Dimension(23, 23));
        saveAndNewButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        saveAndNewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveAndNewButtonActionPerformed(evt);
            }
        });
        toolBar.add(saveAndNewButton);

        separator1.setName("separator1"); // NOI18N
        toolBar.add(separator1);

        newButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/new.gif"))); // NOI18N
        newButton.setToolTipText("New");
        newButton.setFocusable(false);
        newButton.setHorizontalTextPosition(SwingConstants.CENTER);
        newButton.setMargin(new Insets(2, 30, 2, 30));
        newButton.setMaximumSize(new Dimension(23, 23));
        newButton.setMinimumSize(new Dimension(23, 23));
        newButton.setName("newButton"); // NOI18N
        newButton.setOpaque(false);
        newButton.setPreferredSize(new Dimension(23, 23));
        newButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        newButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newButtonActionPerformed(evt);
            }
        });
        toolBar.add(newButton);

        editButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/edit.gif"))); // NOI18N
        editButton.setToolTipText("Edit");
        editButton.setFocusable(false);
        editButton.setHorizontalTextPosition(SwingConstants.CENTER);
        editButton.setMargin(new Insets(2, 30, 2, 30));
        editButton.setMaximumSize(new Dimension(23, 23));
        editButton.setMinimumSize(new Dimension(23, 23));
        editButton.setName("editButton"); // NOI18N
        editButton.setOpaque(false);
        editButton.setPreferredSize(new Dimension(23, 23));
        editButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        editButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });
        toolBar.add(editButton);

        separator2.setName("sparator2"); // NOI18N
        toolBar.add(separator2);

        copyAsNewButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/copyasnew.png"))); // NOI18N
        copyAsNewButton.setToolTipText("Copy As New");
        copyAsNewButton.setFocusable(false);
        copyAsNewButton.setHorizontalTextPosition(SwingConstants.CENTER);
        copyAsNewButton.setMaximumSize(new Dimension(23, 23));
        copyAsNewButton.setMinimumSize(new Dimension(23, 23));
        copyAsNewButton.setName("cancelButton"); // NOI18N
        copyAsNewButton.setOpaque(false);
        copyAsNewButton.setPreferredSize(new Dimension(23, 23));
        copyAsNewButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        copyAsNewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                copyAsNewButtonActionPerformed(evt);
            }
        });
        toolBar.add(copyAsNewButton);

        separator5.setName("sparator2"); // NOI18N
        toolBar.add(separator5);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/cancel.png"))); // NOI18N
        cancelButton.setToolTipText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setHorizontalTextPosition(SwingConstants.CENTER);
        cancelButton.setMaximumSize(new Dimension(23, 23));
        cancelButton.setMinimumSize(new Dimension(23, 23));
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.setOpaque(false);
        cancelButton.setPreferredSize(new Dimension(23, 23));
        cancelButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        toolBar.add(cancelButton);
        toolBar.add(separator3);

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/delete.gif"))); // NOI18N
        deleteButton.setToolTipText("Delete");
        deleteButton.setFocusable(false);
        deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
        deleteButton.setMargin(new Insets(2, 30, 2, 30));
        deleteButton.setMaximumSize(new Dimension(23, 23));
        deleteButton.setMinimumSize(new Dimension(23, 23));
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.setOpaque(false);
        deleteButton.setPreferredSize(new Dimension(23, 23));
        deleteButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        toolBar.add(deleteButton);
        toolBar.add(separator4);

        exitButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/exit.png"))); // NOI18N
        exitButton.setToolTipText("Exit");
        exitButton.setFocusable(false);
        exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        exitButton.setMargin(new Insets(2, 30, 2, 30));
        exitButton.setMaximumSize(new Dimension(23, 23));
        exitButton.setMinimumSize(new Dimension(23, 23));
        exitButton.setName("exitButton"); // NOI18N
        exitButton.setOpaque(false);
        exitButton.setPreferredSize(new Dimension(23, 23));
        exitButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });
        toolBar.add(exitButton);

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

        gotoFirstButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotofirst.png"))); // NOI18N
        gotoFirstButton.setToolTipText("First");
        gotoFirstButton.setFocusable(false);
        gotoFirstButton.setHorizontalTextPosition(SwingConstants.CENTER);
        gotoFirstButton.setMaximumSize(new Dimension(23, 23));
        gotoFirstButton.setMinimumSize(new Dimension(23, 23));
        gotoFirstButton.setName("gotoFirstButton"); // NOI18N
        gotoFirstButton.setOpaque(false);
        gotoFirstButton.setPreferredSize(new Dimension(23, 23));
        gotoFirstButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        gotoFirstButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gotoFirstButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoFirstButton);

        gotoPreviousButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotoprevious.png"))); // NOI18N
        gotoPreviousButton.setToolTipText("Previous");
        gotoPreviousButton.setFocusable(false);
        gotoPreviousButton.setHorizontalTextPosition(SwingConstants.CENTER);
        gotoPreviousButton.setMaximumSize(new Dimension(23, 23));
        gotoPreviousButton.setMinimumSize(new Dimension(23, 23));
        gotoPreviousButton.setName("gotoPreviousButton"); // NOI18N
        gotoPreviousButton.setOpaque(false);
        gotoPreviousButton.setPreferredSize(new Dimension(23, 23));
        gotoPreviousButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        gotoPreviousButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gotoPreviousButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoPreviousButton);

        positionTextField.setEditable(false);
        // The position field is fixed at 60 pixels wide, enough for texts such as "123/456", and
        // is read-only; only refreshNavigationState writes it.
        positionTextField.setFont(new Font("Arial", Font.BOLD, 12));
        positionTextField.setHorizontalAlignment(SwingConstants.CENTER);
        positionTextField.setToolTipText("Current Position");
        positionTextField.setFocusable(false);
        positionTextField.setMaximumSize(new Dimension(60, 23));
        positionTextField.setMinimumSize(new Dimension(60, 23));
        positionTextField.setName("positionTextField"); // NOI18N
        positionTextField.setPreferredSize(new Dimension(60, 23));
        toolBar.add(positionTextField);

        gotoNextButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotonext.png"))); // NOI18N
        gotoNextButton.setToolTipText("Next");
        gotoNextButton.setFocusable(false);
        gotoNextButton.setHorizontalTextPosition(SwingConstants.CENTER);
        gotoNextButton.setMaximumSize(new Dimension(23, 23));
        gotoNextButton.setMinimumSize(new Dimension(23, 23));
        gotoNextButton.setName("gotoNextButton"); // NOI18N
        gotoNextButton.setOpaque(false);
        gotoNextButton.setPreferredSize(new Dimension(23, 23));
        gotoNextButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        gotoNextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gotoNextButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoNextButton);

        gotoLastButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbrnt/ui/resources/gotolast.png"))); // NOI18N
        gotoLastButton.setToolTipText("Last");
        gotoLastButton.setFocusable(false);
        gotoLastButton.setHorizontalTextPosition(SwingConstants.CENTER);
        gotoLastButton.setMaximumSize(new Dimension(23, 23));
        gotoLastButton.setMinimumSize(new Dimension(23, 23));
        gotoLastButton.setName("gotoLastButton"); // NOI18N
        gotoLastButton.setOpaque(false);
        gotoLastButton.setPreferredSize(new Dimension(23, 23));
        gotoLastButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        gotoLastButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gotoLastButtonActionPerformed(evt);
            }
        });
        toolBar.add(gotoLastButton);

        // The toolbar sits on top at a fixed 25 pixel height with separator0 directly under it and
        // no gap; both stretch horizontally from a default width of 467.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
            .addComponent(separator0, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator0, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }

    /**
     * Each handler ignores the event and calls the matching public method, so a call from code
     * behaves the same as a click.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        doSave();
    }

    private void newButtonActionPerformed(ActionEvent evt) {
        doNew();
    }

    private void editButtonActionPerformed(ActionEvent evt) {
        doEdit();
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        doDelete();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancel();
    }

    private void gotoFirstButtonActionPerformed(ActionEvent evt) {
        doGotoFirst();
    }

    private void gotoPreviousButtonActionPerformed(ActionEvent evt) {
        doGotoPrevious();
    }

    private void gotoNextButtonActionPerformed(ActionEvent evt) {
        doGotoNext();
    }

    private void gotoLastButtonActionPerformed(ActionEvent evt) {
        doGotoLast();
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
        doExit();
    }

    /**
     * Runs doSaveAndNew, which starts a new record only after a successful save.
     */
    private void saveAndNewButtonActionPerformed(ActionEvent evt) {
        doSaveAndNew();
    }

    /**
     * Runs doCopyAsNew, which saves first when the toolbar is in NEW or EDIT.
     */
    private void copyAsNewButtonActionPerformed(ActionEvent evt) {
        doCopyAsNew();
    }
}

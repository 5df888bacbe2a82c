/*
 * Checks that the Header, Detail and Simple toolbars each turn a button click into calls on their
 * listener adapter, and that the header toolbar's availability and document-status setters enable
 * the expected buttons. Each test builds its toolbar on the event dispatch thread through
 * SwingTesting.onEdt and attaches a Mockito spy of the matching adapter, so the real adapter code
 * runs while its calls are recorded. Buttons are then clicked through SwingTesting, which returns
 * the texts of any dialogs shown. assertDispatched reaches the buttons and getAction by
 * reflection, so it needs both to be public. The last test shows a stored EP_MSG row replacing a
 * button's default tooltip.
 */
package com.solrolin.epbrnt.ui;

import static com.solrolin.epbrnt.ui.SwingTesting.click;
import static com.solrolin.epbrnt.ui.SwingTesting.onEdt;
import static com.solrolin.epbrnt.ui.SwingTesting.run;
import static com.solrolin.epbrnt.ui.SwingTesting.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;

import com.solrolin.epbrnt.event.DetailRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.event.SimpleRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.example.RecordNavigationToolBarExample;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.invocation.Invocation;

class EventToolBarsTest {

    @BeforeEach
    void signIn() throws Exception {
        // EP_MSG is emptied before every test, so the row the tooltip test inserts cannot change
        // the tooltips of a toolbar built in a later test.
        sql("DELETE FROM EP_MSG");
        RecordNavigationToolBarExample.prepareServer();
    }

    @Test
    void headerButtonsFireTheirActionThroughTheAdapter() throws Exception {
        // onEdt fails the test if building the toolbar shows any dialog.
        HeaderRecordNavigationToolBar toolBar = onEdt(HeaderRecordNavigationToolBar::new);
        // A spy rather than a plain mock, so the adapter's own methods still run while Mockito
        // records each call and its arguments.
        HeaderRecordNavigationToolBarAdapter adapter = spy(new HeaderRecordNavigationToolBarAdapter());
        toolBar.addHeaderRecordNavigationToolBarListener(adapter);
        // Each string is one row for assertDispatched: the public button field, the name getAction
        // must return after the click, and the adapter method that must be called second.
        assertDispatched(toolBar, adapter, "saveButton SAVE saveActionPerformed", "newButton NEW newActionPerformed",
                "editButton EDIT editActionPerformed", "cancelButton CANCEL cancelActionPerformed", "printButton PRINT printActionPerformed",
                "exitButton EXIT exitActionPerformed", "transferButton TRANSFER transferActionPerformed",
                "generalInputButton GENERAL_INPUT generalInputActionPerformed", "backToBackButton BACK_TO_BACK backToBackActionPerformed",
                "refreshButton REFRESH refreshActionPerformed", "cartButton CART cartActionPerformed", "gotoFirstButton FIRST firstActionPerformed",
                "gotoLastButton LAST lastActionPerformed", "gotoNextButton NEXT nextActionPerformed", "gotoPreviousButton PREVIOUS previousActionPerformed");
    }

    @Test
    void detailButtonsFireTheirActionThroughTheAdapter() throws Exception {
        DetailRecordNavigationToolBar toolBar = onEdt(DetailRecordNavigationToolBar::new);
        DetailRecordNavigationToolBarAdapter adapter = spy(new DetailRecordNavigationToolBarAdapter());
        toolBar.addDetailRecordNavigationToolBarListener(adapter);
        // The detail adapter's action methods are named doNew, doDelete and so on, not like the
        // header and simple adapters' ...ActionPerformed.
        assertDispatched(toolBar, adapter, "newButton NEW doNew", "deleteButton DELETE doDelete", "exitButton EXIT doExit",
                "gotoFirstButton FIRST doGotoFirst", "gotoPreviousButton PREVIOUS doGotoPrevious", "gotoNextButton NEXT doGotoNext",
                "gotoLastButton LAST doGotoLast");
    }

    @Test
    void simpleButtonsFireTheirActionThroughTheAdapter() throws Exception {
        SimpleRecordNavigationToolBar toolBar = onEdt(SimpleRecordNavigationToolBar::new);
        SimpleRecordNavigationToolBarAdapter adapter = spy(new SimpleRecordNavigationToolBarAdapter());
        toolBar.addSimpleRecordNavigationToolBarListener(adapter);
        assertDispatched(toolBar, adapter, "saveButton SAVE saveActionPerformed", "newButton NEW newActionPerformed",
                "editButton EDIT editActionPerformed", "cancelButton CANCEL cancelActionPerformed", "refreshButton REFRESH refreshActionPerformed",
                "deleteButton DELETE deleteActionPerformed", "gotoFirstButton FIRST firstActionPerformed",
                "gotoPreviousButton PREVIOUS previousActionPerformed", "gotoNextButton NEXT nextActionPerformed",
                "gotoLastButton LAST lastActionPerformed", "exitButton EXIT exitActionPerformed");
    }

    /**
     * Each row: the button's field, the action its event names, the adapter method that action calls.
     */
    private static void assertDispatched(JComponent toolBar, Object adapter, String... rows) throws Exception {
        // The rows are checked one click at a time against the same toolbar and spy.
        for (String row : rows) {
            // "saveButton SAVE saveActionPerformed" splits into field saveButton, action SAVE and
            // method saveActionPerformed.
            String[] expected = row.split(" ");
            // Forgets the previous row's calls, so the count below covers only this click.
            clearInvocations(adapter);
            // getField finds only public fields, so a button kept in a private field fails here
            // with NoSuchFieldException; the empty list means the click showed no dialog.
            assertEquals(List.of(), click((JButton) toolBar.getClass().getField(expected[0]).get(toolBar)));
            List<String> called = new ArrayList<>();
            for (Invocation invocation : mockingDetails(adapter).getInvocations()) {
                called.add(invocation.getMethod().getName());
            }
            // One click must reach the adapter exactly twice: some first method, then the action's
            // own method; the row and the calls are part of the failure message.
            assertEquals(2, called.size(), row + ": " + called);
            // The first recorded call's first argument must be an EventObject whose source is the
            // toolbar itself.
            EventObject event = (EventObject) mockingDetails(adapter).getInvocations().iterator().next().getArgument(0);
            assertEquals(toolBar, event.getSource());
            // getAction is read after the click, so it checks the action the toolbar recorded for
            // this button, compared through its toString.
            assertEquals(expected[1], toolBar.getClass().getMethod("getAction").invoke(toolBar).toString(), row);
            // Only the second call's name is checked; for saveButton that must be
            // saveActionPerformed.
            assertEquals(expected[2], called.get(1), row);
        }
    }

    @Test
    void headerComponentAvailabilityEnablesExactlyItsButtons() throws Exception {
        HeaderRecordNavigationToolBar toolBar = onEdt(HeaderRecordNavigationToolBar::new);
        // true and false give two different button sets: edit is enabled only with false, save
        // only with true.
        run(() -> toolBar.setSpecifiedComponentAvailability(true));
        // Set equality ignores the set's kind, so this matches the TreeSet below and fails when
        // any other public JButton is enabled.
        assertEquals(Set.of("saveButton", "transferButton", "cartButton", "newButton", "cancelButton", "printButton", "exitButton",
                "generalInputButton", "backToBackButton"), enabledButtons(toolBar));
        run(() -> toolBar.setSpecifiedComponentAvailability(false));
        assertEquals(Set.of("newButton", "editButton", "printButton", "exitButton", "refreshButton", "generalInputButton", "backToBackButton",
                "gotoFirstButton", "gotoLastButton", "gotoNextButton", "gotoPreviousButton", "cartButton"), enabledButtons(toolBar));
    }

    private static Set<String> enabledButtons(JComponent toolBar) throws IllegalAccessException {
        // Kept sorted so a failing comparison lists the names in order.
        Set<String> enabled = new TreeSet<>();
        // getFields lists only public fields, inherited ones included, so buttons in non-public
        // fields are never counted.
        for (Field field : toolBar.getClass().getFields()) {
            // The type must be exactly JButton; a field declared as a JButton subclass is skipped,
            // and a null field throws.
            if (field.getType().equals(JButton.class) && ((JButton) field.get(toolBar)).isEnabled()) {
                enabled.add(field.getName());
            }
        }
        return enabled;
    }

    @Test
    void headerDocumentStatusRulesDisableEditInViewModeForStatusesThatDoNotAllowIt() throws Exception {
        HeaderRecordNavigationToolBar toolBar = onEdt(HeaderRecordNavigationToolBar::new);
        // false puts the toolbar in the mode where edit is enabled, which the status checks below
        // then turn off or keep.
        run(() -> toolBar.setSpecifiedComponentAvailability(false));
        // An unknown status flag shows one dialog with this text.
        assertEquals(List.of("Status (\"Z\") is not supported"), run(() -> toolBar.setSpecifiedDocumentStatusFlg('Z')));
        // Status 'A' leaves edit enabled; 'E', below, disables it.
        assertEquals(List.of(), run(() -> toolBar.setSpecifiedDocumentStatusFlg('A')));
        assertTrue(toolBar.getEditButton().isEnabled());
        assertEquals(List.of(), run(() -> toolBar.setSpecifiedDocumentStatusFlg('E')));
        assertFalse(toolBar.getEditButton().isEnabled());
    }

    @Test
    void aStoredMessageBecomesTheButtonsTooltip() throws Exception {
        // The row's MSG_ID is the button's field name, under charset en and application EPBRNT.
        sql("INSERT INTO EP_MSG (CHARSET, APP_CODE, MSG_ID, MSG) VALUES ('en', 'EPBRNT', 'deleteButton', 'Delete this line')");
        SimpleRecordNavigationToolBar toolBar = onEdt(SimpleRecordNavigationToolBar::new);
        // The toolbar is built after the insert, so its tooltip comes from the stored message.
        assertEquals("Delete this line", toolBar.getDeleteButton().getToolTipText());
        // Save has no stored row, so it keeps the tooltip "Save".
        assertEquals("Save", toolBar.getSaveButton().getToolTipText());
    }
}

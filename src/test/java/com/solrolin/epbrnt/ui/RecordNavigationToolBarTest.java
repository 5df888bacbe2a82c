/*
 * Drives RecordNavigationToolBar's record jobs by clicking the buttons of the example frame:
 * navigation, new, edit, save, cancel, delete, save-and-new, copy-as-new and exit. Each test then
 * checks what the screen shows and what the EXAMPLE_ITEM and EP_REC_LOCK tables hold. Before each
 * test the tables are reset and prepareServer stores the records Apple, Banana and Cherry; the
 * example opens on the first of their keys. Clicks go through SwingTesting, which runs them on the
 * event dispatch thread, answers their dialogs and returns the dialogs' messages, so an empty list
 * means no dialog appeared. Each refusal is checked by its exact message and by the state,
 * position and row count staying as they were.
 */
package com.solrolin.epbrnt.ui;

import static com.solrolin.epbrnt.ui.RecordNavigationToolBar.RecordNavigationToolBarActionState.EDIT;
import static com.solrolin.epbrnt.ui.RecordNavigationToolBar.RecordNavigationToolBarActionState.NEW;
import static com.solrolin.epbrnt.ui.RecordNavigationToolBar.RecordNavigationToolBarActionState.VIEW;
import static com.solrolin.epbrnt.ui.SwingTesting.click;
import static com.solrolin.epbrnt.ui.SwingTesting.onEdt;
import static com.solrolin.epbrnt.ui.SwingTesting.query;
import static com.solrolin.epbrnt.ui.SwingTesting.run;
import static com.solrolin.epbrnt.ui.SwingTesting.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrolin.epbrnt.example.RecordNavigationToolBarExample;
import com.solrolin.epbrnt.example.RecordNavigationToolBarExample.Item;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The record jobs, run through the toolbar as the example wires it, against the stand-in server.
 */
class RecordNavigationToolBarTest {

    /**
     * The three keys prepareServer returned, in the order Apple, Banana, Cherry; they are
     * BigDecimals, as the cast in the prepare test needs.
     */
    private List<Object> keys;
    private RecordNavigationToolBarExample example;
    private RecordNavigationToolBar bar;

    @BeforeEach
    void openExample() throws Exception {
        // Drops the table and empties the privilege, lock, setting and message tables, because
        // tests remove privileges, add locks, settings and system flags, and these must not carry
        // over into the next test.
        sql("DROP TABLE IF EXISTS EXAMPLE_ITEM", "DELETE FROM EP_USER_PRIV", "DELETE FROM EP_REC_LOCK", "DELETE FROM EP_APP_SETTING", "DELETE FROM EP_MSG");
        keys = RecordNavigationToolBarExample.prepareServer("Apple", "Banana", "Cherry");
        // The example gets its own copy of the list, so keys still holds the three server keys in
        // order whatever the toolbar does with its list.
        example = onEdt(() -> new RecordNavigationToolBarExample(new ArrayList<>(keys)));
        bar = example.recordNavigationToolBar;
    }

    @AfterEach
    void closeExample() throws Exception {
        // Disposing on the event dispatch thread closes the frame each test opened.
        run(example.frame::dispose);
    }

    private Item current() {
        // Throws ClassCastException if the toolbar's current instance is not an Item.
        return (Item) bar.getCurrentEntityInstance();
    }

    private Object column(String column, Object recKey) throws Exception {
        // REC_KEY is put in unquoted, as a number; when no row has that key, query gives null,
        // which the delete test relies on.
        return query("SELECT " + column + " FROM EXAMPLE_ITEM WHERE REC_KEY = " + recKey);
    }

    private void assertShown(String position, String name, RecordNavigationToolBar.RecordNavigationToolBarActionState state) {
        // The position reads current/total, 1-based, for example "2/3" on Banana.
        assertEquals(position, bar.positionTextField.getText());
        assertEquals(name, example.nameField.getText());
        assertEquals(state, bar.getCurrentActionState());
    }

    @Test
    void prepareShowsTheFirstOfRecordsGivenAsKeysVectorRowsOrEntities() throws Exception {
        // The same three records given two other ways: as Vector rows whose first element is the
        // key, and as Item entities whose names differ from the server's.
        List<Object> vectors = new ArrayList<>();
        List<Object> entities = new ArrayList<>();
        for (Object key : keys) {
            vectors.add(new Vector<>(List.of(key, "ignored")));
            Item item = new Item();
            item.recKey = (BigDecimal) key;
            item.name = "Entity " + key;
            entities.add(item);
        }
        // Before prepare is called again, the example has already opened on the first key.
        assertShown("1/3", "Apple", VIEW);
        for (List<Object> recKeys : List.of(vectors, entities)) {
            // The name field is blanked first, so the assertion proves prepare itself filled it
            // in.
            run(() -> example.nameField.setText(""));
            assertEquals(List.of(), run(() -> bar.prepare(Item.class, recKeys, 0, VIEW)));
            // From vector rows the record is loaded by its key and shows the server's "Apple";
            // from entities the given Item is shown, named "Entity " plus the key.
            assertShown("1/3", recKeys == vectors ? "Apple" : "Entity " + keys.get(0), VIEW);
            // At the first record first and previous are disabled, while next and last stay
            // enabled.
            assertFalse(bar.gotoFirstButton.isEnabled() || bar.gotoPreviousButton.isEnabled());
            assertTrue(bar.gotoNextButton.isEnabled() && bar.gotoLastButton.isEnabled());
        }
    }

    @Test
    void navigationTurnsKeysIntoEntitiesFromTheLocalStoreElseTheServer() throws Exception {
        Item local = new Item();
        local.recKey = (BigDecimal) keys.get(2);
        local.name = "Cherry kept locally";
        // Puts a different Cherry in the local store under the server record's key, to show which
        // source navigation prefers.
        EpbApplicationUtility.persistEntityBeanWithRecKey(List.of(local));

        assertEquals(List.of(), click(bar.gotoLastButton));
        // The local copy's name is shown, not the server's "Cherry".
        assertShown("3/3", "Cherry kept locally", VIEW);
        // assertSame proves the toolbar holds the very instance that was stored locally, not a
        // copy.
        assertSame(local, bar.getControlledEntityInstances().get(2));
        assertFalse(bar.gotoNextButton.isEnabled() || bar.gotoLastButton.isEnabled());
        click(bar.gotoPreviousButton);
        // Banana has no local copy, so its server name is shown.
        assertShown("2/3", "Banana", VIEW);
        click(bar.gotoFirstButton);
        assertShown("1/3", "Apple", VIEW);
        click(bar.gotoNextButton);
        assertShown("2/3", "Banana", VIEW);
    }

    @Test
    void newThenSaveInsertsTheRecordThroughTheService() throws Exception {
        assertEquals(List.of(), click(bar.newButton));
        // New appends a blank record after the three, so the position becomes 4/4.
        assertShown("4/4", "", NEW);
        run(() -> example.nameField.setText("Durian"));
        assertEquals(List.of(), click(bar.saveButton));
        assertShown("4/4", "Durian", VIEW);
        Item saved = current();
        assertEquals("Durian", column("NAME", saved.recKey));
        // After saving, the entity carries the time stamp the server stored, which a later edit
        // will be checked against.
        assertEquals(column("TIME_STAMP", saved.recKey), saved.timeStamp);
        assertEquals("DEMO", saved.createUserId);
        assertEquals("DEMO", column("CREATE_USER_ID", saved.recKey));
        // Millisecond values are compared because the column is read as java.sql.Timestamp, and
        // Timestamp.equals is false against any object that is not a Timestamp.
        assertEquals(((Timestamp) column("CREATE_DATE", saved.recKey)).getTime(), saved.createDate.getTime());
    }

    @Test
    void newIsRefusedWithoutPrivilegeAndSaveWhenValidationFails() throws Exception {
        // Only the NEW privilege is removed; the others stay.
        sql("DELETE FROM EP_USER_PRIV WHERE PRIV_ID = 'NEW'");
        assertEquals(List.of("No Privilege"), click(bar.newButton));
        assertShown("1/3", "Apple", VIEW);

        // Gives the privilege back as user DEMO, location HQ, application EXAMPLE.
        sql("INSERT INTO EP_USER_PRIV VALUES ('DEMO', 'HQ', 'EXAMPLE', 'NEW')");
        click(bar.newButton);
        // Saving with an empty name shows this message and keeps the record in NEW at 4/4 with
        // nothing inserted; the count column comes back as a Long.
        assertEquals(List.of("Name is required"), click(bar.saveButton));
        assertShown("4/4", "", NEW);
        assertEquals(3L, query("SELECT COUNT(*) FROM EXAMPLE_ITEM"));
    }

    @Test
    void editLocksTheRecordAndSaveUpdatesItAndReleasesTheLock() throws Exception {
        assertEquals(List.of(), click(bar.editButton));
        assertShown("1/3", "Apple", EDIT);
        // The lock table's REC_KEY is compared as quoted text, unlike EXAMPLE_ITEM's.
        assertEquals("DEMO", query("SELECT USER_ID FROM EP_REC_LOCK WHERE REC_KEY = '" + keys.get(0) + "'"));

        run(() -> example.nameField.setText("Apricot"));
        assertEquals(List.of(), click(bar.saveButton));
        assertShown("1/3", "Apricot", VIEW);
        assertEquals("Apricot", column("NAME", keys.get(0)));
        assertEquals(column("TIME_STAMP", keys.get(0)), current().timeStamp);
        // With no lock row, query gives null, so this shows the save removed the lock.
        assertNull(query("SELECT USER_ID FROM EP_REC_LOCK"));
    }

    @Test
    void editIsRefusedForARecordLockedElsewhereASystemRecordOrWithoutPrivilege() throws Exception {
        // A lock held by user OTHER on Apple, so DEMO's edit must be refused.
        sql("INSERT INTO EP_REC_LOCK VALUES ('EXAMPLE_ITEM', '" + keys.get(0) + "', 'OTHER')");
        assertEquals(List.of("LOCKED: Record " + keys.get(0) + " of EXAMPLE_ITEM is locked by OTHER"), click(bar.editButton));
        assertShown("1/3", "Apple", VIEW);

        // Every row becomes system controlled once the foreign lock is gone.
        sql("DELETE FROM EP_REC_LOCK", "UPDATE EXAMPLE_ITEM SET SYS_FLG = 'Y'");
        assertEquals(List.of("Can not update the system controlled record"), click(bar.editButton));
        assertEquals(VIEW, bar.getCurrentActionState());
        // The ALLOWCHGSYS setting for application EXAMPLE lets a system-controlled record be
        // edited; cancel then releases the lock this edit took.
        sql("INSERT INTO EP_APP_SETTING VALUES ('EXAMPLE', 'ALLOWCHGSYS', 'Y')");
        assertEquals(List.of(), click(bar.editButton));
        assertEquals(EDIT, bar.getCurrentActionState());
        click(bar.cancelButton);

        // The system flag and the setting are still in place, so the refusal below comes from the
        // missing UPDATE privilege alone.
        sql("DELETE FROM EP_USER_PRIV WHERE PRIV_ID = 'UPDATE'");
        assertEquals(List.of("No Privilege"), click(bar.editButton));
        assertEquals(VIEW, bar.getCurrentActionState());
        // No lock is left: the refused edit took none and the cancel above released the earlier
        // one.
        assertNull(query("SELECT USER_ID FROM EP_REC_LOCK"));
    }

    @Test
    void saveIsRefusedWhenTheRecordChangedSinceItWasRead() throws Exception {
        click(bar.editButton);
        // Changes the stored time stamp behind the open edit, so it no longer matches the one the
        // entity was read with.
        sql("UPDATE EXAMPLE_ITEM SET TIME_STAMP = 'changed elsewhere' WHERE REC_KEY = " + keys.get(0));
        run(() -> example.nameField.setText("Apricot"));
        assertEquals(List.of("CHANGED: Record " + keys.get(0) + " of EXAMPLE_ITEM has been changed since it was read"), click(bar.saveButton));
        // The refused save leaves the record in EDIT and the database row unchanged.
        assertEquals(EDIT, bar.getCurrentActionState());
        assertEquals("Apple", column("NAME", keys.get(0)));
    }

    @Test
    void cancelDropsANewRecordOrRestoresAnEditedOneAndReleasesItsLock() throws Exception {
        // Moves to Banana first, so cancelling the new record must return to 2/3, not to the first
        // record.
        click(bar.gotoNextButton);
        click(bar.newButton);
        assertEquals(List.of(), click(bar.cancelButton));
        assertShown("2/3", "Banana", VIEW);
        // The appended blank record is removed again, leaving three.
        assertEquals(3, bar.getControlledEntityInstances().size());

        click(bar.editButton);
        // Changes the entity directly rather than the field, so the check below shows cancel
        // restores the entity itself.
        current().name = "Changed on screen";
        assertEquals(List.of(), click(bar.cancelButton));
        assertShown("2/3", "Banana", VIEW);
        assertEquals("Banana", current().name);
        assertNull(query("SELECT USER_ID FROM EP_REC_LOCK"));
    }

    @Test
    void deleteAfterYesRemovesTheRecordFromServerAndLocalStore() throws Exception {
        click(bar.gotoLastButton);
        // "No" presses that dialog button, and "close" closes the dialog window; in both cases
        // Cherry stays on screen and in the database.
        for (String answer : List.of("No", "close")) {
            assertEquals(List.of("Confirm Delete?"), click(bar.deleteButton, answer));
            assertShown("3/3", "Cherry", VIEW);
            assertEquals("Cherry", column("NAME", keys.get(2)));
        }

        assertEquals(List.of("Confirm Delete?"), click(bar.deleteButton, "Yes"));
        // After deleting the last record the toolbar shows the one before it, and the count drops
        // to 2.
        assertShown("2/2", "Banana", VIEW);
        assertNull(column("NAME", keys.get(2)));
        // The deleted record is gone from both the database and the local store.
        assertNull(EpbApplicationUtility.findEntityBeanWithRecKey(Item.class, keys.get(2)));
    }

    @Test
    void deleteIsRefusedForASystemRecordOrWithoutPrivilege() throws Exception {
        // Only Banana is system controlled, so the later refusal on Apple comes from the missing
        // privilege alone.
        sql("UPDATE EXAMPLE_ITEM SET SYS_FLG = 'Y' WHERE REC_KEY = " + keys.get(1));
        click(bar.gotoNextButton);
        assertEquals(List.of("Can not delete the system controlled record"), click(bar.deleteButton));
        sql("DELETE FROM EP_USER_PRIV WHERE PRIV_ID = 'DELETE'");
        click(bar.gotoPreviousButton);
        assertEquals(List.of("No Privilege"), click(bar.deleteButton));
        assertShown("1/3", "Apple", VIEW);
        assertEquals(3L, query("SELECT COUNT(*) FROM EXAMPLE_ITEM"));
    }

    @Test
    void saveAndNewSavesThenStartsAnotherRecord() throws Exception {
        click(bar.newButton);
        run(() -> example.nameField.setText("Durian"));
        assertEquals(List.of(), click(bar.saveAndNewButton));
        // The saved record is fourth and a fresh blank fifth follows in NEW, at 5/5.
        assertShown("5/5", "", NEW);
        assertEquals(1L, query("SELECT COUNT(*) FROM EXAMPLE_ITEM WHERE NAME = 'Durian'"));
    }

    @Test
    void copyAsNewSavesTheCurrentContentAsANewRecord() throws Exception {
        assertEquals(List.of(), click(bar.copyAsNewButton));
        // The copy keeps Apple's name but not its key or time stamp, as the next two lines check.
        assertShown("4/4", "Apple", NEW);
        assertNull(current().recKey);
        assertNull(current().timeStamp);
        assertEquals(List.of(), click(bar.saveButton));
        // Saving the copy gives it a key of its own, leaving Apple's row in place.
        assertNotEquals(keys.get(0), current().recKey);
        assertEquals("Apple", column("NAME", current().recKey));
    }

    @Test
    void exitSendsTheListenersAnExitEvent() throws Exception {
        assertTrue(example.frame.isDisplayable());
        assertEquals(List.of(), click(bar.exitButton));
        // The exit click, which shows no dialog, leaves the frame no longer displayable.
        assertFalse(example.frame.isDisplayable());
    }

    @Test
    void disabledActionsDoNothing() throws Exception {
        run(() -> {
            bar.setNewActionEnabled(false);
            bar.setEditActionEnabled(false);
            bar.setDeleteActionEnabled(false);
        });
        assertFalse(bar.newButton.isEnabled() || bar.editButton.isEnabled() || bar.deleteButton.isEnabled());
        // The do methods are called directly, not through the disabled buttons, so this checks
        // that the actions themselves refuse; an enabled delete would have shown "Confirm
        // Delete?".
        assertEquals(List.of(), run(() -> {
            bar.doNew();
            bar.doEdit();
            bar.doDelete();
        }));
        assertShown("1/3", "Apple", VIEW);
        // No lock and three rows show the edit and delete did nothing.
        assertNull(query("SELECT USER_ID FROM EP_REC_LOCK"));
        assertEquals(3L, query("SELECT COUNT(*) FROM EXAMPLE_ITEM"));
    }
}

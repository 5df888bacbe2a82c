/*
 * Builds a Swing demo in which a record navigation toolbar pages through rows of an item table
 * while a text field shows and edits the current row's name. main first runs prepareServer on the
 * calling thread, which sets the shared user settings, creates the table, grants privileges and
 * inserts one row per name, collecting their keys. The constructor then runs on the event dispatch
 * thread and hands those keys to the toolbar. The callbacks keep the field and the current entity
 * in step: synchronizeUi copies text into the entity, and each non-exit event copies it back.
 */
package com.solrolin.epbrnt.example;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.event.DetailRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.event.HeaderRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.event.RecordNavigationToolBarEvent;
import com.solrolin.epbrnt.event.RecordNavigationToolBarListener;
import com.solrolin.epbrnt.event.SimpleRecordNavigationToolBarAdapter;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbrnt.ui.SimpleRecordNavigationToolBar;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Table;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The library's start: a shell frame with the four toolbars at work. The RecordNavigationToolBar runs the
 * records of a small table in the EPB web service stand-in, and a text field shows the current record's name.
 */
public class RecordNavigationToolBarExample implements RecordNavigationToolBarListener {

    /**
     * The three IDs are used both for the privilege rows written in prepareServer and for the home
     * variables given to the toolbar, so both places always carry the same user, location and app
     * code.
     */
    public static final String USER_ID = "DEMO";
    public static final String LOC_ID = "HQ";
    public static final String APP_CODE = "EXAMPLE";

    /**
     * The table and column names here must match the CREATE TABLE statement in prepareServer,
     * since the toolbar is given this class to describe the records.
     */
    @Table(name = "EXAMPLE_ITEM")
    public static class Item {

        @Column(name = "REC_KEY")
        public BigDecimal recKey;
        @Column(name = "TIME_STAMP")
        public String timeStamp;
        @Column(name = "SYS_FLG")
        public Character sysFlg;
        @Column(name = "NAME")
        public String name;
        @Column(name = "CREATE_USER_ID")
        public String createUserId;
        @Column(name = "CREATE_DATE")
        public Date createDate;
        @Column(name = "LASTUPDATE_USER_ID")
        public String lastupdateUserId;
        @Column(name = "LASTUPDATE")
        public Date lastupdate;
    }

    public final JFrame frame = new JFrame("EPBRNT example");
    public final RecordNavigationToolBar recordNavigationToolBar;
    public final JTextField nameField = new JTextField(30);

    /**
     * Signs in, creates the item table in the stand-in server with a record for each name and grants
     * the user NEW, UPDATE and DELETE; answers the new records' rec keys.
     */
    public static List<Object> prepareServer(String... names) throws SQLException {
        EpbSharedObjects.setCharset("en");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setUserId(USER_ID);
        List<Object> recKeys = new ArrayList<Object>();
        // Try-with-resources closes the statement and the connection even when a statement throws;
        // the exception then propagates and no keys are returned.
        try (Connection connection = EpbWebServiceConsumer.connect(); Statement statement = connection.createStatement()) {
            // IF NOT EXISTS lets a later run reuse the table, but the inserts below run on every
            // call, so rows accumulate.
            statement.execute("CREATE TABLE IF NOT EXISTS EXAMPLE_ITEM (REC_KEY NUMERIC(18) PRIMARY KEY, TIME_STAMP VARCHAR(64), SYS_FLG CHAR(1),"
                    + " NAME VARCHAR(100), CREATE_USER_ID VARCHAR(32), CREATE_DATE TIMESTAMP, LASTUPDATE_USER_ID VARCHAR(32), LASTUPDATE TIMESTAMP)");
            for (String privilege : new String[]{"NEW", "UPDATE", "DELETE"}) {
                // One row is written per privilege, built by concatenating the constant IDs.
                statement.execute("INSERT INTO EP_USER_PRIV VALUES ('" + USER_ID + "', '" + LOC_ID + "', '" + APP_CODE + "', '" + privilege + "')");
            }
            for (String name : names) {
                // Each key is drawn from the sequence before its insert so it can be stored in the
                // row and also returned; keys follow the order of names, so Apple, Banana and
                // Cherry give three keys in that order.
                try (ResultSet resultSet = statement.executeQuery("SELECT NEXT VALUE FOR REC_KEY_SEQ")) {
                    resultSet.next();
                    recKeys.add(resultSet.getBigDecimal(1));
                }
                // The name is passed through quote, while the other values are literals or the
                // drawn key; LASTUPDATE_USER_ID and LASTUPDATE stay null.
                statement.execute("INSERT INTO EXAMPLE_ITEM (REC_KEY, TIME_STAMP, SYS_FLG, NAME, CREATE_USER_ID, CREATE_DATE) VALUES ("
                        + recKeys.get(recKeys.size() - 1) + ", RANDOM_UUID(), 'N', " + EpbWebServiceConsumer.quote(name) + ", 'ADMIN', LOCALTIMESTAMP(0))");
            }
        }
        return recKeys;
    }

    /**
     * The shell frame, its toolbars wired and the record toolbar prepared with the rec keys, in VIEW.
     */
    public RecordNavigationToolBarExample(List<Object> recKeys) {
        EpbSharedObjects.setShellFrame(frame);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeUserId(USER_ID);
        applicationHomeVariable.setHomeLocId(LOC_ID);
        applicationHomeVariable.setHomeAppCode(APP_CODE);

        recordNavigationToolBar = new RecordNavigationToolBar();
        recordNavigationToolBar.setApplicationHomeVariable(applicationHomeVariable);
        recordNavigationToolBar.addRecordNavigationToolBarListener(this);
        // Index 0 selects the first key in the list as the starting record.
        recordNavigationToolBar.prepare(Item.class, recKeys, 0, RecordNavigationToolBar.RecordNavigationToolBarActionState.VIEW);

        HeaderRecordNavigationToolBar headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        // The other toolbars get adapter instances rather than this object, so only the record
        // toolbar drives the name field.
        headerRecordNavigationToolBar.addHeaderRecordNavigationToolBarListener(new HeaderRecordNavigationToolBarAdapter());
        DetailRecordNavigationToolBar detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        detailRecordNavigationToolBar.addDetailRecordNavigationToolBarListener(new DetailRecordNavigationToolBarAdapter());
        SimpleRecordNavigationToolBar simpleRecordNavigationToolBar = new SimpleRecordNavigationToolBar();
        simpleRecordNavigationToolBar.addSimpleRecordNavigationToolBarListener(new SimpleRecordNavigationToolBarAdapter());

        // A vertical BoxLayout stacks the components in the order they are added below.
        frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
        frame.add(recordNavigationToolBar);
        frame.add(nameField);
        frame.add(headerRecordNavigationToolBar);
        frame.add(detailRecordNavigationToolBar);
        frame.add(simpleRecordNavigationToolBar);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
    }

    /**
     * The cast assumes the current entity is an Item, which holds because the toolbar was prepared
     * with Item.class.
     */
    public void synchronizeUi() {
        ((Item) recordNavigationToolBar.getCurrentEntityInstance()).name = nameField.getText();
    }

    public boolean validationPassed() {
        // Only an empty string fails, so a name made only of spaces still passes.
        if (nameField.getText().isEmpty()) {
            EpbSimpleMessenger.showSimpleMessage("Name is required");
            return false;
        }
        return true;
    }

    public void recordNavigationToolBarEventReceived(RecordNavigationToolBarEvent event) {
        // An exit event disposes the frame and returns before the current entity is read.
        if (event.isExitEvent()) {
            frame.dispose();
            return;
        }
        // A null name from the entity leaves the field empty.
        nameField.setText(((Item) recordNavigationToolBar.getCurrentEntityInstance()).name);
        // The field is editable in every action state except VIEW.
        nameField.setEditable(recordNavigationToolBar.getCurrentActionState() != RecordNavigationToolBar.RecordNavigationToolBarActionState.VIEW);
    }

    public static void main(String[] args) throws Exception {
        List<Object> recKeys = prepareServer("Apple", "Banana", "Cherry");
        // invokeAndWait builds and shows the frame on the event dispatch thread only after
        // prepareServer has finished writing the rows.
        SwingUtilities.invokeAndWait(() -> new RecordNavigationToolBarExample(recKeys).frame.setVisible(true));
    }
}

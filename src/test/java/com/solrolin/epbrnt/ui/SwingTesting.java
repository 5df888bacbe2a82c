package com.solrolin.epbrnt.ui;

import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs toolbar actions on the event dispatch thread, as a user's click does, and answers the modal
 * dialogs they show by pressing their buttons; reads and writes the stand-in server's database.
 */
final class SwingTesting {

    private SwingTesting() {
    }

    /**
     * Runs the action on the EDT, answers each dialog it shows with the next of the answers (an
     * unexpected one with its first button, "close" by closing its window) and returns the dialogs' messages, in order.
     */
    static List<String> run(Runnable action, String... answers) throws Exception {
        List<String> messages = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // invokeLater, not invokeAndWait, keeps this thread free to answer modal dialogs while the
        // action waits on the EDT.
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } catch (Throwable throwable) {
                failure.set(throwable);
            } finally {
                done.countDown();
            }
        });
        // The action has 30 seconds to end; the dialogs seen so far go into the failure message.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.await(20, TimeUnit.MILLISECONDS)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the action did not end; dialogs so far: " + messages);
            }
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane optionPane = find(JOptionPane.class, window, null);
                    messages.add(String.valueOf(optionPane.getMessage()));
                    // Answers are used in dialog order; past the end the answer is null, which
                    // presses the first button.
                    String answer = messages.size() <= answers.length ? answers[messages.size() - 1] : null;
                    if ("close".equals(answer)) {
                        // The window gets WINDOW_CLOSING on the EDT, as its close box would send.
                        SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
                        continue;
                    }
                    AbstractButton button = find(AbstractButton.class, optionPane, answer);
                    if (button == null) {
                        // A named button that is missing is recorded in the messages, so a test
                        // comparing them fails. The first button is then pressed so the action can
                        // still end.
                        messages.add("(no button " + answer + ")");
                        button = find(AbstractButton.class, optionPane, null);
                    }
                    // invokeAndWait returns while the dialog is up, because a modal dialog keeps
                    // handling EDT events.
                    SwingUtilities.invokeAndWait(button::doClick);
                }
            }
        }
        if (failure.get() != null) {
            // A throwable from the action is rethrown only after its dialogs are answered.
            throw new AssertionError(failure.get());
        }
        return messages;
    }

    /**
     * Clicks the button on the EDT; answers its dialogs as run does.
     */
    static List<String> click(AbstractButton button, String... answers) throws Exception {
        return run(button::doClick, answers);
    }

    static <T> T onEdt(Supplier<T> supplier) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        List<String> messages = run(() -> result.set(supplier.get()));
        // Any dialog during construction fails the test, after being answered with its first
        // button.
        if (!messages.isEmpty()) {
            throw new AssertionError("unexpected dialogs: " + messages);
        }
        return result.get();
    }

    /**
     * The first component of that type, with that text when a text is given.
     */
    static <T extends Component> T find(Class<T> type, Container container, String text) {
        for (Component component : container.getComponents()) {
            // A text may only be given for button types, since every match of the type is then
            // cast to AbstractButton. The search goes depth first.
            if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find(type, (Container) component, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void sql(String... statements) throws SQLException {
        // The statements share one connection and run in order; the first failure stops the rest.
        try (Connection connection = EpbWebServiceConsumer.connect(); Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    /**
     * The first column of the query's first row; null when there is none.
     */
    static Object query(String sql) throws SQLException {
        try (Connection connection = EpbWebServiceConsumer.connect(); Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(sql)) {
            return resultSet.next() ? resultSet.getObject(1) : null;
        }
    }
}

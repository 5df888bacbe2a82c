/*
 * Stand-in for the EPB framework's EpbExceptionMessenger (the maker's, not to be had):
 * a modal error dialog with the throwable's message over the shell frame.
 */
package com.solrolin.epbmsg;

import com.solrolin.epbfrw.EpbSharedObjects;

import javax.swing.JOptionPane;

public class EpbExceptionMessenger {

    public static void showExceptionMessage(Throwable throwable) {
        JOptionPane.showMessageDialog(EpbSharedObjects.getShellFrame(), String.valueOf(throwable), "Error", JOptionPane.ERROR_MESSAGE);
    }
}

/*
 * Stand-in for the EPB framework's EpbSimpleMessenger (the maker's, not to be had):
 * a modal message dialog over the shell frame.
 */
package com.solrolin.epbmsg;

import com.solrolin.epbfrw.EpbSharedObjects;

import javax.swing.JOptionPane;

public class EpbSimpleMessenger {

    public static void showSimpleMessage(String message) {
        JOptionPane.showMessageDialog(EpbSharedObjects.getShellFrame(), message);
    }
}

/*
 * Stand-in for the EPB framework's EpbGlobalSetting (the maker's, not to be had):
 * the level the EPB components log at.
 */
package com.solrolin.epbglb;

import java.util.logging.Level;

public class EpbGlobalSetting {

    public static Level getLoggingLevel() {
        return Level.SEVERE;
    }
}

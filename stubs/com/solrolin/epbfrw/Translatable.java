/*
 * Stand-in for the EPB framework's Translatable (the maker's, not to be had):
 * a component whose texts are translated under its application code.
 */
package com.solrolin.epbfrw;

public interface Translatable {

    public String getAppCode();
}

/*
 * Stand-in for the report engine's run-time table header cell (outside code).
 */
package com.security.ireport.engine.dataset;

/**
 * A header cell of a table whose columns are only known at run time.
 */
public interface IFlexTableData {

    String getDisplayTxt();
}

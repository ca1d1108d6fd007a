/*
 * Declares a single no-argument callback, callLeaveUpdates, that returns nothing.
 */
package com.pelsator.sadvidhyasankul.Inerface;

public interface LeaveStatusApdater {
    void callLeaveUpdates();
}

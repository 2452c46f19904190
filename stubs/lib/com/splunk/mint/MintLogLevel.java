/*
 * Stand-in for the crash reporter's event level, written for this project: only the level the
 * code names.
 */
package com.splunk.mint;

public enum MintLogLevel {
    Info
}

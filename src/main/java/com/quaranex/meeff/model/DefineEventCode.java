/*
 * Holds the event code string sent for the install event.
 */
package com.quaranex.meeff.model;

public class DefineEventCode {

    public static final String INSTALL = "installevent";
}

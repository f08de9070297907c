/*
 * Holds the binding id constants; here only _all, with id zero.
 */
package com.app.anydeliver;

public class BR {
    public static final int _all = 0;
}

/*
 * Declares one callback, scrollToPosition, which takes no arguments.
 */
package com.app.anydeliver.Utilities;

public interface SmoothScroll {
    void scrollToPosition();
}

/*
 * Callback that DialogViews runs when OK is tapped on the guest sign-in prompt.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface GuestLogoutInterface {
    void isGuestLogout();
}

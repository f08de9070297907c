/*
 * Wraps one Location, set by the constructor and read back through getLocation.
 */
package com.app.anydeliver.Utilities.BaseUtils;

import android.location.Location;

public class onLocationFetched {
    Location location;

    public Location getLocation() {
        return location;
    }

    public onLocationFetched(Location location) {
        this.location = location;
    }
}

/*
 * Callbacks for a fetched Location or a failed fetch.
 */
package com.app.anydeliver.Utilities;

import android.location.Location;

public interface SendLocationDataInterface {
    void onLocationFetched(Location location);

    void onLocationFailed();
}

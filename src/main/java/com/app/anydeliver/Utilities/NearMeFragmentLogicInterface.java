/*
 * Callbacks for a fetched location, a failed fetch, and calling the restaurant API.
 */
package com.app.anydeliver.Utilities;

import android.location.Location;

public interface NearMeFragmentLogicInterface {
    void onLocationFetched(Location location);

    void onLocationFailed();

    void callRestaurantApi();
}

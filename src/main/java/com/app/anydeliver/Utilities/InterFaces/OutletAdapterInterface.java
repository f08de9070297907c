/*
 * Callbacks for a plain click and for passing an outlet's id, name and display details, all as
 * strings.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface OutletAdapterInterface {
    void onClick();

    void setRecentSearches(String outletName, String outletId, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String couponEnabled, String longDescription);
}

/*
 * Callback that takes a Bundle; every DishesAdapterInterface method receives one.
 */
package com.app.anydeliver.Utilities.InterFaces;

import android.os.Bundle;

public interface onDatabaseAdded {
    void onAdded(Bundle bundle);
}

/*
 * Declares a public interface with no methods.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface DishItemChanged {
}

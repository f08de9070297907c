/*
 * Declares an empty public class in the autocomplete package, with no fields or methods.
 */
package com.app.anydeliver.Utilities.Autocomplete;

public class PlacePredictions {
}

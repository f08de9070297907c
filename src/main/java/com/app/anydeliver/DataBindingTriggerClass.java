/*
 * Declares an empty public class with no fields or methods.
 */
package com.app.anydeliver;

public class DataBindingTriggerClass {
}

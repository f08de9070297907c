/*
 * Declares a class with no fields or methods.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse;

public class ToMany {
}

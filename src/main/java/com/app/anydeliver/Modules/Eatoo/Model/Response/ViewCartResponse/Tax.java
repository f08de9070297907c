/*
 * Carries one tax entry of a cart response as two plain strings, a tax name and its display text,
 * read and written through accessors without any checks.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse;

public class Tax {

    private String taxName;
    private String dishplayTax;

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getDishplayTax() {
        return dishplayTax;
    }

    public void setDishplayTax(String dishplayTax) {
        this.dishplayTax = dishplayTax;
    }


}

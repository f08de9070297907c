/*
 * Mutable pair of a text id and an int quantity with plain getters and setters; quantity is 0
 * until set.
 */
package com.app.anydeliver.Modules.Eatoo.Model.CartCounts;

public class CountDishandQuantityModel {

    private String id;
    private int quantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}

/*
 * One dish inside a ListDish group: an integer outlet id, a name, price text and an image,
 * read-only and matched to JSON by field name.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse;

public class DishesList {
    private int outletId;
    private String name;
    private String price;
    private String image;

    public int getOutletId() {
        return outletId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}

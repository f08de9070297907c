/*
 * Plain, mutable outlet summary with a type label, a name, an area and an image, all strings with
 * getters and setters.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse;

/**
 * These fields have no annotations, so a reflective mapper must use these exact field names as
 * keys, and any field missing from the input stays null.
 */
public class OutletDetails {

    private String type;
    private String outletName;
    private String outletArea;
    private String outletImage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getOutletArea() {
        return outletArea;
    }

    public void setOutletArea(String outletArea) {
        this.outletArea = outletArea;
    }

    public String getOutletImage() {
        return outletImage;
    }

    public void setOutletImage(String outletImage) {
        this.outletImage = outletImage;
    }


}

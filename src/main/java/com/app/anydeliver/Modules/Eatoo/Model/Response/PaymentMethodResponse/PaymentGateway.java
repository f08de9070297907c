/*
 * Plain, mutable payment option with an int id, name and image strings and an Integer selection
 * flag, each with a getter and setter.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PaymentMethodResponse;

public class PaymentGateway {

    private int id;
    private String name;
    private String image;
    /**
     * isSelected can be null, while the primitive id defaults to 0.
     */
    private Integer isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }


}

/*
 * Explore search reply: a primitive error flag and message, plus a list of restaurants with their
 * outlets and a list of dish groups with their dishes. With no annotations, Gson matches the keys
 * listRestaurants and listDishes to these field names, and either list stays null if its key is
 * absent.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse;

import java.util.List;

public class ExploreResponseModel {
    private boolean error;
    private String errorMessage;
    private List<ListRestaurant> listRestaurants;
    private List<ListDish> listDishes;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<ListRestaurant> getListRestaurants() {
        return listRestaurants;
    }

    public List<ListDish> getListDishes() {
        return listDishes;
    }
}

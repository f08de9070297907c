/*
 * Gson maps the JSON keys error, message and contactNumber onto these fields. AccountRepository
 * also builds one by hand after a failed request, with error set to true and the error text in
 * message.
 */
package com.app.anydeliver.Modules.Eatoo.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsResponseModel {
    /**
     * A boxed Boolean, so it stays null when the key is missing from the response.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }
    public void setContactNumber(String contactNumber){
        this.contactNumber=contactNumber;
    }

    public String getContactNumber(){
        return contactNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

/*
 * Plain, mutable response holding an error flag, its message and the list of PaymentGateway
 * options, each with a getter and setter.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PaymentMethodResponse;

import java.util.List;

public class PaymentMethodResponseModel {

    private boolean error;
    private String errorMessage;
    /**
     * The list stays null, not empty, unless the mapper or setPaymentGateway fills it.
     */
    private List<PaymentGateway> paymentGateway;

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

    public List<PaymentGateway> getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(List<PaymentGateway> paymentGateway) {
        this.paymentGateway = paymentGateway;
    }


}

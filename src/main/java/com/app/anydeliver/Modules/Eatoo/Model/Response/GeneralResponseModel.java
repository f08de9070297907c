package com.app.anydeliver.Modules.Eatoo.Model.Response;

/**
 * The server's plain answer: the error envelope, and the url of an upload
 */
public class GeneralResponseModel {
    private boolean error;
    private String errorMessage;
    private String url;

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

    public String getUrl() {
        return url;
    }
}

/*
 * Plain holder for the profile fields that SignInRepository.facebookData copies from the Graph API
 * reply. Those fields are read with optString, so a field missing from the reply arrives here as
 * an empty string, not null.
 */
package com.app.anydeliver.Modules.Base.Model.SocialLoginResponse;

public class FacebookLoginModel {
    private String firstName;
    private String lastName;
    private String email;
    private String profileId;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}

package com.app.anydeliver.Modules.Eatoo.Model.Response;

import com.app.anydeliver.Modules.Base.Model.SignInResponseModelResponse.SignInResponseModel;

/**
 * userSignup's answer: the same session as a sign-in's
 */
public class SignUpResponseModel extends SignInResponseModel {
}

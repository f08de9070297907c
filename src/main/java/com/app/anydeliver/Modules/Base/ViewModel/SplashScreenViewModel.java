/*
 * Holds a SplashScreenRepository and forwards splash-screen requests to it, returning the
 * repository's LiveData for the screen to observe.
 */
package com.app.anydeliver.Modules.Base.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.anydeliver.Modules.Base.Model.SplashScreenResponseModel;
import com.app.anydeliver.Modules.Base.Repository.SplashScreenRepository;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;

public class SplashScreenViewModel extends AndroidViewModel {
     SplashScreenRepository splashScreenRepository=new SplashScreenRepository();
    public SplashScreenViewModel(@NonNull Application application) {

        super(application);


    }

   /**
    * Each call returns a LiveData built by the repository for that input, so observers must attach
    * to the object returned.
    */
   public LiveData<SplashScreenResponseModel> SplashScreenResponse(InputForAPI inputForAPI){

        return splashScreenRepository.getSplashScreenResponse(inputForAPI);

   }


}

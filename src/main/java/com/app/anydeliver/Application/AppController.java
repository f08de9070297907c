/*
 * Application subclass that configures ViewPump and Calligraphy with default builders when the
 * process starts, and owns one RxBus for the whole app. Screens reach that bus through getRxBus on
 * the application instance.
 */
package com.app.anydeliver.Application;

import android.app.Application;

import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * AppController
 * <p>The application: sets up the font wrappers that BaseActivity uses, and holds the RxBus</p>
 */
public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * Created once with the application, so every caller of getRxBus shares this same bus.
     */
    private final RxBus rxBus = new RxBus();

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump.builder().build());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().build());
    }

    public RxBus getRxBus() {
        return rxBus;
    }

    /** Events between screens */
    public static class RxBus {
        /**
         * A PublishSubject replays nothing: a subscriber receives only the strings sent after it
         * subscribes.
         */
        private final PublishSubject<String> bus = PublishSubject.create();

        public void send(String event) {
            bus.onNext(event);
        }

        public Observable<String> toObservable() {
            return bus;
        }
    }
}

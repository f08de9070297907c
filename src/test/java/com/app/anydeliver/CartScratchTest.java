package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.View.Activities.LiveTrackingActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.PaymentMethodActivity;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.chat.service.ServiceClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CartScratchTest {
    static String api(String ep, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.URL + "/foodapp/public/api/" + ep).openConnection();
        c.setRequestMethod("POST"); c.setDoOutput(true); c.setRequestProperty("Content-Type", "application/json"); c.setRequestProperty("Authorization", "Bearer demo-token");
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes()); }
        return new String(c.getInputStream().readAllBytes());
    }

    @Test
    public void payAndTrack() throws Exception {
        StubServer.reset();
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setAccessToken("Bearer demo-token"); settings.setIsLoggedIn("true"); settings.setUserid("1"); settings.setUdId("u1");
        settings.setCurrency("$");
        api("addToCart", "{\"outletId\":\"101\",\"udId\":\"u1\",\"dishes\":\"[{\\\"dishId\\\":4,\\\"uuId\\\":1,\\\"quantity\\\":2,\\\"customisation\\\":[]}]\"}");
        String view = api("viewCart", "{\"udId\":\"u1\"}");
        int cartId = new org.json.JSONObject(view).getJSONObject("dishes").getJSONArray("dishes").getJSONObject(0).getInt("cartId");
        Bundle b = new Bundle();
        b.putString("outletId", "101"); b.putString("addressId", "1"); b.putString("netAmount", String.valueOf(247.9f));
        b.putString("cartId", "[{\"cartId\":" + cartId + "}]"); b.putInt("dishquantity", 2); b.putString("displayvalue", "$ 247.90");
        b.putString(ConstantKeys.DELIVERY_DATE, ""); b.putString(ConstantKeys.PRESCRIPTION_IMAGE_URL, "");
        PaymentMethodActivity payment = Robolectric.buildActivity(PaymentMethodActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        StubServer.waitFor(() -> ((RecyclerView) payment.findViewById(R.id.paymentMethodsRecycler)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView rv = payment.findViewById(R.id.paymentMethodsRecycler);
        System.out.println("ROWS " + rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.checkPayment).performClick();
        payment.findViewById(R.id.proceedPayButton).performClick();
        StubServer.waitFor(payment::isFinishing);
        Intent t = shadowOf(payment).getNextStartedActivity();
        System.out.println("NEXT " + t + " " + t.getExtras());
        LiveTrackingActivity tracking = Robolectric.buildActivity(LiveTrackingActivity.class, t).setup().get();
        StubServer.waitFor(() -> tracking.findViewById(R.id.livetrackingContentLayout).getVisibility() == View.VISIBLE);
        System.out.println("ORDER " + ((TextView) tracking.findViewById(R.id.orderNumber)).getText() + " eta " + ((TextView) tracking.findViewById(R.id.eta_time)).getText());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ServiceClass.class, service).create();
        StubServer.waitFor(() -> ServiceClass.Companion.getSocketInstance().connected());
        Thread.sleep(1000);
        StubServer.post("/stub/orders/" + t.getStringExtra("orderId") + "/advance", "{}");
        StubServer.waitFor(() -> tracking.findViewById(R.id.orderConfirmedTick).getVisibility() == View.VISIBLE);
        System.out.println("CONFIRMED " + ((TextView) tracking.findViewById(R.id.orderConfirmedTime)).getText());
    }
}

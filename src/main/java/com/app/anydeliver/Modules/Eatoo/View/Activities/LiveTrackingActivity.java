/*
 * Order tracking screen: it takes the order id from the launching intent and fetches the order's
 * state through LiveTrackingRepository on every onStart. After that it follows socket pushes for
 * the same order. Both paths feed setStatus, which turns one status code into tick icons and
 * section visibility. The activity registers itself as the socket callback in onCreate and, in
 * onDestroy, clears that registration only if it still owns it.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.anydeliver.Modules.Eatoo.Model.Response.LiveTrackingResponse.LiveTrackingResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.LiveTrackingSocketResponseModel;
import com.app.anydeliver.Modules.Eatoo.Repository.LiveTrackingRepository;
import com.app.anydeliver.R;
import com.app.anydeliver.Sockets.ChatListener;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.chat.service.ServiceClass;
import com.app.chat.socket.ListenSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LiveTrackingActivity
 * <p>Shows the state of an order (trackOrders) and follows it on the socket</p>
 */
public class LiveTrackingActivity extends BaseActivity implements ChatListener {

    ImageView backButton;
    TextView orderNumber;
    TextView totalItem;
    TextView toPayAmount;
    TextView orderReceivedTime;
    ImageView orderReceivedTick;
    ImageView orderReceivedNotTick;
    TextView orderReceivedText;
    TextView orderConfirmedTime;
    ImageView orderConfirmedTick;
    ImageView orderConfirmedNotTick;
    TextView orderConfirmedTextDescri;
    TextView orderPickedUpTime;
    ImageView orderPickedUpTick;
    ImageView orderPickedUpNotTick;
    TextView orderPickedUpText;
    LinearLayout orderReceivedLayout;
    LinearLayout orderConfirmedLayout;
    LinearLayout orderPickedupLayout;
    LinearLayout orderRejectedLayout;
    LinearLayout orderDeliveredLayout;
    View livetrackingLoadingLayout;
    View livetrackingContentLayout;
    TextView eta_time;
    TextView orderConfirmedText;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tracking);
        // The extra is read as an Object and turned into text, so an int 42 and a string "42" both
        // become "42"; the socket handlers convert the pushed id with String.valueOf the same way.
        orderId = String.valueOf(getIntent().getExtras().get(ConstantKeys.INTENTKEYS.ORDER_ID));
        // From here on, socket callbacks reach onReceiveMessageListener and onProviderLocation in
        // this class.
        ListenSocket.INSTANCE.onReceiveMsgCallBack(this);
        startService(new Intent(this, ServiceClass.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Runs on every onStart, so coming back to the screen refetches the state; each fetch adds
        // another observer tied to this activity's lifecycle.
        try {
            getTracking();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the listener only if it is still this activity, so a screen that registered later
        // keeps its callbacks.
        if (ListenSocket.INSTANCE.getChatListener() == this) ListenSocket.INSTANCE.setChatListener(null);
        super.onDestroy();
    }

    private void getTracking() throws JSONException {
        // The loading view stays up and the content stays hidden until a reply arrives, whether it
        // is an error or not.
        livetrackingLoadingLayout.setVisibility(View.VISIBLE);
        livetrackingContentLayout.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.ORDER_ID, orderId);

        // The request carries the order id as JSON, the tracking URL and the authorization header.
        InputForAPI inputForAPI = new InputForAPI(this);
        inputForAPI.setUrl(UrlHelper.TRACK_ORDER);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(this));
        inputForAPI.setJsonObject(jsonObject);
        new LiveTrackingRepository().getTracking(inputForAPI).observe(this, new Observer<LiveTrackingResponseModel>() {
            @Override
            public void onChanged(LiveTrackingResponseModel liveTrackingResponseModel) {
                livetrackingLoadingLayout.setVisibility(View.GONE);
                livetrackingContentLayout.setVisibility(View.VISIBLE);
                if (liveTrackingResponseModel.getError()) {
                    Utils.showSnackBar(findViewById(android.R.id.content), liveTrackingResponseModel.getErrorMessage());
                } else {
                    orderNumber.setText(liveTrackingResponseModel.getDisplayOrderId());
                    totalItem.setText(liveTrackingResponseModel.getTotalItems());
                    toPayAmount.setText(liveTrackingResponseModel.getDisplayPrice());
                    setStatus(liveTrackingResponseModel.getStatus(), liveTrackingResponseModel.getEtaTime(), liveTrackingResponseModel.getOrderReceivedTime(),
                            liveTrackingResponseModel.getOrderConfirmedTime(), liveTrackingResponseModel.getOrderPickedUpTime());
                }
            }
        });
    }

    /**
     * status: 1 received, 2 confirmed, 3 picked up, 4 delivered, -1 rejected
     */
    private void setStatus(int status, String etaTime, String receivedTime, String confirmedTime, String pickedUpTime) {
        // Worked cases: status 2 ticks received and confirmed only; 4 ticks all three and shows
        // the delivered section; -1 hides the confirmed and picked-up rows and shows the rejected
        // one; 0 ticks nothing.
        eta_time.setText(etaTime);
        orderReceivedTime.setText(receivedTime);
        orderConfirmedTime.setText(confirmedTime);
        orderPickedUpTime.setText(pickedUpTime);
        // A rejected order (-1) still ticks received through the explicit check, since -1 fails
        // the >= 1 test.
        setTick(orderReceivedTick, orderReceivedNotTick, status >= 1 || status == -1);
        setTick(orderConfirmedTick, orderConfirmedNotTick, status >= 2);
        setTick(orderPickedUpTick, orderPickedUpNotTick, status >= 3);
        // These three lines show either the normal progress rows or the rejected row, never both.
        orderConfirmedLayout.setVisibility(status == -1 ? View.GONE : View.VISIBLE);
        orderPickedupLayout.setVisibility(status == -1 ? View.GONE : View.VISIBLE);
        orderRejectedLayout.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
        orderDeliveredLayout.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Exactly one icon of each pair is visible.
     */
    private void setTick(ImageView tick, ImageView notTick, boolean done) {
        tick.setVisibility(done ? View.VISIBLE : View.GONE);
        notTick.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceiveMessageListener(LiveTrackingSocketResponseModel model) {
        // The view update is posted through runOnUiThread, so it runs on the main thread whichever
        // thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pushes for other orders are ignored; a match reapplies the full status, as the
                // fetch reply does.
                if (orderId.equals(String.valueOf(model.getOrderId())))
                    setStatus(model.getStatus(), model.getEtaTime(), model.getOrderReceivedTime(), model.getOrderConfirmedTime(), model.getOrderPickedUpTime());
            }
        });
    }

    @Override
    public void onProviderLocation(LiveTrackingSocketResponseModel model) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Location pushes refresh only the ETA text for this order; ticks and sections
                // stay as last set.
                if (orderId.equals(String.valueOf(model.getOrderId())))
                    eta_time.setText(model.getEtaTime());
            }
        });
    }
}

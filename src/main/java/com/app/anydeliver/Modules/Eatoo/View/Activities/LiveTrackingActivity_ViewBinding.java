/*
 * Looks up each view the live-tracking screen uses inside a root view and stores it in the
 * matching field of a LiveTrackingActivity, then clears those fields again on unbind. The
 * constructor fills every field in one pass and unbind nulls the same set, so a field added to one
 * list must also be added to the other. Unbind drops the stored activity first, which is what
 * makes a second unbind fail instead of silently running again.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pyraworkz.foodappuser.R;

public class LiveTrackingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private LiveTrackingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs or every required lookup fails.
   */
  public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same fields can be resolved from a view other than the whole
   * window.
   */
  public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; if the id is
    // absent or the view is of another type, ButterKnife throws an IllegalStateException whose
    // message includes the quoted field description. Only this id is read from the R class
    // imported at the top, while all the others name the project R in full, so both R classes must
    // define their ids.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.totalItem = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.totalItem, "field 'totalItem'", TextView.class);
    target.toPayAmount = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.toPayAmount, "field 'toPayAmount'", TextView.class);
    target.orderReceivedTime = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderReceivedTime, "field 'orderReceivedTime'", TextView.class);
    target.orderReceivedTick = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderReceivedTick, "field 'orderReceivedTick'", ImageView.class);
    target.orderReceivedNotTick = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderReceivedNotTick, "field 'orderReceivedNotTick'", ImageView.class);
    target.orderReceivedText = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderReceivedText, "field 'orderReceivedText'", TextView.class);
    target.orderConfirmedTime = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderConfirmedTime, "field 'orderConfirmedTime'", TextView.class);
    target.orderConfirmedTick = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderConfirmedTick, "field 'orderConfirmedTick'", ImageView.class);
    target.orderConfirmedNotTick = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderConfirmedNotTick, "field 'orderConfirmedNotTick'", ImageView.class);
    target.orderConfirmedTextDescri = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderConfirmedTextDescri, "field 'orderConfirmedTextDescri'", TextView.class);
    target.orderPickedUpTime = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderPickedUpTime, "field 'orderPickedUpTime'", TextView.class);
    target.orderPickedUpTick = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderPickedUpTick, "field 'orderPickedUpTick'", ImageView.class);
    target.orderPickedUpNotTick = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderPickedUpNotTick, "field 'orderPickedUpNotTick'", ImageView.class);
    target.orderPickedUpText = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderPickedUpText, "field 'orderPickedUpText'", TextView.class);
    target.orderReceivedLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderReceivedLayout, "field 'orderReceivedLayout'", LinearLayout.class);
    target.orderConfirmedLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderConfirmedLayout, "field 'orderConfirmedLayout'", LinearLayout.class);
    target.orderPickedupLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderPickedupLayout, "field 'orderPickedupLayout'", LinearLayout.class);
    target.orderRejectedLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderRejectedLayout, "field 'orderRejectedLayout'", LinearLayout.class);
    target.orderDeliveredLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderDeliveredLayout, "field 'orderDeliveredLayout'", LinearLayout.class);
    // These two are bound as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.livetrackingLoadingLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.livetrackingLoadingLayout, "field 'livetrackingLoadingLayout'");
    target.livetrackingContentLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.livetrackingContentLayout, "field 'livetrackingContentLayout'");
    target.eta_time = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.eta_time, "field 'eta_time'", TextView.class);
    target.orderConfirmedText = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.orderConfirmedText, "field 'orderConfirmedText'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTrackingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent, while the local copy still lets the
    // fields below be nulled.
    this.target = null;

    // Every bound field is nulled so the activity stops holding its views; any code that reads
    // these fields after unbind will get null.
    target.backButton = null;
    target.orderNumber = null;
    target.totalItem = null;
    target.toPayAmount = null;
    target.orderReceivedTime = null;
    target.orderReceivedTick = null;
    target.orderReceivedNotTick = null;
    target.orderReceivedText = null;
    target.orderConfirmedTime = null;
    target.orderConfirmedTick = null;
    target.orderConfirmedNotTick = null;
    target.orderConfirmedTextDescri = null;
    target.orderPickedUpTime = null;
    target.orderPickedUpTick = null;
    target.orderPickedUpNotTick = null;
    target.orderPickedUpText = null;
    target.orderReceivedLayout = null;
    target.orderConfirmedLayout = null;
    target.orderPickedupLayout = null;
    target.orderRejectedLayout = null;
    target.orderDeliveredLayout = null;
    target.livetrackingLoadingLayout = null;
    target.livetrackingContentLayout = null;
    target.eta_time = null;
    target.orderConfirmedText = null;
  }
}

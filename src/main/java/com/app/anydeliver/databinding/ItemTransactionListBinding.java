/*
 * Data-binding base for a transaction list row, holding a Material Chip and four TextViews as
 * final fields assigned once by the protected constructor. It declares no inflate or bind
 * factories, so instances come only from a subclass.
 */
package com.app.anydeliver.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;

public abstract class ItemTransactionListBinding extends ViewDataBinding {
  /**
   * This field is a Chip, not a TextView, despite its name.
   */
  @NonNull
  public final Chip dateTextView;

  @NonNull
  public final TextView failedStatus;

  @NonNull
  public final TextView serviceDate;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionName;

  protected ItemTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip dateTextView, TextView failedStatus, TextView serviceDate, TextView transactionAmount, TextView transactionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.failedStatus = failedStatus;
    this.serviceDate = serviceDate;
    this.transactionAmount = transactionAmount;
    this.transactionName = transactionName;
  }
}

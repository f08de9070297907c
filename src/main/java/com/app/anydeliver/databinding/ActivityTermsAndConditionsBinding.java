/*
 * Abstract data binding base with no view fields; its constructor only forwards to
 * ViewDataBinding.
 */
package com.app.anydeliver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
  protected ActivityTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

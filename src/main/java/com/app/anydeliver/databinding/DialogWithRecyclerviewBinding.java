/*
 * Data-binding base for a layout with no exposed views; its constructor only forwards its
 * arguments.
 */
package com.app.anydeliver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWithRecyclerviewBinding extends ViewDataBinding {
  protected DialogWithRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

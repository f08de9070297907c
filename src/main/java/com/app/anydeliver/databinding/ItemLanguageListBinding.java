/*
 * Data-binding class for the item_language_list layout, exposing its divider, two selection
 * ImageViews and the language name TextView. The fields are final and set once by the protected
 * constructor. The static inflate and bind factories come in pairs: each overload without a
 * component supplies DataBindingUtil's default component and delegates to its deprecated twin.
 * That twin hands R.layout.item_language_list to ViewDataBinding.
 */
package com.app.anydeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.anydeliver.R;

public abstract class ItemLanguageListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView isNotSelected;

  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final TextView languageName;

  /**
   * Each view argument is stored as given in its matching final field, so later code always
   * reaches the same views.
   */
  protected ItemLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView isNotSelected, ImageView isSelected, TextView languageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.isNotSelected = isNotSelected;
    this.isSelected = isSelected;
    this.languageName = languageName;
  }

  @NonNull
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false lets the row take the parent's layout params
    // while leaving it detached for the caller to add.
    return ViewDataBinding.<ItemLanguageListBinding>inflateInternal(inflater, R.layout.item_language_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the row's root layout params are not resolved against any container.
    return ViewDataBinding.<ItemLanguageListBinding>inflateInternal(inflater, R.layout.item_language_list, null, false, component);
  }

  public static ItemLanguageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_language_list, the layout id given to the generic
    // bind.
    return (ItemLanguageListBinding)bind(component, view, R.layout.item_language_list);
  }
}

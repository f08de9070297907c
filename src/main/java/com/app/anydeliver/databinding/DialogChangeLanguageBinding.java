/*
 * Data-binding class for the dialog_change_language layout, holding its RecyclerView and static
 * factories that inflate the layout or bind a view already inflated from it. The overloads without
 * a component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_change_language.
 */
package com.app.anydeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.anydeliver.R;

public abstract class DialogChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageList;

  /**
   * Stores the RecyclerView unchanged in a final field, so it stays the same view for the
   * binding's whole life.
   */
  protected DialogChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView languageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageList = languageList;
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<DialogChangeLanguageBinding>inflateInternal(inflater, R.layout.dialog_change_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<DialogChangeLanguageBinding>inflateInternal(inflater, R.layout.dialog_change_language, null, false, component);
  }

  public static DialogChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id passed here selects
    // the binding.
    return (DialogChangeLanguageBinding)bind(component, view, R.layout.dialog_change_language);
  }
}

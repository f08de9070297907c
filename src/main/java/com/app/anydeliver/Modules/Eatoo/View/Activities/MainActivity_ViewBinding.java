/*
 * Finds the bottom navigation bar, the coordinator layout and the view pager of a MainActivity by
 * id and stores them in its fields, and unbind nulls them again; a second unbind throws because
 * the stored activity is cleared first.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.NonSwipeableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    // The pager is cast to NonSwipeableViewPager, so the layout must declare that class or a
    // subclass under this id, or the lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.coordinator_layout = null;
    target.viewPager = null;
  }
}

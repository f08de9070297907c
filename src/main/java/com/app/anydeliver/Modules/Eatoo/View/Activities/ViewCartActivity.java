/*
 * Shows the cart on its own screen by placing a MyCartFragment built with false in its container.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.os.Bundle;

import com.app.anydeliver.Modules.Eatoo.View.Fragments.MyCartFragment;
import com.app.anydeliver.R;

/**
 * The cart outside the home tabs: holds MyCartFragment
 */
public class ViewCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_cart);
        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.viewCartContainer, new MyCartFragment(false)).commit();
        }
    }
}

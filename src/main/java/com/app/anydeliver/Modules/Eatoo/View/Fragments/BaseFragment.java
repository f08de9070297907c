/*
 * Declares an empty Fragment subclass that adds no behaviour.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}

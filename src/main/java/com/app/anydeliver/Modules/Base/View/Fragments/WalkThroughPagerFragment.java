/*
 * Shows one walkthrough banner image per page. newInstance puts a drawable id into the argument
 * bundle, and onCreateView inflates the page layout and has Glide load that id into its background
 * ImageView.
 */
package com.app.anydeliver.Modules.Base.View.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.bumptech.glide.Glide;

public class WalkThroughPagerFragment extends Fragment {



    public WalkThroughPagerFragment() {
        // Required empty public constructor
    }
    /**
     * The image id goes through setArguments rather than a constructor field, so the framework can
     * recreate the fragment with the same image after a configuration change.
     */
    public static WalkThroughPagerFragment newInstance(int bannerImage) {

        Bundle bundle = new Bundle();
        WalkThroughPagerFragment walkThroughPagerFragment = new WalkThroughPagerFragment();
        bundle.putInt(ConstantKeys.BANNER_IMAGE, bannerImage);
        walkThroughPagerFragment.setArguments(bundle);
        return walkThroughPagerFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_walk_through, container, false);
        ImageView walkThroughBgImage=view.findViewById(R.id.walkThroughBgImage);
        // thumbnail(0.1f) shows a copy at a tenth of the full size while the full image loads.
        // getArguments() is only non-null if the fragment was built through newInstance.
        Glide.with(getActivity()).load(getArguments().getInt(ConstantKeys.BANNER_IMAGE)).thumbnail(0.1f).into(walkThroughBgImage);
        return view;
    }
}

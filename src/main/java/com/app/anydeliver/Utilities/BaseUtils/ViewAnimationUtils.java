/*
 * Runs view animations and activity transition overrides for screens that show, hide, collapse or
 * slide views. Each method builds an Animation, starts it on the given view or views, and uses
 * animation listeners to apply the lasting change, such as GONE, VISIBLE or focus, once the motion
 * ends. closeMenu and openMenu share the close_menu resource, and the open path plays it backwards
 * through ReverseInterpolator. The translate animations here set fillAfter, so a view stays drawn
 * at its end offset until its animation is cleared or replaced. No state is kept between calls
 * apart from the log tag.
 */
package com.app.anydeliver.Utilities.BaseUtils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import com.app.anydeliver.R;

/**
 * <h>ViewAnimationUtils</h>
 * <p>Helper for setting View animations</p>
 */

public class ViewAnimationUtils
{
    /**
     * Log tag passed to Utils.log by slideUp(View, int); it is not final.
     */
    public static String TAG = "ViewAnimationUtils";

    /**
     * Plays any animation backwards: for an input t in 0..1 it returns 1 - t, so the animation
     * starts at its end state and finishes at its start state.
     */
    public static class ReverseInterpolator implements Interpolator
    {
        @Override
        public float getInterpolation(float paramFloat)
        {
            // Example: t = 0 gives 1, t = 0.25 gives 0.75, t = 1 gives 0; abs keeps the result
            // non-negative.
            return Math.abs(paramFloat - 1f);
        }
    }
    
    /**
     * Function to display specific view in animation mode.
     *
     * @param v
     */
    public static void expand(final View v, Activity mactivity)
    {

        DisplayMetrics metrics = new DisplayMetrics();
        mactivity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        // Measuring at the full screen width with no height limit makes getMeasuredHeight report
        // the height the view wants, even before it has been laid out.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);

        // Starts one full measured height above its place and slides down to 0; a 300 px view
        // starts at -300.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -v.getMeasuredHeight(), 0f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        v.startAnimation(translateAnimation);
 
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Focus moves to the revealed view only after the slide has finished.
                v.requestFocus();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
 
    /**
     * Function to hide specific view in animation mode.
     *
     * @param view
     */
    public static void slideUp(final View view, int duration)
    {
        // Moves the view upward by about its own height, then hides it.
        int height = -view.getHeight();
        if (height == 0) {
            // A height of 0 means the view has no laid-out size yet, so a fixed 900 px upward
            // travel is used instead.
            height = -900;
        }
        else  {
            // Otherwise the travel stops 45 px short of the full height; a 200 px view moves to
            // -155.
            height = -view.getHeight() + 45;

        }
        Utils.log(TAG, "slideUp: " + height);
        {
            final TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, height);
            translateAnimation.setDuration(duration);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE takes the view out of layout once it has slid off.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(translateAnimation);
        }
    }

    /**
     * Animate the item to the init height (0) to do the collapse of view.
     *
     * @param view
     */
    public static void collapse(final View view)
    {

            // Uses the last measured height, so the view must have been measured before this call.
            final int initialHeight = view.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // On the last frame the view is hidden instead of being set to height 0.
                    if (interpolatedTime == 1) {
                        view.setVisibility(View.GONE);
                    } else {
                        // Height shrinks linearly with interpolated time: with initialHeight 400,
                        // a time of 0.25 gives 400 - 100 = 300 px.
                        view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        // requestLayout makes the new height take effect on the next layout pass.
                        view.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    // Tells the framework that the animation resizes the view, so the parent lays
                    // out again while it runs.
                    return true;
                }
            };

            // Collapse speed of 1dp/ms
            a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
            // The duration is the height in dp, taken as milliseconds: 300 px at density 2.0 gives
            // 150 ms, and a height of 0 gives 0 ms.
            view.startAnimation(a);

            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // The view is also set to GONE when the animation ends, in addition to the
                    // hide on the last frame.
                    view.setVisibility(View.GONE);
                }
    
                @Override
                public void onAnimationRepeat(Animation animation) { }
    
                @Override
                public void onAnimationStart(Animation animation) { }
            });
        

    }
 
    public static void closeMenu(Context context, final View transparentLayout, final View menu_layout, View view) {

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.close_menu);
        final Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
    
    
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // The backing layer starts fading as soon as the menu animation starts, so the two
                // run together.
                transparentLayout.startAnimation(fadeOut);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // When the menu animation ends, the menu and its backing layer are both hidden.
                menu_layout.setVisibility(View.GONE);
                transparentLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The fade's own listener also hides the backing layer; whichever listener fires
                // first leaves it GONE.
                transparentLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    
        // The same close animation instance is started on both menu_layout and view.
        menu_layout.startAnimation(anim);
        view.startAnimation(anim);
    
    }

    public static void openMenu(Context context, View transparentLayout, final View menu_layout, View view) {
    
        // Loads close_menu rather than a separate open animation; the reverse interpolator makes
        // it run from its closed end back to its open start.
        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.close_menu);
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        anim.setInterpolator(new ReverseInterpolator());
    
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                menu_layout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    
        view.startAnimation(anim);
        menu_layout.startAnimation(anim);
        transparentLayout.startAnimation(fadeIn);
    
        // Both views are made visible right after the animations start, so they are drawn for the
        // whole opening rather than only afterwards.
        transparentLayout.setVisibility(View.VISIBLE);
        menu_layout.setVisibility(View.VISIBLE);
    }
 
    public static void startActivityTransaction(Activity activity) {
        // overridePendingTransition applies to the activity switch just started, so call this
        // right after startActivity: the new screen slides in from the right while the old one
        // uses the nothing animation.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing);
    }

    public static void backToPreviousActivityTransaction(Activity activity) {
        // The mirror case for going back: the screen underneath uses nothing and the leaving one
        // slides out to the right; call this right after finish.
        activity.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right);
    }


    public static void slideUp(final View view, Context context)
    {
            view.setVisibility(View.VISIBLE);

            // Starts one view height below its place and rises to 0 over 500 ms; before the first
            // layout getHeight is 0, so there is no visible movement.
            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, view.getHeight(), 0f);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(true);
            view.startAnimation(translateAnimation);
            
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Clearing drops the filled transform; the end offset is 0, so the view stays
                    // where it is.
                    view.clearAnimation();
                    view.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
    }

    public static void slideDown(final View view, Context context) {


            // Slides the view down by its own height over 500 ms, then hides it; the listener is
            // attached before the animation starts.
            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, view.getHeight());
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    view.clearAnimation();
                    // Clearing removes the filled downward offset before the view is hidden.
                    view.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(translateAnimation);
    }

    public static void slideDownImmediate(final View view) {
        // Chains two zero-length translates: the first leaves the view at offset 0, and its end
        // listener starts a second that moves it one height down and hides it.
        view.setVisibility(View.VISIBLE);

        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, view.getHeight(), 0f);
        translateAnimation.setDuration(0);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The second translate is built only after the first ends; starting it replaces
                // the first on the view.
                TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, view.getHeight());
                translateAnimation.setDuration(0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The view ends GONE, with its downward offset kept by fillAfter.
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(translateAnimation);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}

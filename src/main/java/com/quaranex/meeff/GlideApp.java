/*
 * Static helpers that forward to the matching Glide.with overload and cast the result to
 * GlideRequestManager. The cast holds because the app's Glide module builds request managers with
 * that class's constructor. The private constructor keeps the class from being instantiated.
 * Picking the fragment, activity or view overload ties loads to that component's lifecycle.
 */
package com.quaranex.meeff;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import unnamed.GlideRequestManager;

/**
 * The app's entry point to Glide (what Glide's generated API would give): the app's request manager
 * bound to the lifecycle of the given context, activity, fragment or view.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}

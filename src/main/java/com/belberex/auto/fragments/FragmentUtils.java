/*
 * Thin helpers over the support FragmentManager. showInMainContainer and replaceFragment put each
 * new screen on the back stack, which MainActivity counts and pops for back navigation.
 */
package com.belberex.auto.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.belberex.auto.R;

public class FragmentUtils {
    public static int getBackStackCount(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Each new fragment is added to the back stack under a null name, so one popBackStack returns
     * to the fragment it replaced.
     */
    public static void replaceFragment(FragmentActivity activity, int container, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public static void showInMainContainer(FragmentActivity activity, Fragment fragment) {
        FragmentUtils.replaceFragment(activity, R.id.main_container, fragment);
    }

    /**
     * The pop runs asynchronously, so the stack count changes only after the manager executes it.
     */
    public static void popBackStack(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStack();
    }
}

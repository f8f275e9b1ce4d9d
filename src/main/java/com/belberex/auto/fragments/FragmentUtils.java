package com.belberex.auto.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.a.i;
import android.support.v4.a.r;

import com.belberex.auto.R;

public class FragmentUtils {
    public static int getBackStackCount(i activity) {
        return activity.f().d();
    }

    public static void replaceFragment(i activity, int container, Fragment fragment) {
        r transaction = activity.f().a();
        transaction.a(4097); // fragment-open transition
        transaction.a(container, fragment);
        transaction.a((String) null);
        transaction.b();
    }

    public static void showInMainContainer(i activity, Fragment fragment) {
        FragmentUtils.replaceFragment(activity, R.id.main_container, fragment);
    }

    public static void popBackStack(i activity) {
        activity.f().b();
    }
}

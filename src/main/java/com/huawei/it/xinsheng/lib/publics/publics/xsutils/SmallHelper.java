package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * STAND-IN for the bridge to the app's plug-in framework, which loads a screen of another module
 * (a bundle such as "circle"). Those modules are not part of this project, so getFragment gives a
 * plain fragment that names the bundle and fragment asked for and carries the uri and arguments.
 */
public class SmallHelper {

    public static final String KEY_BUNDLE = "small_bundle";
    public static final String KEY_FRAGMENT = "small_fragment";
    public static final String KEY_URI = "small_uri";

    public static Fragment getFragment(Context context, String bundle, String fragmentName, String uri, Bundle args) {
        Bundle arguments = args == null ? new Bundle() : new Bundle(args);
        arguments.putString(KEY_BUNDLE, bundle);
        arguments.putString(KEY_FRAGMENT, fragmentName);
        arguments.putString(KEY_URI, uri);
        Fragment fragment = new StandInFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Shows "bundle/fragment" where the other module's screen would be. */
    public static class StandInFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(getArguments().getString(KEY_BUNDLE) + "/" + getArguments().getString(KEY_FRAGMENT));
            return text;
        }
    }
}

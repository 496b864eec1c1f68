/*
 * Sends a screen name to the application when a subclass builds its view, through
 * MyApp.sendScreen.
 */
package com.testing.hypnoworld.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.testing.hypnoworld.utils.MyApp;

public abstract class BaseFragment extends Fragment {
    /**
     * Read only inside onCreateView, so a subclass must assign it before calling
     * super.onCreateView.
     */
    protected String SCREEN = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MyApp) getActivity().getApplication()).sendScreen(SCREEN);
        // Fragment's default returns null here. Subclasses use their own inflated view and ignore
        // this result.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

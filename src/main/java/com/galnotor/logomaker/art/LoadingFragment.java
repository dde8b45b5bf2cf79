/*
 * Inflates a fixed loading-screen layout and has no state or behaviour of its own; the empty
 * public constructor lets the framework recreate it.
 */
package com.galnotor.logomaker.art;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import logoesport.maker.yadesign.R;

public class LoadingFragment extends Fragment {
    public LoadingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loading_screen, container, false);
    }

}

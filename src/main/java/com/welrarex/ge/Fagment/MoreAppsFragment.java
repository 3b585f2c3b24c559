/*
 * Shows a fixed layout and nothing more: onCreateView inflates fragment_more_apps without
 * attaching it, and the fragment manager then adds it to the container.
 */
package com.welrarex.ge.Fagment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrarex.ge.R;

public class MoreAppsFragment extends Fragment {


    public MoreAppsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_more_apps, container, false);
    }
}

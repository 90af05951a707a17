/*
 * Shows the notification settings as a vertical RecyclerView whose rows all come from
 * SettingsAdapter.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.recyclerview.SettingsAdapter;

/**
 * The notification settings.
 */
public class SettingsFragment extends BaseFragment {

    Gson gson;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast directly, so R.layout.fragment_settings must have a
        // RecyclerView as its root or this throws ClassCastException.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_settings, container, false);
        // LinearLayoutManager lays the rows out vertically by default.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new SettingsAdapter());
        return list;
    }

    @Override
    int getTitleResId() {
        return R.string.settings;
    }
}

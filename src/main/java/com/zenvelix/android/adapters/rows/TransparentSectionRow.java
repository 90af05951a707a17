/*
 * Header row that inflates the transparent section layout with nothing bound to it. The
 * application component fills its bus field in the constructor, and the inflater is built from the
 * application instance used as a Context.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

import javax.inject.Inject;

/**
 * A transparent section header row.
 */
public class TransparentSectionRow implements Row {
    @Inject Bus bus;
    private int viewType;
    private LayoutInflater inflater;

    public TransparentSectionRow(int viewType) {
        Archer.getInstance().getComponent().inject(this);
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(Archer.getInstance());
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Recycled views are returned as they are, since the layout carries no row-specific data.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_transparent_section, parent, false);
        }

        return convertView;
    }
}

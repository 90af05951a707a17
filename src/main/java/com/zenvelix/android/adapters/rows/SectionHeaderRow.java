/*
 * Builds a section header row whose text comes from a string resource filled with the
 * locale-formatted amount. It inflates partial_section_header only when no view is given to
 * recycle. The holder keeps its own copy of the listener and amount to decide whether to forward
 * clicks, so getView resets both on every bind.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;

import java.text.NumberFormat;

public class SectionHeaderRow implements Row {
    private final int viewType;
    private final LayoutInflater inflater;
    /**
     * Formatting follows the device locale. Example: 1234 may render as 1,234 or 1.234.
     */
    private final NumberFormat numberFormat;
    private final int textResId;
    private final View.OnClickListener clickListener;
    private final int amount;


    private SectionHeaderRow(Context context, int viewType, int textResId, int amount, View.OnClickListener clickListener) {
        numberFormat = NumberFormat.getInstance();
        this.viewType = viewType;
        this.textResId = textResId;
        this.amount = amount;
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    public SectionHeaderRow(Context context, int viewType, int textResId, int amount) {
       // The public constructor passes no listener, so header clicks on rows built this way are
       // not forwarded.
       this(context, viewType, textResId, amount, null);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        SectionHeaderRow$ViewHolder viewHolder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.partial_section_header, parent, false);
            viewHolder = new SectionHeaderRow$ViewHolder(convertView, clickListener, amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SectionHeaderRow$ViewHolder) convertView.getTag();
        }
        // A recycled view's holder still has the listener and amount of whichever row created it,
        // so both are overwritten here before use.
        viewHolder.setClickListener(clickListener);
        viewHolder.setAmount(amount);
        ViewUtils.setFormattedResourceText(viewHolder.sectionHeader, textResId, numberFormat.format(amount));
        return convertView;
    }
}

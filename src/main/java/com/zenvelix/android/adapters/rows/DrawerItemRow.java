/*
 * Builds one drawer menu row: an icon text and a label, both taken from string resources, tinted
 * and described for accessibility according to the row's selected flag. getView inflates and binds
 * a ViewHolder only for a fresh view, then reapplies text, colour, content description and padding
 * on every call. The holder turns a tap into a DrawerItemSelectedEvent on the bus. Subclasses can
 * change the layout and the holder through getLayoutResource and createViewHolder.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.DrawerItemSelectedEvent;

public class DrawerItemRow implements ListRow {
    private final int viewType;
    private final int iconResId;
    private final int textResId;
    private boolean selected;
    private final LayoutInflater inflater;
    private final Bus eventBus;
    private int layoutResource = R.layout.row_drawer_item;
    /**
     * When true, an extra activity_vertical_margin is added to the top padding only.
     */
    private boolean hasTopMargin;


    public DrawerItemRow(int viewType, Bus eventBus, int iconResId, int textResId) {
        this(viewType, eventBus, iconResId, textResId, false);
    }

    public DrawerItemRow(int viewType, Bus eventBus, int iconResId, int textResId, boolean hasTopMargin) {
        this.viewType = viewType;
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.inflater = LayoutInflater.from(Archer.getInstance());
        this.eventBus = eventBus;
        this.hasTopMargin = hasTopMargin;
    }

    protected int getLayoutResource() {
        return layoutResource;
    }

    protected ViewHolder createViewHolder(View view, Bus eventBus, int iconResId) {
        return new ViewHolder(view, eventBus, iconResId);
    }

    /**
     * Only stores the flag; the new colour and description appear when getView next runs for this
     * row.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(getLayoutResource(), parent, false);
            holder = createViewHolder(convertView, eventBus, iconResId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setText(iconResId);
        holder.text.setText(textResId);

        int color;
        if (selected){
            color = Archer.getInstance().getResources().getColor(R.color.gogenta);
            // Appending " selected" lets screen readers announce the highlighted item, which
            // otherwise differs only by colour.
            holder.text.setContentDescription(holder.text.getText() + " selected");
        } else {
            color = Archer.getInstance().getResources().getColor(R.color.alt_text_grey);
            holder.text.setContentDescription(holder.text.getText());
        }
        holder.icon.setTextColor(color);
        holder.text.setTextColor(color);
        // The icon's direct parent must be a LinearLayout, since the padding is applied to it
        // through a cast.
        int verticalPadding = holder.icon.getContext().getResources().getDimensionPixelSize(R.dimen.listview_row_vertical_padding);
        int horizontalPadding = holder.icon.getContext().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int paddingTop = verticalPadding;
        // Example: with a vertical padding of 12px and a vertical margin of 16px, the top padding
        // becomes 28px while the bottom stays 12px.
        if (hasTopMargin) {
            paddingTop += holder.icon.getContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        }
        ((LinearLayout) holder.icon.getParent()).setPadding(horizontalPadding, paddingTop, horizontalPadding, verticalPadding);
        return convertView;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    static class ViewHolder {

        @Bind(R.id.drawer_item_icon) TextView icon;
        @Bind(R.id.drawer_item_text) TextView text;
        private final Bus eventBus;
        private final int position;

        /**
         * The position parameter receives the iconResId from createViewHolder, so the posted event
         * carries that resource id.
         */
        ViewHolder(View view, Bus eventBus, int position) {
            ButterKnife.bind(this, view);
            this.eventBus = eventBus;
            this.position = position;
        }

        @OnClick(R.id.drawer_item)
        public void onDrawerItemClicked() {
            this.eventBus.post(new DrawerItemSelectedEvent(position));
        }
    }
}

/*
 * Builds the list row that shows a comment composer under a campaign. getView inflates
 * partial_add_comment only for a fresh view, caches its bound child views in a ViewHolder stored
 * as the view's tag, and on every call rebinds the avatar and prompt text and attaches a click
 * listener that depends on the campaign's comment permission.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.R;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;

public class AddCommentRow implements ListRow {
    private int viewType;
    private LayoutInflater inflater;
    private Context context;
    private Campaign campaign;
    private Picasso user;

    public AddCommentRow(int viewType, Context context, Campaign campaign, Picasso user) {
        this.viewType = viewType;
        this.context = context;
        this.campaign = campaign;
        this.user = user;
        // Created once from the constructor's context and reused by every getView call.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled convertView must come from this same layout, since the else branch casts its
        // tag to this ViewHolder.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.partial_add_comment, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call, not only after inflating, so a recycled view shows this
        // row's user data.
        ViewUtils.bindCommentComposer(context.getResources(), holder.getAvatar(), holder.getCommentText(), user);

        // The listener is replaced on each bind, and the can-comment flag is read at bind time;
        // campaign permissions must be non-null.
        holder.layout.setOnClickListener(ClickListeners.createCommentListener(this.context, this.campaign.getPermissions().isCanComment()));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.comments_add_button)
        View layout;
        @Bind(R.id.add_comment_avatar)
        ImageView avatar;
        @Bind(R.id.comments_btn_text)
        TextView commentText;

        public ViewHolder(View view) {
            // ButterKnife fills the annotated fields by looking up their ids inside the given
            // view.
            ButterKnife.bind(this, view);
        }

        public ImageView getAvatar() {
            return avatar;
        }

        public TextView getCommentText() {
            return commentText;
        }
    }
}

/*
 * Holds the views of one two-tile row so that a recycled row can be rebound without searching the
 * view tree again. The constructor first binds the outer fields, then finds an image and a label
 * inside each of the two containers.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class FollowedCategoryCell$ViewHolder {

        @Bind(R.id.following_image)
        ImageView categoryImage;

        @Bind(R.id.explore_followed_left)
        FrameLayout followedLeftContainer;

        @Bind(R.id.explore_followed_right)
        FrameLayout followedRightContainer;

        @Bind(R.id.following_category_label)
        TextView categoryLabel;

        ImageView leftImage;
        ImageView rightImage;
        TextView leftLabel;
        TextView rightLabel;

        FollowedCategoryCell$ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // Both containers reuse the same child ids. Searching inside each container, rather
            // than the whole row, is what separates the left tile's views from the right tile's,
            // so the two containers must be bound first.
            leftImage = (ImageView) ButterKnife.findById(followedLeftContainer, R.id.following_image);
            leftLabel = (TextView) ButterKnife.findById(followedLeftContainer, R.id.following_category_label);
            rightImage = (ImageView) ButterKnife.findById(followedRightContainer, R.id.following_image);
            rightLabel = (TextView) ButterKnife.findById(followedRightContainer, R.id.following_category_label);
        }
    }

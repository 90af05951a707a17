/*
 * Keeps the comment list's rows: an optional permission row pinned at index 0 followed by comment
 * rows. The overriding notifyDataSetChanged is where that layout and the row flags are settled: it
 * adds or drops the permission row according to commentsDisabled, highlights only the first row,
 * and marks the bottom row as last once the loaded rows reach the known total. Each add or clear
 * method changes rows and then notifies.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.adapters.rows.CommentRow;
import com.zenvelix.android.adapters.rows.CommentsPermissionRow;
import com.zenvelix.android.adapters.rows.FlagRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.models.Comment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommentsAdapter extends BaseAdapter {

  private final Context context;

  private boolean commentsDisabled;

  private int totalCount;

  private List<Row> rows;

  Picasso eventBus;

  public CommentsAdapter(Context context) {
    Archer.getInstance().getComponent().inject(this);
    this.context = context;
    this.rows = new ArrayList<Row>();
  }

  public List<Row> getRows() {
    return rows;
  }

  @Override public int getCount() { return rows.size(); }
  @Override public Object getItem(int position) { return getRow(position); }
  public Row getRow(int position) { return rows.get(position); }
  @Override public long getItemId(int position) { return position; }

  public int getViewTypeCount() {
    return 2;
  }
  @Override public int getItemViewType(int position) {
    return rows.get(position).getViewType();
  }

  //-------------------------------------------------------------------------------------
  // Public methods
  //-------------------------------------------------------------------------------------
  public void clearRows() {
    rows.clear();
    this.notifyDataSetChanged();
  }

  /**
   * Adds the permission row at index 0 while comments are enabled,
   * and removes it again once they are disabled.
   */
  private void ensurePermissionRow() {
    boolean hasPermissionRow = rows.size() > 0
        && rows.get(0) instanceof CommentsPermissionRow;

    if (!commentsDisabled && !hasPermissionRow) {
      rows.add(0, new CommentsPermissionRow(1, context));
    } else if (commentsDisabled && hasPermissionRow) {
      rows.remove(0);
    }
  }

  public void addComment(Comment comment) {
    boolean hasPermissionRow = rows.size() > 0
        && rows.get(0) instanceof CommentsPermissionRow;

    // New comments go right below the permission row, or at the top when there is none; if
    // notifyDataSetChanged then adds the permission row, it lands above this comment.
    int i = hasPermissionRow ? 1: 0;
    rows.add(i, new CommentRow(0,
        context,
        eventBus,
        comment));
    notifyDataSetChanged();
  }

  public void addComments(Collection<Comment> comments, int totalCommentsCount) {
    // The total comes from the caller and is only used to decide when the list is complete;
    // addComment leaves it unchanged.
    totalCount = totalCommentsCount;

    for (Comment comment : comments) {
      rows.add(new CommentRow(0,
          context,
          eventBus,
          comment));
    }
    notifyDataSetChanged();
  }

  @Override
  public void notifyDataSetChanged() {
    ensurePermissionRow();

    for (int i = 0; i < rows.size(); i++) {
      // Every row must be a FlagRow or this cast throws ClassCastException; both flags are cleared
      // first so a row that was earlier first or last loses its marks.
      FlagRow row = (FlagRow)rows.get(i);
      row.setHighlighted(false);
      row.setLastItem(false);
      // Only the first row is highlighted
      if (i == 0) row.setHighlighted(true);
    }

    // The permission row counts as one extra row: with 20 total comments and the row present, the
    // bottom row is marked last only once 21 rows are loaded.
    int commentsCount = totalCount;
    if (rows.size() > 0 && rows.get(0) instanceof CommentsPermissionRow) {
      commentsCount++;
    }

    if (rows.size() > 0 && rows.size() >= commentsCount) {
      FlagRow bottomRow = (FlagRow)rows.get(rows.size() - 1);
      bottomRow.setLastItem(true);
    }
    // The ListView is told only after the row count has settled.
    super.notifyDataSetChanged();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return rows.get(position).getView(convertView, parent);
  }

  /**
   * Takes effect only at the next notifyDataSetChanged, which is when ensurePermissionRow reads
   * the flag.
   */
  public void setCommentsDisabled(boolean commentsDisabled) {
    this.commentsDisabled = commentsDisabled;
  }
}

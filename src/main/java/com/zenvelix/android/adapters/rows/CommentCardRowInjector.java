package com.zenvelix.android.adapters.rows;

import com.d.b.b_2;

/**
 * Sets CommentCardRow's bus field from the provider.
 */
public final class CommentCardRowInjector implements b.a_2 {
  private final d.a.a_2<b_2> provider;

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that isn't a CommentCardRow.
    injectCommentCardRow((CommentCardRow) instance);
  }

  public CommentCardRowInjector(d.a.a_2<b_2> provider) {
    // The assert only runs when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public void injectCommentCardRow(CommentCardRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = provider.b();
  }

  public static b.a_2<CommentCardRow> create(d.a.a_2<b_2> provider) {
    return new CommentCardRowInjector(provider);
  }
}

/*
 * Fills a CommentCardRow's bus field from a Dagger Provider, so a row built with new can receive
 * its event bus after construction.
 */
package com.zenvelix.android.adapters.rows;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentCardRowInjector implements MembersInjector {
  private final Provider<Bus> provider;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if anything other than a CommentCardRow is passed through
    // the untyped interface method.
    injectCommentCardRow((CommentCardRow) instance);
  }

  public CommentCardRowInjector(Provider<Bus> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public void injectCommentCardRow(CommentCardRow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = provider.get();
  }

  public static MembersInjector<CommentCardRow> create(Provider<Bus> provider) {
    return new CommentCardRowInjector(provider);
  }
}

/*
 * Base of the paged list answers: each subclass returns its own items from getList, while
 * pagination, read from the same body, tells which page this is among how many.
 */
package com.zenvelix.android.models;

import android.os.Parcelable;

import java.util.List;

import lombok.Getter;

/**
 * A page of a list answer: the items of this page and where it stands among the pages.
 */
public abstract class IGGResponse {
  @Getter
  private Pagination pagination;

  public abstract List<? extends Parcelable> getList();

  @Getter
  public static class Pagination {
    private int current;
    private int pages;
    private int count;
  }
}

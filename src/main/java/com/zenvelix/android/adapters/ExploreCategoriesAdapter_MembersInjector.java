/*
 * Dagger member injector for ExploreCategoriesAdapter. It runs the BaseAdapter injector first and
 * then sets imageLoader from its provider; buildRows passes that loader to each followed-category
 * cell.
 */
package com.zenvelix.android.adapters;

import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ExploreCategoriesAdapter_MembersInjector implements MembersInjector<ExploreCategoriesAdapter> {
  private final MembersInjector<BaseAdapter> membersInjector;
  private final Provider<Picasso> imageLoaderProvider;

  public ExploreCategoriesAdapter_MembersInjector(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> imageLoaderProvider) {  
    // These asserts are checked only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ExploreCategoriesAdapter instance) {  
    // A null target is rejected before the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<ExploreCategoriesAdapter> create(MembersInjector<BaseAdapter> membersInjector, Provider<Picasso> imageLoaderProvider) {    
    return new ExploreCategoriesAdapter_MembersInjector(membersInjector, imageLoaderProvider);
  }
}

/*
 * Fills a CategorySelectionRecyclerAdapter's imageLoader field with a Picasso from its provider,
 * after applying the injector for the RecyclerView.Adapter supertype. injectMembers throws
 * NullPointerException on a null instance, and the constructor's asserts check the two arguments
 * only when Java assertions are enabled.
 */
package com.zenvelix.android.adapters;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;

public final class CategorySelectionRecyclerAdapter_MembersInjector implements MembersInjector<CategorySelectionRecyclerAdapter> {
    /**
     * Typed on RecyclerView.Adapter of RecyclerView.ViewHolder, unlike the BaseAdapter supertype
     * injectors beside it.
     */
    private final MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> membersInjector;
    private final Provider<Picasso> imageLoaderProvider;

    public CategorySelectionRecyclerAdapter_MembersInjector(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> membersInjector, Provider<Picasso> imageLoaderProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override public void injectMembers(CategorySelectionRecyclerAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.imageLoader = imageLoaderProvider.get();
    }

    public static MembersInjector<CategorySelectionRecyclerAdapter> create(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> membersInjector, Provider<Picasso> imageLoaderProvider) {
        return new CategorySelectionRecyclerAdapter_MembersInjector(membersInjector, imageLoaderProvider);
    }
}

/*
 * Dagger members injector for TextSizeChangingTextView. It first runs the injector for IGGTextView
 * on the instance, then sets eventBus from the bus provider, calling the provider on each
 * injection. A null instance is rejected with NullPointerException, and create just wraps the
 * constructor.
 */
package com.zenvelix.android.widgets;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TextSizeMembersInjector implements MembersInjector<TextSizeChangingTextView> {
    private final MembersInjector<IGGTextView> textViewInjector;
    private final Provider<Bus> busProvider;

    public TextSizeMembersInjector(
            MembersInjector<IGGTextView> textViewInjector,
            Provider<Bus> busProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, at injection.
        assert textViewInjector != null;
        this.textViewInjector = textViewInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public void injectMembers(TextSizeChangingTextView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are filled before the field declared on TextSizeChangingTextView.
        textViewInjector.injectMembers(instance);
        instance.eventBus = busProvider.get();
    }

    public static MembersInjector<TextSizeChangingTextView> create(
            MembersInjector<IGGTextView> textViewInjector,
            Provider<Bus> busProvider) {
        return new TextSizeMembersInjector(textViewInjector, busProvider);
    }
}

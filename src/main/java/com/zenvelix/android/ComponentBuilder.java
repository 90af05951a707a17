/*
 * Holds the module for a new component and creates a default AppModule when none was set.
 */
package com.zenvelix.android;

public final class ComponentBuilder {
    AppModule appModule;

    ComponentBuilder() {
    }

    public AppComponent build() {
        if (appModule == null) {
            this.appModule = new AppModule();
        }
        return new ApplicationComponentImpl(this);
    }
}

package factory;

import component.Component;

/**
 * Creates the app component held by App's LazyHolder.
 */
public final class DependencyFactory {
    public Component create() {
        return new Component();
    }
}

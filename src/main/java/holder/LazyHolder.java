package holder;

import component.Component;
import factory.DependencyFactory;

/**
 * Holds the app component, created once on first use under lock (see App.initComponents).
 */
public final class LazyHolder {
    public final Object lock = new Object();
    public final DependencyFactory factory;
    public volatile Component component;

    public LazyHolder(DependencyFactory factory) {
        this.factory = factory;
    }
}

package component;

/**
 * The app-wide component that App creates once at start-up; it holds no dependencies yet.
 */
public final class Component {
}

/*
 * Maps any object to an int key.
 */
package app.media;

public interface SortKeyProvider {
    int getSortKey(Object obj);
}

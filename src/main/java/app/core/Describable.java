/*
 * Declares an object that reports a title and accepts a Callback.
 */
package app.core;

public interface Describable {
    String getTitle();
    void setCallback(Callback dependencyProvider);
}

/*
 * Declares an empty interface that every presenter here implements.
 */
package app.mvp.view;

public interface Presenter {
}

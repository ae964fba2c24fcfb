/*
 * Adds a callback that takes the game detail data as an untyped Object.
 */
package app.mvp.view;

public interface GameDetailView extends BaseView {
    public void showGameDetail(Object o);
}

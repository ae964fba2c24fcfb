/*
 * Adds a callback that receives the image string from the startup data.
 */
package app.mvp.view;

public interface InitView extends BaseView {
    void showInitImage(String image);
}

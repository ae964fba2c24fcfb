/*
 * Adds a registration success callback that takes a title and a content string.
 */
package app.mvp.view;

public interface RegisterView extends BaseView {
    void showRegisterSuc(String title,String content);

}

/*
 * Adds a login success callback that takes a title and a content string.
 */
package app.mvp.view;

public interface LoginView extends BaseView {
    public void showLoginSuc(String title,String content);

}

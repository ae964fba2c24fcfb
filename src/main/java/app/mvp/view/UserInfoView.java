/*
 * Adds a callback that shows user info as a title and a content string.
 */
package app.mvp.view;

public interface UserInfoView extends BaseView {
    void showUserInfo(String title,String content);

}

/*
 * Adds callbacks for a successful phone change and a successful registration to BaseView.
 */
package app.mvp.view;

public interface ChangePhoneView extends BaseView {
    void showPhoneChangeSuc(String msg);

    void showRegisterSuc(String msg);
}

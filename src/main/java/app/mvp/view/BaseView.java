/*
 * Declares the server-error, server-success and failure callbacks that every view interface here
 * extends.
 */
package app.mvp.view;

public interface BaseView {
	void showServerErr(String msg);
	void showServerSuc(String msg);
	void showFailedToast(String msg);
}

package com.telvatia.game.gamebox;

import com.telvatia.game.gamebox.activitys.LoginActivity;
import com.telvatia.game.gamebox.activitys.MainActivity;
import com.telvatia.game.gamebox.fragments.MyFragment;

/**
 * The account tests' way in: MainActivity with the My tab open, and its 登录 screen.
 */
public abstract class AccountScreenBase extends ScreenTestBase {
    protected MainActivity main;
    protected MyFragment my;

    protected void openMy() {
        main = launch(MainActivity.class, null);
        click(main.main_my);
        // Read after the tab click; the helpers below use this fragment's views.
        my = main.myFragment;
    }

    protected LoginActivity openLogin() {
        click(my.my_login_tv);
        return next(main, LoginActivity.class);
    }

    protected void login(LoginActivity login, String name, String psd) {
        login.login_name.setText(name);
        login.login_psd.setText(psd);
        // Only clicks. The callers wait for the toast or the finish, because login goes through
        // the server.
        click(login.findViewById(R.id.login_btn));
    }

    /** Logs demo in from the My tab and waits out the tab's one-second click lock. */
    protected void loginDemo() {
        LoginActivity login = openLogin();
        login(login, "demo", "demo1234");
        until(login::isFinishing);
        advance(1000);
    }

    protected static String text(android.widget.TextView v) {
        return v.getText().toString();
    }
}

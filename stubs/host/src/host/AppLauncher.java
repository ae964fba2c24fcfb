package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import backend.BackendServer;

/**
 * The start command's host, in place of an Android device: it starts the backend stand-in, launches
 * the manifest's launcher activity under Robolectric, runs the app's clock, creates each activity
 * that the app starts and prints what each screen shows, until a list on MainActivity shows the
 * first page of games. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    ActivityController<? extends Activity> current;
    String shown = "";

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start();
        AppConfig.baseUrl = server.baseUrl();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        start(new Intent(main).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        // 60 s of the app's clock at most, in steps of 100 ms
        for (int step = 0; step < 600 && !firstPageShown(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next != null) {
                if (current.get().isFinishing()) {
                    current.pause().stop().destroy();
                }
                start(next);
            }
            print();
        }
        server.stop();
        if (!firstPageShown()) {
            throw new AssertionError("MainActivity showed no games");
        }
    }

    @SuppressWarnings("unchecked")
    void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup();
        System.out.println("== " + cls.getSimpleName() + " ==");
        shown = "";
        print();
    }

    void print() {
        List<String> texts = new ArrayList<>();
        collect(current.get().getWindow().getDecorView(), texts);
        String screen = String.join(" | ", texts);
        if (!screen.equals(shown)) {
            shown = screen;
            System.out.println(screen);
        }
    }

    void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    boolean firstPageShown() {
        return current.get().getClass().getSimpleName().equals("MainActivity") && hasRows(current.get().getWindow().getDecorView());
    }

    boolean hasRows(View view) {
        if (view instanceof RecyclerView) {
            return view.isShown() && ((RecyclerView) view).getChildCount() > 1;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

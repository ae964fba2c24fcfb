/*
 * Checks that TabPagerAdapter serves the fragments it is given to a ViewPager. After the main
 * looper runs, each fragment's root view sits directly inside the pager.
 */
package app.ui.list;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.fragments.BaseFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabPagerAdapterTest {
    /**
     * A minimal BaseFragment with a simple layout, so the adapter has real fragments whose
     * rootView can be inspected.
     */
    public static class Page extends BaseFragment {
        public int getLayoutId() { return R.layout.error_view_layout; }
        public void initData() { }
        public Boolean canBeforeHandLoading() { return true; }
    }

    @Test
    public void givesItsFragmentsToTheViewPager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A fragment pager adapter adds its pages to the container by id, so the pager needs one;
        // a generated id avoids clashing with other views.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        List<BaseFragment> pages = List.of(new Page(), new Page());
        pager.setAdapter(new TabPagerAdapter(activity.getSupportFragmentManager(), pages));
        // The adapter commits its fragment transactions asynchronously, so the main looper is
        // idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // Both pages are attached because ViewPager's default offscreen limit of one keeps page
        // 0's neighbour alive.
        assertSame(pager, pages.get(0).rootView.getParent());
        assertSame(pager, pages.get(1).rootView.getParent());
    }
}

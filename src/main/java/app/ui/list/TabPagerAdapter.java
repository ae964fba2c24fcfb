/*
 * Feeds a FragmentPagerAdapter from a list of BaseFragment pages: the page count is the list size
 * and page i is element i.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvatia.game.gamebox.fragments.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
	public List<BaseFragment> fragments;
	public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int i) {
		// Returns the stored fragment instance rather than creating a new one.
		return this.fragments.get(i);
	}
}

package app.ui.list;

import androidx.fragment.app.Fragment;

import c.j.a.f_2;
import c.j.a.i;

import com.telvatia.game.gamebox.fragments.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends i {
	public List<BaseFragment> fragments;
	public TabPagerAdapter(f_2 fm, List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int a() {
		return this.fragments.size();
	}

	@Override
	public Fragment c(int i) {
		return this.fragments.get(i);
	}
}

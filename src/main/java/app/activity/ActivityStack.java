/*
 * Keeps one shared list of BaseActivty screens, so screens can be added with push, finished one at
 * a time with remove, or all finished at once with finishAll.
 */
package app.activity;

import com.telvatia.game.gamebox.activitys.BaseActivty;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	public List<BaseActivty> activitys = new ArrayList<>();
	public static ActivityStack instance;
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public  static ActivityStack getInstance() {
		if(instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 结束管理的所有Activty
	 */
	public void finishAll() {
		for(int i = 0; i < activitys.size(); i ++) {
			activitys.get(i).finish();
		}
		// Clears after finishing so the list keeps no finished screens.
		activitys.clear();
	}

	/**
	 * 入栈
	 * @param aty
	 */
	public void push(BaseActivty aty) {
		activitys.add(aty);
	}

	/**
	 * 出栈
	 * @param aty
	 */
	public void remove(BaseActivty aty) {
		for(int i = 0; i < activitys.size(); i ++) {
			if(aty == activitys.get(i)) {
				activitys.get(i).finish();
				activitys.remove(aty);
			}
		}
	}
}

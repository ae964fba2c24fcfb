package shared.lib.ui.res;

import com.telvatia.game.gamebox.R;

/**
 * 自定义控件的属性数组
 */
public class Styleable {
    /**
     * res/values/attrs.xml 中声明的顺序：0 cornerRadius, 1 heightRatio, 2 widthRatio, 3 roundType
     */
    public static final int[] RoundImageView = R.styleable.RoundImageView;
}

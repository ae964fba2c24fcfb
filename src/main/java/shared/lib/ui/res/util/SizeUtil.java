/*
 * Converts dp to pixels: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which the cast truncates
 * to 28 px.
 */
package shared.lib.ui.res.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class SizeUtil {
    /**
     * dp 按屏幕密度换算为像素（四舍五入）
     */
    public static int toPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

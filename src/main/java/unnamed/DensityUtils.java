package unnamed;

import android.content.Context;

/**
 * 像素密度转换工具
 */
public class DensityUtils {

    /**
     * The screen's density scale, px per dp.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp转px
     *
     * @param context 上下文对象
     * @param dpVal   dp值
     * @return px
     */
    public static int dpToPx(Context context, float dpVal) {
        return dpToPxScale(dpVal, context.getResources().getDisplayMetrics().density);
    }

    /**
     * px转dp
     *
     * @param context 上下文对象
     * @param pxVal   px值
     * @return dp
     */
    public static int pxToDp(Context context, float pxVal) {
        return pxToDpScale(pxVal, context.getResources().getDisplayMetrics().density);
    }


    /**
     * dp转px
     *
     * @param dpVal   dp值
     * @param density 屏幕像素密度比
     * @return px
     */
    public static int dpToPxScale(float dpVal, float density) {
        // Adding 0.5 before the cast rounds positive values to the nearest int. For example, 10 dp
        // at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dpVal * density + 0.5f);
    }

    /**
     * px转dp
     *
     * @param pxVal   px值
     * @param density 屏幕像素密度比
     * @return dp
     */
    public static int pxToDpScale(float pxVal, float density) {
        // Same rounding in reverse. For example, 28 px at density 2.75 gives about 10.18 + 0.5, so
        // 10 dp.
        return (int) (pxVal / density + 0.5f);
    }
}

/*
 * Detects a screen notch and reports its height for the game's layout. On Android P and later it
 * reads the system DisplayCutout from the decor view's root window insets; on earlier versions it
 * branches on Build.MANUFACTURER to reflective or package-manager probes. Sizes that need
 * Resources read the static mResource, so setMyGameUIResource should run first; otherwise the
 * status-bar height is 0 and the 32 dp branch falls back. The root insets are null until the decor
 * view is attached, so earlier calls take the null-insets paths.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.Method;
import java.util.List;

public class MyGameUI {


    /*
    刘海屏适配:
    1、Android P 之后基于官方 API getSafeInsetTop() 进行适配
    2、Android P 之前基于厂商 API 判断是否刘海屏并取得偏移尺寸
     */
    public static Resources mResource = null;

    private static volatile MyGameUI instance;

    public static MyGameUI getInstance() {
        if (instance == null) {
            synchronized (MyGameUI.class) {
                if (instance == null) {
                    instance = new MyGameUI();
                }
            }
        }
        return instance;
    }

    private MyGameUI() {

    }

    /**
     * Probes with Class.forName so that a missing vendor class gives false instead of an
     * exception; the lookup uses this class's loader, not the activity's.
     */
    public static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Calls the vendor utility's static hasNotchInScreen by reflection; any failure, including a
     * missing class or a non-boolean result, is reported as no notch.
     */
    private static boolean hasNotchHw(Activity activity) {
        try {
            ClassLoader classLoader = activity.getClassLoader();
            if (!classExists("com.huawei.android.util.HwNotchSizeUtil")) return false;
            Class<?> notchClass = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (boolean) notchClass.getMethod("hasNotchInScreen").invoke(notchClass);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads an integer system property through the hidden SystemProperties.getInt with a default
     * of 0; only the value 1 counts as a notch, and reflection errors are printed and give false.
     */
    private static boolean hasNotchXiaoMi() {
        boolean ret = false;

        try {
            Class<?> notchClass = Class.forName("android.os.SystemProperties");
            Method getInt = notchClass.getMethod("getInt", String.class, int.class);
            Integer numVal = (Integer) getInt.invoke(notchClass, "ro.miui.notch", 0);
            if (numVal == 1) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Checks a vendor system feature flag through the package manager, so no reflection is needed.
     */
    private static boolean hasNotchOPPO(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Queries the vendor feature class with a fixed flag argument; any exception is printed and
     * treated as no notch.
     */
    private static boolean hasNotchVIVO() {
        try {
            Class<?> notchClass = Class.forName("android.util.FtFeature");
            Method isFeatureSupport = notchClass.getMethod("isFeatureSupport", int.class);
            return (boolean) isFeatureSupport.invoke(notchClass, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * On P and later, a non-empty list of cutout bounding rects is decisive; a missing or empty
     * cutout does not return false but falls through to the manufacturer checks, and an empty or
     * unlisted manufacturer gives false.
     */
    public static boolean hasNotchInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                if (cutout != null) {

                    List<Rect> rects = cutout.getBoundingRects();

                    if (rects.size() > 0) {
                        return true;
                    }
                }
            }
        }

        // No cutout reported by the system: fall back to vendor checks
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.isEmpty()) {
            return false;
        }

        if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            return hasNotchHw(activity);
        } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
            return hasNotchXiaoMi();
        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            return hasNotchOPPO(activity);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            return hasNotchVIVO();
        }

        return false;
    }

    /**
     * Caches the activity's Resources in the shared static field; a null result leaves any earlier
     * value in place.
     */
    public static void setMyGameUIResource(Activity activity) {
        Resources resources = activity.getResources();
        if (resources != null) {
            mResource = resources;
        }
    }

    // 状态栏高度，取不到时为 48
    public static int getSysStatusBarHeight() {
        // Without cached resources this returns 0, not the 48 fallback; 48 applies only when the
        // dimension id is missing or resolves to 0 pixels.
        if (mResource != null) {
            int resourceId = mResource.getIdentifier("status_bar_height", "dimen", "android");
            int result = 0;
            if (resourceId > 0) {
                result = mResource.getDimensionPixelSize(resourceId);
            }

            if (result == 0) {
                return 48;
            } else {
                return result;
            }
        }
        return 0;
    }

    // 华为
    public static int getNotchSizeAtHuaWei(Activity activity) {
        int notchWidth = 0;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            // Returns 0 when the class is absent; otherwise it takes the second element of the
            // returned array, and any exception, including an array shorter than two, is printed
            // and leaves 0.
            if (!classExists("com.huawei.android.util.HwNotchSizeUtil")) return 0;
            Class<?> notchClass = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            int[] notchSizeArr= (int[]) notchClass.getMethod("getNotchSize").invoke(notchClass);
            notchWidth = notchSizeArr[1];
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notchWidth;
    }

    /*
           刘海高度，Android P 以上按 750 宽度换算
    */

    public static double getNotchHeight(Activity activity) {
        // DXROffset scales only the pre-P vendor values: for example, the fixed 80 becomes 80 ×
        // 0.6 = 48, and 32 dp at density 3 gives 96 × 0.6 = 57.6.
        double dpspiexl = 0;
        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer.toLowerCase();
        double DXROffset = 0.6; // 画刘海屏位置校正值

        // Android API 28以上--Android P（Android 9）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                if (cutout != null) {

                    double safeInsetTop = cutout.getSafeInsetTop();

                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    // Converts pixels to a 750-unit-wide design space: a 90 px safe inset on a
                    // 1080 px wide screen gives 90 / (1080 / 750) = 62.5.
                    dpspiexl = safeInsetTop / (outMetrics.widthPixels / 750.0);
                    return dpspiexl;
                } else {
                    return dpspiexl;
                }
            } else {
                return dpspiexl;
            }
        }

        // Api Android 28以下
        if (MyGameUI.hasNotchInScreen(activity)) {
            // The manufacturer is already lowercased and compared case-insensitively; a name
            // matching no branch leaves 0, so the scaling below still yields 0.
            if (manufacturer.equalsIgnoreCase("xiaomi")) {
                dpspiexl = MyGameUI.getSysStatusBarHeight();
            } else if (manufacturer.equalsIgnoreCase("huawei") || manufacturer.equalsIgnoreCase("honour")) {
                dpspiexl = MyGameUI.getNotchSizeAtHuaWei(activity);
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                if (mResource != null) {
                    dpspiexl = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, mResource.getDisplayMetrics());
                } else {
                    dpspiexl = MyGameUI.getSysStatusBarHeight();
                }
            } else if (manufacturer.equalsIgnoreCase("oppo")) {
                dpspiexl = 80;
            }

            dpspiexl = dpspiexl * DXROffset;
            return dpspiexl;
        }

        return dpspiexl;
    }
}

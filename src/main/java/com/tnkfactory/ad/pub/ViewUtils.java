/*
 * Static helpers for layout work: parsing size strings, reading screen and display sizes, building
 * a pressed and normal ColorStateList from numeric color strings, testing whether a view is on
 * screen, collecting descendants of a type, and sampling a bitmap's edge color. parsePadding
 * builds on parseDimension, and isViewVisible is what the scroll and layout listeners call. Most
 * parse failures become zero instead of exceptions. parseLongValue is the exception: it throws
 * NumberFormatException on bad text, and so does createColorStateList, which calls it.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.tnkfactory.ad.Logger;

import java.util.ArrayList;

import unnamed.MultiHandler;

public abstract class ViewUtils {

    /**
     * Example with screenSize 1080: "50" gives 540 as a percentage, "12px" gives 12, and "12dp" is
     * scaled by the display density (unit 1 is COMPLEX_UNIT_DIP). Null, empty or unparsable text
     * gives 0.
     */
    public static float parseDimension(Context ctx, int screenSize, String value) {
        float number;
        try {
            value = value.trim();
            if (value.length() == 0) {
                return 0.0F;
            }
            if (value.endsWith("dp")) {
                float dp = Float.parseFloat(value.substring(0, value.length() - 2));
                DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
                return TypedValue.applyDimension(1, dp, displayMetrics);
            }

            if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }

            number = Float.parseFloat(value);
        } catch (Exception e) {
            return 0.0F;
        }

        // A negative plain number is returned unchanged rather than treated as a percentage, so
        // "-1" gives -1.
        if (number < 0.0F) {
            return number;
        }

        // a plain number is a percentage of screenSize
        return screenSize * number / 100.0F;
    }

    /**
     * On API 30 and later, returns the window bounds minus the system-bar insets, counted whether
     * or not the bars show. For example, 1080 by 2400 bounds with 63 at the top and 126 at the
     * bottom give 1080 by 2211. Older versions read the default display's metrics.
     */
    public static SizeInfo getScreenSize(Context context) {
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            int left = MultiHandler.getInsetLeft(insets);
            int right = MultiHandler.getInsetRight(insets);
            int bottom = MultiHandler.getInsetBottom(insets);
            int top = MultiHandler.getInsetTop(insets);
            int width = windowMetrics.getBounds().width() - left - right;
            int height = windowMetrics.getBounds().height() - bottom - top;
            return new SizeInfo(width, height);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return new SizeInfo(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Any failure is logged with code f004 and yields 0 by 0, whose orientation is 1.
     */
    public static SizeInfo getDisplaySize(Context context) {
        try {
            WindowManager winMgr = (WindowManager) context.getSystemService("window");
            Display display = winMgr.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            return new SizeInfo(width, height);
        } catch (Exception exception) {
            StringBuilder sb = new StringBuilder();
            sb.append("error #f004 : ");
            sb.append(exception.toString());
            Logger.e(sb.toString());
            return new SizeInfo(0, 0);
        }
    }

    public static ColorStateList createColorStateList(String normalColor, String pressedColor) {
        int[][] states = new int[2][];
        int[] pressedState = new int[1];
        // A ColorStateList uses the first state set that matches, so the pressed entry has to come
        // first. The empty set at index 1 matches every other state.
        pressedState[0] = android.R.attr.state_pressed;
        states[0] = pressedState;
        int[] defaultState = new int[0];
        states[1] = defaultState;
        // Colors are parsed as longs and cut to int, so an eight-digit hex value such as
        // 0xFF000000 keeps its bits as an ARGB int. Null or blank text gives 0.
        int pressed = (int) parseLongValue(pressedColor);
        int[] colors = new int[] {pressed, (int) parseLongValue(normalColor)};
        return new ColorStateList(states, colors);
    }

    /**
     * Only the lowercase prefix "0x" selects hex; all other text is read as decimal.
     */
    public static long parseLongValue(String str) {
        if (str == null) {
            return 0L;
        }

        str = str.trim();
        if (str.length() == 0) {
            return 0L;
        }

        if (str.startsWith("0x")) {
            return Long.parseLong(str.substring(2), 16);
        }
        return Long.parseLong(str);
    }

    /**
     * A view counts as visible only if it is non-null, VISIBLE, has a parent, sits in a visible
     * window and shows some part on screen. With percentual set, more than half of its area must
     * show: a 100 by 200 view with 100 by 100 on screen has ratio 0.5 and fails.
     */
    public static boolean isViewVisible(View v, boolean percentual) {
        boolean isNullAreaOrHidden;
        if (v != null) {
            if (v.getVisibility() == View.VISIBLE && v.getParent() != null) {
                isNullAreaOrHidden = true;
            } else {
                isNullAreaOrHidden = false;
            }
        } else {
            isNullAreaOrHidden = false;
        }

        if (!isNullAreaOrHidden) {
            return false;
        }
        if (v.getWindowVisibility() != View.VISIBLE) {
            return false;
        }
        Rect currentViewRect = new Rect();
        boolean hasSize = v.getGlobalVisibleRect(currentViewRect);

        if (!hasSize) {
            return false;
        }
        if (percentual) {
            // The area of the on-screen rectangle is compared with the view's full size.
            double totalArea = currentViewRect.width() * currentViewRect.height();
            double totalViewArea = v.getWidth() * v.getHeight();
            double areaRatio = totalArea / totalViewArea;

            return (areaRatio > 0.5 ? true : false);
        }
        return true;
    }

    /**
     * Splits comma-separated text into at most four values. Indexes 0 and 2 scale against
     * ratioToWidth and indexes 1 and 3 against ratioToHeight; missing entries stay 0 and extra
     * ones are ignored. Example: "10,5" with 1080 and 1920 gives {108, 96, 0, 0}.
     */
    public static int[] parsePadding(Context ctx, int ratioToWidth, int ratioToHeight, String text) {
        String[] props = text.split(",");
        int[] spacing = { 0, 0, 0, 0 };

        int n = 0;
        for (String prop: props) {
            if (n == 0 || n == 2) {
                spacing[n] = (int) ViewUtils.parseDimension(ctx, ratioToWidth, prop);
            } else {
                spacing[n] = (int) ViewUtils.parseDimension(ctx, ratioToHeight, prop);
            }
            n++;
            if (n >= 4) {
                break; // we've had enough
            }
        }

        return spacing;
    }

    /**
     * Depth-first search. A matching ViewGroup is added but not searched, so matches nested inside
     * a match are not returned.
     */
    public static ArrayList findChildrenOfType(ViewGroup v, Class typeToCheck) {
        ArrayList foundViews = new ArrayList();

        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (typeToCheck.isInstance(child)) {
                foundViews.add(child);
            } else if (child instanceof ViewGroup) {
                foundViews.addAll(findChildrenOfType((ViewGroup) child, typeToCheck));
            }
        }
        return foundViews;
    }

    // average color of one edge: 0 top, 1 bottom, 2 left, anything else right
    public static int getEdgePixel(Bitmap bm, int siteIndex) {
        // A null bitmap gives 0.
        if (bm == null) {
            return 0;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        int x0 = 0;
        int y0 = 0;
        int w0 = width;
        int h0 = 1;
        // The switch picks a strip one pixel thick: the top row, the bottom row, the left column,
        // or the right column for the default. Case 1 only moves y0 and keeps the starting
        // full-width, one-row size.
        switch (siteIndex){
            case 0:
                w0 = width;
                h0 = 1;
                break;

            default:
                x0 = width - 1;
                w0 = 1;
                h0 = height;
                break;

            case 1:
                y0 = height - 1;
                break;

            case 2:
                w0 = 1;
                h0 = height;
        }

        Bitmap temp1 = Bitmap.createBitmap(bm, x0, y0, w0, h0);
        // Scaling the strip to 1 by 1 with filtering blends its pixels into one color; both
        // temporary bitmaps are recycled after the pixel is read.
        Bitmap temp2 = Bitmap.createScaledBitmap(temp1, 1, 1, true);

        int pixel = temp2.getPixel(0, 0);
        temp2.recycle();
        temp1.recycle();

        return pixel;
    }
}

package v4;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionHelper {

    /**
     * Converts density-independent pixels to pixels for the given resources' display.
     */
    public static int toPx(int dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}

package app.moduleloader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the user's ad-gated clicks in prefs "click_prefs"/"click_count". The count starts at 1
 * when nothing is stored, so the screens' ad rule (first click and every third) reads it as is.
 */
public final class ClickCounter {
    private ClickCounter() {
    }

    /** Records one click: the stored count (1 when absent) goes up by one. */
    public static void recordClick(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("click_prefs", Context.MODE_PRIVATE);
        // With nothing stored the count goes 1 + 1 = 2, then 3, 4 and so on. apply() writes in the
        // background.
        prefs.edit().putInt("click_count", prefs.getInt("click_count", 1) + 1).apply();
    }
}

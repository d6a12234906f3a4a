/*
 * Test helpers that move between screens the way the app does. Each helper takes the intent that
 * an activity last started and checks that the manifest resolves it to the expected class. Only
 * then does it build that class with the same intent. So a broken action name or intent filter
 * fails the test instead of being skipped.
 */
package com.zenronex.vocab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.io.File;

import org.robolectric.Robolectric;

/** Starts screens the way the app joins them: each started intent resolves through the manifest. */
final class Screens {
    /**
     * The fixed path where DatabaseHelper keeps the copied database.
     */
    static final File DATABASE = new File("/data/data/com.zenronex.vocab/databases/vocab");

    /** The host folder that DatabaseHelper's fixed path needs, without a copy from an earlier run. */
    static void freshDatabase() {
        // The folder must exist before the copy; deleting the file makes the next open copy the
        // asset again.
        DATABASE.getParentFile().mkdirs();
        DATABASE.delete();
    }

    /** The screen that the app's last started intent resolves to, started with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolving through the package manager rather than trusting the requested class catches
        // an action the manifest does not declare.
        assertEquals(type.getName(), from.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T click(Activity activity, int id, Class<T> type) {
        activity.findViewById(id).performClick();
        return next(activity, type);
    }

    /** A main screen button, then a letter, then a category button, as a user goes. */
    static <T extends Activity> T reach(int button, String letter, int category, Class<T> type) {
        VocabActivity main = Robolectric.buildActivity(VocabActivity.class).setup().get();
        AlphaActivity alpha = click(main, button, AlphaActivity.class);
        GridView grid = (GridView) alpha.findViewById(R.id.gridView);
        // The letter is looked up in the adapter, so the extra All cell on some screens shifts
        // positions without breaking the helper.
        int position = ((ArrayAdapter<String>) grid.getAdapter()).getPosition(letter);
        // The listener reads only the position, so a null view is enough here.
        grid.performItemClick(null, position, position);
        // The category screen comes from the letter tap, and the category button then starts the
        // target screen.
        return click(next(alpha, CatActivity.class), category, type);
    }
}

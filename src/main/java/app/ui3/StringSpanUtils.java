package app.ui3;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.beacon3.Position;

import kotlin.ranges.IntRange;

/**
 * Helpers the screens share: where a word sits in a text (to put a span on it), closing the soft
 * keyboard and moving the map camera.
 */
public final class StringSpanUtils {
    private StringSpanUtils() {
    }

    /**
     * Start and end (exclusive) of the first occurrence of word in text, to be passed as the
     * bounds of a span. When the word does not occur, the range is 0..0 and the span covers nothing.
     */
    public static IntRange findRange(String text, String word) {
        int start = text.indexOf(word);
        if (start < 0) {
            return new IntRange(0, 0);
        }
        return new IntRange(start, start + word.length());
    }

    /** Same as {@link #findRange}. */
    public static IntRange rangeOf(String text, String word) {
        return findRange(text, word);
    }

    /** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Centers the camera on the position and keeps the zoom. */
    public static void moveCameraTo(GoogleMap map, Position position) {
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(position.latitude, position.longitude)));
    }
}

/*
 * Holds no state but the type code, which picks one of two JSON readers in a, and in apply picks
 * between throwing a timeout error and reading the first column of a cursor row as a Long. c
 * reports the app's minimum SDK as a string, and onFailure passes the exception to si.a_2.a.d for
 * every type.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.mimetro.active.gui.feedback.FeedbackActivity;

import h3.e_2;

import h6.p0_2;

import java.io.IOException;

import le.i_2;

import m6.j_2;

import app.ui4.r_2;

import y6.f_2;

// Shared implementation of several callback interfaces; type selects the behaviour.
public final class SwitchCallback implements r_2.a_2, f_2.a_2, p5.a_2.a_3, j_2, u4.b_2, e_2, BottomNavigationView.a_2 {

    public final int type;

    public SwitchCallback(int type) {
        this.type = type;
    }

    @Override
    public final Object a(JsonReader reader) throws IOException {
        switch (this.type) {
            case 3:
                // Type 3 parses with p5.a_2.b; every other type uses p5.a_2.a.
                return p5.a_2.b(reader);
            default:
                return p5.a_2.a(reader);
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 1:
                Throwable th = (Throwable) o;
                i1.b_2 storeDefault = r_2.x;
                // Type 1 never returns: the incoming Throwable becomes the cause of the thrown
                // error.
                throw new r1.a_2("Timed out while trying to open db.", th);
            case 5:
                Cursor cursor = (Cursor) o;
                int staticValue = p0_2.l;
                // Reads column 0 at the cursor's current position, so the caller must have moved
                // it onto a row.
                return Long.valueOf(cursor.getLong(0));
            default:
                return Long.valueOf(((Cursor) o).getLong(0));
        }
    }

    @Override
    public final String c(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A minSdkVersion of 21 gives "21"; a null ApplicationInfo gives the empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 7:
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                si.a_2.a.d(exc);
                return;
            default:
                // Only the default branch runs the i_2.f check on the exception before reporting
                // it.
                i_2.f(exc, "it");
                si.a_2.a.d(exc);
                return;
        }
    }
}

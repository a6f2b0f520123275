/*
 * A collector body that redraws ProfileActivity's profile screen for each pair of ProfileState and
 * UserInfo it receives. It writes the user's display name and the category label, then uses the
 * category to pick an icon, a title string and a content layout, and swaps that layout into the
 * activity's content frame. Every view access goes through the activity's binding, which must
 * already be set.
 */
package app.profile.flow;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.if__2;
import com.google.android.gms.internal.firebase_auth_api.lf_2;
import com.google.android.gms.internal.measurement.x7_2;

import de.mimetro.active.gui.profile.ProfileActivity;
import de.BeaconItemListener;

import functions.FlowCollector;

import runtime.Intrinsics;

import base.Unit;

import app.coroutine.CoroutineSingletons;
import app.labels.ProfileState;
import app.labels.CategoryResourceMapKt;
import app.user.UserInfo;
import continuations.Continuation;
import support.BuildersKt;

@de.BeaconAdapter(c = "de.mimetro.active.gui.profile.ProfileActivity$loadProfile$1$1", f = "ProfileActivity.kt", l = {}, m = "invokeSuspend")
public final class ProfileRenderer extends BeaconItemListener implements FlowCollector {
    // The state and user info for one run; invoke sets both on a fresh instance before
    // invokeSuspend reads them.
    public ProfileState state;

    public UserInfo profileData;

    public final ProfileActivity activity;

    public ProfileRenderer(ProfileActivity activity, Continuation<? super ProfileRenderer> continuation) {
        super(3, continuation);
        this.activity = activity;
    }

    @Override // functions.FlowCollector
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ProfileState profileState = (ProfileState) obj;
        UserInfo userInfo = (UserInfo) obj2;
        // A new renderer for each emission keeps each run's inputs separate from this template
        // instance.
        ProfileRenderer renderer = new ProfileRenderer(this.activity, (Continuation<? super ProfileRenderer>) obj3);
        renderer.state = profileState;
        renderer.profileData = userInfo;
        return renderer.invokeSuspend(Unit.INSTANCE);
    }

    @Override // de.BeaconItemListener
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        BuildersKt.throwOnFailure(obj);
        ProfileState profileState = this.state;
        // The display name is read through getValue at render time.
        String displayName = (String) this.profileData.displayName.getValue();
        ProfileActivity profileActivity = this.activity;
        if__2 binding = profileActivity.binding;
        // A null binding throws UninitializedPropertyAccessException, and each later access
        // repeats this check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((lf_2) binding.u).w).setText(displayName);
        // The second text view gets the string resource that CategoryResourceMapKt maps the
        // category to.
        if__2 binding2 = profileActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((lf_2) binding2.u).x).setText(profileActivity.getString(CategoryResourceMapKt.toStringRes(profileState.category)));
        if__2 binding3 = profileActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView icon = (ImageView) ((lf_2) binding3.u).u;
        ProfileState.Category category = profileState.category;
        Intrinsics.checkNotNullParameter(category, "<this>");
        // Icon, title and content layout are picked by the category's ordinal
        int ordinal = category.ordinal();
        int imageRes;
        // Each of the four known ordinals has its own icon. Any other ordinal throws before
        // anything more is drawn, leaving the name and label already set.
        if (ordinal == 0) {
            imageRes = 2131230887;
        } else if (ordinal == 1) {
            imageRes = 2131230898;
        } else if (ordinal == 2) {
            imageRes = 2131230891;
        } else if (ordinal == 3) {
            imageRes = 2131230879;
        } else {
            throw new x7_2();
        }
        icon.setImageResource(imageRes);
        if__2 binding4 = profileActivity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView title = (TextView) binding4.z;
        int ordinal1 = category.ordinal();
        int titleRes;
        // The title follows the same ordinal rule as the icon, with its own set of string
        // resources.
        if (ordinal1 == 0) {
            titleRes = 2131887450;
        } else if (ordinal1 == 1) {
            titleRes = 2131887452;
        } else if (ordinal1 == 2) {
            titleRes = 2131887451;
        } else if (ordinal1 == 3) {
            titleRes = 2131887449;
        } else {
            throw new x7_2();
        }
        title.setText(profileActivity.getString(titleRes));
        LayoutInflater layoutInflater = profileActivity.getLayoutInflater();
        int ordinal2 = category.ordinal();
        int layoutRes;
        // Ordinals 2 and 3 share one content layout, so those categories differ only in icon,
        // title and label. Example: ordinal 3 gets its own icon and title but the layout of
        // ordinal 2.
        if (ordinal2 == 0) {
            layoutRes = 2131493062;
        } else if (ordinal2 == 1) {
            layoutRes = 2131493061;
        } else if (ordinal2 == 2 || ordinal2 == 3) {
            layoutRes = 2131493063;
        } else {
            throw new x7_2();
        }
        if__2 binding5 = profileActivity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding5.w).removeAllViews();
        // inflate with the frame as root attaches the new layout to it. The removeAllViews call
        // just before keeps repeated emissions from stacking old layouts.
        layoutInflater.inflate(layoutRes, (FrameLayout) binding5.w);
        return Unit.INSTANCE;
    }
}

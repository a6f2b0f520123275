/*
 * Works as a one-argument callback bound to a CouplingFragment as a reference to its
 * onImageUriReceived. It stores the given Uri on the fragment and loads the Uri's string into the
 * fragment's status icon view, passing the drawable the view already holds.
 */
package app.beacon.summary;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.NoOpLoadCallback;
import app.ui3.ViewUtilsKt;

public final class ImageUriHandler extends FunctionReferenceImpl implements Function1 {

    public ImageUriHandler(CouplingFragment couplingFragment) {
        super(1, couplingFragment, CouplingFragment.class, "onImageUriReceived", "onImageUriReceived(Landroid/net/Uri;)V", 0);
    }


    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "p0");
        // receiver is the fragment bound in the constructor.
        CouplingFragment couplingFragment = (CouplingFragment) receiver;
        // The Uri is stored before the image load starts.
        couplingFragment.imageUri = uri;
        String valueOf = String.valueOf(uri);
        Drawable icon = couplingFragment.getBinding().statusIcon.getDrawable();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "getDrawable(...)");
        ImageView imageView = couplingFragment.getBinding().statusIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "image");
        ViewUtilsKt.loadImage(valueOf, icon, imageView, NoOpLoadCallback.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}

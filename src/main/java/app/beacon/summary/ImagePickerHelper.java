/*
 * Lets a fragment get an image from the gallery or the camera, crop it to a square with UCrop and
 * pass the cropped Uri to onImageUri. launchImagePicker opens a chooser with request code 1337.
 * onActivityResult turns a successful result for that code into a UCrop request, and UCrop's own
 * result under code 69 carries the output to the callback. createImageFile names a cache file from
 * the beacon given by itemProvider. That file is the camera's output target and also the crop
 * source when the result has no data. Results arrive only if the owning fragment passes its
 * onActivityResult calls on to this class.
 */
package app.beacon.summary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.gui.base.AbstractFragment;
import app.beacon3.Beacon2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerHelper {
    /**
     * Supplies the current beacon; a null beacon means no camera file can be named, so the camera
     * is not offered.
     */
    public final Function0<Beacon2> itemProvider;
    /**
     * Receives the cropped image's Uri, called only after a successful crop.
     */
    public final Function1<Uri, Unit> onImageUri;

    public ImagePickerHelper(AbstractFragment owner, Function1 onImageUri, Function0 itemProvider) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onImageUri = onImageUri;
        this.itemProvider = itemProvider;
        this.fragment = owner;
    }

    /**
     * Returns only a path and writes no file: null when itemProvider gives no beacon or the
     * fragment has no context. Otherwise the name is "JPEG_" followed by the beacon's uuid and
     * major, finished by c6_2.d with the minor and ".jpg".
     */
    public final File createImageFile() {
        Beacon2 beacon = (Beacon2) this.itemProvider.invoke();
        File file = null;
        if (beacon == null) {
            return null;
        }
        Context context = this.fragment.getContext();
        if (context != null) {
            String fileName = c6_2.d(new StringBuilder("JPEG_").append(beacon.uuid).append(beacon.major), beacon.minor, ".jpg");
            File cacheDir = context.getCacheDir();
            File imagesDir = new File(cacheDir, "images");
            // The images directory under the cache is created on first use; the mkdirs result is
            // not checked.
            if (!imagesDir.exists()) {
                imagesDir.mkdirs();
            }
            file = new File(imagesDir, fileName);
        }
        return file;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Code 1337 with success goes to the crop step in the else
        // branch. 69 is UCrop's request code for a finished crop.
        if (requestCode != 1337 || resultCode != -1) {
            if (requestCode == 69 && resultCode == -1) {
                if (intent != null) {
                    Uri output = UCrop.getOutput(intent);
                    if (output != null) {
                        this.onImageUri.invoke(output);
                    }
                }
            } else if (resultCode == 96 && intent != null) {
                // Reached for resultCode 96 (UCrop's error result) under any request code; the
                // crop error is logged and onImageUri is not called.
                timber.log.Timber.Forest.e(UCrop.getError(intent));
            }
        } else {
            Fragment hostFragment = this.fragment;
            Context context = hostFragment.getContext();
            if (context != null) {
                // The crop destination is named from the current time, so each crop gets a new
                // file in the same images directory.
                String format = new SimpleDateFormat("yyyyMMddhhmmss'_upload.jpg'", Locale.getDefault()).format(new Date());
                File cacheDir = context.getCacheDir();
                File imagesDir = new File(cacheDir, "images");
                if (!imagesDir.exists()) {
                    imagesDir.mkdirs();
                }
                Uri fromFile = Uri.fromFile(new File(imagesDir, format));
                UCrop.Options options = new UCrop.Options();
                Object compatLock = androidx.core.content.ContextCompat.class;
                // Colours the crop screen's toolbar, status bar, active controls and toolbar
                // widgets from the app's colour resources.
                options.setToolbarColor(androidx.core.content.ContextCompat.getColor(context, 2131099726));
                options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, 2131099727));
                options.setActiveControlsWidgetColor(androidx.core.content.ContextCompat.getColor(context, 2131099716));
                options.setToolbarWidgetColor(androidx.core.content.ContextCompat.getColor(context, 2131099721));
                Uri uri = null;
                // A gallery pick returns its Uri in the result data. A camera capture that wrote
                // to EXTRA_OUTPUT may return no data, so the file named by createImageFile is used
                // instead. That is the same path the camera was given, as long as the beacon has
                // not changed in between.
                if (intent == null || (uri = intent.getData()) == null) {
                    File createImageFile = createImageFile();
                    if (createImageFile != null) {
                        uri = Uri.fromFile(createImageFile);
                    } else {
                        uri = null;
                    }
                }
                // With neither a data Uri nor a beacon file, no crop starts and the result is
                // dropped.
                if (uri != null) {
                    // Crops at a 1:1 aspect ratio with output of at most 1024 by 1024. Starting it
                    // through the fragment sends UCrop's result back to the fragment with code 69.
                    UCrop.of(uri, fromFile).withAspectRatio(1.0f, 1.0f).withMaxResultSize(1024, 1024).withOptions(options).start(context, hostFragment);
                }
            }
        }
    }

    /**
     * Opens a chooser for the gallery and, when a beacon file can be named, the camera too. The
     * result comes back to the fragment under request code 1337; nothing happens if the fragment
     * has no context.
     */
    public final void launchImagePicker() {
        File file;
        Fragment hostFragment = this.fragment;
        Context context = hostFragment.getContext();
        if (context != null) {
            try {
                // ACTION_PICK on external image media is the chooser's main entry; the capture
                // intent is added below only as an extra choice.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    // Keeps the IOException handler legal, as createImageFile declares no checked exception.
                    if (false) {
                        throw (IOException) null;
                    }
                    File createImageFile = createImageFile();
                    file = createImageFile;
                } catch (IOException unused) {
                    timber.log.Timber.Forest.e("could not create image file");
                    return;
                }
                // The chooser title comes from a string resource of the host fragment.
                Intent createChooser = Intent.createChooser(intent, hostFragment.getString(2131886125));
                // The camera is offered only when a file could be named; "output" is
                // MediaStore.EXTRA_OUTPUT, which tells the camera where to write the photo.
                if (file != null) {
                    // getUriForFile throws if the authority or the file path is not configured for
                    // the FileProvider; the outer catch logs that, and no chooser opens.
                    Uri uri = FileProvider.getUriForFile(context, "com.example.app.fileprovider", file);
                    Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                    captureIntent.putExtra("output", uri);
                    createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{captureIntent});
                }
                // If no activity can handle the chooser, nothing is started and nothing is logged.
                if (createChooser.resolveActivity(context.getPackageManager()) != null) {
                    hostFragment.startActivityForResult(createChooser, 1337);
                }
            } catch (Exception exception) {
                // Any failure while building or starting the chooser is passed to Timber.e, and
                // the picker does not open.
                timber.log.Timber.Forest.e(exception);
            }
        }
    }
    /**
     * Host fragment: it gives the context and strings, and it is the target of both
     * startActivityForResult and the UCrop start, so results return through it.
     */
    public final Fragment fragment;

    /**
     * Opens the picker from the details page's title tap; the picked or captured image comes back
     * through onActivityResult, is cropped and then dispatched to onImageUri.
     */
    public final void dispatchResult() {
        launchImagePicker();
    }

}

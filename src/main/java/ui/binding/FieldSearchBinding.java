// Binding of the field search screen (fragment_fieldsearch).
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.firebase_auth_api.o1_2;

/**
 * The views of the field search screen: the field list, its progress bar, the empty state block
 * and the included toolbar. FieldSearchFragment looks the views up and builds this holder.
 */
public final class FieldSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout emptyStateLayout;
    public final ImageView emptyStateImage;
    public final TextView emptyStateTitle;
    public final TextView emptyStateMessage2;
    public final TextView emptyStateHint;
    public final RecyclerView fieldList;
    public final ProgressBar progressBar;
    public final o1_2 toolbarBinding;

    public FieldSearchBinding(final ConstraintLayout root, final LinearLayout emptyStateLayout, final ImageView emptyStateImage, final TextView emptyStateTitle, final TextView emptyStateMessage2, final TextView emptyStateHint, final RecyclerView fieldList, final ProgressBar progressBar, final o1_2 toolbarBinding) {
        this.root = root;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateImage = emptyStateImage;
        this.emptyStateTitle = emptyStateTitle;
        this.emptyStateMessage2 = emptyStateMessage2;
        this.emptyStateHint = emptyStateHint;
        this.fieldList = fieldList;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

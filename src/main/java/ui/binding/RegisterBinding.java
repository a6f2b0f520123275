/*
 * Connects the register screen's layout to typed fields. inflate builds the view tree, adds it to
 * a parent if asked, and passes it to bind. bind looks up each required child by id and hands the
 * views to the constructor, which only stores them. The fields are final, so each binding keeps
 * the views it was built with. A layout that lacks any required id fails inside bind, before any
 * field can be read.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.mimetro.active.R;

/**
 * Binding of layout/activity_register (RegisterActivity). loadingIndicator is the name that
 * RegisterResultObserver reads the loading overlay under; it holds the same view as
 * progressContainer, so the overlay that a submit shows is the one a failure hides.
 */
public final class RegisterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnCloseTutorial;
    public final MaterialButton btnFaqTutorial;
    public final MaterialButton btnHelp;
    public final MaterialButton btnSubmit;
    public final EditText codeInput;
    public final FrameLayout fragmentContainer;
    public final FrameLayout progressContainer;
    public final FrameLayout loadingIndicator;

    /**
     * There is no loadingIndicator parameter; that field is filled from progressContainer below.
     */
    public RegisterBinding(final ConstraintLayout rootView, final MaterialButton btnCloseTutorial, final MaterialButton btnFaqTutorial, final MaterialButton btnHelp, final MaterialButton btnSubmit, final EditText codeInput, final FrameLayout fragmentContainer, final FrameLayout progressContainer) {
        this.rootView = rootView;
        this.btnCloseTutorial = btnCloseTutorial;
        this.btnFaqTutorial = btnFaqTutorial;
        this.btnHelp = btnHelp;
        this.btnSubmit = btnSubmit;
        this.codeInput = codeInput;
        this.fragmentContainer = fragmentContainer;
        this.progressContainer = progressContainer;
        this.loadingIndicator = progressContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegisterBinding inflate(final LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container; the caller
        // places the view itself, for example as the activity's content.
        return inflate(inflater, null, false);
    }

    public static RegisterBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. When a parent is given, it still supplies the root's layout params. If
        // attachToParent is true, parent must be non-null, because addView is then called on it.
        final View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view in layout order; the first one missing throws
     * NullPointerException naming its resource.
     */
    public static RegisterBinding bind(final View root) {
        // id always holds the id currently being looked up. When a lookup returns null, control
        // falls out of the nested ifs with that id still set. For example, if btnHelp is missing,
        // the exception names R.id.btnHelp.
        int id = R.id.btnCloseTutorial;
        final MaterialButton btnCloseTutorial = ViewBindings.findChildViewById(root, id);
        if (btnCloseTutorial != null) {
            id = R.id.btnFaqTutorial;
            final MaterialButton btnFaqTutorial = ViewBindings.findChildViewById(root, id);
            if (btnFaqTutorial != null) {
                id = R.id.btnHelp;
                final MaterialButton btnHelp = ViewBindings.findChildViewById(root, id);
                if (btnHelp != null) {
                    id = R.id.btnSubmit;
                    final MaterialButton btnSubmit = ViewBindings.findChildViewById(root, id);
                    if (btnSubmit != null) {
                        id = R.id.codeInput;
                        final EditText codeInput = ViewBindings.findChildViewById(root, id);
                        if (codeInput != null) {
                            id = R.id.fragmentContainer;
                            final FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
                            if (fragmentContainer != null) {
                                id = R.id.progressContainer;
                                final FrameLayout progressContainer = ViewBindings.findChildViewById(root, id);
                                if (progressContainer != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // lookups succeed. A layout with a different root type throws
                                    // ClassCastException here instead of the NullPointerException
                                    // below.
                                    return new RegisterBinding((ConstraintLayout) root, btnCloseTutorial, btnFaqTutorial, btnHelp, btnSubmit, codeInput, fragmentContainer, progressContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message says exactly
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

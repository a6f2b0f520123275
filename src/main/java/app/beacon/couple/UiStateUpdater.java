/*
 * Renders one items state onto the select-entity screen through the fragment's view binding. Each
 * call first hides the content, empty-state and loading views, then shows one of them by state
 * type: loading for Result.Empty, the list or an empty message for Result.Success, and an error
 * panel for Result.Failure. Empty icons and texts follow the fragment's entity kind, and a 403
 * HTTP error gets its own message. invoke makes a fresh instance holding the state and runs it
 * immediately, without suspending.
 */
package app.beacon.couple;

import android.view.View;

import java.util.List;

import androidx.recyclerview.widget.ListAdapter;
import app.beacon.flow.BeaconFlowKind;
import common.ResultUtils;
import databinding.CoupleSelectEntityBinding;
import de.mimetro.active.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import network.HttpStatusException;
import app.viewmodel2.Result;

/**
 * Collector: applies each result state to the screen, showing the loading,
 * list, empty or error view.
 */
@DebugMetadata(
        c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.select_entitiy.CoupleBeaconSelectEntityFragment$observeViewModel$1$1",
        f = "CoupleBeaconSelectEntityFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UiStateUpdater extends SuspendLambda implements Function2 {
    // Screen being updated; its binding is read again before each view access.
    public final CoupleBeaconSelectEntityFragment fragment;
    // State to render, stored by create; it must be a Result.
    public Object state;

    public UiStateUpdater(
            CoupleBeaconSelectEntityFragment fragment,
            Continuation<? super UiStateUpdater> continuation
    ) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    // Called once per emitted state; a non-Result argument fails the cast before anything is
    // drawn.
    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((UiStateUpdater) create((Result) state, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    // Each state gets its own instance, so states rendered one after another never share the state
    // field.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UiStateUpdater result = new UiStateUpdater(fragment, (Continuation) continuation);
        result.state = value;
        return (Continuation<Unit>) (Continuation) result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Result state = (Result) this.state;
        final CoupleBeaconSelectEntityFragment dropDownEntryViewModel = fragment;
        CoupleSelectEntityBinding binding = dropDownEntryViewModel.binding;
        // If binding has not been assigned, this throws UninitializedPropertyAccessException and
        // no view changes; each later access repeats the same check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setting all three views to GONE (8) first means the view shown for the previous state
        // never stays visible. A state of no handled type leaves everything hidden.
        View content = binding.content;
        Intrinsics.checkNotNullExpressionValue(content, "content");
        content.setVisibility(8);

        binding = dropDownEntryViewModel.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View emptyState = binding.emptyState;
        Intrinsics.checkNotNullExpressionValue(emptyState, "emptyState");
        emptyState.setVisibility(8);

        binding = dropDownEntryViewModel.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View loadingState = binding.loadingState;
        Intrinsics.checkNotNullExpressionValue(loadingState, "loadingState");
        loadingState.setVisibility(8);

        // Result.Empty is rendered as in progress: only the loading view becomes VISIBLE (0).
        if (state instanceof Result.Empty) {
            binding = dropDownEntryViewModel.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View loadingStateView = binding.loadingState;
            Intrinsics.checkNotNullExpressionValue(loadingStateView, "loadingState");
            // Nothing else is set in this branch, so empty-state texts from an earlier state
            // remain but stay hidden.
            loadingStateView.setVisibility(0);
        } else if (state instanceof Result.Success) {
            // The success value must be a List, or the cast below throws ClassCastException; done
            // is set on the result whichever branch follows.
            Result.Success success = (Result.Success) state;
            success.done = true;
            Object value = success.value;
            // An empty list shows the empty-state view, then the icon and messages are chosen by
            // entity kind. The adapter is not handed the empty list and keeps its previous items
            // behind the hidden content view.
            if (((List) value).isEmpty()) {
                binding = dropDownEntryViewModel.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View emptyStateView = binding.emptyState;
                Intrinsics.checkNotNullExpressionValue(emptyStateView, "emptyState");
                emptyStateView.setVisibility(0);

                binding = dropDownEntryViewModel.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The generic no-entities title is set for every kind first, so kinds without
                // their own title still show a heading.
                binding.emptyStateTitle.setText(R.string.couple_beacon_no_entities_available);

                binding = dropDownEntryViewModel.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View message2 = binding.emptyStateMessage2;
                Intrinsics.checkNotNullExpressionValue(message2, "emptyStateMessage2");
                // The second message carries an action text for each kind. It stays visible until
                // a later failure hides it, because the reset at the top does not touch it.
                message2.setVisibility(0);

                // The branch follows the ordinal of the fragment's BeaconFlowKind: 0 gives the
                // account icon and user texts, 1 the location pin and place texts, 2 the tag icon
                // and tag texts, and 3 the memo icon and memo texts. Any other ordinal leaves the
                // icon and messages as an earlier state set them.
                int i =
                        ((BeaconFlowKind) dropDownEntryViewModel.entityType.getValue())
                                .ordinal();
                if (i == 0) {
                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateImage.setImageResource(R.drawable.ic_account);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage.setText(R.string.couple_beacon_no_users_message);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage2.setText(R.string.couple_beacon_no_users_action);
                } else if (i == 1) {
                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateImage.setImageResource(R.drawable.ic_location_pin);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage.setText(R.string.couple_beacon_no_places_message);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage2.setText(R.string.couple_beacon_no_places_action);
                } else if (i == 2) {
                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateImage.setImageResource(R.drawable.ic_tag);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage.setText(R.string.couple_beacon_no_tags_message);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage2.setText(R.string.couple_beacon_no_tags_action);
                } else if (i == 3) {
                    // For ordinal 3 the generic title set above is replaced by the memo title; the
                    // other kinds keep the generic title.
                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateImage.setImageResource(R.drawable.ic_memo);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateTitle.setText(R.string.couple_beacon_no_memos_title);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage.setText(R.string.couple_beacon_no_memos_message);

                    binding = dropDownEntryViewModel.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyStateMessage2.setText(R.string.couple_beacon_no_memos_action);
                }
            } else {
                // A non-empty list makes the content view visible and submits the list to the
                // EntityAdapter. As a ListAdapter, it diffs the list against its current one in
                // the background, so row changes can land shortly after this returns.
                binding = dropDownEntryViewModel.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View contentView = binding.content;
                Intrinsics.checkNotNullExpressionValue(contentView, "content");
                contentView.setVisibility(0);

                ListAdapter listAdapter = (EntityAdapter) dropDownEntryViewModel.adapter.getValue();
                success.done = true;
                listAdapter.submitList((List) value);
            }
        } else if (state instanceof Result.Failure) {
            // A failure reuses the empty-state view as an error panel: error icon, load-error
            // title, a message chosen by the error, and the second message hidden.
            Result.Failure failure = (Result.Failure) state;
            failure.done = true;
            Throwable error = failure.error;
            // Only an HttpStatusException with code 403 counts as forbidden. A 404
            // HttpStatusException or any other Throwable gets the generic error message.
            boolean isForbidden = (error instanceof HttpStatusException) && ((HttpStatusException) error).code == 403;

            binding = dropDownEntryViewModel.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View emptyStateView = binding.emptyState;
            Intrinsics.checkNotNullExpressionValue(emptyStateView, "emptyState");
            // The same title, message and image views used for empty lists are overwritten here
            // with error content.
            emptyStateView.setVisibility(0);

            binding = dropDownEntryViewModel.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.emptyStateImage.setImageResource(R.drawable.ic_error);

            binding = dropDownEntryViewModel.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.emptyStateTitle.setText(R.string.couple_beacon_load_error);

            binding = dropDownEntryViewModel.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Example: an HttpStatusException with code 403 shows the forbidden text; code 500
            // shows the generic error message.
            binding.emptyStateMessage.setText(
                    isForbidden
                            ? R.string.couple_beacon_error_forbidden
                            : R.string.couple_beacon_error_message
            );

            binding = dropDownEntryViewModel.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View message2 = binding.emptyStateMessage2;
            Intrinsics.checkNotNullExpressionValue(message2, "emptyStateMessage2");
            // Hiding it here matters because the empty-list branch sets it VISIBLE and the reset
            // at the top never hides it.
            message2.setVisibility(8);
        }
        // Returns Unit directly: the body never suspends, so the caller gets the result without a
        // resumption.
        return Unit.INSTANCE;
    }
}

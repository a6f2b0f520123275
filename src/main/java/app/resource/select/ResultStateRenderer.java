package app.resource.select;

import android.view.View;

import java.util.List;

import ui.binding.FragmentSelectResourceBinding;
import de.mimetro.active.R;
import retrofit2.HttpException;
import app.viewmodel2.Result;

/**
 * Renders one Result from the items flow into the fragment's panes. Binding is read again before
 * every view access. If any read finds it null, rendering stops with a throw and is never skipped
 * quietly.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.resource_selection.select.SelectResourceFragment$setUpViewModel$1$1$1", f = "SelectResourceFragment.kt", l = {}, m = "invokeSuspend")
public final class ResultStateRenderer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object value;
    public final SelectResourceFragment fragment;

    public ResultStateRenderer(SelectResourceFragment fragment, kotlin.coroutines.Continuation<? super ResultStateRenderer> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ResultStateRenderer renderer = new ResultStateRenderer(fragment, (kotlin.coroutines.Continuation) continuation);
        // The emitted Result is stored in value so that o can read it; z passes only a placeholder
        // to o.
        renderer.value = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) renderer;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(obj);

        Result state = (Result) this.value;

        FragmentSelectResourceBinding binding = fragment.binding;

        // Content, empty state and loading are all set to GONE first. Each branch then makes
        // exactly one pane VISIBLE, so a change of state never leaves the earlier pane showing.
        if (binding != null) {
            View content = binding.content;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, "content");
            content.setVisibility(8);

            FragmentSelectResourceBinding binding2 = fragment.binding;

            if (binding2 != null) {
                View emptyState = binding2.emptyState;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyState, "emptyState");
                emptyState.setVisibility(8);

                FragmentSelectResourceBinding binding3 = fragment.binding;

                if (binding3 != null) {
                    View loadingState = binding3.loadingState;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingState, "loadingState");
                    loadingState.setVisibility(8);

                    // Empty is treated as still loading: only the loading pane becomes visible.
                    if (state instanceof Result.Empty) {
                        FragmentSelectResourceBinding binding4 = fragment.binding;
                        if (binding4 != null) {
                            View loadingState2 = binding4.loadingState;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingState2, "loadingState");
                            loadingState2.setVisibility(0);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (state instanceof Result.Success) {
                        Result.Success success = (Result.Success) state;

                        // The result is marked handled before anything is drawn for it.
                        success.done = true;

                        // An empty list shows the empty pane instead of an empty content pane.
                        // submitList is not called, so the adapter keeps its previous rows, but
                        // they stay hidden.
                        if (((List) success.value).isEmpty()) {
                            FragmentSelectResourceBinding binding5 = fragment.binding;
                            if (binding5 != null) {
                                View emptyState2 = binding5.emptyState;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyState2, "emptyState");
                                emptyState2.setVisibility(0);

                                FragmentSelectResourceBinding binding6 = fragment.binding;
                                if (binding6 != null) {
                                    // A generic title is set first. The seed and plant protectant
                                    // cases overwrite it; the fertilizer case sets no title of its
                                    // own and keeps this one.
                                    binding6.emptyStateTitle.setText(R.string.no_resources_added);

                                    FragmentSelectResourceBinding binding7 = fragment.binding;
                                    if (binding7 != null) {
                                        View emptyStateMessage2 = binding7.emptyStateMessage2;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyStateMessage2, "emptyStateMessage2");
                                        emptyStateMessage2.setVisibility(0);

                                        // Ordinals 0 to 2 set the image and texts for seed, plant
                                        // protectant and fertilizer. There is no default case, so
                                        // any other ordinal keeps the generic title with whatever
                                        // image and messages were set before.
                                        switch (fragment.getType().ordinal()) {
                                            case 0:
                                                FragmentSelectResourceBinding binding8 = fragment.binding;
                                                if (binding8 != null) {
                                                    binding8.emptyStateImage.setImageResource(R.drawable.ic_seed);
                                                    FragmentSelectResourceBinding seedTitleBinding = fragment.binding;
                                                    if (seedTitleBinding != null) {
                                                        seedTitleBinding.emptyStateTitle.setText(R.string.beacon_no_seed_title);
                                                        FragmentSelectResourceBinding binding9 = fragment.binding;
                                                        if (binding9 != null) {
                                                            binding9.emptyStateMessage1.setText(R.string.no_seed_added);
                                                            FragmentSelectResourceBinding binding10 = fragment.binding;
                                                            if (binding10 != null) {
                                                                binding10.emptyStateMessage2.setText(R.string.add_seed_please);
                                                            } else {
                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                break;
                                            case 1:
                                                FragmentSelectResourceBinding binding11 = fragment.binding;
                                                if (binding11 != null) {
                                                    binding11.emptyStateImage.setImageResource(R.drawable.ic_pesticide);
                                                    FragmentSelectResourceBinding binding12 = fragment.binding;
                                                    if (binding12 != null) {
                                                        binding12.emptyStateTitle.setText(R.string.beacon_no_plantprotectant_title);
                                                        FragmentSelectResourceBinding binding13 = fragment.binding;
                                                        if (binding13 != null) {
                                                            binding13.emptyStateMessage1.setText(R.string.beacon_no_plantprotectant1);
                                                            FragmentSelectResourceBinding binding14 = fragment.binding;
                                                            if (binding14 != null) {
                                                                binding14.emptyStateMessage2.setText(R.string.beacon_no_plantprotectant2);
                                                            } else {
                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                break;
                                            case 2:
                                                FragmentSelectResourceBinding binding15 = fragment.binding;
                                                if (binding15 != null) {
                                                    binding15.emptyStateImage.setImageResource(R.drawable.ic_fertilizer);
                                                    FragmentSelectResourceBinding binding16 = fragment.binding;
                                                    if (binding16 != null) {
                                                        binding16.emptyStateMessage1.setText(R.string.no_fertilizer_added);
                                                        FragmentSelectResourceBinding binding17 = fragment.binding;
                                                        if (binding17 != null) {
                                                            binding17.emptyStateMessage2.setText(R.string.mineral_and_organic_fertilizer);
                                                        } else {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                break;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            FragmentSelectResourceBinding binding18 = fragment.binding;
                            if (binding18 != null) {
                                View content2 = binding18.content;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content2, "content");
                                // Content is made visible before the list is submitted. handled is
                                // set again here, on the same object as before.
                                content2.setVisibility(0);

                                success.done = true;
                                // ResourceItemDiffCallback decides which rows are rebound when
                                // this list replaces the previous one.
                                fragment.adapter.submitList((List) success.value);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else if (state instanceof Result.Failure) {
                        Result.Failure failure = (Result.Failure) state;

                        failure.done = true;

                        Throwable th = failure.error;

                        // Only an HttpStatusException with code 403 counts as access denied. Any
                        // other error, including other HTTP codes, shows the generic loading
                        // message.
                        boolean z = (th instanceof HttpException) && ((HttpException) th).code() == 403;

                        FragmentSelectResourceBinding binding18 = fragment.binding;
                        if (binding18 != null) {
                            View emptyState3 = binding18.emptyState;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyState3, "emptyState");
                            emptyState3.setVisibility(0);

                            FragmentSelectResourceBinding binding19 = fragment.binding;
                            if (binding19 != null) {
                                binding19.emptyStateImage.setImageResource(R.drawable.ic_new_report);
                                FragmentSelectResourceBinding binding20 = fragment.binding;
                                if (binding20 != null) {
                                    binding20.emptyStateTitle.setText(R.string.error);

                                    FragmentSelectResourceBinding binding21 = fragment.binding;
                                    if (binding21 != null) {
                                        binding21.emptyStateMessage1.setText(
                                                (z)
                                                        ? R.string.error_access_denied
                                                        : R.string.error_loading_resources
                                        );

                                        FragmentSelectResourceBinding binding22 = fragment.binding;
                                        if (binding22 != null) {
                                            View emptyStateMessage22 = binding22.emptyStateMessage2;
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyStateMessage22, "emptyStateMessage2");
                                            // On failure a single error line is shown, so the
                                            // second message line is hidden.
                                            emptyStateMessage22.setVisibility(8);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    // Reached only after the first three binding reads succeeded and the chosen
                    // branch finished without throwing.
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null binding on the very first read ends here with a throw.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Result; e stores it in value before o runs.
        return ((ResultStateRenderer) (Object) create((Result) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }
}

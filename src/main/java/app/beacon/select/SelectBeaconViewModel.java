/*
 * Holds the dependencies for a beacon selection screen and exposes its list contents as a lazily
 * built flow. The first read of beaconItems runs UncoupledBeaconsInitializer. It takes the flow
 * from beaconUseCase.observeLocations() and hands it to FlowUtilsKt.mapFlow with an
 * UncoupledBeaconsLambda. That lambda turns each emitted list into ListItem.Entity rows and reads
 * this view model's context for the row title. ListItem is the row model, with a data-free Header
 * variant and a per-beacon Entity variant.
 */
package app.beacon.select;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.beacon3.Beacon2;
import app.beacon3.FlowUtilsKt;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;

import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectBeaconViewModel extends ViewModel {
    public final LocationUseCase locationUseCase;
    public final MqttBeaconRepository beaconUseCase;
    public final Context context;

    /**
     * Starts as TRUE, so an observer attached before any value is posted sees the loading state.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.TRUE);

    public SelectBeaconViewModel(
            LocationUseCase locationUseCase,
            MqttBeaconRepository beaconUseCase,
            Context context
    ) {
        super();
        this.locationUseCase = locationUseCase;
        this.beaconUseCase = beaconUseCase;
        this.context = context;
    }


    /**
     * Kotlin's lazy builds the flow on the first read of value, not during construction, and later
     * reads return that same Flow object.
     */
    public final kotlin.Lazy beaconItems = LazyKt.lazy(new UncoupledBeaconsInitializer());

    /**
     * Builds the flow of uncoupled beacons mapped to list items.
     */
    private final class UncoupledBeaconsInitializer extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0, whose invoke takes no arguments.
         */
        UncoupledBeaconsInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The outer instance is captured so that the mapping lambda can reach context for
            // string lookups.
            SelectBeaconViewModel viewModel = SelectBeaconViewModel.this;
            Flow flow = viewModel.beaconUseCase.observeLocations();
            // The lambda is created with a null continuation; its invoke builds a fresh copy
            // through create for every call, so this instance never holds a list itself.
            return FlowUtilsKt.mapFlow(new UncoupledBeaconsLambda(viewModel, null), flow);
        }
    }




    public static abstract class ListItem {

        /**
         * Carries no data. Every Header equals every other Header, and the constant hash 0 keeps
         * hashCode consistent with that.
         */
        public static final class Header extends ListItem {
            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Header)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public String toString() {
                return "Header(title=null)";
            }
        }

        /**
         * One selectable row per beacon: a title, two sub-lines and an icon resource id.
         */
        public static final class Entity extends ListItem {
            public final Beacon2 beacon;
            public final String name;
            public final String subLineOne;
            public final String subLineTwo;
            public final int iconResId;

            /**
             * The title parameter is stored as name and description as subLineOne. Only subLineTwo
             * is checked, but hashCode also dereferences beacon, name and subLineOne, so callers
             * must pass them non-null.
             */
            public Entity(Beacon2 beacon, String title ,String description, String subLineTwo) {
                super();
                Intrinsics.checkNotNullParameter(subLineTwo, "subLineTwo");
                this.beacon = beacon;
                this.name = title;
                this.subLineOne = description;
                this.subLineTwo = subLineTwo;
                // Every entity gets the same fixed resource id; no constructor parameter can
                // change it.
                this.iconResId = 2131230862;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Entity)) return false;
                Entity entity = (Entity) other;

                // All five fields take part, and areEqual compares them null-safely.
                if (!Intrinsics.areEqual(beacon, entity.beacon)) return false;
                if (!Intrinsics.areEqual(name, entity.name)) return false;
                if (!Intrinsics.areEqual(subLineOne, entity.subLineOne)) return false;
                if (!Intrinsics.areEqual(subLineTwo, entity.subLineTwo)) return false;
                if (iconResId != entity.iconResId) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Combines the field hashes in declaration order with multiplier 31, matching the
                // fields equals compares.
                int result = beacon.hashCode();
                result = 31 * result + name.hashCode();
                result = 31 * result + subLineOne.hashCode();
                result = 31 * result + subLineTwo.hashCode();
                result = 31 * result + Integer.hashCode(iconResId);
                return result;
            }

            @Override
            public String toString() {
                return "Entity(beacon=" + beacon + ", name=" + name +
                        ", subLineOne=" + subLineOne + ", subLineTwo=" + subLineTwo + ", iconResId=" + iconResId + ')';
            }
        }
    }
}

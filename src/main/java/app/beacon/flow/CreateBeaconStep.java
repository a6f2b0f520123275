/*
 * Defines the steps of the create-beacon flow as singleton subclasses, each of which builds the
 * Fragment for its screen and reports a title resource id. Four steps, for crop, fertilizer,
 * machine and person, go through the same entity-selection fragment factory and differ only in the
 * BeaconFlowKind they pass; the others construct their fragment directly with new. The placeholder
 * step throws on both calls, so it must never be asked for a fragment or a title. No member uses
 * the type argument; it only tags each step with a type such as Beacon2 or Machine.
 */
package app.beacon.flow;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.beacon.couple.CoupleBeaconSelectEntityFragment;
import beacon.SelectBeaconFragment;
import app.beacon.summary.CouplingFragment;
import app.beacon3.Beacon2;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.Machine;
import app.beacon3.Person;
import app.options.ProfileTypeListFragment;
import app.ui.ItemListFragment;
import app.beacon.type.BeaconType;
import kotlin.jvm.internal.Intrinsics;

public abstract class CreateBeaconStep<T> {
    /**
     * Most steps construct a fresh Fragment with new on every call; the entity steps delegate to
     * the factory instead.
     */
    public abstract Fragment createFragment();

    /**
     * Each step returns its own fixed resource id constant; the placeholder throws instead.
     */
    public abstract int getTitleResId();

    /**
     * Can be held as a step but not shown: both methods throw IllegalStateException, so callers
     * must skip it before asking it for a fragment or a title.
     */
    public static final class PlaceholderStep extends CreateBeaconStep<Object> {
        public static final PlaceholderStep INSTANCE = new PlaceholderStep();

        @Override
        public final Fragment createFragment() {
            throw new IllegalStateException("placeholder step should not be shown");
        }

        @Override
        public final int getTitleResId() {
            throw new IllegalStateException("placeholder step should not be shown");
        }
    }

    public static final class BeaconStep extends CreateBeaconStep<Beacon2> {
        public static final BeaconStep INSTANCE = new BeaconStep();

        @Override
        public final Fragment createFragment() {
            return new SelectBeaconFragment();
        }

        @Override
        public final int getTitleResId() {
            return 2131886256;
        }
    }

    public static final class BeaconTypeStep extends CreateBeaconStep<BeaconType> {
        public static final BeaconTypeStep INSTANCE = new BeaconTypeStep();

        @Override
        public final Fragment createFragment() {
            return new ItemListFragment();
        }

        @Override
        public final int getTitleResId() {
            return 2131886275;
        }
    }

    public static final class CropStep extends CreateBeaconStep<HarvestStorageInfo> {
        public static final CropStep INSTANCE = new CropStep();

        @Override
        public final Fragment createFragment() {
            // getClass() is called only so that a null Companion throws NullPointerException. Its
            // result is discarded, and newInstance is then called statically with STORAGE_CROP.
            CoupleBeaconSelectEntityFragment.Factory factory = CoupleBeaconSelectEntityFragment.Companion;
            BeaconFlowKind kind = BeaconFlowKind.STORAGE_CROP;
            factory.getClass();
            return CoupleBeaconSelectEntityFragment.Factory.newInstance(kind);
        }

        @Override
        public final int getTitleResId() {
            return 2131886268;
        }
    }

    public static final class FertilizerStep extends CreateBeaconStep<Fertilizer> {
        public static final FertilizerStep INSTANCE = new FertilizerStep();

        @Override
        public final Fragment createFragment() {
            // Same pattern as CropStep, passing STORAGE_FERTILIZER.
            CoupleBeaconSelectEntityFragment.Factory factory = CoupleBeaconSelectEntityFragment.Companion;
            BeaconFlowKind kind = BeaconFlowKind.STORAGE_FERTILIZER;
            factory.getClass();
            return CoupleBeaconSelectEntityFragment.Factory.newInstance(kind);
        }

        @Override
        public final int getTitleResId() {
            return 2131886269;
        }
    }

    public static final class MachineStep extends CreateBeaconStep<Machine> {
        public static final MachineStep INSTANCE = new MachineStep();

        @Override
        public final Fragment createFragment() {
            // Same pattern as CropStep, passing MACHINE.
            CoupleBeaconSelectEntityFragment.Factory factory = CoupleBeaconSelectEntityFragment.Companion;
            BeaconFlowKind kind = BeaconFlowKind.MACHINE;
            factory.getClass();
            return CoupleBeaconSelectEntityFragment.Factory.newInstance(kind);
        }

        @Override
        public final int getTitleResId() {
            return 2131886270;
        }
    }

    public static final class PersonStep extends CreateBeaconStep<Person> {
        public static final PersonStep INSTANCE = new PersonStep();

        @Override
        public final Fragment createFragment() {
            // Same pattern as CropStep, passing PERSON.
            CoupleBeaconSelectEntityFragment.Factory factory = CoupleBeaconSelectEntityFragment.Companion;
            BeaconFlowKind kind = BeaconFlowKind.PERSON;
            factory.getClass();
            return CoupleBeaconSelectEntityFragment.Factory.newInstance(kind);
        }

        @Override
        public final int getTitleResId() {
            return 2131886271;
        }
    }

    public static final class SummaryStep extends CreateBeaconStep<InputType> {
        public static final SummaryStep INSTANCE = new SummaryStep();

        @Override
        public final Fragment createFragment() {
            // getClass() on the Companion only forces a null check; the fragment itself is built
            // with its no-argument constructor.
            ProfileTypeListFragment.Companion.getClass();
            return new ProfileTypeListFragment();
        }

        @Override
        public final int getTitleResId() {
            return 2131886274;
        }
    }

    /**
     * The step's result type, ImageNameResult, holds exactly the imageUri and newName pair that
     * the two storage CoupleResult variants carry.
     */
    public static final class ImageNameStep extends CreateBeaconStep<CreateBeaconStep.ImageNameStep.ImageNameResult> {
        public static final ImageNameStep INSTANCE = new ImageNameStep();

        public static final class ImageNameResult {
            public final String newName;
            public final Uri imageUri;

            /**
             * Argument order is (imageUri, newName), the reverse of the field order that equals,
             * hashCode and toString use. Either argument may be null.
             */
            public ImageNameResult(Uri imageUri, String newName) {
                this.newName = newName;
                this.imageUri = imageUri;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof app.beacon.flow.CreateBeaconStep.ImageNameStep.ImageNameResult)) {
                    return false;
                }
                app.beacon.flow.CreateBeaconStep.ImageNameStep.ImageNameResult other = (app.beacon.flow.CreateBeaconStep.ImageNameStep.ImageNameResult) o;
                String otherName = other.newName;
                if (!Intrinsics.areEqual(newName, otherName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(imageUri, other.imageUri)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                String name = newName;
                // newName is hashed first, and a null field counts as 0. Two nulls give 0, and
                // newName "a" with no Uri gives 97*31 = 3007.
                int hash = (name == null ? 0 : name.hashCode()) * 31;
                Uri uri = imageUri;
                return hash + (uri != null ? uri.hashCode() : 0);
            }

            @Override
            public final String toString() {
                // Prints as Result(...) rather than under the class's own name.
                return "Result(newName=" + newName + ", imageUri=" + imageUri + ")";
            }
        }

        @Override
        public final Fragment createFragment() {
            return new CouplingFragment();
        }

        @Override
        public final int getTitleResId() {
            return 2131886289;
        }
    }
}

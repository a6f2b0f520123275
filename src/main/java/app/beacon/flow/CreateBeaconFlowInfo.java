/*
 * Immutable value pairing a step position and a step count with the CreateBeaconStep object at
 * that position, compared and hashed by all three.
 */
package app.beacon.flow;

import kotlin.jvm.internal.Intrinsics;

public final class CreateBeaconFlowInfo {
    public final int currentStep;
    public final int stepCount;
    public final CreateBeaconStep<?> step;

    public CreateBeaconFlowInfo(int currentStep, int stepCount, CreateBeaconStep<?> step) {
        // Only step is checked for null. The two ints are stored as given, with no check here that
        // currentStep lies within stepCount.
        Intrinsics.checkNotNullParameter(step, "step");
        this.currentStep = currentStep;
        this.stepCount = stepCount;
        this.step = step;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateBeaconFlowInfo)) {
            return false;
        }
        final CreateBeaconFlowInfo other = (CreateBeaconFlowInfo) o;
        if (currentStep != other.currentStep) {
            return false;
        }
        if (stepCount != other.stepCount) {
            return false;
        }
        // CreateBeaconStep and its nested steps do not override equals, so steps match only when
        // they are the same object, such as a shared INSTANCE.
        if (!Intrinsics.areEqual(step, other.step)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself. For example, currentStep 1 and stepCount 4 give
        // 31, then (4+31)*31 = 1085, and the step's hash is then added.
        int hash = Integer.hashCode(currentStep) * 31;
        int hashCount = (Integer.hashCode(stepCount) + hash) * 31;
        return step.hashCode() + hashCount;
    }

    @Override
    public final String toString() {
        return "CreateBeaconFlowInfo(currentStep=" + currentStep + ", stepCount=" + stepCount + ", step=" + step + ")";
    }
}

/*
 * Applies each published wizard step to the activity. It records the new CreateBeaconFlowInfo on
 * the activity and updates the step indicator and toolbar title. It replaces the fragment in the
 * container only when the step's fragment class differs from the one shown. The previous flowInfo
 * decides the animation direction, so it must be read before being overwritten.
 */
package app.beacon.flow;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;

@DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity$observeViewModel$1$2", f = "CoupleBeaconFlowActivity.kt", l = {}, m = "invokeSuspend")
public final class WizardStepCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CoupleBeaconFlowActivity activity;

    public WizardStepCollector(CoupleBeaconFlowActivity coupleBeaconFlowActivity, Continuation<? super WizardStepCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = coupleBeaconFlowActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WizardStepCollector wizardStepCollector = new WizardStepCollector(this.activity, (Continuation) continuation);
        wizardStepCollector.scope = obj;
        return (Continuation<Unit>) (Continuation) wizardStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The emitted step, stored in scope by create.
        CreateBeaconFlowInfo flowInfo = (CreateBeaconFlowInfo) this.scope;
        // Kept before the activity's field is overwritten below; it is null on the first step.
        CreateBeaconFlowInfo createBeaconFlowInfo = activity.flowInfo;
        CoupleBeaconFlowActivity coupleBeaconFlowActivity = activity;
        coupleBeaconFlowActivity.flowInfo = flowInfo;
        // currentStep is the zero-based index from refreshSteps, e.g. stepCount 4 and currentStep
        // 1 select the second of four steps.
        coupleBeaconFlowActivity.getBinding().indicator.setStepCount(flowInfo.stepCount);
        coupleBeaconFlowActivity.getBinding().indicator.setSelectedStep(flowInfo.currentStep);
        ((Toolbar) coupleBeaconFlowActivity.getBinding().toolbarLayout.toolbar).setTitle(coupleBeaconFlowActivity.getString(flowInfo.step.getTitleResId()));
        Fragment currentFragment = coupleBeaconFlowActivity.getSupportFragmentManager().findFragmentById(coupleBeaconFlowActivity.getBinding().container.getId());
        Fragment createFragment = flowInfo.step.createFragment();
        // A re-emitted step whose fragment class is already shown causes no transaction, so the
        // shown fragment keeps its state.
        if (currentFragment == null || !Intrinsics.areEqual(currentFragment.getClass(), createFragment.getClass())) {
            FragmentManager supportFragmentManager = coupleBeaconFlowActivity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // With no previous step, the first fragment appears without custom animations.
            if (createBeaconFlowInfo != null) {
                // Going back animates the other way than going forward
                if (createBeaconFlowInfo.currentStep > flowInfo.currentStep) {
                    // A move from index 2 to index 1 takes this set; an equal or higher index
                    // takes the other.
                    transaction.setCustomAnimations(2130837507, 2130837510, 2130837507, 2130837510);
                } else {
                    transaction.setCustomAnimations(2130837508, 2130837509, 2130837508, 2130837509);
                }
            }
            // A new fragment is created here; the one made for the class check above is not used.
            transaction.replace(coupleBeaconFlowActivity.getBinding().container.getId(), flowInfo.step.createFragment(), (String) null);
            // commit schedules the transaction rather than running it immediately.
            transaction.commit();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called by onEach for each step: it builds an instance holding the step and runs the
        // body.
        return ((WizardStepCollector) (Object) create((CreateBeaconFlowInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

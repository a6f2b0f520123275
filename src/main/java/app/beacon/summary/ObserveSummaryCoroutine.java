/*
 * Renders the coupling summary for one CoupleResult, run once for each value the view model's
 * resultPayload hands to it. Each of the four result kinds first calls updateDisplay with its
 * beacon. It then picks which of the name cell (cellC), editable cell and details cell (nameCell)
 * are shown, fills their titles and content and sets the status icon. A null result leaves the
 * views as they are. The body has no suspension point, so invokeSuspend always runs straight
 * through and returns Unit.
 */
package app.beacon.summary;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.x7_2;

import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoCell;
import de.mimetro.active.gui.main.beacons.beacon_details.SummaryInfoEditableCell;

import beacon.Beacon;
import app.beacon.flow.CoupleResult;
import app.ui3.ViewUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.app.gui.main.beacons.beacon_management.couple.summary.CoupleBeaconSummaryFragment$observeViewModel$1$1", f = "CoupleBeaconSummaryFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveSummaryCoroutine extends SuspendLambda implements Function2 {
    // Holds the emitted CoupleResult; create sets it on each fresh instance.
    public Object L$0;
    public final CouplingFragment fragment;


    public ObserveSummaryCoroutine(CouplingFragment couplingFragment, Continuation<? super ObserveSummaryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        fragment = couplingFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each value keeps every run's L$0 separate from the template made by
        // ObserveViewModelCoroutine.
        ObserveSummaryCoroutine observeSummaryCoroutine = new ObserveSummaryCoroutine(fragment, (Continuation) continuation);
        observeSummaryCoroutine.L$0 = obj;
        return (Continuation) observeSummaryCoroutine;
    }



    @Override
    public final Object invokeSuspend(Object obj) {
        Object item;
        String str;
        int i;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure.
        ResultKt.throwOnFailure(obj);
        CoupleResult coupleResult = (CoupleResult) L$0;
        // A null value, as held before any result exists, leaves the screen unchanged.
        if (coupleResult == null) {
            return Unit.INSTANCE;
        }
        if (coupleResult instanceof CoupleResult.CouplePerson) {
            CoupleResult.CouplePerson personResult = (CoupleResult.CouplePerson) coupleResult;
            CouplingFragment.Companion companion = CouplingFragment.Companion;
            CouplingFragment couplingFragment = fragment;
            // updateDisplay runs before the cells are filled, in every branch.
            couplingFragment.updateDisplay(personResult.beacon);

            String title = couplingFragment.getString(2131886286);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

            SummaryInfoCell nameInfoCell = couplingFragment.getBinding().cellC;
            nameInfoCell.setTitle(title);
            // First and last name are joined with one space, then passed through bh.o_2.G1 and
            // turned back into a string before display.
            nameInfoCell.setContent(bh.o_2.G1(new StringBuilder().append(personResult.person.firstName).append(' ').append(personResult.person.lastName).toString()).toString());
            // 0 is View.VISIBLE and 8 is View.GONE: a person shows the read-only name cell and
            // hides the editable one.
            nameInfoCell.setVisibility(0);
            couplingFragment.getBinding().editableCell.setVisibility(8);

            View view = couplingFragment.getBinding().nameCell;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "additionalInfo");

            // A person result has no details row, so that cell is hidden.
            view.setVisibility(8);

            ImageView imageView = couplingFragment.getBinding().statusIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "image");
            Beacon.BeaconType beaconType = Beacon.BeaconType.PERSON;
            Beacon beacon = personResult.beacon;
            String imageUrl = personResult.person.imageUrl;
            // The icon is drawn from a Beacon.copy$default call given the PERSON type and the
            // person's imageUrl; the trailing int is the argument mask of that call.
            ViewUtilsKt.setBeaconIcon(imageView, Beacon.copy$default(beacon, null, null, beaconType, null, imageUrl, null, null, 15743), null, 6);
        } else if (coupleResult instanceof CoupleResult.CoupleMachine) {
            CoupleResult.CoupleMachine machineResult = (CoupleResult.CoupleMachine) coupleResult;
            CouplingFragment.Companion companion = CouplingFragment.Companion;
            CouplingFragment couplingFragment = fragment;
            couplingFragment.updateDisplay(machineResult.beacon);

            String title = couplingFragment.getString(2131886286);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

            SummaryInfoCell nameInfoCell = couplingFragment.getBinding().cellC;
            nameInfoCell.setTitle(title);
            nameInfoCell.setContent(machineResult.machine.machineName);
            nameInfoCell.setVisibility(0);
            couplingFragment.getBinding().editableCell.setVisibility(8);

            SummaryInfoCell detailsCell = couplingFragment.getBinding().nameCell;
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailsCell);

            detailsCell.setVisibility(0);

            String detailsTitle = couplingFragment.getString(2131886290);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailsTitle, "getString(...)");
            detailsCell.setTitle(detailsTitle);

            // The machine type's own titleRes supplies the text shown in the details cell.
            String typeName = couplingFragment.getString(machineResult.beaconType.titleRes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeName, "getString(...)");

            detailsCell.setContent(typeName);

            ImageView imageView = couplingFragment.getBinding().statusIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "image");


            // Maps the machine's type to Beacon.BeaconType by constant name; Enum.valueOf throws
            // IllegalArgumentException when Beacon.BeaconType has no constant of that name.
            Beacon.BeaconType beaconType = Beacon.BeaconType.valueOf(machineResult.beaconType.name());
            Beacon beacon = machineResult.beacon;
            String imageUrl = machineResult.machine.imageUrl;
            ViewUtilsKt.setBeaconIcon(imageView, Beacon.copy$default(beacon, null, null, beaconType, null, imageUrl, null, null, 15743), null, 6);
        } else if (coupleResult instanceof CoupleResult.CoupleStorageFertilizer) {
            CoupleResult.CoupleStorageFertilizer fertilizerResult = (CoupleResult.CoupleStorageFertilizer) coupleResult;
            CouplingFragment.Companion companion = CouplingFragment.Companion;
            CouplingFragment couplingFragment = fragment;
            couplingFragment.updateDisplay(fertilizerResult.beacon);

            View nameView = couplingFragment.getBinding().cellC;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "name");
            nameView.setVisibility(8);

            SummaryInfoEditableCell summaryInfoEditableCell = couplingFragment.getBinding().editableCell;
            kotlin.jvm.internal.Intrinsics.checkNotNull(summaryInfoEditableCell);

            summaryInfoEditableCell.setVisibility(0);

            String title = couplingFragment.getString(2131886286);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            summaryInfoEditableCell.setTitle(title);
            // The placeholder is written only when the editable cell is empty, so text already in
            // the cell is kept when a later value arrives. i is 1 for empty, 0 otherwise.
            if (summaryInfoEditableCell.getContent().length() == 0) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                String placeholder = couplingFragment.getString(2131886288);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(placeholder, "getString(...)");
                summaryInfoEditableCell.setContent(placeholder);
            }

            SummaryInfoCell detailsCell = couplingFragment.getBinding().nameCell;
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailsCell);

            detailsCell.setVisibility(0);
            // Fertilizer type ordinals 0, 1 and 2 each pick a string resource as the title, 3
            // gives an empty title and any other ordinal throws x7_2.
            int ordinal = fertilizerResult.fertilizer.type.ordinal();
            if (ordinal == 0) {
                str = couplingFragment.getString(2131886280);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            } else if (ordinal == 1) {
                str = couplingFragment.getString(2131886281);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            } else if (ordinal == 2) {
                str = couplingFragment.getString(2131886282);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            } else if (ordinal == 3) {
                str = "";
            } else {
                throw new x7_2();
            }
            detailsCell.setTitle(str);
            // The details cell shows the fertilizer's type as its title and the fertilizer's name
            // as its content.
            detailsCell.setContent(fertilizerResult.fertilizer.name);

            ImageView imageView = couplingFragment.getBinding().statusIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "image");

            // Storage results set the icon from fixed resource ids, not from an image URL or the
            // beacon.
            ViewUtilsKt.setIconFromResource$default(imageView, null, 2131230973, 2131099723, null, 20);
        } else if (coupleResult instanceof CoupleResult.CoupleStorageCrop) {
            CoupleResult.CoupleStorageCrop cropResult = (CoupleResult.CoupleStorageCrop) coupleResult;
            CouplingFragment.Companion companion = CouplingFragment.Companion;
            CouplingFragment couplingFragment = fragment;
            couplingFragment.updateDisplay(cropResult.beacon);

            View nameView = couplingFragment.getBinding().cellC;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "name");

            nameView.setVisibility(8);

            SummaryInfoEditableCell summaryInfoEditableCell = couplingFragment.getBinding().editableCell;
            kotlin.jvm.internal.Intrinsics.checkNotNull(summaryInfoEditableCell);

            summaryInfoEditableCell.setVisibility(0);

            String title = couplingFragment.getString(2131886286);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

            summaryInfoEditableCell.setTitle(title);
            // Same placeholder rule as the fertilizer branch, with item standing in as the flag:
            // null when the cell already has text, 1 when it is empty.
            if (summaryInfoEditableCell.getContent().length() != 0) {
                item = null;

            } else {
                item = 1;


            }
            if (item != null) {
                String placeholder = couplingFragment.getString(2131886288);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(placeholder, "getString(...)");
                summaryInfoEditableCell.setContent(placeholder);
            }
            SummaryInfoCell detailsCell = couplingFragment.getBinding().nameCell;
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailsCell);
            detailsCell.setVisibility(0);
            // For crops the details cell has a fixed title and shows the crop kind's name as its
            // content.
            String cropTitle = couplingFragment.getString(2131886276);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cropTitle, "getString(...)");
            detailsCell.setTitle(cropTitle);
            detailsCell.setContent(cropResult.crop.cropKind.name);

            ImageView imageView = couplingFragment.getBinding().statusIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "image");
            ViewUtilsKt.setIconFromResource$default(imageView, null, 2131230973, 2131099723, null, 20);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance holding the value and runs it at once with Unit as the
        // resume value.
        return ((ObserveSummaryCoroutine) create((CoupleResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

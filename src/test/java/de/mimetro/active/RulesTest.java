package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import app.beacon3.Geometry;
import app.beacon3.NotificationDto;
import app.component.ComponentImpl;
import app.repository.EnteredFieldFinder;
import app.repository.LocationGroupingUtils;
import app.ui.amount.AmountTextWatcher;
import app.usecase.WarningsCombiner;
import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;
import com.gojuno.koptional.Some;
import core.model.Beacon2;
import core.model.CoreField;
import core.model.CorePosition;
import core.model.DeviceSnapshot.ProfileType;

/** The rules that the tracking warnings and the amount screen rest on. */
public class RulesTest extends JobTestBase {

    @Test
    public void onAFieldTheMissingMachineEquipmentOrSupplyIsWarnedOfOncePerHalfHour() {
        ComponentImpl component = (ComponentImpl) ActiveApp.Companion.getInstance().getAppComponent();
        WarningsCombiner<Object, Object, Object, Object, Optional<?>> check = new WarningsCombiner<>(component.getWarningsProvider());
        Map<Object, Object> nothing = Collections.emptyMap();
        // Off any field, or with the location off, nothing is missing.
        assertSame(None.INSTANCE, check.apply(None.INSTANCE, true, nothing, ProfileType.PERSON));
        assertSame(None.INSTANCE, check.apply(new Some<>(field("a")), false, nothing, ProfileType.PERSON));
        // A person on a field with neither machine nor equipment; the same field not again soon.
        assertEquals(NotificationDto.FIELD_INPUT_MISSING_GENERAL, check.apply(new Some<>(field("a")), true, nothing, ProfileType.PERSON).toNullable());
        assertSame(None.INSTANCE, check.apply(new Some<>(field("a")), true, nothing, ProfileType.PERSON));
        // A machine's sowing extension without seed; a machine without any equipment.
        Map<Object, Object> sowing = Map.of(Beacon2.BeaconType.EQUIPMENT, Set.of(beacon(Beacon2.Kind.SOWING_EXTENSION)));
        assertEquals(NotificationDto.FIELD_INPUT_MISSING_SUPPLY, check.apply(new Some<>(field("b")), true, sowing, ProfileType.MACHINE).toNullable());
        assertEquals(NotificationDto.FIELD_INPUT_MISSING_EQUIPMENT, check.apply(new Some<>(field("c")), true, nothing, ProfileType.MACHINE).toNullable());
        // A person with a machine, and a trailer that carries no supply: nothing is missing.
        Map<Object, Object> trailer = Map.of(Beacon2.BeaconType.MACHINE, Set.of(beacon(Beacon2.Kind.MACHINE)),
                Beacon2.BeaconType.EQUIPMENT, Set.of(beacon(Beacon2.Kind.TRAILER)));
        assertNull(check.apply(new Some<>(field("d")), true, trailer, ProfileType.PERSON).toNullable());
        // A person with only a trailer: the machine is missing.
        Map<Object, Object> trailerOnly = Map.of(Beacon2.BeaconType.EQUIPMENT, Set.of(beacon(Beacon2.Kind.TRAILER)));
        assertEquals(NotificationDto.FIELD_INPUT_MISSING_MACHINE, check.apply(new Some<>(field("e")), true, trailerOnly, ProfileType.PERSON).toNullable());
        // Scales are never warned.
        assertNull(check.apply(new Some<>(field("f")), true, nothing, ProfileType.SCALE).toNullable());
    }

    @Test
    public void thePositionIsOnTheFirstFieldWhoseOutlineHoldsItOutsideItsHoles() {
        // A square field of 0.01° with a hole in its middle, and a second field around both.
        List<Geometry.Coordinate> hole = ring(52.004, 10.004, 52.006, 10.006);
        CoreField withHole = fieldOf("with-hole", new Geometry.Polygon(ring(52.0, 10.0, 52.01, 10.01), List.of(hole)));
        CoreField around = fieldOf("around", new Geometry.Polygon(ring(51.9, 9.9, 52.1, 10.1), List.of()));
        List<CoreField> fields = Arrays.asList(fieldOf("no-outline", null), withHole, around);
        assertSame(withHole, enteredField(new CorePosition(1L, 52.002, 10.002), fields));
        assertSame(around, enteredField(new CorePosition(1L, 52.005, 10.005), fields));
        assertNull(enteredField(new CorePosition(1L, 53.0, 10.0), fields));
    }

    @Test
    public void theAmountKeepsFiveDigitsTwoDecimalsAndOneSeparator() {
        EditText field = new EditText(ActiveApp.Companion.getInstance());
        List<Double> amounts = new ArrayList<>();
        // As the amount screen sets its field up, in a locale with '.' as the separator.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(RoundingMode.HALF_UP);
        field.addTextChangedListener(new AmountTextWatcher(field, '.', format, amount -> {
            amounts.add(amount);
            return kotlin.Unit.INSTANCE;
        }, Arrays.asList('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ',', '.')));

        String[][] typed = {{"12a3", "123"}, {",", "0."}, {"1,5", "1.5"}, {"1.2.3", "1"}, {"123456.7", "12345.7"}, {"1.234", "1.23"}};
        for (String[] input : typed) {
            field.setText(input[0]);
            assertEquals(input[1], field.getText().toString());
        }
        assertEquals(1.23, amounts.get(amounts.size() - 1), 0.0);
        // Pasted with the cursor after the last character: the text is cut and the cursor stays in it.
        String[][] pasted = {{"1234567", "12345"}, {"1.2345", "1.23"}};
        for (String[] input : pasted) {
            field.setText("");
            field.getText().append(input[0]);
            assertEquals(input[1], field.getText().toString());
        }
    }

    @Test
    public void theAutomaticSelectionKeepsTheBeaconChosenBeforeWhileInRangeElseTakesTheNearest() {
        Beacon2 near = heard(beacon(Beacon2.Kind.MACHINE), "near", -50);
        Beacon2 far = heard(beacon(Beacon2.Kind.UNKNOWN), "far", -70);
        Beacon2 spreader = heard(beacon(Beacon2.Kind.MANURE_SPREADER), "spreader", -60);
        Beacon2 storage = heard(beacon(Beacon2.Kind.HARVEST_STORAGE), "storage", -80);
        Beacon2 gone = heard(beacon(Beacon2.Kind.MACHINE), "gone", -40);
        ArrayList<Object> inRange = new ArrayList<>(List.of(far, spreader, near, storage));
        // The locations, then the best equipment, then the nearest machine.
        assertEquals(List.of(storage, spreader, near), LocationGroupingUtils.buildOrderedList(ProfileType.PERSON, inRange, List.of()));
        // The machine chosen before stays while it is heard; one no longer heard counts for nothing.
        assertEquals(List.of(storage, spreader, far), LocationGroupingUtils.buildOrderedList(ProfileType.PERSON, inRange, List.of(far, gone)));
        assertEquals(List.of(storage, spreader, near), LocationGroupingUtils.buildOrderedList(ProfileType.PERSON, inRange, List.of(gone)));
    }

    private static Beacon2 heard(Beacon2 beacon, String id, int signalStrength) {
        Beacon2 heard = beacon.copy(beacon.uuid, beacon.major, beacon.minor, id, beacon.type, id, null, null,
                new ArrayList<>(List.of(new Beacon2.Detection(1L, Beacon2.Range.NEAR, signalStrength))),
                beacon.status, 0.0, null, List.of(), beacon.couplingType);
        return heard.withSelection(model.Device.SelectionState.UNSELECTED);
    }

    private static CoreField enteredField(CorePosition position, List<CoreField> fields) {
        return (CoreField) new EnteredFieldFinder(null).invoke(position, fields, null);
    }

    private static List<Geometry.Coordinate> ring(double south, double west, double north, double east) {
        return List.of(new Geometry.Coordinate(south, west), new Geometry.Coordinate(south, east),
                new Geometry.Coordinate(north, east), new Geometry.Coordinate(north, west));
    }

    private static CoreField fieldOf(String id, Geometry outline) {
        return new CoreField(id, id, outline, 1f, id, null, null, null);
    }

    private static CoreField field(String id) {
        return fieldOf(id, null);
    }

    private static Beacon2 beacon(Beacon2.Kind kind) {
        return new Beacon2("uuid-" + kind, 1, 2, "poi-" + kind, kind, kind.name(), null, null, new ArrayList<>(),
                Beacon2.Status.ONLINE, 0.0, null, List.of(), Beacon2.CouplingType.MANUAL);
    }
}

/*
 * Builds the tracking list's rows from three inputs: the active DeviceKind, an optional chosen
 * beacon, and a Result holding all beacons. r stores the three values on a new instance and runs o
 * directly. On success, o groups the beacons by display type and adds sections in an order set by
 * the profile type, and it also passes the selected beacon to the view model. A failure carries
 * its error on in a new Result.Failure.
 */
package app.map;

import android.content.Context;

import app.beacon3.Beacon2;
import app.beacon3.Beacon2.DisplayType;
import app.beacon3.DeviceKind;
import app.beacon3.DeviceKind.ProfileType;
import app.beacon3.Result;
import app.selection.BeaconPicker;

import com.google.android.gms.internal.measurement.x7_2;

import de.mimetro.activecore.domain.model.SupplyAssignment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@de.e_2(c = "de.mimetro.active.gui.main.map.MapViewModel$selectedTrackingItems$2$2", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectedTrackingItemsContinuation extends de.h_2 implements ke.r_2 {

    public Beacon2 beacon;
    public DeviceKind kind;
    public Result result;

    public final MapViewModel viewModel;

    public SelectedTrackingItemsContinuation(MapViewModel viewModel, be.d_2<? super SelectedTrackingItemsContinuation> continuation) {
        super(4, (be.d_2) continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Object o(Object $result) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U($result);
        DeviceKind profile = this.kind;
        Beacon2 tempBeacon = this.beacon;
        Result result = this.result;
        Result result2;
        if (result instanceof Result.Success) {
            // profile is read only on success, where a null kind throws NullPointerException.
            ProfileType profileType = profile.profileType;
            List beacons = (List) ((Result.Success) result).value;
            MapViewModel model = viewModel;
            model.getClass();
            ArrayList<MapItem> items = new ArrayList<>();
            // Creates one empty list for each of MACHINE, PERSON, EQUIPMENT and LOCATION. Beacons
            // of any other display type find no list in the loop below and are left out.
            xd.h_2[] entries = new xd.h_2[4];
            DisplayType type = DisplayType.MACHINE;
            ArrayList list = new ArrayList();
            entries[0] = new xd.h_2<>(type, list);
            type = DisplayType.PERSON;
            list = new ArrayList();
            entries[1] = new xd.h_2<>(type, list);
            type = DisplayType.EQUIPMENT;
            list = new ArrayList();
            entries[2] = new xd.h_2<>(type, list);
            type = DisplayType.LOCATION;
            list = new ArrayList();
            entries[3] = new xd.h_2<>(type, list);
            Map displayTypes = yd.d0_2.Q0(entries);
            for (Beacon2 beacon : (List<Beacon2>)beacons) {
                List beaconsWithType = (List)displayTypes.get(beacon.getDisplayType());
                if (beaconsWithType != null) {
                    beaconsWithType.add(beacon);
                }
            }
            List equipment = (List)displayTypes.get(DisplayType.EQUIPMENT);
            // Section order depends on the profile ordinal. Ordinal 0 adds machines and ordinal 1
            // adds persons, then both go on to equipment, resources and locations. Ordinals 2 and
            // 3 add only equipment and leave the block. Any other ordinal starts directly at
            // equipment. For example, ordinal 1 with beacons P (PERSON), E (EQUIPMENT) and L
            // (LOCATION) and no chosen beacon yields person rows, equipment rows, the resources
            // section of the default beacon, then location rows.
            int ordinal = profileType.ordinal();
            withResources: {
                if (ordinal == 0) {
                    DisplayType type2 = DisplayType.MACHINE;
                    MapViewModel.addBeaconItems(items,model,profileType,(List)displayTypes.get(DisplayType.MACHINE),2131887188,2131887182,type2);
                } else if (ordinal == 1) {
                    DisplayType type2 = DisplayType.PERSON;
                    MapViewModel.addBeaconItems(items,model,profileType,(List)displayTypes.get(DisplayType.PERSON),2131887190,2131887183,type2);
                } else if (ordinal == 2 || ordinal == 3) {
                    int emptyText;
                    // When the mapped value is 4, one string id is used for the empty text; any
                    // other value selects the other id.
                    switch (MapViewModel.WhenMappings.profileTypeMapping[profileType.ordinal()]) {
                        case 4:
                            emptyText = 2131887194;
                            break;
                        default:
                            emptyText = 2131887196;
                    }
                    DisplayType type3 = DisplayType.EQUIPMENT;
                    MapViewModel.addBeaconItems(items, model, profileType, equipment, emptyText, null, type3);
                    // these profiles only list equipment
                    break withResources;
                }
                DisplayType type3 = DisplayType.EQUIPMENT;
                MapViewModel.addBeaconItems(items, model, profileType, equipment, 2131887185, 2131887181, type3);
                // With no chosen beacon, a default is picked from the full beacon list. The result
                // is passed to model.selectedBeacon.e even when it is null.
                Beacon2 beacon = tempBeacon;
                if (beacon == null) {
                    beacon = BeaconPicker.pickDefault(beacons);
                }
                model.selectedBeacon.e(beacon);
                // Without a beacon, the whole resources section, header included, is skipped;
                // location rows still follow.
                if (beacon != null) {
                    Context context = model.context;
                    String string = context.getString(2131887397);
                    le.i_2.e(string, "getString(...)");
                    items.add(new MapItem.Header.ResourcesHeader(string));
                    List supplyAssignments = beacon.supplyAssignments;
                    // Each assignment becomes a SelectedResource in list order, and a beacon with
                    // no assignments gets a single AddResource row instead. supplyAssignments must
                    // be non-null.
                    if (!supplyAssignments.isEmpty()) {
                        ArrayList<MapItem> resources = new ArrayList<>(yd.m_2.V0(supplyAssignments));
                        for (SupplyAssignment<?> assignment : (List<SupplyAssignment<?>>) supplyAssignments) {
                            resources.add(new MapItem.SelectedResource(beacon, assignment));
                        }
                        items.addAll(resources);
                    } else {
                        String string2 = context.getString(2131887184);
                        le.i_2.e(string2, "getString(...)");
                        items.add(new MapItem.AddItem.AddResource(string2, beacon));
                    }
                }
                DisplayType type4 = DisplayType.LOCATION;
                MapViewModel.addBeaconItems(items, model, profileType, (List) displayTypes.get(DisplayType.LOCATION), 2131887191, null, type4);
            }
            // The rows are returned in a new Success, and the input beacon list is left unchanged.
            result2 = new Result.Success(items);
        } else if (result instanceof Result.Failure) {
            result2 = new Result.Failure(((Result.Failure) result).error);
        } else {
            // Any Result other than Success or Failure ends in an exception.
            throw new x7_2();
        }
        return result2;
    }

    @Override
    public final Object r(Object kindArg, Object beaconArg, Object resultArg, Object continuation) {
        SelectedTrackingItemsContinuation selectedTrackingItemsContinuation;
        // Arguments arrive as kind, beacon and result and are cast in that order, so a wrong type
        // throws ClassCastException. o runs at once, so the rows are built within this call.
        DeviceKind kindValue = (DeviceKind) kindArg;
        Beacon2 beaconValue = (Beacon2) beaconArg;
        Result resultValue = (Result) resultArg;
        selectedTrackingItemsContinuation = new SelectedTrackingItemsContinuation(viewModel, (be.d_2) continuation);
        selectedTrackingItemsContinuation.kind = kindValue;
        selectedTrackingItemsContinuation.beacon = beaconValue;
        selectedTrackingItemsContinuation.result = resultValue;

        return selectedTrackingItemsContinuation.o(xd.o_2.a);
    }
}

/*
 * Converts a backend device list into the app's Device models, one per entry and in the same
 * order. It is a stateless single-argument Kotlin function, shared through INSTANCE and handed to
 * a stream mapping adapter by the device repository. Status enums map one to one, while the
 * profile string is matched against fixed START_ names with MACHINE as the fallback.
 */
package app.api.coroutines;

import kotlin.NoWhenBranchMatchedException;

import core.model.Device;
import core.model.DeviceSnapshot;

import de.mimetro.api.device.model.ApiDevice;
import de.mimetro.api.device.model.ApiDevices;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The argument given to super is the arity that Lambda reports.
 */
public final class DeviceMapper extends Lambda implements Function1 {
   public static final DeviceMapper INSTANCE = new DeviceMapper();

   public DeviceMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ApiDevices apiDevices = (ApiDevices) value;
      Iterable devices = apiDevices.getDevices();
      // Presizes to the source size when it is a Collection, otherwise to 10.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
      for (ApiDevice apiDevice : (Iterable<ApiDevice>) devices) {
         String deviceId = apiDevice.getDeviceId();
         Device.DeviceState status;
         switch (apiDevice.getStatus()) {
         case UNKNOWN:
            status = Device.DeviceState.UNKNOWN;
            break;
         case DEAD_SPOT:
            status = Device.DeviceState.DEAD_SPOT;
            break;
         case ONLINE:
            status = Device.DeviceState.ONLINE;
            break;
         case OFFLINE:
            status = Device.DeviceState.OFFLINE;
            break;
         default:
            // A status outside the four listed throws and fails the whole list rather than
            // skipping one device; a null status fails earlier, in the switch itself.
            throw new NoWhenBranchMatchedException();
         }

         // component1 is the metadata's first destructured property, used as the device's resource
         // id.
         String resourceId = apiDevice.getMetadata().component1();
         String currentProfile = apiDevice.getCurrentProfile();
         DeviceSnapshot.ProfileType profileType;
         // Null and unrecognized profile strings both become MACHINE. Matching is exact and
         // case-sensitive, so "START_SCALE" gives SCALE but "start_scale" gives MACHINE.
         if (currentProfile != null) {
            switch (currentProfile) {
            case "START_PERSON":
               profileType = DeviceSnapshot.ProfileType.PERSON;
               break;
            case "START_SCALE":
               profileType = DeviceSnapshot.ProfileType.SCALE;
               break;
            case "START_HARVESTER":
               profileType = DeviceSnapshot.ProfileType.HARVESTER;
               break;
            case "START_MACHINE":
               profileType = DeviceSnapshot.ProfileType.MACHINE;
               break;
            default:
               profileType = DeviceSnapshot.ProfileType.MACHINE;
               break;
            }
         } else {
            profileType = DeviceSnapshot.ProfileType.MACHINE;
         }

         // The fourth and fifth Device arguments are left null here.
         list.add(new Device(deviceId, status, resourceId, null, null, profileType));
      }

      return list;
   }
}

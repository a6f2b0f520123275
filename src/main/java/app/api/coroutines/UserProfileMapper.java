/*
 * Builds a DeviceSnapshot from a fetched user, combining it with the device status and an optional
 * profile type captured at construction. The caller's type wins when given; otherwise the status
 * category supplies MACHINE or PERSON. The snapshot takes its id, name and first name from the
 * user and its resource id from the status.
 */
package app.api.coroutines;

import kotlin.NoWhenBranchMatchedException;

import core.model.DeviceSnapshot;

import de.mimetro.activecore.data.api.model.ApiUser;
import de.mimetro.api.account.model.ApiDeviceStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserProfileMapper extends Lambda implements Function1 {
   public final DeviceStatusRepositoryImpl repository;
   public final DeviceSnapshot.ProfileType userType;
   public final ApiDeviceStatus status;

   public UserProfileMapper(DeviceStatusRepositoryImpl repository, DeviceSnapshot.ProfileType userType, ApiDeviceStatus status) {
      super(1);
      this.repository = repository;
      this.userType = userType;
      this.status = status;
   }

   @Override
   public final Object invoke(Object value) {
      ApiUser it = (ApiUser) value;
      ApiDeviceStatus status = this.status;
      // The category switch runs even when userType is set, so a category other than MACHINE or
      // PERSON throws regardless; a null category throws NullPointerException in the switch.
      ApiDeviceStatus.Category category = status.getCategory();
      DeviceSnapshot.ProfileType profileType = this.userType;
      switch (category) {
      case MACHINE:
         // For example, category MACHINE with userType PERSON keeps PERSON, and with a null
         // userType it becomes MACHINE.
         if (profileType == null) {
            profileType = DeviceSnapshot.ProfileType.MACHINE;
         }
         break;
      case PERSON:
         if (profileType == null) {
            profileType = DeviceSnapshot.ProfileType.PERSON;
         }
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      String resourceId = status.getResourceId();
      String id = it.getId();
      String name = it.getName();
      String firstName = it.getFirstName();
      return new DeviceSnapshot(id, profileType, name, firstName, resourceId);
   }
}

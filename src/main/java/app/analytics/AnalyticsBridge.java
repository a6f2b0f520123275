/*
 * Each analytics call becomes a task handed to service.b. Setters and logEvent return at once.
 * Getters create a j0_2 holder, pass it into the task, then read it back with p or r and a number
 * argument. Where a call has a local default, a null answer is replaced with it. The counter d on
 * the service is also used by the fallback in generateEventId.
 */
package app.analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import measurement.AnalyticsApi;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Passes analytics calls as tasks to the measurement service and waits for their results where there are any.
 */
public final class AnalyticsBridge implements AnalyticsApi {
  
  /**
   * Shared with every task built below; each task also receives it as its first constructor
   * argument.
   */
  public final u1_2 service;

  public AnalyticsBridge(u1_2 service) {
    this.service = service;
  }

  @Override
  public void setUserId(String id) {
    // y0_2 also serves getGmpAppId and setDefaultEventParameters; the final int argument (2, 3 and
    // 0) tells these uses apart.
    service.b(new y0_2(service, id, 2));
  }

  @Override
  public long generateEventId() {
    // The fallback seeds Random with nanoTime XOR currentTimeMillis and adds the pre-incremented
    // service.d, so repeated fallbacks also differ by that counter.
    j0_2 result = new j0_2();
    service.b(new e1_2(service, result, 1));
    Long eventId = j0_2.a2(result.p(500L), Long.class);
    // without an answer in time a random id is made locally
    return eventId == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++service.d : eventId.longValue();
  }

  @Override
  public String getAppInstanceId() {
    j0_2 result = new j0_2();
    service.b(new h1_2(service, result));
    // Passes 50, a tenth of the number the other string getters pass.
    return result.r(50L);
  }

  @Override
  public String getGmpAppId() {
    j0_2 result = new j0_2();
    service.b(new y0_2(service, result, 3));
    return result.r(500L);
  }

  @Override
  public int getMaxUserProperties(String appId) {
    j0_2 result = new j0_2();
    service.b(new l1_2(service, appId, result));
    Integer maxUserProperties = j0_2.a2(result.p(10000L), Integer.class);
    // A null answer falls back to 25; note the much larger 10000 passed to p here.
    return maxUserProperties == null ? 25 : maxUserProperties.intValue();
  }

  @Override
  public String getCurrentScreenName() {
    j0_2 result = new j0_2();
    service.b(new g1_2(service, result, 1));
    return result.r(500L);
  }

  @Override
  public String getCurrentScreenClass() {
    j0_2 result = new j0_2();
    service.b(new g1_2(service, result, 0));
    return result.r(500L);
  }

  @Override
  public List<Bundle> getConditionalUserProperties(String origin, String prefix) {
    j0_2 result = new j0_2();
    service.b(new a1_2(service, origin, prefix, result));
    List list = j0_2.a2(result.p(5000L), List.class);
    // A null answer yields an immutable empty list, so callers must not add to the result.
    return list == null ? Collections.emptyList() : list;
  }

  @Override
  public Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
    j0_2 result = new j0_2();
    service.b(new i1_2(service, origin, prefix, includeInternal, result));
    BaseBundle userProperties = result.p(5000L);
    Map<String, Object> properties;
    // A null or empty bundle gives an immutable empty map; otherwise only Double, Long and String
    // values are copied, e.g. {a=3L, b=true} becomes {a=3L}.
    if (userProperties != null && userProperties.size() != 0) {
      HashMap<String, Object> resultMap = new HashMap(userProperties.size());

      for(String keyx : userProperties.keySet()) {
        Object valuex = userProperties.get(keyx);
        if (valuex instanceof Double || valuex instanceof Long || valuex instanceof String) {
          resultMap.put(keyx, valuex);
        }
      }

      properties = resultMap;
    } else {
      properties = Collections.emptyMap();
    }

    return properties;
  }

  @Override
  public void setDefaultEventParameters(Bundle bundle) {
    service.b(new y0_2(service, bundle, 0));
  }

  @Override
  public void logEvent(String origin, String name2, Bundle data) {
    service.b(new m1_2(service, origin, name2, data, true));
  }

  @Override
  public void resetAnalyticsData(String appId) {
    service.b(new e1_2(service, appId, 0));
  }

  @Override
  public void setConditionalUserProperty(String origin, String name2, Bundle value) {
    service.b(new z0_2(service, origin, name2, value));
  }
  
}

/*
 * Implements both ServiceConnection and Api.Client, with fixed answers for its query methods. It
 * reports no features, no scopes, no sign-in need or support, version 0 and no status message, and
 * its sign-out, access and dump hooks do nothing.
 */
package app.api;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import api.Api;
import com.google.android.gms.common.api.Scope;
import common.Feature;
import commoninternal.BaseServiceClient;
import commoninternal.ConnectionInfo;
import commoninternal.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class ServiceConnectionClient implements ServiceConnection, Api.Client {
  @Override
  public final void reset() {}

  @Override
  public final void disconnect(@RecentlyNonNull String reason) {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final boolean isConnected() {
    Thread.currentThread();
    throw null;
  }

  @Override
  @RecentlyNonNull
  public final String getServicePackage() {
    Preconditions.checkNotNull(null);
    throw null;
  }

  @Override
  public final void connect(@RecentlyNonNull BaseServiceClient.ConnectionProgressCallbacks connectionProgressReportCallbacks) {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final void onSignOut(@RecentlyNonNull SignOutListener signOutListener) {

  }

  @Override
  @RecentlyNonNull
  public final Feature[] getAvailableFeatures() {
    // A new empty array is made on each call.
    return new Feature[0];
  }

  @Override
  public final void release() {
    Thread.currentThread();
    throw null;
  }

  @Override
  @RecentlyNullable
  public final String getStatusMessage() {
    // Null is the only status message returned, which the RecentlyNullable annotation allows.
    return null;
  }

  @Override
  public final boolean requiresSignIn() {
    return false;
  }

  @Override
  public final int getMinVersion() {
    // Zero is the same value that ApiMethod stores as its minVersion.
    return 0;
  }

  @Override
  public final boolean isConnecting() {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final void requestAccess(ConnectionInfo connectionInfo, Set<Scope> set) {

  }

  @Override
  @RecentlyNonNull
  public final Intent getIntent() {
    // A new Intent with no action, component or extras is made on each call.
    return new Intent();
  }

  @Override
  public final boolean providesSignIn() {
    return false;
  }

  @Override
  public final Set<Scope> getScopes() {
    // The shared immutable empty set, so callers cannot add scopes to it.
    return Collections.emptySet();
  }

  @Override
  public final void dump(@RecentlyNonNull String prefix, FileDescriptor fd, @RecentlyNonNull PrintWriter writer, String[] args) {

  }

  @Override
  public final void onServiceConnected(@RecentlyNonNull ComponentName name, @RecentlyNonNull IBinder service) {
    throw null;
  }

  @Override
  public final void onServiceDisconnected(@RecentlyNonNull ComponentName name) {
    throw null;
  }
}

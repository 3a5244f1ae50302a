// A plain stand-in for Google Play services' GoogleApiClient, which no registry here serves: the
// app only declares a field of this type (WorkActivity.client).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}

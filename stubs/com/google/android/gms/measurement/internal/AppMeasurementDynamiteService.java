// Stand-in for app measurement's service.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}

/*
 * Abstract class that only extends o0_2 and adds no members of its own.
 */
package app.text;

import com.google.android.gms.internal.measurement.o0_2;

public abstract class MeasurementBase extends o0_2 {}

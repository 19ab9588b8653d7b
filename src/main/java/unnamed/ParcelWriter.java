package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes binder interfaces into parcels.
 */
public final class ParcelWriter {
    /** Writes the interface's binder, or a null binder for a null interface. */
    public static void write(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

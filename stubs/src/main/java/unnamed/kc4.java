// Stand-in for a library internal that unnamed/RtbAdapterProxy writes and reads parcels with (c binder, d parcelable, b read parcelable, e read boolean).
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class kc4 {
    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T b(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean e(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}

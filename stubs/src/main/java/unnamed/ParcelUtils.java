// Stand-in for a library internal that unnamed/DescriptorHolderCreator reads parcels with: ParcelReader plus nested parcelables.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils extends ParcelReader {
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}

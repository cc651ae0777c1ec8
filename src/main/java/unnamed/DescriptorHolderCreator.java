/*
 * Rebuilds a DescriptorHolder from a parcel by walking tagged fields up to the object's end
 * offset: field 2 is read as a ParcelFileDescriptor, and every other field is skipped, so unknown
 * fields don't break reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class DescriptorHolderCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        // Stays null when field 2 is absent; a repeated field 2 overwrites the earlier one.
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(header)) {
                case 2:
                    parcelFileDescriptor = ParcelUtils.createParcelable(parcel, header,
                                    ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header); break;
            }

        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new DescriptorHolder(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int n) {
        return new DescriptorHolder[n];
    }
}

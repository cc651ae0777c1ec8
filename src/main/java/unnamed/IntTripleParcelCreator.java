/*
 * Rebuilds an IntTriple from a parcel that holds a run of tagged fields. The object header gives
 * the end position, and each field header is read and routed by its id. ensureAtEnd then checks
 * that reading stopped exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntTripleParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = ParcelReader.validateObjectHeader(parcel);
        // A field that is absent from the parcel keeps its value of 0.
        int first = 0;
        int second = 0;
        int third = 0;
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    first = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    second = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    third = ParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntTriple(first, second, third);
    }
    
    @Override
    public final Object[] newArray(int n) {
        // The array has length n and all its entries are null.
        return new IntTriple[n];
    }
}

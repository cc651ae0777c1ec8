// Stand-in for a library internal that unnamed/DescriptorHolderCreator builds: holds a file descriptor.
package unnamed;

import android.os.ParcelFileDescriptor;

public class DescriptorHolder {
    public final ParcelFileDescriptor descriptor;

    public DescriptorHolder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}

/*
 * Builds an uppercase identifier from ten bytes that pack the current time, a process-wide counter
 * and the process id, followed by part of an encoded address from the AddressSource. Each
 * construction also stores its result in the static uuid field, so uuid holds the latest
 * instance's value.
 */
package unnamed;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class UniqueId {

    public static final AtomicLong counter = new AtomicLong(0);
    public static String uuid;
    private final String value;

    public UniqueId(AddressSource addressSource) {
        // Layout: bytes 0-3 whole seconds, 4-5 leftover milliseconds, 6-7 counter, 8-9 pid, each
        // big-endian.
        byte[] bytes = new byte[10];

        writeTime(bytes);
        writeCounter(bytes);
        writePid(bytes);

        String machineId = HexEncoder.encodeAddress(addressSource.getAddress());
        String encodedData = HexEncoder.encodeHex(bytes);
        String f = "%s%s%s%s";
        // Joins the encoded bytes' first 20 characters as pieces of 12, 4 and 4 with the first 12
        // characters of machineId, with no separators.
        value = String.format(Locale.US, f, encodedData.substring(0,12), encodedData.substring(12,16), encodedData.subSequence(16,20), machineId.substring(0, 12)).toUpperCase(Locale.US);
        uuid = value;
    }

    public static byte[] intBytes(long i) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt((int) i);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    public static byte[] shortBytes(long i) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) i);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    public final void writePid(byte[] bytes) {
        byte[] pid = shortBytes(Process.myPid());
        bytes[8] = pid[0];
        bytes[9] = pid[1];
    }

    /**
     * The counter starts at 0 and increments first, so the first id gets 1; only its low 16 bits
     * are kept, so 65536 is written as 0.
     */
    public final void writeCounter(byte[] bytes) {
        byte[] count = shortBytes(counter.incrementAndGet());
        bytes[6] = count[0];
        bytes[7] = count[1];
    }

    public final void writeTime(byte[] bytes) {
        long now = (new Date()).getTime();

        // E.g. now = 5123 gives sec 5 and ms 123; intBytes keeps only the low 32 bits of sec.
        long sec = now / 1000;
        long ms = now % 1000;

        byte[] secBytes = intBytes(sec);
        bytes[0] = secBytes[0];
        bytes[1] = secBytes[1];
        bytes[2] = secBytes[2];
        bytes[3] = secBytes[3];

        byte[] msBytes = shortBytes(ms);
        bytes[4] = msBytes[0];
        bytes[5] = msBytes[1];
    }

    @Override
    public String toString() {
        return value;
    }
}

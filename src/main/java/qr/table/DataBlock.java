/*
 * Pairs an int count with a byte array, both fixed when the object is built.
 */
package qr.table;

public final class DataBlock {
    public final int count;
    public final byte[] bytes;

    public DataBlock(int count, byte[] bytes) {
        this.count = count;
        this.bytes = bytes;
    }
}

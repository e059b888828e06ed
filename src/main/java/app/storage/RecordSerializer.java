/*
 * Keeps one byte buffer and a cursor for sequential access. setData starts reading a given record
 * at offset 0, and allocate makes a fresh buffer for writing. Each read or write advances the
 * shared position, so values must be read in the order they were written. Strings use the platform
 * default encoding for their bytes.
 */
package app.storage;

/**
 * Reads and writes length-prefixed strings and single bytes in a record buffer.
 */
public class RecordSerializer {
    private int position;
    private byte[] data;

    protected void setData(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    protected boolean readBoolean() {
        return this.data[this.position++] != 0;
    }

    protected int readByte() {
        // Masking returns 0 to 255 instead of a negative Java byte.
        return this.data[this.position++] & 0xFF;
    }

    protected String readString() {
        int len = this.readByte();
        // Decodes with the platform default charset, matching getBytes() in writeString.
        String s = new String(this.data, this.position, len);
        this.position += len;
        return s;
    }

    protected String[][] readStringTable() {
        // Row and column counts come first as bytes, then the cells row by row. Bytes 2, 2
        // followed by four strings give a 2 by 2 table.
        int rows = this.readByte();
        int cols = this.readByte();
        String[][] table = new String[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                table[i][j] = readString();
                if (table[i][j].equals("")) table[i][j] = null;
            }
        }
        return table;
    }

    protected int getStringSize(String s) {
        // One byte for the length prefix plus the encoded bytes. A null string costs just the
        // prefix.
        if (s == null)
            return 1;
        else
            return s.getBytes().length + 1;
    }

    protected void allocate(int n) {
        this.data = new byte[n];
        this.position = 0;
    }

    protected void writeByte(int c) {
        // Writing past the allocated size throws ArrayIndexOutOfBoundsException, so allocate must
        // cover everything written.
        this.data[this.position++] = (byte) c;
    }

    protected void writeString(String s) {
        // Null is written as an empty string, so it reads back as "" rather than null.
        if (s == null) s = "";
        byte[] p = s.getBytes();
        int len = p.length;
        this.writeByte(len);
        for (int i = 0; i < len; i++)
            this.data[this.position++] = p[i];
    }

    protected byte[] getData() {
        return this.data;
    }
}

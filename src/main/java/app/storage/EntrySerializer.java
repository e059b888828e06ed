/*
 * Converts a ConfigRecord to and from a record of four length-prefixed strings: name, telNumber,
 * label and uid, in that order.
 */
package app.storage;

import config.ConfigRecord;

class EntrySerializer extends BaseRecordSerializer {
    private ConfigRecord entry;

    public EntrySerializer(ConfigRecord entry) {
        this.entry = entry;
    }

    public EntrySerializer(byte[] data) {
        this.entry = new ConfigRecord();
        this.decode(data);
    }

    public ConfigRecord getEntry() {
        return this.entry;
    }

    /**
     * Fields must be read in the order encode writes them. Null fields come back as empty strings.
     */
    public void decode(byte[] bytes) {
        this.setData(bytes);
        this.entry.name = this.readString();
        this.entry.telNumber = this.readString();
        this.entry.label = this.readString();
        this.entry.uid = this.readString();
    }

    public byte[] encode() {
        // Sizes are computed first so the buffer is exact. For example, name "Ann", number "123"
        // and a null label and uid need 4 + 4 + 1 + 1 = 10 bytes.
        int len = 0;
        len += this.getStringSize(entry.name);
        len += this.getStringSize(entry.telNumber);
        len += this.getStringSize(entry.label);
        len += this.getStringSize(entry.uid);
        this.allocate(len);
        this.writeString(entry.name);
        this.writeString(entry.telNumber);
        this.writeString(entry.label);
        this.writeString(entry.uid);
        return this.getData();
    }
}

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

    public void decode(byte[] bytes) {
        this.setData(bytes);
        this.entry.id = this.readString();
        this.entry.name = this.readString();
        this.entry.value = this.readString();
        this.entry.type = this.readString();
    }

    public byte[] encode() {
        int len = 0;
        len += this.getStringSize(entry.id);
        len += this.getStringSize(entry.name);
        len += this.getStringSize(entry.value);
        len += this.getStringSize(entry.type);
        this.allocate(len);
        this.writeString(entry.id);
        this.writeString(entry.name);
        this.writeString(entry.value);
        this.writeString(entry.type);
        return this.getData();
    }
}

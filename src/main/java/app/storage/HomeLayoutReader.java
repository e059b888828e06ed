package app.storage;

import config.Settings;

public class HomeLayoutReader extends BaseRecordSerializer {
    Settings serializer;

    public HomeLayoutReader(Settings s) {
        this.serializer = s;
    }

    public void decode(byte[] bytes) {
        this.setData(bytes);
        this.serializer.enabled = this.readBoolean();
        this.serializer.dirty = this.readBoolean();
    }
}

/*
 * Decodes the layout record. The first byte sets searchDialler and the second sets myNumber, each
 * true when non-zero.
 */
package app.storage;

import config.Settings;

public class HomeLayoutReader extends BaseRecordSerializer {
    Settings settings;

    public HomeLayoutReader(Settings s) {
        this.settings = s;
    }

    public void decode(byte[] bytes) {
        this.setData(bytes);
        this.settings.searchDialler = this.readBoolean();
        this.settings.myNumber = this.readBoolean();
    }
}

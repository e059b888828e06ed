/*
 * Wraps the "HS_31_store" record store. Record 1 holds layout flags, record 2 a string table,
 * record 3 a list of display names, and record 4 + slot one ConfigRecord per slot. A new store is
 * created with 13 empty records, so each fixed record can be read or overwritten with setRecord.
 * An empty record means nothing is loaded from it.
 */
package app.storage;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import config.ConfigRecord;
import config.Settings;
import applink.AppLink;
import log.Logger;

public class HomeScreenStore {
    private RecordStore recordStore;

    public HomeScreenStore() {
        try {
            // Opens without creating, so a missing store reaches the branch that creates and
            // pre-fills it.
            this.recordStore = RecordStore.openRecordStore("HS_31_store", false, RecordStore.AUTHMODE_ANY, true);
        } catch (RecordStoreNotFoundException e) {
            this.createEmptyStore();
        } catch (Exception e) {
            Logger.getInstance().errorWithException("config.storage", this.getClass().getName(), "Storage", "Error opening HomeScreen RMS", e);
            // Any other error leaves the store null.
            this.recordStore = null;
        }
    }

    private void createEmptyStore() {
        try {
            Logger.getInstance().info("config.storage", this.getClass().getName(), "createEmptyStore", "Record Store not created : Create it !");
            this.recordStore = RecordStore.openRecordStore("HS_31_store", true, RecordStore.AUTHMODE_ANY, true);
            // A new store numbers records from 1, so these 13 records take IDs 1 to 13. That
            // leaves slots 0 to 9 at IDs 4 to 13.
            for (int i = 0; i < 13; i++) {
                this.recordStore.addRecord(null, 0, 0);
            }
        } catch (Exception e) {
            Logger.getInstance().errorWithException("config.storage", this.getClass().getName(), "createEmptyStore", "Error creating HomeScreen RMS", e);
        }
    }

    public void resetStore() {
        try {
            // An open store cannot be deleted, so it is closed first. Either error is logged, and
            // a fresh store is still created.
            this.recordStore.closeRecordStore();
            RecordStore.deleteRecordStore("HS_31_store");
        } catch (Exception e) {
            Logger.getInstance().errorWithException("config.storage", this.getClass().getName(), "resetStore", "Error deleting HomeScreen RMS", e);
        }
        this.createEmptyStore();
    }

    public void loadConfig(Settings settings) throws RecordStoreException {
        int size = this.recordStore.getRecordSize(1);
        // An empty record leaves the settings untouched.
        if (size == 0)
            return;
        byte[] abyte = new byte[size];
        this.recordStore.getRecord(1, abyte, 0);
        HomeLayoutReader reader = new HomeLayoutReader(settings);
        reader.decode(abyte);
    }

    public void saveEntry(ConfigRecord entry, int slot) {
        EntrySerializer serializer = new EntrySerializer(entry);
        byte[] data = serializer.encode();
        try {
            // Slot 0 maps to record 4. On error the stack trace is printed and the entry is not
            // saved.
            this.recordStore.setRecord(4+slot, data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConfigRecord loadEntry(int slot) {
        try {
            int size = this.recordStore.getRecordSize(4+slot);
            // An empty slot, or any read error, returns null.
            if (size == 0) return null;
            byte[] bytes = new byte[size];
            this.recordStore.getRecord(4+slot, bytes, 0);
            EntrySerializer serializer = new EntrySerializer(bytes);
            return serializer.getEntry();
        } catch (Exception e) {
            System.out.println("Error reading HomeScreen RMS");
            System.out.println("Exception :" + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    public String[][] loadStringTable() throws RecordStoreException {
        int size = this.recordStore.getRecordSize(2);
        if (size == 0)
            return null;
        byte[] abyte = new byte[size];
        this.recordStore.getRecord(2, abyte, 0);
        RecordSerializer table = new RecordSerializer();
        table.setData(abyte);
        // Empty cells become null in the returned table.
        return table.readStringTable();
    }

    public AppLink[] loadDisplayNames() throws RecordStoreException {
        AppLink[] names = null;
        int size = this.recordStore.getRecordSize(3);
        if (size != 0) {
            byte[] abyte = new byte[size];
            this.recordStore.getRecord(3, abyte, 0);
            RecordSerializer list = new RecordSerializer();
            list.setData(abyte);

            // Starts with one count byte, then that many strings. An empty name leaves a null
            // entry, and an empty record returns null.
            int count = list.readByte();
            names = new AppLink[count];
            for (int i = 0; i < count; i++) {
                String name = list.readString();
                if (name == null || name.equals("")) {
                    names[i] = null;
                } else {
                    names[i] = new AppLink(name);
                }
            }
        }
        return names;
    }
}

/*
 * Checks HomeScreenStore against its record store HS_31_store. The first test writes raw records
 * with the MIDP API and reads them back through the store until resetStore clears them. The second
 * test saves and reloads an entry with a non-ASCII name and a long number.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import applink.AppLink;
import config.ConfigRecord;
import config.Settings;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import test.Emulator;

public class HomeScreenStoreTest
{
	@BeforeClass
	public static void startRuntime()
	{
		Emulator.start(Emulator.class);
	}

	/**
	 * false requires the record store to exist already, and setRecord replaces a record id that
	 * must exist; the test creates a HomeScreenStore before writing.
	 */
	private static void write(int record, byte[] data) throws Exception
	{
		RecordStore.openRecordStore("HS_31_store", false).setRecord(record, data, 0, data.length);
	}

	@Test
	public void readsItsRecordsUntilReset() throws Exception
	{
		HomeScreenStore store = new HomeScreenStore();
		Settings settings = new Settings();
		settings.searchDialler = true;
		store.loadConfig(settings);
		assertTrue(settings.searchDialler);
		// On an empty store, loadConfig leaves searchDialler as it was, and every loader gives
		// null.
		assertNull(store.loadEntry(0));
		assertNull(store.loadStringTable());
		assertNull(store.loadDisplayNames());

		write(1, new byte[] { 0, 1 });
		write(2, new byte[] { 1, 2, 3, 'm', 'n', '1', 0 });
		write(3, new byte[] { 2, 4, 'M', 'a', 'i', 'l', 0 });

		store.loadConfig(settings);
		assertFalse(settings.searchDialler);
		assertTrue(settings.myNumber);
		String[][] table = store.loadStringTable();
		assertEquals(1, table.length);
		assertEquals("mn1", table[0][0]);
		assertNull(table[0][1]);
		AppLink[] names = store.loadDisplayNames();
		assertEquals(2, names.length);
		assertEquals("Mail", names[0].name);
		assertNull(names[1]);

		store.resetStore();
		// resetStore leaves 13 records in place, yet the loaders give null again.
		assertEquals(13, RecordStore.openRecordStore("HS_31_store", false).getNumRecords());
		assertNull(store.loadStringTable());
		assertNull(store.loadDisplayNames());
	}

	@Test
	public void keepsLongAndAccentedEntries()
	{
		HomeScreenStore store = new HomeScreenStore();
		ConfigRecord entry = new ConfigRecord();
		entry.name = "Zo\u00e9";
		// new char[130] is all '\0', so the replace yields 130 '1' characters.
		entry.telNumber = new String(new char[130]).replace('\0', '1');
		store.saveEntry(entry, 2);
		ConfigRecord read = store.loadEntry(2);
		assertEquals("Zo\u00e9", read.name);
		assertEquals(entry.telNumber, read.telNumber);
		// A label that was never set comes back as an empty string, not null.
		assertEquals("", read.label);
	}
}

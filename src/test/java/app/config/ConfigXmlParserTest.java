/*
 * Runs ConfigXmlParser over the /config.xml test resource and checks what it writes into the
 * Settings, the handler groups, the menus and the home screen store. Each test starts from a reset
 * store. The helper parse builds new Settings and handlers on every call but keeps the test's
 * store, so repeated parses see the VIP slots that earlier ones filled. The first test checks
 * every parsed value. The second test parses three times to follow how the default VIP moves
 * between slots.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ConfigItem;
import app.storage.HomeScreenStore;
import config.Cell;
import config.ConfigRecord;
import config.Group;
import config.HomeItem;
import config.HomeScreenConfig;
import config.Settings;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.Contact;
import javax.microedition.pim.PIM;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import test.Emulator;

public class ConfigXmlParserTest
{
	private HomeScreenStore store;
	private Settings settings;
	private Vector handlers;

	/**
	 * Brings up the emulator runtime once for the class, with the record store that
	 * HomeScreenStore writes to.
	 */
	@BeforeClass
	public static void startRuntime()
	{
		Emulator.start(Emulator.class);
	}

	/**
	 * Only the store is reset before each test; the PIM contact list is left as it is, so the
	 * contact checks count matching contacts instead of expecting an empty list.
	 */
	@Before
	public void emptyStore()
	{
		store = new HomeScreenStore();
		store.resetStore();
	}

	/**
	 * Repoints the settings and handlers fields at the new objects, so the assertions always read
	 * the output of the latest parse.
	 */
	private ConfigXmlParser parse()
	{
		settings = new Settings();
		handlers = new Vector();
		HomeScreenConfig config = new HomeScreenConfig(store, settings);
		return new ConfigXmlParser(config, getClass().getResourceAsStream("/config.xml"), settings, handlers, null);
	}

	/**
	 * Compares only each contact's first phone number.
	 */
	private static int contactsWithNumber(String number) throws Exception
	{
		int count = 0;
		Enumeration contacts = PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.READ_WRITE).items();
		while (contacts.hasMoreElements())
		{
			Contact contact = (Contact) contacts.nextElement();
			if (number.equals(contact.getString(Contact.TEL, 0)))
				count++;
		}
		return count;
	}

	@Test
	public void readsTheConfiguration()
	{
		// The logger prints to standard output, so the console is swapped for a buffer while
		// parsing only, and finally puts it back even if parsing throws.
		PrintStream console = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		ConfigXmlParser parser;
		try
		{
			parser = parse();
		}
		finally
		{
			System.setOut(console);
		}

		assertEquals("3.1-test", settings.version);
		assertTrue(settings.searchDialler);
		assertFalse(settings.myNumber);
		assertEquals(3, settings.maxSidebarMenus);
		assertEquals(2, settings.maxShortcutItems);
		assertEquals(2, settings.maxVips);
		assertEquals("2", settings.sidebarMenus);
		assertEquals("battery", settings.indicators);
		assertEquals("top", settings.dataDisplayArea);
		assertEquals("gprs.png", settings.dataIcons.get("gprs"));
		assertEquals("upleft", settings.indicatorHints.get("gprs"));
		assertEquals("downright", settings.indicatorHints.get("wifi"));
		assertEquals(12, settings.shortcutRSK.languageId);
		assertEquals(2, settings.shortcutRSK.actionType);
		assertEquals("browser", settings.shortcutRSK.text);

		Vector available = parser.getMenuList();
		assertEquals(1, available.size());
		assertEquals("games", ((HomeItem) available.elementAt(0)).getId());

		assertEquals(2, handlers.size());
		Group media = (Group) handlers.elementAt(0);
		assertEquals("media", media.id);
		assertEquals(2, media.types.size());
		assertEquals("text/plain", ((Group) handlers.elementAt(1)).id);

		HomeItem[] menus = parser.getMenus();
		assertEquals(3, menus.length);
		assertEquals("shortcuts", menus[0].getId());
		assertEquals(20, menus[0].languageId);
		assertEquals("off.png", menus[0].iconUnselected);
		assertEquals("on.png", menus[0].iconSelected);
		assertEquals("dis.png", menus[0].iconDisabled);
		assertTrue(menus[0].locked);
		ConfigItem web = menus[0].items[0];
		assertEquals("web", web.getId());
		assertEquals(21, web.languageId);
		assertEquals(2, web.customType);
		assertTrue(web.timed);
		assertEquals(3, web.defaultActionType);
		assertEquals("http://orange.fr", web.defaultActionData);
		assertEquals("media", web.handlerId);
		assertEquals("unread", web.indicators.elementAt(0));
		Cell call = (Cell) web.actions.get("1");
		assertEquals(6, call.actionType);
		assertEquals("123", call.text);

		// the menu whose language_id is not a number is logged, the rest is read
		assertTrue(log.toString().indexOf("ERROR [app.config.MenuXmlHandler.startElement]") != -1);
		assertEquals(-1, menus[1].languageId);
		assertEquals("vip_0", menus[1].items[0].getId());
		// The default VIP landed in slot 0, the first free slot of the reset store; its label is
		// the text the stub's ContactList gives for a mobile number.
		ConfigRecord vip = store.loadEntry(0);
		assertEquals("Orange Care", vip.name);
		assertEquals("+33700", vip.telNumber);
		assertEquals("Mobile", vip.label);
		assertFalse(vip.uid.equals(""));
		assertNull(menus[2]);
	}

	@Test
	public void defaultVipTakesTheNextFreeSlot() throws Exception
	{
		// The first parse fills slot 0 and leaves exactly one contact with that number.
		parse();
		assertEquals(1, contactsWithNumber("+33700"));

		// Slot 0 is now taken, so the next free slot is 1 and the item becomes vip_1; the same uid
		// and an unchanged contact count show that the existing contact was found again, not
		// created a second time.
		HomeItem vips = parse().getMenus()[1];
		assertEquals("vip_1", vips.items[0].getId());
		assertEquals("Orange Care", store.loadEntry(1).name);
		assertEquals(store.loadEntry(0).uid, store.loadEntry(1).uid);
		assertEquals(1, contactsWithNumber("+33700"));

		// no slot left: the VIP item is dropped
		vips = parse().getMenus()[1];
		// With maxVips 2, slots 0 and 1 are taken, so findFreeSlot returns 2, which equals
		// getSlotCount().
		assertNull(vips.items[0]);
	}
}

/*
 * Plays one user session with the settings MIDlet as five tests, run in name order and sharing the
 * MIDlet, its list and the home screen suite in static fields. The session opens on the current
 * state, switches to the operator entry (which starts the suite and deletes the RMS_HS_Flag store)
 * and back to the vendor entry (which stops the suite and recreates the flag). It then leaves with
 * Back and restarts without a network code.
 */
package com.brasavik.homescreen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.ams.Application;
import com.sonyericsson.ams.ApplicationManager;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import test.Emulator;

/**
 * One session of a user with the Settings MIDlet on an operator network (MCC 206, MNC 10).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomescreenSettingsTest
{
	private static HomescreenSettings midlet;
	private static List list;
	private static Application homeScreen;

	@BeforeClass
	public static void start() throws Exception
	{
		// The network code has to be set before the MIDlet starts, because the operator entry's
		// name is read from it.
		System.setProperty("com.sonyericsson.net.mcc", "206");
		System.setProperty("com.sonyericsson.net.mnc", "10");
		midlet = (HomescreenSettings) Emulator.start(HomescreenSettings.class);
		list = (List) Emulator.waitForScreen(midlet, List.class);
		// The first suite that the application manager lists is taken as the home screen whose
		// started state the tests check.
		homeScreen = ApplicationManager.getApplicationManager().getApplications()[0];
	}

	/**
	 * listRecordStores gives null when no store exists, hence the null check before the lookup.
	 */
	private static boolean flagExists()
	{
		String[] stores = RecordStore.listRecordStores();
		return stores != null && java.util.Arrays.asList(stores).contains("RMS_HS_Flag");
	}

	@Test
	public void test1OpensOnTheCurrentState()
	{
		assertEquals("Home screen", list.getTitle());
		assertEquals("Mobistar", list.getString(0));
		assertEquals("Sony Ericsson", list.getString(1));
		// The vendor entry is selected at start and carries the on image, so it marks the current
		// state.
		assertEquals(1, list.getSelectedIndex());
		assertSame(midlet.getOffImage(), list.getImage(0));
		assertSame(midlet.getOnImage(), list.getImage(1));
	}

	@Test
	public void test2OperatorStartsTheHomeScreen() throws Exception
	{
		// The flag is created first so that the switch can be seen to delete it.
		RecordStore.openRecordStore("RMS_HS_Flag", true).closeRecordStore();
		list.setSelectedIndex(0, true);
		// the switch waits for the application manager while the alert is checked
		synchronized (homeScreen)
		{
			// Holding homeScreen's monitor blocks the synchronized Application.start, so the
			// switch cannot finish before the alert's text is read.
			Emulator.select(midlet);
			assertEquals("Please wait...", ((Alert) Emulator.waitForScreen(midlet, Alert.class)).getString());
		}
		// The list showing again means the alert is gone and the switch has finished.
		Emulator.waitForScreen(midlet, List.class);
		assertTrue(homeScreen.isStarted());
		assertFalse(flagExists());
		assertSame(midlet.getOnImage(), list.getImage(0));
		assertSame(midlet.getOffImage(), list.getImage(1));
	}

	@Test
	public void test3VendorStopsTheHomeScreen() throws Exception
	{
		// No lock is held here, because this alert is only waited for, not read.
		list.setSelectedIndex(1, true);
		Emulator.select(midlet);
		Emulator.waitForScreen(midlet, Alert.class);
		Emulator.waitForScreen(midlet, List.class);
		assertFalse(homeScreen.isStarted());
		assertTrue(flagExists());
		assertSame(midlet.getOffImage(), list.getImage(0));
		assertSame(midlet.getOnImage(), list.getImage(1));
	}

	@Test
	public void test4BackEndsTheMIDlet() throws Exception
	{
		Emulator.press(midlet, "Back");
		// Polls up to 50 times 100 ms, that is 5 s, for the runtime to leave the MIDlet.
		for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Thread.sleep(100);
		assertFalse(MIDletBridge.getCurrentMIDlet() == midlet);
	}

	@Test
	public void test5OpensWithoutTheNetworkCode() throws Exception
	{
		// Without the network code, the restarted MIDlet shows a different operator name at index
		// 0.
		System.clearProperty("com.sonyericsson.net.mcc");
		System.clearProperty("com.sonyericsson.net.mnc");
		HomescreenSettings again = (HomescreenSettings) Emulator.restart();
		assertEquals("Orange", ((List) Emulator.waitForScreen(again, List.class)).getString(0));
	}
}

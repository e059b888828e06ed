/*
 * Starts LauncherHomescreen twice in one runtime and checks that it never stays the current
 * MIDlet. The first start, with no RMS_HS_Flag store, starts the first listed suite. The second,
 * after the suite is stopped and the flag created, leaves it stopped.
 */
package com.brasavik.homescreen.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.ams.Application;
import com.sonyericsson.ams.ApplicationManager;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import test.Emulator;

public class LauncherHomescreenTest
{
	@Test
	public void startsTheHomeScreenUnlessTheFlagIsSet() throws Exception
	{
		Application homeScreen = ApplicationManager.getApplicationManager().getApplications()[0];

		MIDlet after = Emulator.start(LauncherHomescreen.class);
		assertTrue(homeScreen.isStarted());
		assertFalse(after instanceof LauncherHomescreen);

		// again from the emulator's launcher, the flag set and the Home screen stopped
		homeScreen.stop();
		// The flag store is created empty; only its existence is checked.
		RecordStore.openRecordStore("RMS_HS_Flag", true).closeRecordStore();
		after = Emulator.restart();
		assertFalse(homeScreen.isStarted());
		assertFalse(after instanceof LauncherHomescreen);
	}
}

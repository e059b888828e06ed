/*
 * Starts the home screen only when no RMS_HS_Flag record store exists, then exits at once without
 * showing any screen.
 */
package com.brasavik.homescreen.settings;

import javax.microedition.midlet.MIDlet;

public class LauncherHomescreen extends MIDlet {

	protected void destroyApp(boolean unconditional)
	{
	}

	protected void pauseApp()
	{
	}

	protected void startApp()
	{
		HomescreenManager hsManager = HomescreenManager.getInstance();
		if (hsManager.isActivated())
		{
			hsManager.startHomeScreen();
		}
		this.notifyDestroyed();		
	}

}

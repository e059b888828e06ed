/*
 * Settings MIDlet for switching between the operator home screen and the vendor default. A
 * two-entry list shows on/off icons according to whether the home screen application is running.
 * Choosing an entry shows an info alert and runs a SettingsSwitcher thread, which swaps the icons
 * and calls HomescreenManager; the manager then calls onTaskEnded, which restores the list. The
 * package-private getters exist for SettingsSwitcher.
 */
package com.brasavik.homescreen.settings;

import config.HomeScreenConfig;
import config.NameProvider;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import log.Logger;

/**
 * Classe du MIDLet de configuration du menu d'accueil (activation ou d&eacute;sactivation)
 * 
 */
public class HomescreenSettings extends MIDlet implements TaskListener, CommandListener
{
	private List menuList;
	private Display display;
	private Command selectCommand;
	private Command exitCommand;
	private HomescreenManager homescreenManager;
	
	private final String packageName = "com.brasavik.homescreen.settings;";
	private String operatorLabel = null; 
	private String vendorLabel = "Sony Ericsson";
	
	private Image onImage;
	private Image offImage;
	private Thread worker = null;
	
	private String infoText = null;
	
	public HomescreenSettings()
	{
		homescreenManager = HomescreenManager.getInstance();
		// Registering here lets the manager's notifyTaskEnded replace the alert with the list
		// after each start or stop.
		homescreenManager.addListener(this);
		
		// Debug level setting
		String debug = this.getAppProperty("HS-DebugLevel");
		// Only the exact, case-sensitive value Y selects level 1; a missing or any other value
		// gives level 4.
		if (debug != null && debug.equals("Y"))
		{
			Logger.getInstance().setMinLevel(1);
		}
		else
		{
			Logger.getInstance().setMinLevel(4);
		}

		Logger.getInstance().debug(packageName, getClass().getName(), "HomescreenSettings", "Begin");

		display = Display.getDisplay(this);
		
		//On charge les images pour le curseur
		try
		{
			onImage = Image.createImage("/button-on.gif");
			offImage = Image.createImage("/button-off.gif");
		}
		catch (IOException ex)
		{
			// The images that failed to load stay null, so list entries are appended without
			// icons.
			Logger.getInstance().error(packageName, getClass().getName(), "HomescreenSettings", "impossible to load the img");
		}
		
		//On charge les labels personnalis&eacute;s et traduis
		NameProvider nameProvider = HomeScreenConfig.getLabeler();
		
		// Constant-first equals keeps a missing network property from throwing; any other or
		// unknown network gets label 175.
		String mcc = System.getProperty("com.sonyericsson.net.mcc");
		String mnc = System.getProperty("com.sonyericsson.net.mnc");
		
		//Le label de l'op&eacute;rateur d&eacute;pend du r&eacute;seau (MCC/MNC)
		if("268".equals(mcc) && "03".equals(mnc))
		{
			operatorLabel =  nameProvider.getName2(176);
		}
		else if ("206".equals(mcc) && "10".equals(mnc))
		{
			operatorLabel =  nameProvider.getName2(177);
		}
		else
			operatorLabel = nameProvider.getName2(175);
		
		infoText = nameProvider.getName2(181);
		
		menuList = new List(nameProvider.getName2(178), List.IMPLICIT);
		
		//on teste pour savoir quel est l'&eacute;tat courant du menu 
		//pour afficher le bon curseur
		if (homescreenManager.isRunning())
		{
			// State comes from whether the application is started, not from the record-store flag;
			// the operator entry is preselected when it runs.
			Logger.getInstance().debug(packageName, getClass().getName(), "HomescreenSettings", "HS activated");
			menuList.append(operatorLabel, onImage);
			menuList.append(vendorLabel, offImage);
			menuList.setSelectedIndex(0, true);
		}
		else
		{
			Logger.getInstance().debug(packageName, getClass().getName(), "HomescreenSettings", "HS desactivated");
			menuList.append(operatorLabel, offImage);
			menuList.append(vendorLabel, onImage);
			menuList.setSelectedIndex(1, true);
		}
		
		selectCommand = new Command(nameProvider.getName2(196), Command.OK, 1);
		exitCommand = new Command(nameProvider.getName2(197), Command.BACK, 1);
		
		menuList.addCommand(exitCommand);
		// As the list's select command, selectCommand reaches commandAction when an entry is
		// chosen.
		menuList.setSelectCommand(selectCommand);
		menuList.setCommandListener(this);
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	protected void pauseApp()
	{
	}

	protected void startApp()
	{
		display.setCurrent(menuList);
	}

	public void commandAction(Command c, Displayable d)
	{
		if(c == exitCommand)
		{
			this.notifyDestroyed();
		}
		else if(c == selectCommand)
		{
			Runnable task = new SettingsSwitcher(this);
			// The 60-second timeout outlasts the manager's waits, up to 10 s in stopHomeScreen or
			// ten 1-second retries in startHomeScreen, so the alert stays until onTaskEnded
			// replaces it.
			Alert alert = new Alert("", infoText, null, AlertType.INFO);
			alert.setTimeout(60000);
			display.setCurrent(alert);
			// A separate thread keeps those sleeps off the UI event thread, so the alert can show
			// meanwhile.
			worker = new Thread(task);
			worker.start();
		}
		
	}

	public void onTaskEnded()
	{
		// Called from the worker thread after SettingsSwitcher has already updated the icons.
		display.setCurrent(menuList);
	}
	
	List getMenuList()
	{
		return menuList;
	}
	
	String getOperatorLabel()
	{
		return operatorLabel;
	}
	
	Image getOnImage()
	{
		return onImage;
	}
	
	String getVendorLabel()
	{
		return vendorLabel;
	}
	
	Image getOffImage()
	{
		return offImage;
	}
	
	HomescreenManager getHomescreenManager()
	{
		return homescreenManager;
	}
}

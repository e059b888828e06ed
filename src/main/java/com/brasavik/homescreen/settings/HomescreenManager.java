package com.brasavik.homescreen.settings;

import com.sonyericsson.ams.Application;
import com.sonyericsson.ams.Application.EntryPoint;
import com.sonyericsson.ams.ApplicationManager;

import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import log.Logger;

/**
 * Classe permettant d'activer ou de d&eacute;sactiver le menu d'accueil
 * Une flag signalant l'&eacute;tat de celui-ci (ON ou OFF) est &eacute;tablie
 * 
 */
public class HomescreenManager {
	
	/**
	 * Caps the one-second polls in startHomeScreen, so the wait lasts about 10 seconds at most.
	 */
	private final int retryLimit = 10;

	private static HomescreenManager instance = null;
	private long startTime = 0;
	
	private static Vector listeners;
	
	/**
	 * Constructeur
	 */
	public HomescreenManager()
	{
		super();
		// listeners is static, so building a manager clears any listeners registered earlier.
		listeners = new Vector();
	}

	/**
	 * Retourne une instance de la classe avec d&eacute;claration par
	 * la m&eacute;thode new du constructeur si l'instance n'existe pas.
	 * @return une instance de HomescreenManager
	 */
	public static HomescreenManager getInstance()
	{
		// Built on the first call; later calls return the same instance.
		if (instance == null)
		{
			instance = new HomescreenManager();
		}
		return instance;
	}
	
	/**
	 *M&eacute;thode permettant de r&eacute;cup&eacute;rer l'application du menu d'accueil
	 *@return l'application du menu d'accueil, ou null si elle n'est pas install&eacute;e
	 */
	private Application findHomeScreenApplication()
	{ 
		Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "getHomeScreenApplication", "begin");
		
		Application homeScreen = null;
		
		ApplicationManager manager = ApplicationManager.getApplicationManager();
		Application[] list = manager.getApplications();
		
		boolean found = false;
		int index = 0;
		int length = list.length;
		// Stops at the first application whose suite name and vendor both match, and returns null
		// when none does.
		while ((index < length) && (found == false))
		{   
			homeScreen = list[index++];
			
			String suite = homeScreen.getSuiteName();
			String vendor = homeScreen.getVendor();
			
			// The null checks keep applications without suite or vendor metadata from throwing.
			if (suite != null && suite.equals("Homescreen 3.1") && (vendor != null) && (vendor.indexOf("Orange") != -1))
			{
				found = true;
				Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "getHomeScreenApplication", "founded");
			}
			else
			{
				// Reset so that a non-matching last entry is not returned.
				homeScreen = null;
			}
		}
		
		return homeScreen;
	}
	
	/**
	 * Methode permettant de stoper l'execution du menu d'accueil
	 *@return toujours true
	 */
	public boolean stopHomeScreen()
	{		
		Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "stopHomeScreen", "begin");
		
		Application homeScreen = findHomeScreenApplication();
		
		// Ensures at least 10 s pass after the last startHomeScreen. For example, a start 4 s ago
		// gives a 6 s sleep. With no recorded start, the full 10 s is slept.
		long wait = 10000;
		long current = System.currentTimeMillis();
		if (startTime != 0)
		{
			wait = wait - (current - startTime);
		}
		
		if (wait > 0)
			try {
			    Thread.sleep(wait);
			} catch (InterruptedException e) {
			        e.printStackTrace();
			}
		
		// Cleared so the next stop does not measure from this start again.
		startTime = 0;
		
		if ((homeScreen != null) && (homeScreen.isStarted()))
		{
			Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "stopHomeScreen", "homeScreen.stop");
			homeScreen.stop();
		}
		else
		{
			Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "stopHomeScreen", "stop bad");
		}
		
		// Listeners are notified even when nothing was stopped.
		notifyTaskEnded();
		
		return true;
	}
	
	/**
	 * Methode permettant de lancer l'execution du menu d'accueil
	 */
	public boolean startHomeScreen()
	{
		Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "startHomeScreen", "begin");
		
		int nbTry = 0;
		
		Application homeScreen = findHomeScreenApplication();
		
		if (homeScreen != null)
		{
			// Recorded before the wait loop; stopHomeScreen measures its delay from this time.
			startTime = System.currentTimeMillis();
			
			// Polls once per second while the application still runs, up to retryLimit times.
			// After that it starts the application only if it has stopped.
			while(homeScreen.isStarted() && (nbTry < retryLimit))
			{ 
				try{
						Thread.sleep(1000);
					}catch(InterruptedException ie) {
						ie.printStackTrace();
					}
				nbTry++;
			}
			
			if (!homeScreen.isStarted())
			{
				EntryPoint[] epoint = homeScreen.getEntryPoints();
		   
				Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "startHomeScreen", "epoint length:"+epoint.length);
				// Entry point i matches the descriptor property MIDlet-(i+1), because MIDlet
				// numbering starts at 1. Every entry whose value contains "HomeScreen" is started.
				for(int i = 0; i < epoint.length; i++ )
				{
					String curr_entry = homeScreen.getProperty("MIDlet-"+(i+1));
					Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "startHomeScreen", "curr_entry:"+curr_entry);

					if (curr_entry.indexOf("HomeScreen") != -1)
					{
						EntryPoint entry = epoint[i];
						Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "startHomeScreen", "homeScreen.start");
						homeScreen.start(entry);
					}
				}
			}
		}
		
		// Notified whether or not the application was found or started.
		notifyTaskEnded();
		
		return true;
	}
	
	public void createRMS()
	{
		Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "createRMS", "create RMS");
		
		//Si le RMS existe on l'ouvre que l'on ferme aussitot
		//Si il n'existait pas il est cree
		RecordStore myRs = null;
		try
		 {
			// Creates the flag store if it is absent; the store's presence alone marks the home
			// screen as deactivated. AUTHMODE_ANY with writable true lets other suites open it.
			myRs = RecordStore.openRecordStore("RMS_HS_Flag", true, RecordStore.AUTHMODE_ANY, true);
			
			Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "createRMS", "open RMS");
			myRs.closeRecordStore();
			Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "createRMS", " RMS close");
	    }
		catch (Exception e)
		{
				Logger.getInstance().errorWithException("com.brasavik.homescreen.settings", getClass().getName(),"createRMS", "Error opening HomeScreensettings RMS", e);
				myRs = null;
		}
	}
	
	
	public void deleteRMS()
	{
		try
		{
			// Deletes only when the flag store exists; otherwise nothing is there to remove.
			if (!isActivated())
			{
				Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "DeleteRMS", "delete RMS");
				RecordStore.deleteRecordStore("RMS_HS_Flag");
			}
		}
		catch (RecordStoreNotFoundException rse)
		{
			Logger.getInstance().error("com.brasavik.homescreen.settings", getClass().getName(), "deleteRMS", rse.toString());
		}
		catch (RecordStoreException rse)
		{
			Logger.getInstance().error("com.brasavik.homescreen.settings", getClass().getName(), "deleteRMS", rse.toString());
		} 
	}
	
	/**
	 * Methode permettant de savoir si le menu d'accueil est en cours d'execution
	 * @return true si le menu d'accueil est en cours d'execution sinon false
	 */
	public boolean isRunning()
	{
		boolean homeScreenStarted = false;
		
		Application homeScreen = findHomeScreenApplication();
		
		if ((homeScreen != null) && (homeScreen.isStarted()))
		{
			homeScreenStarted = true;
		}
		
		return homeScreenStarted;
	}
	
	/**
	 * le menu est considere activ&eacute; si il n'existe pas de RMS s'appelant "RMS_HS_Flag"
	 * @return true s'il est consider&eacute; comme activ&eacute; sinon false
	 */
	public boolean isActivated()
	{
		Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "DeleteRMS", "isActivated");
		// Defaults to activated: only a store named RMS_HS_Flag deactivates. A null list, meaning
		// the suite has no stores, also counts as activated.
		boolean isActivated = true;
		
		String[] list = RecordStore.listRecordStores();
		
		if (list != null)
			// Recherche du RMS servant de drapeau
			for (int i = 0; i < list.length; i++) {
				String curr = list[i];
				if (curr.equals("RMS_HS_Flag") )
		        {
					isActivated = false;
		        }
			}
		
		return isActivated;
	}
	
	public void addListener(TaskListener l)
	{
		// Listeners are called in registration order by notifyTaskEnded.
		listeners.addElement(l);
	}
	
	public void notifyTaskEnded()
	{
		Logger.getInstance().debug("com.brasavik.homescreen.settings", getClass().getName(), "taskEnded", "begin");
		int size = listeners.size();
		for (int i = 0; i < size; i++)
			((TaskListener)listeners.elementAt(i)).onTaskEnded();
	}
}

package com.brasavik.homescreen.settings;

import log.Logger;

/**
 *
 * Classe payload du Thread se chargeant d'arr&ecirc;ter ou activer le
 * menu d'accueil 
 *
 */
class SettingsSwitcher implements Runnable 
{
	private final HomescreenSettings settings;

	SettingsSwitcher(HomescreenSettings settings)
	{
		this.settings = settings;
	}

	/**
	 * Selection 0 activates and 1 deactivates; the radio images change before the slow manager
	 * call.
	 */
	public void run()
	{
		// Exceptions are only logged. If one occurs before the manager call, listeners are not
		// notified and the alert stays until its timeout.
		try
		{
			// Si .Home Screen actif then
			if (settings.getMenuList().getSelectedIndex() == 0)
			{
				// Modification de l'affichage des boutons radio
				settings.getMenuList().set(0, settings.getOperatorLabel(), settings.getOnImage());
				settings.getMenuList().set(1, settings.getVendorLabel(), settings.getOffImage());
				
				// Suppression du RMS puis d&eacute;marrage du home screen
				settings.getHomescreenManager().deleteRMS();
				
				// The flag is deleted first so the home screen counts as activated before it
				// starts.
				settings.getHomescreenManager().startHomeScreen();
			}
			else if (settings.getMenuList().getSelectedIndex() == 1)
			{
				// Modification de l'affichage des boutons radio
				settings.getMenuList().set(0, settings.getOperatorLabel(), settings.getOffImage());
				// Below, the flag is created before the stop, so the launcher no longer starts the
				// home screen.
				settings.getMenuList().set(1, settings.getVendorLabel(), settings.getOnImage());
				
				// Création du RMS
				settings.getHomescreenManager().createRMS();
				
				// Stoper le home screen
				settings.getHomescreenManager().stopHomeScreen();
			}
		}
		catch (Exception e)
		{
			Logger.getInstance().error("com.brasavik.homescreen.settings;", getClass().getName(), "commandAction", e.toString());
		}
	}
}

package app.core.versions;

import ui.listener.DefaultListener;

/**
 * Classe de définition de la version du menu d'accueil
 * 
 */
public class VersionInfo extends DefaultListener implements VersionProvider
{

	/**
	 * Hard-coded version numbers: major 28 and minor 6 report as 28.6.
	 */
	public int getMajorVersion()
	{
		return 28;
	}

	public int getMinorVersion()
	{
		return 6;
	}

}

/*
 * Supplies localized labels by numeric ID from the "Language" resource bundle, loaded once through
 * a ResourceManager at construction; ID -1 returns the fixed text N/A without a lookup.
 */
package app.i18n;

import config.NameProvider;

import javax.microedition.global.ResourceException;
import javax.microedition.global.ResourceManager;

import log.Logger;

public class ResourceStrings implements NameProvider
{
	private ResourceManager resourceManager;

	public ResourceStrings()
	{
		loadManager();
	}

	public void loadManager()
	{
		try
		{
			resourceManager = ResourceManager.getManager("Language");
		}
		catch (ResourceException e)
		{
			Logger.getInstance().errorWithException("config.i18n", getClass().getName(), "TokenLanguage", "Can't get Language resource file", e);
			e.printStackTrace();
			// Rethrown after logging, so construction fails rather than leaving resourceManager
			// null for getName2.
			throw e;
		}
	}

	public String getName2(int id)
	{
		// Treats label IDs that shouldn't be displayed
		if(id == -1)
			return "N/A";
		
		return resourceManager.getString(id);
	}
}

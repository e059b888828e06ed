/*
 * Stand-in for JSR-238's ResourceManager (javax.microedition.global), which no package
 * registry serves: reads the labels of a base name from the classpath resource
 * /global/<baseName>.properties ("id=text" lines). Only the members that the project calls.
 */
package javax.microedition.global;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ResourceManager
{
	private Properties strings;

	private ResourceManager(Properties strings)
	{
		this.strings = strings;
	}

	public static ResourceManager getManager(String baseName)
	{
		InputStream in = ResourceManager.class.getResourceAsStream("/global/" + baseName + ".properties");
		if (in == null)
			throw new ResourceException("No resource file for " + baseName);
		Properties strings = new Properties();
		try
		{
			strings.load(in);
			in.close();
		}
		catch (IOException e)
		{
			throw new ResourceException("Cannot read the resource file of " + baseName + ": " + e.getMessage());
		}
		return new ResourceManager(strings);
	}

	public String getString(int id)
	{
		String text = strings.getProperty(String.valueOf(id));
		if (text == null)
			throw new ResourceException("No resource " + id);
		return text;
	}
}

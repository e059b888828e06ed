package applink;

/**
 * A link to an application, shown under its display name.
 */
public class AppLink
{
	public String name;

	public AppLink(String name)
	{
		this.name = name;
	}
}

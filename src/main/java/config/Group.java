package config;

import java.util.Vector;

/**
 * A handler and the content types it handles.
 */
public class Group
{
	public String id;
	public Vector types;

	public Group(String id, Vector types)
	{
		this.id = id;
		this.types = types;
	}
}

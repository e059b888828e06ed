package config;

/**
 * An entry of the home screen store (a VIP slot).
 */
public class ConfigRecord
{
	public String name;
	public String telNumber;
	public String label;
	/**
	 * Compared across slots: the same contact gives two slots the same uid.
	 */
	public String uid;
}

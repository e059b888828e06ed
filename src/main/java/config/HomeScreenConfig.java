package config;

import app.storage.HomeScreenStore;
import services.Services;

/**
 * Joins the home screen store and the settings for the configuration parser.
 */
public class HomeScreenConfig
{
	private HomeScreenStore store;
	private Settings settings;

	public HomeScreenConfig(HomeScreenStore store, Settings settings)
	{
		this.store = store;
		this.settings = settings;
	}

	public static NameProvider getLabeler()
	{
		return Services.getFactory();
	}

	/**
	 * @return the number of VIP slots (the options' maxVips)
	 */
	public int getSlotCount()
	{
		return settings.maxVips;
	}

	/**
	 * @return the first empty VIP slot, or getSlotCount() when all are taken
	 */
	public int findFreeSlot()
	{
		int count = getSlotCount();
		for (int slot = 0; slot < count; slot++)
		{
			// A slot is free when the store gives null for it. With maxVips 2 and slot 0 taken,
			// this returns 1.
			if (store.loadEntry(slot) == null)
				return slot;
		}
		return count;
	}

	public void setSlot(ConfigRecord record, int slot)
	{
		// Overwrites whatever the slot held.
		store.saveEntry(record, slot);
	}
}

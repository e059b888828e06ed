package com.brasavik.homescreen.settings;

/**
 * 
 * Interface utilis&eacute;e par la classe HomescreenManager
 * et HomescreenSettings
 *
 */
public interface TaskListener
{
	/**
	 * Called by HomescreenManager after each start or stop attempt, on the thread that made it.
	 */
	public void onTaskEnded();
}

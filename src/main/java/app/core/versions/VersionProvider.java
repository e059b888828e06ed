package app.core.versions;

/**
 * Modèle de classe de définition d'une version de projet
 * 
 */
public interface VersionProvider extends ui.listener.Listener
{
	/**
	 * The major and minor parts are reported separately, each as a plain int.
	 */
	public int getMajorVersion();

	public int getMinorVersion();
}

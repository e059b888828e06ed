/*
 * Lazily creates and hands out shared providers for the whole program: each is built on first
 * request and returned on every later call.
 */
package services;

import app.core.CoreComponent;
import app.core.versions.VersionInfo;
import app.core.versions.VersionProvider;
import app.i18n.ResourceStrings;
import config.NameProvider;

public class Services
{
/*- Class Variables -------------------------------------------------------*/
    private static CoreComponent cache = null;
    private static NameProvider factory = null;
    private static VersionProvider pool = null;
    /**
     * A shared zero-length array that callers can return instead of allocating a new empty array.
     */
    public static final String [ ] EMPTY_STRINGS = new String [ 0 ];


/*- Static Methods --------------------------------------------------------*/

    public static VersionProvider getPool ( )
    {
        if ( pool == null ) {
            // VersionInfo is the concrete VersionProvider that every caller receives.
            pool = new VersionInfo ( );
        }
        return pool;
    }


    public static NameProvider getFactory ( )
    {
        if ( factory == null ) {
            // ResourceStrings is the concrete NameProvider that every caller receives.
            factory = new ResourceStrings ( );
        }
        return factory;
    }
}

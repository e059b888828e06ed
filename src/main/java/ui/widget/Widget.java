package ui.widget;

import java.util.Hashtable;
import ui.listener.Listener;

/**
 *  Abstract base class for UI Widgets.
 *
 *  Holds the widget's bounds, its parent, a focus flag and
 *  a table of properties.
 */
abstract public class Widget
{
/*- Instance Variables ----------------------------------------------------*/

    public int left = 0;
    public int top = 0;
    public int width = 0;
    public int height = 0;
    /**
     * Null when the widget has no parent.
     */
    public Widget parent = null;

    /**
     * Created in the constructor, so it is never null. Hashtable rejects null keys and values.
     */
    private Hashtable properties;
    public boolean focusable = false;


/*- Class Variables -------------------------------------------------------*/
    /** The Listener instance for all Widgets. */
    static Listener defaultListener = null;


/*- Constructors ---------------------------------------------------------*/
    protected Widget ( )
    {
        // Each widget gets its own table, so no properties are shared between widgets.
        properties = new Hashtable ( );
    }
}

package ui.widget;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Abstract base class for widgets that forward CLDC commands
 * to the Displayable, which must be a CommandListener.
 */
abstract public class CommandWidget extends Widget
{
/*- Instance Variables ----------------------------------------------------*/
    public boolean visible;

/*-------------------------------------------------------------------------*/
    public void dispatchCommand ( Command c, Displayable d )
    {
        // A hidden widget drops the command. d must implement CommandListener, or the cast throws
        // ClassCastException.
        if ( visible ) {
            ((CommandListener) d).commandAction ( c, d );
        }
    }
}

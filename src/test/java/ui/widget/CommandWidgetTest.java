/*
 * Checks that CommandWidget.dispatchCommand passes a command on to the screen's CommandListener
 * only once the widget's visible flag is set; Button and Screen are the smallest subclasses the
 * test needs, and the emulator runtime is started once before.
 */
package ui.widget;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import test.Emulator;

public class CommandWidgetTest
{
	static class Button extends CommandWidget
	{
	}

	static class Screen extends Form implements CommandListener
	{
		/**
		 * Keeps the last command given to commandAction so the test can see whether it was
		 * forwarded.
		 */
		Command received;

		Screen()
		{
			super("screen");
		}

		public void commandAction(Command c, Displayable d)
		{
			received = c;
		}
	}

	@BeforeClass
	public static void startRuntime()
	{
		Emulator.start(Emulator.class);
	}

	@Test
	public void forwardsCommandsOnlyWhenVisible()
	{
		Button button = new Button();
		Screen screen = new Screen();
		Command ok = new Command("OK", Command.OK, 1);

		button.dispatchCommand(ok, screen);
		assertNull(screen.received);

		button.visible = true;
		button.dispatchCommand(ok, screen);
		assertSame(ok, screen.received);
	}
}

package test;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.ui.CommandUI;

/**
 * Runs MIDlets in MicroEmulator's runtime without a window, with a memory record store.
 * As a MIDlet of its own, it does nothing: it only brings the runtime up for library tests.
 */
public class Emulator extends MIDlet
{
	/**
	 * Starts the MIDlet by class, as the phone would.
	 * @return the runtime's current MIDlet once startApp has returned
	 */
	public static MIDlet start(Class midlet)
	{
		// --usesystemclassloader lets the runtime load the MIDlet class from the test classpath.
		Headless.main(new String[] { "--usesystemclassloader", midlet.getName() });
		return MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * Starts the last MIDlet again in the same runtime, as the emulator's Start command does.
	 */
	public static MIDlet restart()
	{
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * Waits up to 20 s for the MIDlet's display to show a screen of that type.
	 */
	public static Displayable waitForScreen(MIDlet midlet, Class type) throws InterruptedException
	{
		// 200 tries of 100 ms make the 20 s limit.
		for (int i = 0; i < 200; i++)
		{
			Displayable current = display(midlet).getCurrent();
			if (type.isInstance(current))
				return current;
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getName() + " shown");
	}

	/**
	 * Invokes the command of that label on the current screen, as its soft key would.
	 */
	public static void press(MIDlet midlet, String label)
	{
		DisplayAccess display = display(midlet);
		Vector commands = display.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++)
		{
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			// Labels are compared exactly, and only the first command with that label is invoked.
			if (command.getLabel().equals(label))
			{
				// Calls the display's listener directly, with the current screen as the source.
				display.commandAction(command, display.getCurrent());
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	/**
	 * Presses the select key on the current screen.
	 */
	public static void select(MIDlet midlet)
	{
		// Uses the device's key code for Canvas.FIRE, so the key matches whatever the emulated
		// device maps to select.
		display(midlet).keyPressed(DeviceFactory.getDevice().getInputMethod().getKeyCode(Canvas.FIRE));
	}

	private static DisplayAccess display(MIDlet midlet)
	{
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/**
	 * Empty because this MIDlet only brings the runtime up for tests that need no screen of their
	 * own.
	 */
	protected void startApp()
	{
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}

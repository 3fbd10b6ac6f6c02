package com.norsarel.jpossim;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Finds and works the simulators' windows as a person would.
 */
public final class Windows
{
    /** The open frame with this title, waited for up to five seconds. */
    public static Frame frame(final String title) throws Exception
    {
        final Frame[] found = new Frame[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (Frame f : Frame.getFrames())
                    if (f.isDisplayable() && title.equals(f.getTitle()))
                        found[0] = f;
                return found[0] != null;
            }
        }, 5000);
        return found[0];
    }

    /** The first component of this type whose name or button text is key (any one if key is null). */
    public static <T extends Component> T find(Container parent, Class<T> type, String key)
    {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c) && (key == null || key.equals(c.getName())
                    || c instanceof AbstractButton && key.equals(((AbstractButton) c).getText())))
                return type.cast(c);
            if (c instanceof Container) {
                T inner = find((Container) c, type, key);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }

    public static void click(Container parent, String key) throws Exception
    {
        final AbstractButton button = find(parent, AbstractButton.class, key);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    public static void type(final JTextComponent field, final String text) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    /** Closes the window as its close box does. */
    public static void closeByHand(final Window window) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    }

    /** Whether every part of the window lies within it, once the pending layout is done. */
    public static boolean inView(final Container window) throws Exception
    {
        final boolean[] in = new boolean[1];
        SwingUtilities.invokeAndWait(() -> in[0] = within(window, window));
        return in[0];
    }

    private static boolean within(Container window, Container parent)
    {
        for (Component c : parent.getComponents()) {
            Rectangle bounds = SwingUtilities.convertRectangle(parent, c.getBounds(), window);
            if (c.isVisible() && !new Rectangle(window.getSize()).contains(bounds))
                return false;
            if (c instanceof Container && !within(window, (Container) c))
                return false;
        }
        return true;
    }

    /** Waits until the condition holds; false if it did not within the time. */
    public static boolean await(Callable<Boolean> condition, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                return false;
            Thread.sleep(50);
        }
        return true;
    }
}

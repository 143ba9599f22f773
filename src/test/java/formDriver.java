import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Reaches a form's own fields and drives its buttons on the event thread, as a user's clicks are.
 */
class formDriver {

    /**
     * Walks up the superclasses, since a field such as cll is declared in a superclass of the
     * frame. Throws NoSuchFieldException once Object is passed.
     */
    static Object field(Object form, String name) throws Exception {
        Class type = form.getClass();
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                // Lets tests read private form fields.
                f.setAccessible(true);
                return f.get(form);
            } catch (NoSuchFieldException exc) {
                type = type.getSuperclass();
                if (type == null) throw exc;
            }
        }
    }

    static String text(Object form, String name) throws Exception {
        return ((javax.swing.text.JTextComponent) field(form, name)).getText();
    }

    static void setText(Object form, String name, final String text) throws Exception {
        final javax.swing.text.JTextComponent field = (javax.swing.text.JTextComponent) field(form, name);
        // Swing text is changed on the event thread. invokeAndWait returns only after the change
        // and throws Error if called from the event thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    /** Clicks and waits for the click to be handled. */
    static void click(Object form, String name) throws Exception {
        final AbstractButton button = (AbstractButton) field(form, name);
        // doClick runs the listeners inside this call, so a modal dialog would block here until it
        // closes.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** Clicks without waiting, for a button that opens a modal dialog. */
    static void clickLater(final AbstractButton button) {
        // Returns at once, leaving the event thread to block in the modal dialog while the test
        // goes on.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** The showing window of the given class, or one holding a component of it. */
    static Window waitForWindow(Class type) throws InterruptedException {
        // 200 tries 50 ms apart: about ten seconds before failing.
        for (int i = 0; i < 200; i++) {
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length; w++) {
                // A JFileChooser is shown inside a dialog window, so its window is found by the
                // component it holds.
                if (windows[w].isShowing()
                        && (type.isInstance(windows[w]) || find(windows[w], type) != null)) {
                    return windows[w];
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getName() + " is shown");
    }

    /**
     * Depth first in component order, returning the first match. The container itself is never
     * matched.
     */
    static Object find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            if (type.isInstance(container.getComponent(i))) return container.getComponent(i);
            if (container.getComponent(i) instanceof Container) {
                Object found = find((Container) container.getComponent(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the event thread has handled all that is queued. */
    static void settle() throws Exception {
        // The empty task runs only after every event queued before it. Events posted later may
        // still be pending.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Disposes every window, including those of other tests, so that a blocked modal show()
     * returns.
     */
    static void disposeAll() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            windows[i].dispose();
        }
    }
}

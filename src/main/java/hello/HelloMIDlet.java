package hello;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The start class named in the suite's manifest. It shows the game canvas and starts its repaint
 * loop, which moves every screen on.
 */
public class HelloMIDlet extends MIDlet {

    protected void startApp() throws MIDletStateChangeException {
        try {
            main canvas = new main(this);
            Display.getDisplay(this).setCurrent(canvas);
            new Thread(canvas).start();
        } catch (IOException e) {
            throw new MIDletStateChangeException(e.getMessage());
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}

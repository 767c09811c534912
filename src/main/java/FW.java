import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener{
	public static FW fw=null;
	public static Displayable CD=null;
	public static List L=null;
	// set by the emulator's event thread, polled and cleared by M's thread
	public static volatile Command LC=null;

	public void startApp(){
		// a resume after pauseApp keeps the running canvas
		if(fw==this) return;
		fw=this;
		M.T=new M();
		M.I=Image.createImage(M.T.getWidth(),M.T.getHeight());
		M.G=M.I.getGraphics();
		M.T.setCommandListener(this);
		CD=M.T;
		Display.getDisplay(this).setCurrent(M.T);
		new Thread(M.T).start();
	}

	public void pauseApp(){
	}

	public void destroyApp(boolean unconditional){
		notifyDestroyed();
	}

	public void commandAction(Command c,Displayable d){
		LC=c;
	}
}

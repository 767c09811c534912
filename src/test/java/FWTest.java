/*
 * Runs the MIDlet FW end to end in this JVM under MicroEmulator's headless launcher, with
 * ScoresServer reached through the JVM proxy properties. Each test calls start and then drives the
 * app as the phone would: list choices through FW.L, commands through FW.commandAction and keys
 * through the canvas. After each action idle polls the app thread's stack until it waits again,
 * and the test then reads M's static state. The @After method walks each app to its end, so the
 * next start finds only the new thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.cldc.http.Connection;

/**
 * Starts FW as MicroEmulator's headless launcher does, in this JVM, with the scores server
 * replacement behind the JVM's proxy settings, and acts as the phone does.
 */
public class FWTest{
	/**
	 * Set by start and polled by idle; it is cleared at each start.
	 */
	static Thread t=null;

	@BeforeClass
	public static void server() throws Exception{
		System.setProperty("java.awt.headless","true");
		// Port 0 lets the system pick a free port, which is released so ScoresServer can bind it.
		ServerSocket ss=new ServerSocket(0);
		String port=String.valueOf(ss.getLocalPort());
		ss.close();
		ScoresServer.main(new String[]{port,"stubs/data"});
		// The app's own URLs go to the proxy, so they reach the stub whatever host they name.
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",port);
	}

	// starts the app and waits for the championship list
	static void start() throws Exception{
		Headless.main(new String[]{"--appclassloader","system","FW"});
		// the apps of earlier tests have all ended in join
		t=null;
		// Tries for up to 10 s; the lookahead skips stacks that begin with join, and " R run "
		// marks a thread inside M's run.
		for(int n=0;n<100&&t==null;n++){
			Thread.sleep(100);
			for(Thread th:Thread.getAllStackTraces().keySet()) if(stack(th).matches("(?!join).* R run .*")) t=th;
		}
		assertTrue(idle().startsWith("sleep mainmenu"));
	}

	// the sleep or join that thread waits in, then the M methods it is in, innermost first
	static String stack(Thread th){
		// getStackTrace lists frames innermost first, so a page waiting for input reads like
		// "sleep showmyscreen tablitsa ...".
		String s="";
		for(StackTraceElement e:th.getStackTrace()){
			if(e.getClassName().equals("M")||e.getClassName().equals("java.lang.Thread")) s=s+e.getMethodName()+" ";
		}
		return s;
	}

	// waits until M's thread has taken the last key and command and waits for the next, or has ended
	static String idle() throws Exception{
		String s="";
		// Up to 300 checks at 50 ms, about 15 s, before failing with the last stack seen.
		for(int n=0;n<300;n++){
			s=stack(t);
			if(M.KC==0&&FW.LC==null&&(s.startsWith("join")||s.matches("sleep (showmyscreen|mainmenu|connect) .*"))) return s;
			Thread.sleep(50);
		}
		throw new AssertionError("busy: "+s);
	}

	static String command(Command c) throws Exception{
		// The listener is called directly, as the emulator's event thread would call it, with the
		// current displayable.
		FW.fw.commandAction(c,FW.CD);
		return idle();
	}

	static String choose(int league) throws Exception{
		FW.L.setSelectedIndex(league,true);
		return command(M.play);
	}

	static String key(int gameAction) throws Exception{
		M.T.keyPressed(M.T.getKeyCode(gameAction));
		M.T.keyReleased(M.T.getKeyCode(gameAction));
		return idle();
	}

	// the lines of the page, first to last, as they look: Latin look-alikes read as Cyrillic
	static ArrayList<String> lines(){
		ArrayList<String> a=new ArrayList<String>();
		// Line numbers run from 1 to i1-1 and are held at r2[0] to r2[i1-2].
		for(int i=1;i<M.i1;i++){
			String s="";
			for(char c:M.r2[i-1].toCharArray()){
				// Only these nine Latin letters change; for example a Latin "o" becomes the
				// Cyrillic "о", and other characters pass unchanged.
				int k="aeoAEKMOT".indexOf(c);
				s=s+(k<0 ? c : "аеоАЕКМОТ".charAt(k));
			}
			a.add(s);
		}
		return a;
	}

	// the labels of the commands the canvas offers
	static ArrayList<String> commands() throws Exception{
		// getCommands is reached by reflection with access checks turned off.
		Method m=Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		ArrayList<String> a=new ArrayList<String>();
		for(Object c:(Vector<?>)m.invoke(M.T)) a.add(((Command)c).getLabel());
		return a;
	}

	// leaves no app polling for the next test's keys and commands
	@After
	public void end() throws Exception{
		// Each step starts from the state the one before it leaves: the list leads to a page, a
		// failed connect ends at FIRE, and any page ends on exit.
		if(idle().startsWith("sleep mainmenu")) command(M.play);
		if(idle().startsWith("sleep connect")) key(Canvas.FIRE);
		if(!idle().startsWith("join")) command(M.exitcmd);
		assertTrue(idle().startsWith("join"));
	}

	@Test
	public void startShowsChampionshipList() throws Exception{
		start();
		assertEquals("Выберите чемпионат",FW.L.getTitle());
		String[] s={"Россия","Лига чемп.","Англия","Италия","Испания","Германия","Франция"};
		assertEquals(s.length,FW.L.size());
		for(int i=0;i<s.length;i++) assertEquals(s[i],FW.L.getString(i));
		assertEquals("Перейти",M.play.getLabel());
		assertTrue(FW.CD==FW.L);
	}

	@Test
	public void tableDecodesAndWrapsWideRows() throws Exception{
		start();
		assertTrue(choose(0).startsWith("sleep showmyscreen tablitsa"));
		ArrayList<String> a=lines();
		// The first line is a heading, so the row numbered 8 sits at r2[8].
		assertEquals("8. Рубин 16 22",M.r2[8]);
		// w is the continuation line just above row 10, and joining it to the line before it
		// without its two-space indent gives back the full row.
		int w=a.indexOf("10. Акрон 16 19")-1;
		assertTrue(a.get(w).startsWith("  "));
		assertEquals("9. Крылья Советов Самара 16 20",a.get(w-1)+a.get(w).substring(2));
	}

	@Test
	public void resultsAndScorersLoad() throws Exception{
		start();
		choose(0);
		assertTrue(commands().contains("Бомбардиры"));
		assertTrue(command(M.resultscmd).startsWith("sleep showmyscreen rezultaty"));
		ArrayList<String> a=lines();
		assertEquals("16 тур",a.get(0));
		// A 1 here marks the round heading and a 0 marks the match line below it.
		assertEquals(1,M.rr2[0]);
		assertEquals("Зенит - Спартак 2:1",a.get(1));
		assertEquals(0,M.rr2[1]);
		assertTrue(command(M.scorerscmd).startsWith("sleep showmyscreen bombard"));
		assertEquals("1. Глушенков (Зенит) 11",lines().get(0));
	}

	@Test
	public void championsLeagueOffersNoScorers() throws Exception{
		start();
		assertTrue(choose(1).startsWith("sleep showmyscreen tablitsa"));
		assertEquals("1. Бавария 6 15",lines().get(1));
		ArrayList<String> c=commands();
		assertTrue(c.contains("Результаты"));
		assertTrue(!c.contains("Бомбардиры"));
	}

	@Test
	public void missingPageEndsAppAtNextKey() throws Exception{
		start();
		// The stub has no file for this league and answers 404, so the app waits in connect.
		assertTrue(choose(2).startsWith("sleep connect tablitsa"));
		assertTrue(FW.fw==MIDletBridge.getCurrentMIDlet());
		assertTrue(key(Canvas.FIRE).startsWith("join"));
		assertTrue(FW.fw!=MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void refusedNetworkEndsAppAtNextKey() throws Exception{
		start();
		// The finally block turns the network back on even when the assertion fails, since later
		// tests need it.
		Connection.setAllowNetworkConnection(false);
		try{
			assertTrue(choose(0).startsWith("sleep connect tablitsa"));
		}finally{
			Connection.setAllowNetworkConnection(true);
		}
		// A null hc shows that the open itself failed.
		assertNull(M.conn.hc);
		assertTrue(key(Canvas.FIRE).startsWith("join"));
	}

	@Test
	public void scrollKeysMoveByLineAndPageWithinBounds() throws Exception{
		start();
		choose(0);
		command(M.resultscmd);
		assertEquals(13,M.all);
		// j is the first line shown, and last is the largest j allowed.
		int last=M.i1-M.all;
		// The page must be long enough that the second RIGHT lands on last and not back on 13.
		assertTrue(last>M.all);
		assertTrue(key(Canvas.DOWN).startsWith("sleep showmyscreen rezultaty"));
		assertEquals(2,M.j);
		key(Canvas.UP);
		assertEquals(1,M.j);
		key(Canvas.UP);
		assertEquals(1,M.j);
		key(Canvas.RIGHT);
		assertEquals(13,M.j);
		key(Canvas.RIGHT);
		assertEquals(last,M.j);
		assertEquals(M.i1-1,M.cnt);
		key(Canvas.DOWN);
		assertEquals(last,M.j);
		key(Canvas.LEFT);
		assertEquals(last-13,M.j);
		assertTrue(key(Canvas.LEFT).startsWith("sleep showmyscreen rezultaty"));
		assertEquals(1,M.j);
	}

	@Test
	public void pageThatFitsStaysOnDownAndRight() throws Exception{
		start();
		choose(1);
		// This table fits one screen, so DOWN and RIGHT leave j at 1.
		assertTrue(key(Canvas.DOWN).startsWith("sleep showmyscreen tablitsa"));
		assertEquals(1,M.j);
		key(Canvas.RIGHT);
		assertEquals(1,M.j);
		assertTrue(command(M.resultscmd).startsWith("sleep showmyscreen rezultaty"));
		assertEquals("Бавария - Интер 2:1",lines().get(1));
	}

	@Test
	public void mainMenuLeadsToAnotherLeague() throws Exception{
		start();
		choose(0);
		// The stack shows mainmenu called from within the page's own wait.
		assertTrue(command(M.homecmd).startsWith("sleep mainmenu showmyscreen tablitsa"));
		assertTrue(FW.CD==FW.L);
		assertTrue(choose(1).startsWith("sleep showmyscreen tablitsa"));
		// League index 1 is stored in c as "chl".
		assertEquals("chl",M.c);
	}

	@Test
	public void exitEndsMidlet() throws Exception{
		start();
		choose(0);
		assertTrue(command(M.exitcmd).startsWith("join"));
		assertTrue(FW.fw!=MIDletBridge.getCurrentMIDlet());
	}
}

import java.util.Random;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class M extends Canvas implements Runnable{
	public static Random RNG=null;
	/**
	 * IC[0] serves as the loop counter when R fills the row arrays.
	 */
	public static int IC[]=null;
	/**
	 * R reads I, G and T without checking them, so all three must be set before run is called; if
	 * one is null, run swallows the exception and the app stops without a message.
	 */
	public static M T=null;


	public static Image I=null;
	public static Graphics G=null;
	public static int screenwidth=0;
	public static int screenheight=0;
	public static Image im=null;
	public static int imw=0;
	public static int imh=0;
	public static String adr=null;
	public static H conn=null;
	public static String contenttype=null;
	public static String htmlbody=null;
	public static int l=0;
	public static int let=0;
	public static int i=0;
	/**
	 * r holds up to 50 table rows and r1 up to 200 result or scorer rows, one slot per
	 * '/'-terminated segment of the body.
	 */
	public static String[] r=null;
	public static String[] r1=null;
	public static String lets=null;
	public static int i2=0;
	public static int h=0;
	public static int len=0;
	/**
	 * r2 holds the wrapped display lines; rr2 holds one flag per line, where 1 means a grey
	 * separator bar is drawn next to that line.
	 */
	public static String[] r2=null;
	/**
	 * j is the 1-based index of the first visible line in r2.
	 */
	public static int j=0;
	/**
	 * cnt is the index of the last line drawn in the latest frame.
	 */
	public static int cnt=0;
	/**
	 * After wrapping, i1 is one past the last filled line, so lines run from 1 to i1-1.
	 */
	public static int i1=0;
	public static int midx=0;
	public static int y=0;
	public static int width=0;
	public static int key=0;
	/**
	 * KC is written by keyPressed and read and cleared by the polling loops, so each key press is
	 * handled once; volatile makes writes from the event thread visible to the polling thread.
	 */
	public static volatile int KC=0;
	public static int KP=0;
	public static String txt=null;
	public static int w=0;
	public static int n=0;
	public static int k=0;
	public static int[] rr2=null;
	public static int len1=0;
	public static int k1=0;
	public static String str1=null;
	public static String str2=null;
	public static int wr=0;
	public static int width1=0;
	public static int ii=0;
	public static int w1=0;
	public static int i3=0;
	public static int k2=0;
	public static int wr2=0;

	public static String str=null;
	public static String c=null;
	/**
	 * all is the number of lines that fit on screen in the latest frame and sets the page size for
	 * LEFT and RIGHT.
	 */
	public static int all=0;
	public static int keycode=0;
	public static int texty=0;
 
	public static Command exitcmd=null;
	public static Command resultscmd=null;
	public static Command scorerscmd=null;
	public static Command tablecmd=null;
	public static Command homecmd=null;
	public static Command clicked=null;
	public static Command clickedcommand=null;
	public static Command play=null;
	public static int x=0;
	public static String s=null;
	public static String htmlbody1=null;

    /**
     * These hold the list indices returned by append, and mainmenu compares the selected index
     * against them.
     */
    public static int russia=0;
    public static int chl=0;
    public static int england=0;
    public static int italy=0;
    public static int spain=0;
    public static int germany=0;
    public static int france=0;

	public void paint(Graphics g){
		g.drawImage(I,0,0, Graphics.TOP|Graphics.LEFT);
	}

	/**
	 * Any exception from R ends the app's work with no message.
	 */
	public void run(){
		try{
			R();
		}catch(Exception e){
		}
	}

	/**
	 * KC is consumed by the polling loops.
	 */
	public void keyPressed(int keyCode){
		KC=keyCode;
		KP=keyCode;
	}

	public void keyReleased(int keyCode){
		KP=0;
	}

	/**
	 * Old commands are removed first so that repeated calls do not pile up duplicates on the
	 * screen. scorerscmd is rebuilt only outside the Champions League, but it is always removed.
	 */
	public static void showmymenu() throws Exception{
		FW.CD.removeCommand(resultscmd);
		FW.CD.removeCommand(scorerscmd);
		FW.CD.removeCommand(tablecmd);
		FW.CD.removeCommand(homecmd);
		FW.CD.removeCommand(exitcmd);

		exitcmd=new Command("Выход",Command.EXIT,1);
		resultscmd=new Command("Результаты",Command.SCREEN,2);
		// the Champions League has no top scorers page
		if(c.compareTo("chl")!=0) scorerscmd=new Command("Бомбардиры",Command.SCREEN,2);
		tablecmd=new Command("Таблица",Command.SCREEN,2);
		homecmd=new Command("На главную",Command.SCREEN,2);
		FW.CD.addCommand(exitcmd);
		FW.CD.addCommand(resultscmd);
		if(c.compareTo("chl")!=0) FW.CD.addCommand(scorerscmd);
		FW.CD.addCommand(tablecmd);
		FW.CD.addCommand(homecmd);
	}

	public static void connect() throws Exception{
		// i2 stays 1 unless an error screen is shown, so on success the do-while body runs only
		// once.
		i2=1;
		do{
			// Any result other than -1 from open is shown as a lost connection and ends the app on
			// the next key press.
			if(conn.open(adr)!=-1){
				i2=0;
				G.setColor(255,255,255);
				G.fillRect(0,0,screenwidth,screenheight);
				G.setColor(0,0,0);
				G.drawString("Нет соединения",0,0,Graphics.TOP|Graphics.LEFT);
				T.repaint();
				T.serviceRepaints();
				// wait for any key
				do{
					Thread.sleep(100);
					keycode=KC;
					KC=0;
				}while(keycode==0);
				FW.fw.destroyApp(true);
				// Joining the current thread never returns, so this thread stops here after
				// destroyApp.
				Thread.currentThread().join();
				Thread.sleep(1000);
			}
			G.setColor(255,255,255);
			G.fillRect(0,0,screenwidth,screenheight);
			G.setColor(0,0,0);
			// The following steps redraw the same text with one more dot each, over the same spot
			// and without clearing, to show progress.
			G.drawString("Загрузка",0,0,Graphics.TOP|Graphics.LEFT);
			T.repaint();
			T.serviceRepaints();
			conn.method("GET");
			G.drawString("Загрузка.",0,0,Graphics.TOP|Graphics.LEFT);
			T.repaint();
			T.serviceRepaints();
			if(conn.status()!=HttpConnection.HTTP_OK){
				i2=0;
				G.setColor(255,255,255);
				G.fillRect(0,0,screenwidth,screenheight);
				G.setColor(0,0,0);
				G.drawString("Сервер не отвечает",0,0,Graphics.TOP|Graphics.LEFT);
				T.repaint();
				T.serviceRepaints();
				do{
					Thread.sleep(100);
					keycode=KC;KC=0;
				}while(keycode==0);
				FW.fw.destroyApp(true);
				Thread.currentThread().join();
				Thread.sleep(1000);
			}
			G.drawString("Загрузка..",0,0,Graphics.TOP|Graphics.LEFT);
			T.repaint();
			T.serviceRepaints();

			htmlbody=new String(conn.read());
			G.drawString("Загрузка...",0,0,Graphics.TOP|Graphics.LEFT);
			T.repaint();
			T.serviceRepaints();

			// contenttype is read here, but nothing in these methods uses it.
			contenttype=new String(conn.header("Content-type"));
			conn.close();

			// the server sends Cyrillic letters as Latin letters and symbols; map them back
			htmlbody1=new String("");
			l=htmlbody.length();
			i=0;
			do  {
				let=S.gc(htmlbody,i);
				if(let=='b') htmlbody1=htmlbody1+"б";
				else if(let=='v') htmlbody1=htmlbody1+"в";
				else if(let=='g') htmlbody1=htmlbody1+"г";
				else if(let=='d') htmlbody1=htmlbody1+"д";
				else if(let=='z') htmlbody1=htmlbody1+"з";
				else if(let=='i') htmlbody1=htmlbody1+"и";
				else if(let=='j') htmlbody1=htmlbody1+"й";
				else if(let=='k') htmlbody1=htmlbody1+"к";
				else if(let=='l') htmlbody1=htmlbody1+"л";
				else if(let=='m') htmlbody1=htmlbody1+"м";
				else if(let=='n') htmlbody1=htmlbody1+"н";
				else if(let=='p') htmlbody1=htmlbody1+"п";
				else if(let=='r') htmlbody1=htmlbody1+"р";
				else if(let=='s') htmlbody1=htmlbody1+"с";
				else if(let=='t') htmlbody1=htmlbody1+"т";
				else if(let=='u') htmlbody1=htmlbody1+"у";
				else if(let=='f') htmlbody1=htmlbody1+"ф";
				else if(let=='h') htmlbody1=htmlbody1+"х";
				else if(let=='"') htmlbody1=htmlbody1+"ъ";
				else if(let=='y') htmlbody1=htmlbody1+"ы";

				else if(let=='B') htmlbody1=htmlbody1+"Б";
				else if(let=='V') htmlbody1=htmlbody1+"В";
				else if(let=='G') htmlbody1=htmlbody1+"Г";
				else if(let=='D') htmlbody1=htmlbody1+"Д";
				else if(let=='Z') htmlbody1=htmlbody1+"З";
				else if(let=='I') htmlbody1=htmlbody1+"И";
				else if(let=='J') htmlbody1=htmlbody1+"Й";
				else if(let=='L') htmlbody1=htmlbody1+"Л";
				else if(let=='N') htmlbody1=htmlbody1+"Н";
				else if(let=='P') htmlbody1=htmlbody1+"П";
				else if(let=='R') htmlbody1=htmlbody1+"Р";
				else if(let=='S') htmlbody1=htmlbody1+"С";
				else if(let=='U') htmlbody1=htmlbody1+"У";
				else if(let=='F') htmlbody1=htmlbody1+"Ф";
				else if(let=='H') htmlbody1=htmlbody1+"Х";
				else if(let=='@') htmlbody1=htmlbody1+"Ж";
				else if(let=='$') htmlbody1=htmlbody1+"Ц";
				else if(let=='%') htmlbody1=htmlbody1+"Ч";
				else if(let=='^') htmlbody1=htmlbody1+"Ш";
				else if(let=='&') htmlbody1=htmlbody1+"Щ";
				else if(let=='Y') htmlbody1=htmlbody1+"Ы";
				else if(let=='*') htmlbody1=htmlbody1+"Э";
				else if(let=='`') htmlbody1=htmlbody1+"Ю";
				else if(let=='=') htmlbody1=htmlbody1+"Я";
				else if(let=='\\') htmlbody1=htmlbody1+"ж";
				else if(let=='!') htmlbody1=htmlbody1+"ц";
				else if(let=='?') htmlbody1=htmlbody1+"ч";
				else if(let=='<') htmlbody1=htmlbody1+"ш";
				else if(let=='>') htmlbody1=htmlbody1+"щ";
				else if(let=='{') htmlbody1=htmlbody1+"ь";
				else if(let=='}') htmlbody1=htmlbody1+"Ь";
				else if(let=='[') htmlbody1=htmlbody1+"ю";
				else if(let==']') htmlbody1=htmlbody1+"я";
				else htmlbody1=htmlbody1+(char)(let);
				i=i+1;
			}while(i<=l);

			htmlbody=new String(htmlbody1);

			// These reset the cursors for the caller's parse: n is the start of the current
			// segment, k is the next 1-based row slot, and y is the draw position, so each page
			// starts parsing and drawing from the top.
			n=0;
			k=1;
			y=0;
			G.drawString("Загрузка....",0,0,Graphics.TOP|Graphics.LEFT);
			T.repaint();
			T.serviceRepaints();

		}while(i2!=1);

	}

	public static void rezultaty() throws Exception{
		// The league code c chosen in mainmenu selects the data on the server.
		adr="http://scores.example/futbol32.php?param1="+c;
		connect();
		// Clearing all 200 slots keeps rows left from an earlier page out of this one.
		for(i=1;i<=200;i=i+1){
			r1[(i-1)]="";
		}
		// the page body is a list of rows separated by '/'
		i=0;
		// Each '/' closes a row from n up to i; for the body "A/B/", r1[0] is "A", r1[1] is "B"
		// and k ends at 3, and any text after the last '/' is dropped.
		do{
			let=S.gc(htmlbody,i);
			if(let=='/'){
				str=htmlbody.substring(n,i);
				n=i+1;
				r1[k-1]=str;
				k=k+1;
			}
			i=i+1;
		}while(l>=i);
		j=1;
		i1=1;

		// The bound i<=k includes slot k, which is the empty string from the clear above, so it
		// adds one blank line.
		for(i=1;i<=k;i=i+1){
			wr=0;
			width=G.getFont().stringWidth(r1[i-1]);
			if(width==232){
			k1=232;
			s=new String(r1[i-1]);
			do{
				w=s.length();
				k2=0;
				width1=k1;
				while(width1==k1) {
					str1=new String(s.substring(0,(w-k2)));
					width1=G.getFont().stringWidth(str1);
					k2=k2+1;
				}
				str1=new String(s.substring((w-k2+1),w));
				width=width+G.getFont().stringWidth(str1);
				s=new String(str1);
				k1=G.getFont().stringWidth(str1);
			}while(k1>=232);
			}
			txt=new String(r1[i-1]);
			rr2[i1-1]=0;
			// ii is the number of extra lines a row needs; width 300 on a 128-pixel screen gives
			// ii=2, so three lines.
			ii=width/screenwidth;
			if(width>screenwidth){
				// split the row into lines that fit the screen width
				w=txt.length();
				k1=0;
				w1=0;
				i3=0;
				// Each pass shortens the candidate from the end until it fits within screenwidth;
				// k1 ends one past the last removed count, so w1=w-k1+1 is where the next line
				// starts, and resetting k1 makes the next candidate the whole remaining text.
				while(ii>=i3) {
					width1=screenwidth+1;
					while(width1 > screenwidth){ 
						str1=new String(txt.substring(w1,(w - k1)));
						width1=G.getFont().stringWidth(str1);
						k1=k1+1;
					}
					w1=w-k1+1;
					k1=0;
					r2[i1-1+i3]=str1;
					// text after '#' is dropped and a separator line is flagged
					wr2=r2[i1-1+i3].indexOf("#");
					rr2[i1-1+i3]=0;
					if(wr2>-1){
						// The flag goes on the row's first line, so the separator sits above the row.
						rr2[i1-1]=1;
						r2[(i1-1+i3)]=(r2[(i1-1+i3)].substring(0,wr2));
					}

					i3=i3+1;
				}
			}else{
				r2[i1-1]=txt;
				wr2=r2[i1-1].indexOf("#");
 
				if(wr2>-1){
					rr2[i1-1]=1;
					r2[(i1-1)]=r2[(i1-1)].substring(0,wr2);
				}
			}
			// The output cursor moves past all 1+ii lines written for this row.
			i1=i1+1+ii;
		}
		// cnt is at most i1-1 after a frame, so the loop condition keeps holding; the page is left
		// only through a call made inside showmyscreen.
		do{
			G.setColor(255,255,255);
			G.fillRect(0,0,screenwidth,screenheight);
			G.setColor(0,0,0);
			for(i=j;i<=i1-1;i=i+1){
				if(y<screenheight){
					// Here the bar is drawn at y, above the flagged line.
					if(rr2[(i-1)]==1){
						G.setColor(192,192,192);
						G.fillRect(0,y,screenwidth,2);
						G.setColor(0,0,0);
					}
					G.drawString(r2[(i-1)],0,y,Graphics.TOP|Graphics.LEFT);
					// Lines below the screen are skipped, but y still advances, so all counts only
					// the visible lines.
					cnt=i;
					all=(cnt-j)+1;
				}
				y=y+h;
			}

			// The menu is rebuilt on every frame; showmymenu removes the old commands first.
			showmymenu();
			T.repaint();
			T.serviceRepaints();
			showmyscreen();

		}while(cnt<=i1);
	}

	/**
	 * Same fetch, parse and draw flow as the results page, but each row is cut into at most two
	 * lines, and the separator is drawn below the last line of a row.
	 */
	public static void bombard() throws Exception{
		adr="http://scores.example/futbol33.php?param1="+c;
		connect();
		for(i=1;i<=200;i=i+1) {
			r1[(i-1)]="";
		}
		i=0;
		do{
			let=S.gc(htmlbody,i);
			if(let=='/') {
				str=htmlbody.substring(n,i);
				n=i+1;
				r1[k-1]=str;
				k=k+1;
			}
			i=i+1;
		}while(l>=i);
		j=1;
		i1=1;
		for(i=1;i<=k;i=i+1){
			wr=0;
			width=G.getFont().stringWidth(r1[(i-1)]);
			txt=new String(r1[(i-1)]);
			// The first line gets flag 1 unless the row is split; then the flag moves to the
			// second line, so the bar follows the whole row.
			rr2[i1-1]=1;
			if(width>screenwidth){
				// too wide: break the row into two lines
				w=r1[i-1].length();
				k1=1;
				width1=screenwidth+1;
				// k1 starts at 1 and grows until the prefix fits; for w=20, if the prefix fits at
				// length 15, k1 ends at 6 and str2 takes characters 15 to 20.
				while(width1 > screenwidth){
					str1=new String(r1[i-1].substring(0,w-k1));
					width1=G.getFont().stringWidth(str1);
					k1=k1+1;
				}

				txt=new String(str1);
				str2=new String(r1[i-1].substring(w-k1+1,w));
				wr=-1;
				rr2[i1-1]=0;
			}
			r2[i1-1]=txt;	
			if(wr==-1){
				i1=i1+1;
				rr2[i1-1]=1;
				r2[i1-1]=str2;
			}
			i1=i1+1;
		}

		do{
			G.setColor(255,255,255);
			G.fillRect(0,0,screenwidth,screenheight);
			G.setColor(0,0,0);
			for(i=j;i<=i1-1;i=i+1) {
				if(y<screenheight) {
					if(rr2[(i-1)]==1){
						G.setColor(192,192,192);
						// Here the bar goes at y+h, under the flagged line.
						G.fillRect(0,y+h,screenwidth,2);
						G.setColor(0,0,0);
					}
					G.drawString(r2[(i-1)],0,y,Graphics.TOP|Graphics.LEFT);
					cnt=i;
					all=(cnt-j)+1;
				}
				y=y+h;
			}

			showmymenu();
			T.repaint();
			T.serviceRepaints();
			showmyscreen();
		}while(cnt<=i1);
	}

	/**
	 * Entry page after a league is chosen: rows go into r, which has 50 slots, and long rows are
	 * split in two like the scorer list.
	 */
	public static void tablitsa() throws Exception{
		adr="http://scores.example/futbol3.php?param1="+c;
		connect();

		// The line height is measured again here because this is the first page shown after
		// mainmenu.
		h=G.getFont().getHeight();
		G.setColor(0,0,0);

		for(i=1;i<=50;i=i+1) {
			r[(i-1)]="";
		}

		i=0;
		do{
			let=S.gc(htmlbody,i);
			if(let=='/') {
				str=htmlbody.substring(n,i);
				n=i+1;
				r[k-1]=str;
				k=k+1;
			}
			i=i+1;
		}while(l>=i);
		j=1;
		i1=1;
		for(i=1;i<=k;i=i+1){

			wr=0;
			width=G.getFont().stringWidth(r[(i-1)]);
			txt=new String(r[(i-1)]);
			rr2[i1-1]=1;
			if(width>screenwidth){
				w=r[i-1].length();
				k1=1;
				width1=screenwidth+1;
				while(width1 > screenwidth){
					str1=new String(r[i-1].substring(0,w-k1));
					width1=G.getFont().stringWidth(str1);
					k1=k1+1;
				}

				txt=new String(str1);
				str2=new String(r[i-1].substring(w-k1+1,w));
				wr=-1;
				rr2[i1-1]=0;
			}
			r2[i1-1]=txt;	
			if(wr==-1){
				i1=i1+1;
				// continuation line is indented
				r2[i1-1]="  "+str2;
				rr2[i1-1]=1;
			}
			i1=i1+1;
		}

		wr2=1;
		do{
			G.setColor(255,255,255);
			G.fillRect(0,0,screenwidth,screenheight);
			G.setColor(0,0,0);
			// Unlike the results page, y is reset on every frame.
			y=0;
			for(i=j;i<=i1-1;i=i+1){
				if(y<screenheight) {
					if(rr2[(i-1)]==1){
						G.setColor(192,192,192);
						G.fillRect(0,y+h,screenwidth,2);
						G.setColor(0,0,0);
					}
					G.drawString(r2[(i-1)],0,y,Graphics.TOP|Graphics.LEFT);
					cnt=i;
					all=(cnt-j)+1;
				}
				y=y+h;
			}
				
			showmymenu();
			T.repaint();
			T.serviceRepaints();
			showmyscreen();

		}while(cnt<=i1);
	}

	/**
	 * Builds the league list, waits for the play command, maps the chosen index to the code c and
	 * opens that league's table.
	 */
	public static void mainmenu() throws Exception {
		FW.L=new List("Выберите чемпионат",List.IMPLICIT);
		Display.getDisplay(FW.fw).setCurrent(FW.L);
		FW.CD=FW.L;
		FW.L.setCommandListener(FW.fw);
		russia=FW.L.append("Россия",null);
		chl=FW.L.append("Лига чемп.",null);
		england=FW.L.append("Англия",null);
		italy=FW.L.append("Италия",null);
		spain=FW.L.append("Испания",null);
		germany=FW.L.append("Германия",null);
		france=FW.L.append("Франция",null);
		play=new Command("Перейти",Command.SCREEN,1);
		FW.CD.addCommand(play);
		Command command;
		// Polls FW.LC every 100 ms and clears it after each read, so only a fresh play command
		// ends the wait.
		do {
			Thread.sleep(100);
			command=FW.LC;
			FW.LC=null;
		}while(command!=play);
		// FW.CD is switched back to the canvas so showmymenu adds its commands there.
		Display.getDisplay(FW.fw).setCurrent(T);
		FW.CD=T;
		if(FW.L.getSelectedIndex()==russia) c=new String("russia");
		if(FW.L.getSelectedIndex()==chl) c=new String("chl");
		if(FW.L.getSelectedIndex()==england) c=new String("england");
		if(FW.L.getSelectedIndex()==italy) c=new String("italy");
		if(FW.L.getSelectedIndex()==spain) c=new String("spain");
		if(FW.L.getSelectedIndex()==germany) c=new String("germany");
		if(FW.L.getSelectedIndex()==france) c=new String("france");
		tablitsa();
	}

	/**
	 * Returns only after one of the four scroll keys; command handling runs inside the same poll
	 * and opens other pages from here.
	 */
	public static void showmyscreen() throws Exception{
		// poll keys and commands until a scroll key is pressed
		do {
			Thread.sleep(100);
			int pressed=KC;
			KC=0;
			// A value of 0 means no key press, so it maps to no action without calling
			// getGameAction.
			key=pressed!=0 ? T.getGameAction(pressed) : 0;
			if(key==Canvas.UP){
				j=j-1;
				y=0;
				if(j < 1) j=1;
			}
			if(key==Canvas.DOWN){
				j=j+1;
				y=0;
				if(j > (i1-all))  j=i1-all;
			}
			// A page forward moves by all-1, so the last visible line becomes the new top line.
			if(key==Canvas.RIGHT){
				j=(j+all)-1;
				if(j > (i1-all))  j=i1-all;
				y=0;
			}
			if(key==Canvas.LEFT){
				j=j-all;
				if(j < 1) j=1;
				y=0;
			}
			// FW.LC is cleared after each read so one command is acted on only once.
			clickedcommand=FW.LC;
			FW.LC=null;
			if(clickedcommand==resultscmd) {
				rezultaty();
			}
			if(clickedcommand==scorerscmd) {
				bombard();
			}
			if(clickedcommand==tablecmd){
				tablitsa();
			}
			if(clickedcommand==homecmd){
				mainmenu();
			}
			if(clickedcommand==exitcmd){
				FW.fw.destroyApp(true);
				Thread.currentThread().join();
				Thread.sleep(1000);
			}
		}while(!((key==Canvas.UP)|(key==Canvas.DOWN)|(key==Canvas.LEFT)|(key==Canvas.RIGHT)));
	}

	/**
	 * Draws one letter of an animated caption; the letter is placed len to the left of midx plus
	 * len1, the width of the text already drawn, then shown for 150 ms.
	 */
	public static void letter2() throws Exception {
			x=F.tI(midx-F.fI(len)+F.fI(len1));
			G.drawString(lets,x,F.tI(texty),Graphics.TOP|Graphics.LEFT);
			T.repaint();
			T.serviceRepaints();
	Thread.sleep(150);
	}

	/**
	 * Resets all shared state, plays the splash with the animated title and caption, and hands
	 * control to mainmenu.
	 */
	public static void R() throws Exception{
		RNG=new Random();
		IC=new int[25];
		KC=0;
		KP=0;

		england=0;
		italy=0;
		russia=0;
		chl=0;
		spain=0;
		germany=0;
		france=0;


		all=0;
		key=0;
		play=new Command(new String(),Command.SCREEN,1);
		clicked=new Command(new String(),Command.SCREEN,1);

		adr=new String();
		c=new String();
		str=new String();
		conn=new H();
		htmlbody=new String();
		htmlbody1=new String();
		contenttype=new String();
		l=0;
		i=0;
		k=0;
		n=0;
		screenwidth=0;
		screenheight=0;
		len=0;
		h=0;
		y=0;
		keycode=0;

		cnt=0;
		j=0;
		width=0;
		let=0;
		r=new String[50];
		IC[0]=0;
		// The string arrays are filled with empty strings so measuring or drawing an untouched
		// slot never meets null.
		do{
			r[(IC[0])]=new String();
			IC[0]=IC[0]+1;
		}while(IC[0] <= 49);
		r1=new String[200];
		IC[0]=0;
		do{
			r1[(IC[0])]=new String();
			IC[0]=IC[0]+1;
		}while(IC[0] <= 199);
		r2=new String[200];
		IC[0]=0;
		do{
			r2[(IC[0])]=new String();
			IC[0]=IC[0]+1;
		}while(IC[0] <= 199);
		rr2=new int[500];
		wr=0;
		str1=new String();
		str2=new String();
		txt=new String();
		s=new String();
		lets=new String();
		w=0;
		k1=0;
		width1=0;
		i1=0;
		wr2=0;
		i2=0;
		ii=0;
		i3=0;
		w1=0;
		k2=0;
		x=0;
		len1=0;
		resultscmd=new Command(new String(),Command.SCREEN,1);
		clickedcommand=new Command(new String(),Command.SCREEN,1);
		scorerscmd=new Command(new String(),Command.SCREEN,1);
		tablecmd=new Command(new String(),Command.SCREEN,1);
		homecmd=new Command(new String(),Command.SCREEN,1);
		exitcmd=new Command(new String(),Command.SCREEN,1);
		midx=0;
		texty=0;
		im=Image.createImage(1,1);
		imw=0;
		imh=0;

		screenwidth=I.getWidth();
		screenheight=I.getHeight();
		h=G.getFont().getHeight();
		midx=F.fI(screenwidth/2);
 
		// len is half the width of the title, so the title is centred on midx.
		len=(G.getFont().stringWidth("ФУТБОЛ"))/2;
 
		G.setColor(255,255,255);
		G.fillRect(0,0,screenwidth,screenheight);
		im=Image.createImage("/logo.png");
		imw=im.getWidth();
		imh=im.getHeight();
		// The logo is centred and pinned to 0 when it is larger than the screen.
		x=(screenwidth-imw)/2;
		y=(screenheight-imh)/2;
		if(x<0)x=0;
		if(y<0)y=0;
		G.drawImage(im,x,y,Graphics.TOP|Graphics.LEFT);
		T.repaint();
		T.serviceRepaints();

		// title above the logo, drawn one letter at a time
		texty=F.fI(y-15);
		G.setColor(0,0,255);
		len1=0;
 

lets="Ф";
 
		letter2();
 

		// Before each letter, len1 becomes the width of the prefix already drawn, so each letter
		// starts where the previous one ended.
		len1=G.getFont().stringWidth("Ф");
 

lets="У";
 
		letter2();
 

		len1=G.getFont().stringWidth("ФУ");
 

lets="Т";
 
		letter2();
 

		len1=G.getFont().stringWidth("ФУТ");
 

lets="Б";
 
		letter2();
 

		len1=G.getFont().stringWidth("ФУТБ");
 

lets="О";
 
		letter2();
 

		len1=G.getFont().stringWidth("ФУТБО");
 

lets="Л";
 
		letter2();
 


		// caption below the logo
		h=G.getFont().getHeight();
 
		// The caption's bottom edge lands 15 pixels below the logo's bottom edge.
		texty=F.fI(y+imh+15-h);
 

		len=G.getFont().stringWidth("на mob.example")/2;
		len1=0;
		

	lets="н";
 
letter2();
 

		len1=G.getFont().stringWidth("н");
 

	lets="а";
 
letter2();
 

		len1=G.getFont().stringWidth("на");
				

 
	lets=" ";
 
letter2();
 

		len1=G.getFont().stringWidth("на ");
 

	lets="m";
 
letter2();
 

		len1=G.getFont().stringWidth("на m");
 

	lets="o";
 
letter2();
 

		len1=G.getFont().stringWidth("на mo");
 

	lets="b";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob");
 

	lets=".";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob.");
 

	lets="e";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob.e");
 

	lets="x";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob.ex");
 

	lets="a";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob.exa");
 

	lets="m";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob.exam");
 

	lets="p";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob.examp");
 

	lets="l";
 
letter2();
 

		len1=G.getFont().stringWidth("на mob.exampl");
 

	lets="e";
 
letter2();

 
		// The finished first splash stays up for a second before the second logo replaces it.
		Thread.sleep(1000);
 

 
		G.setColor(255,255,255);
		G.fillRect(0,0,screenwidth,screenheight);
im=Image.createImage("/logo2.png");
 
		imw=im.getWidth();
		imh=im.getHeight();
		x=(screenwidth-imw)/2;
		y=(screenheight-imh)/2;
		if(x<0)x=0;
		if(y<0)y=0;
		G.drawImage(im,x,y,Graphics.TOP|Graphics.LEFT);
		T.repaint();
		T.serviceRepaints();

 
		Thread.sleep(1000);
		// destroyApp below runs only if mainmenu returns.
		mainmenu();
 
		FW.fw.destroyApp(true);
	}
}

// Stand-in for the scores server that the app reads its pages from (futbol3.php, futbol32.php and
// futbol33.php, each with ?param1=<league>). It answers GET from plain UTF-8 text files,
// <data folder>/<league>/<page>.txt with one row a line, read at each request, and sends the rows
// joined and ended by '/', each Cyrillic letter written the way the app's connect() reads it back.
// A page or league with no file gets 404. It takes proxy requests, so the app's own URLs reach it
// through the JVM's -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
// Start: java stubs/ScoresServer.java <port> <data folder>
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

public class ScoresServer{
	// each letter of RU is sent as the character at the same place in LAT; the last ones have no
	// mapping in the app and go as their Latin look-alikes
	static final String RU="бвгдзийклмнпрстуфхъыБВГДЗИЙЛНПРСУФХЖЦЧШЩЫЭЮЯжцчшщьЬюяаеёоАЕЁКМОТ";
	static final String LAT="bvgdzijklmnprstufh\"yBVGDZIJLNPRSUFH@$%^&Y*`=\\!?<>{}[]aeeoAEEKMOT";

	public static void main(String[] a) throws Exception{
		File dir=new File(a[1]);
		HttpServer hs=HttpServer.create(new InetSocketAddress("127.0.0.1",Integer.parseInt(a[0])),0);
		hs.createContext("/",ex->{
			String page=ex.getRequestURI().getPath().replace(".php","");
			String league="";
			String q=ex.getRequestURI().getQuery();
			if(q!=null) for(String p:q.split("&")) if(p.startsWith("param1=")) league=p.substring(7);
			File f=new File(dir,league+page+".txt");
			if(!f.isFile()){
				ex.sendResponseHeaders(404,-1);
				ex.close();
				return;
			}
			StringBuilder b=new StringBuilder();
			for(String row:Files.readAllLines(f.toPath(),StandardCharsets.UTF_8)){
				for(char ch:row.toCharArray()){
					int k=RU.indexOf(ch);
					b.append(k<0 ? ch : LAT.charAt(k));
				}
				b.append('/');
			}
			byte[] body=b.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-type","text/plain");
			ex.sendResponseHeaders(200,body.length);
			OutputStream out=ex.getResponseBody();
			out.write(body);
			out.close();
		});
		hs.start();
	}
}

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class H{
	public HttpConnection hc=null;

	// -1 when the connection is open, 0 when it could not be opened
	public int open(String url){
		try{
			hc=(HttpConnection)Connector.open(url);
		}catch(Exception e){
			return 0;
		}
		return -1;
	}

	public void method(String method) throws Exception{
		hc.setRequestMethod(method);
	}

	public void close() throws Exception{
		hc.close();
	}

	// the HTTP status, or 0 when no answer comes
	public int status(){
		try{
			return hc.getResponseCode();
		}catch(Exception e){
			return 0;
		}
	}

	public byte[] read() throws Exception{
		InputStream in=hc.openInputStream();
		ByteArrayOutputStream b=new ByteArrayOutputStream();
		byte[] buf=new byte[512];
		int n;
		while((n=in.read(buf))>0) b.write(buf,0,n);
		in.close();
		return b.toByteArray();
	}

	public String header(String name) throws Exception{
		return hc.getHeaderField(name);
	}
}

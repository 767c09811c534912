public class S{
	// the character at i, or 0 past the end of s
	public static int gc(String s,int i){
		if(i<s.length()) return s.charAt(i);
		return 0;
	}
}

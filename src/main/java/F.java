// 16.16 fixed point
public class F{
	public static int fI(int i){
		return i<<16;
	}

	public static int tI(int f){
		// Arithmetic shift floors negatives: -98304 (-1.5) gives -2.
		return f>>16;
	}
}

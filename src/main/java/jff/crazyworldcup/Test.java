package jff.crazyworldcup;

public class Test {
	public Test() {
		try{
			Class<?> c = Class.forName( "LoadingScene" );
			BaseScene t = (BaseScene)c.newInstance();
			t.init();
		} catch( Exception e ) {
		
		}
		
	}
}

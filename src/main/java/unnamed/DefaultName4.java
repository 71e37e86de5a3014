package unnamed;

/**
* 이름에 'Sergio' 텍스트를 제공합니다.
*/
public final class DefaultName4 extends BaseText {
	
	public static final DefaultName4 INSTANCE = new DefaultName4();
	
	@Override
	public final String getName() {
		
		return "Sergio";
	}
	
	@Override
	public final String toString() {
		
		return "Sergio";
	}
}

package unnamed;

public final class ProfileInfo {

	public String first;
	public String second;
	public String third;

	public ProfileInfo() {
	}
}

/*
 * Binder stub base that passes null to its parent constructor and defines a zero flags constant.
 */
package unnamed;

public abstract class BaseStub extends BinderStubBase implements RemoteInterface {

	public static final int FLAGS_NONE = 0;

	protected BaseStub() {
		super(null);
	}
}

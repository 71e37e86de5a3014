package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class StubStringSource extends AbstractStringSource {
    public StubStringSource(String value) {
        super(value);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class resolveClass(String className) {
        return null;
    }

    @Override
    public HashMap newExtras() {
        return new HashMap();
    }
}

package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.LazyKt__LazyJVMKt;

public abstract class ViewHolderBase {
    public final byte kind;
    public final Object helper;
    public final Object guard;
    public final Object lazyValue;

    public ViewHolderBase(final ScaledSize binding, final LayoutInflater inflater, final ViewSpec spec) {
        this.kind = 0;
        this.guard = binding;
        this.lazyValue = inflater;
        this.helper = spec;
    }

    public abstract String getQuery();

    public ViewHolderBase(final String helper, final String guard) {
        this.kind = 3;
        this.helper = new ArrayList<>();
        this.guard = helper;
        this.lazyValue = guard;
    }

    public ViewHolderBase(final Class primitiveClass, final PrimitiveFactory[] factories) {
        this.kind = 1;
        this.helper = primitiveClass;
        final HashMap hashMap = new HashMap<>();
        for (final PrimitiveFactory factory : factories) {
            final boolean containsKey = hashMap.containsKey(factory.primitiveClass);
            final Class factoryClass = factory.primitiveClass;
            if (containsKey) {
                ErrorUtils.fail(ReportHelper.appendClass(factoryClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                throw null;
            }
            hashMap.put(factoryClass, factory);
        }
        if (factories.length > 0) {
            this.lazyValue = factories[0].primitiveClass;
        }
        else {
            this.lazyValue = Void.class;
        }
        this.guard = Collections.unmodifiableMap(hashMap);
    }

    public ViewHolderBase(final Database helper) {
        this.kind = 2;
        this.helper = helper;
        this.guard = new AtomicBoolean(false);
        this.lazyValue = LazyKt__LazyJVMKt.lazy(new DeferredAction5(this, (byte) 11));
    }

    public final SqliteStatementWrapper openDatabase() {
        final Database helper = (Database) this.helper;
        helper.checkThread();
        // The cached statement is handed out only while no one else holds it
        if (((AtomicBoolean) this.guard).compareAndSet(false, true)) {
            return (SqliteStatementWrapper) ((LazyValue) this.lazyValue).getValue();
        }
        final String query = this.getQuery();
        helper.checkThread();
        helper.checkTransaction();
        return helper.getOpenHelper().getWritableDatabase().compileStatement(query);
    }

    public ScaledSize getBinding() {
        return (ScaledSize) this.guard;
    }

    public abstract ImageView getImageView();

    public View.OnClickListener getClickListener() {
        return null;
    }

    public abstract ViewGroup getContainer();

    public final void releaseDatabase(final SqliteStatementWrapper sqliteStatementWrapper) {
        if (sqliteStatementWrapper == (SqliteStatementWrapper) ((LazyValue) this.lazyValue).getValue()) {
            ((AtomicBoolean) this.guard).set(false);
        }
    }

    public abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final HashMap viewMap, final LayoutTarget target);

    public abstract String getLabel();

    public abstract AdapterBase getSettings();

    public abstract ContentSource getCallback();

    public abstract KeyMessage parseKey(final ByteData data) throws InvalidKeyDataException;

    public abstract void validateKey(final KeyMessage key) throws GeneralSecurityException;

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 3: {
                final StringBuilder sb = new StringBuilder();
                sb.append(StringFog.decrypt("", ""));
                sb.append(((ArrayList) this.helper).toString().replace(StringFog.decrypt("", ""), StringFog.decrypt("", "")).replace(StringFog.decrypt("", ""), "").replace(StringFog.decrypt("", ""), ""));
                return sb.toString();
            }
        }
    }

    public static void applyBackgroundColor(final View view, final String s) {
        if (view == null || TextUtils.isEmpty(s)) {}
        else {
            try {
                view.setBackgroundColor(Color.parseColor(s));
            }
            catch (IllegalArgumentException ex) {
                final StringBuilder sb = new StringBuilder("Error parsing background color: ");
                sb.append(ex.toString());
                sb.append(" color: ");
                sb.append(s);
                MapUtils.log(sb.toString());
            }
        }
    }

    public static void applyButtonStyle(final Button button, final ButtonStyle style) {
        final String textColor = style.label.color;
        final String backgroundColor = style.backgroundColor;
        try {
            final Drawable background = button.getBackground();
            background.setTint(Color.parseColor(backgroundColor));
            button.setBackground(background);
        }
        catch (IllegalArgumentException ex) {
            final StringBuilder sb = new StringBuilder("Error parsing background color: ");
            sb.append(ex.toString());
            MapUtils.log(sb.toString());
        }
        button.setText(style.label.text);
        if (!TextUtils.isEmpty(textColor)) {
            try {
                button.setTextColor(Color.parseColor(textColor));
            }
            catch (IllegalArgumentException ex) {
                final StringBuilder sb = new StringBuilder("Error parsing text color: ");
                sb.append(ex.toString());
                MapUtils.log(sb.toString());
            }
        }
    }
}

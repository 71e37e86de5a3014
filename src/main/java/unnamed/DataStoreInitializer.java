/*
 * Implements two DataStore callbacks chosen by kind, both naming the store from the owning
 * delegate. Kind 0 turns a corruption exception into a logged warning plus replacement data. Any
 * other kind builds the shared-preferences migration list for a given context.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class DataStoreInitializer implements Function1 {
    public final byte kind;
    public final DataStoreDelegate owner;

    public DataStoreInitializer(DataStoreDelegate owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        DataStoreDelegate delegate = this.owner;
        switch (kind) {
            case 0:
                StoreCorruptionException corruption = (StoreCorruptionException) obj;
                // Dereferences the argument so a null exception fails at once with
                // NullPointerException.
                corruption.getClass();
                String name = Reflection.a(DataStoreDelegate.class).getSimpleName();
                StringBuilder sb = new StringBuilder();
                sb.append("CorruptionException in ");
                sb.append(delegate.name);
                sb.append(" DataStore running in process ");
                sb.append(android.os.Process.myPid());
                Log.w(name, sb.toString(), corruption);
                // Replaces the corrupted contents with a fresh PreferencesData(true) instead of
                // rethrowing, so reads can continue.
                return new PreferencesData(true);
            default:
                Context applicationContext = (Context) obj;
                applicationContext.getClass();
                String name2 = delegate.name;
                LinkedHashSet keys = MigrationKeys.keys;
                keys.getClass();
                // Two different key sets are used: MigrationKeys.keys feeds the shouldMigrate
                // block, while AllMigrationKeys.keys is what SharedPrefsMigration receives.
                SuspendBlock shouldMigrate = new SuspendBlock(keys, null, (byte) 4);
                MigrateBlock migrate = new MigrateBlock(3, null);
                LinkedHashSet keysToMigrate = AllMigrationKeys.keys;
                return kotlin.collections.d.c(new SharedPrefsMigration(applicationContext, name2, keysToMigrate, shouldMigrate, migrate));
        }
    }
}

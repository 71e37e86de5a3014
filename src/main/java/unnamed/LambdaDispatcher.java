/*
 * A single Function1 whose invoke runs one of many unrelated bodies, chosen by the kind byte fixed
 * at construction, so one class serves as many small lambdas. Each case casts the argument to the
 * type its body expects, and the wrong type for a kind throws ClassCastException. Kinds 0 to 28
 * are handled explicitly; every other value goes to HostedUIClient.m. Several kinds just return
 * Unit or the argument. Kind 27 notifies a shared observer list, and kind 28 rewrites a
 * ChatRepository's stored values.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.amplifyframework.auth.cognito.CredentialStoreClient;
import com.amplifyframework.auth.cognito.HostedUIClient;
import com.amplifyframework.auth.cognito.options.AuthWebUIPrompt;
import com.amplifyframework.statemachine.codegen.states.CredentialStoreState;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LambdaDispatcher implements Function1 {
    public final byte kind;

    public LambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * The owner argument is dropped; only kind is kept.
     */
    public LambdaDispatcher(Object owner, byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte k = kind;
        // each kind selects one function body
        switch (k) {
            // Reads a View from the argument through PersistentMapKt.read with
            // ViewTreeLocals.viewLocal. It then walks up the parents and returns the first tag
            // stored under view_tree_view_model_store_owner, or null if the walk ends without one.
            case 0: {
                m78 m = (m78) obj;
                e83 local = ViewTreeLocals.viewLocal;
                m.getClass();
                View v = ((xlb) PersistentMapKt.read(m, local)).a;
                View cur = v;
                Object owner = null;
                while (cur != null) {
                    owner = cur.getTag(com.quaranex.meeff.kr.R.id.view_tree_view_model_store_owner);
                    if (owner != null) {
                        break;
                    }
                    // A parent that is not a View, such as the view root, ends the walk, and the
                    // result is null.
                    ViewParent p = UserContextSerializers.parentOf(cur);
                    if (p instanceof View) {
                        cur = (View) p;
                    } else {
                        cur = null;
                    }
                }
                return owner;
            }
            // Works as a type filter: the element comes back only when it is a
            // CoroutineContextHolder, otherwise null.
            case 1: {
                CoroutineContext.Element e = (CoroutineContext.Element) obj;
                Object r = null;
                if (e instanceof CoroutineContextHolder) {
                    r = e;
                } else {
                    r = null;
                }
                return r;
            }
            case 2: {
                CredentialStoreState s = (CredentialStoreState) obj;
                return CredentialStoreClient.a(s);
            }
            case 3: {
                // Removes leading and trailing whitespace; the getClass call makes a null string
                // throw first.
                String str = (String) obj;
                str.getClass();
                return StringsKt.trim(str).toString();
            }
            // Lowercases the key with Locale.ROOT so the result does not depend on the device
            // locale; for example, "TITLE" stays "title" even under a Turkish locale. The value is
            // paired with the key unchanged.
            case 4: {
                Map.Entry e4 = (Map.Entry) obj;
                e4.getClass();
                Object key = e4.getKey();
                String lower = ((String) key).toLowerCase(Locale.ROOT);
                lower.getClass();
                Pair p = TuplesKt.to(lower, e4.getValue());
                return p;
            }
            // Returns the pair's first component typed as CharSequence.
            case 5: {
                Pair p = (Pair) obj;
                p.getClass();
                return (CharSequence) p.getFirst();
            }
            // Formats a pair as its first component, a colon, and then the second component's
            // items joined by commas, each mapped through a ProfileConfig of kind 18. With no
            // prefix, postfix or limit, first "a" and two items mapped to "x" and "y" give
            // "a:x,y".
            case 6: {
                Pair p6 = (Pair) obj;
                p6.getClass();
                Set emptySet = EmptySets.values;
                Iterable values = (Iterable) p6.getSecond();
                String joined = CollectionsKt.joinToString$default(values, ",", null, null, 0, null, new ProfileConfig((byte) 18), 30, null);
                StringBuilder sb = new StringBuilder();
                Object first = p6.getFirst();
                sb.append((String) first);
                sb.append(":");
                sb.append(joined);
                String res = sb.toString();
                return res;
            }
            // Disables the queue first, then appends a new AdRequestCoroutine to its task list.
            case 7: {
                TaskQueue tq = (TaskQueue) obj;
                tq.getClass();
                tq.enabled = false;
                AdRequestCoroutine co = new AdRequestCoroutine(2, null);
                tq.tasks.add(co);
                return Unit.INSTANCE;
            }
            // Hands the receiver to SemanticsKeys.apply and returns Unit.
            case 8: {
                SemanticsReceiver sr = (SemanticsReceiver) obj;
                SemanticsKeys.apply(sr);
                return Unit.INSTANCE;
            }
            case 9: {
                return MapDelegateBase.convert(obj);
            }
            case 10: {
                InetAddress addr = (InetAddress) obj;
                addr.getClass();
                String host = addr.getHostAddress();
                host.getClass();
                return host;
            }
            // Builds one JSON-style member: key "id" yields "id": followed by the credential's
            // toString.
            case 11: {
                Map.Entry e = (Map.Entry) obj;
                e.getClass();
                String keyStr = (String) e.getKey();
                WebAuthnCredential cred = (WebAuthnCredential) e.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append("\"");
                sb.append(keyStr);
                sb.append("\":");
                sb.append(cred);
                return sb.toString();
            }
            // Logs through the holder's actor logger at level EventConstants.DEFAULT and passes a
            // new GuardFactory of kind 3.
            case 12: {
                ActorHolder xi = (ActorHolder) obj;
                xi.getClass();
                xi.actor.logger.log(EventConstants.DEFAULT, new GuardFactory(3, null));
                return Unit.INSTANCE;
            }
            // Identity: the argument is returned unchanged.
            case 13: {
                return obj;
            }
            // These kinds ignore the argument and return Unit.
            case 14:
            case 15:
            case 16: {
                return Unit.INSTANCE;
            }
            case 17: {
                ChangeEvent ce = (ChangeEvent) obj;
                return Unit.INSTANCE;
            }
            // Answers false for every string; a non-String argument still fails the cast.
            case 18: {
                String v18 = (String) obj;
                return Boolean.FALSE;
            }
            case 19: {
                String v19 = (String) obj;
                v19.getClass();
                return v19;
            }
            // Logs the exception as a warning and returns IdGenerator2.DEFAULT instead of
            // rethrowing.
            case 20: {
                h42 ex = (h42) obj;
                ex.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                return IdGenerator2.DEFAULT;
            }
            // Kinds 21 and 22 both ignore the event and return Unit.
            case 21: {
                Event e = (Event) obj;
                return Unit.INSTANCE;
            }
            case 22: {
                Event e22 = (Event) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                Pair p23 = (Pair) obj;
                p23.getClass();
                return (String) p23.getFirst();
            }
            // Apart from a null check, the argument is unused; a fresh ViewModelFactories.Builder
            // is returned each time.
            case 24: {
                ViewModelDefaults vmd = (ViewModelDefaults) obj;
                vmd.getClass();
                ViewModelFactories.Builder b = new ViewModelFactories.Builder();
                return b;
            }
            case 25: {
                BackCallbackBase cb = (BackCallbackBase) obj;
                return FullScreenWebViewDisplay.h(cb);
            }
            case 26: {
                ImageLoadRequest req = (ImageLoadRequest) obj;
                req.getClass();
                return req;
            }
            // Calls each observer in gz9.i with the argument while holding the gz9.c monitor, so
            // code synchronizing on that object cannot change the list mid-loop. The size is read
            // once before the loop starts.
            case 27: {
                Object ok = gz9.c;
                synchronized (ok) {
                    List observers = gz9.i;
                    int size = observers.size();
                    int i = 0;
                    while (i < size) {
                        Function1 observer = (Function1) observers.get(i);
                        observer.invoke(obj);
                        i++;
                    }
                }
                return Unit.INSTANCE;
            }
            // Rewrites every Set-valued entry of the repository. Entries whose set lacks today's
            // formatted day are removed; the rest are replaced by an unmodifiable set holding only
            // that day. For example, with three such entries of which two contain today, two
            // become {today}, one is removed, and 2 is stored under TimeUtils.COUNTER_KEY.
            case 28: {
                ChatRepository cr = (ChatRepository) obj;
                Map existing = cr.currentValues();
                Map store = cr.values;
                Set entries = existing.entrySet();
                long count = 0L;
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    Map.Entry e = (Map.Entry) o;
                    Object value = e.getValue();
                    // Non-set values, including the Long count stored under the counter key, are
                    // skipped, so a later run does not count the counter itself.
                    if (!(value instanceof Set)) {
                        continue;
                    }
                    ChatMessage key = (ChatMessage) e.getKey();
                    Set valueSet = (Set) e.getValue();
                    String todayStr = TimeUtils.formatDay(System.currentTimeMillis());

                    if (!valueSet.contains(todayStr)) {
                        key.getClass();
                        cr.ensureMutable();
                        store.remove(key);
                    } else {
                        Object[] elements = new Object[]{todayStr};
                        HashSet set = new HashSet(1);
                        Object el = elements[0];
                        Objects.requireNonNull(el);
                        // The set is new and holds one element, so this add always succeeds and
                        // the duplicate branch is never taken.
                        if (!set.add(el)) {
                            ExceptionHelper.throwIllegalArgument(StringBuilderHelpers.concatObject(el, "duplicate element: "));
                            return null;
                        }
                        Set singleton = Collections.unmodifiableSet(set);
                        cr.set(key, singleton);
                        count++;
                    }
                }
                ChatMessage blockKey = TimeUtils.COUNTER_KEY;
                // With no day-matching entries, the counter key is removed instead of being stored
                // as 0.
                if (count == 0L) {
                    blockKey.getClass();
                    cr.ensureMutable();
                    store.remove(blockKey);
                } else {
                    Object l = count;
                    cr.set(blockKey, l);
                }
                return null;
            }
            // Any kind value outside 0 to 28, negative bytes included, lands here and treats the
            // argument as an AuthWebUIPrompt.
            default: {
                return HostedUIClient.m((AuthWebUIPrompt) obj);
            }
        }
    }
}

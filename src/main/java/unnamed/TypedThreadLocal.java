/*
 * Per-thread holder whose first value on each thread is built according to a type byte fixed at
 * construction. The kinds include AES ciphers in several modes from three cipher factories,
 * dispatchers and frame clocks tied to the thread's Looper, secure and plain random generators,
 * date formatters, scratch buffers and simple starting values. ThreadLocal keeps whatever
 * initialValue returns, so a null from a failed lookup stays as that thread's value until remove
 * is called and is not retried.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.crypto.Cipher;

public final class TypedThreadLocal extends ThreadLocal {

    /**
     * Selects the case in initialValue; values 0 to 28 have their own cases, and any other value
     * gets the default GCM cipher.
     */
    public final byte type;

    public TypedThreadLocal(byte type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        // Runs on the calling thread, at most once between removes, so each object built here
        // belongs to that thread. Cipher and SimpleDateFormat instances are not meant to be shared
        // across threads.
        switch (type) {
            case 0: {
                try {
                    return CipherFactory3.factory.createCipher("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 1: {
                try {
                    return CipherFactory3.factory.createCipher("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 2: {
                try {
                    return CipherFactory3.factory.createCipher("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 3: {
                try {
                    return CipherFactory3.factory.createCipher("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 4: {
                try {
                    return CipherFactory3.factory.createCipher("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 5: {
                Object clock = FrameClock.instance;
                // The frame clock uses this thread's Choreographer and a handler on its Looper,
                // and is combined with its own context through plus.
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    Handler handler = Checks2.createHandler(looper);
                    FrameClock frameClock = new FrameClock(choreographer, handler);
                    return frameClock.plus(frameClock.context);
                }
                // The null return follows the report for a thread without a Looper.
                CompatHelper.throwIllegalStateMessage("no Looper on this thread");
                return null;
            }
            case 6: {
                // The main thread gets the shared main dispatcher, any other Looper thread gets a
                // dispatcher that posts to its own Looper, and a thread with no Looper gets null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return MainDispatchers.getMainDispatcher();
                } else if (Looper.myLooper() != null) {
                    Handler handler = new Handler(Looper.myLooper());
                    return new HandlerDispatcher(handler);
                }
                return null;
            }
            case 7: {
                // A 1024-char scratch buffer reused by every get on the same thread.
                return new char[1024];
            }
            case 8: {
                SecureRandom random = new SecureRandom();
                // Draws one value so the generator seeds itself now rather than at its first real
                // use.
                random.nextLong();
                return random;
            }
            case 9: {
                return new PathMeasure();
            }
            case 10: {
                return new Path();
            }
            case 11: {
                return new Path();
            }
            case 12: {
                return new float[4];
            }
            case 13: {
                // One per thread because SimpleDateFormat keeps parse state. This one uses the
                // default locale and time zone and ends with a numeric zone offset.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
            }
            case 14: {
                return Boolean.FALSE;
            }
            case 15: {
                return new Random();
            }
            case 16: {
                try {
                    // Cases 16 to 18 and the default case take ciphers from a different factory
                    // than cases 0 to 4 and 23 to 28.
                    return LanguageDialogListener.defaultA.getCipherInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 17: {
                try {
                    return LanguageDialogListener.defaultA.getCipherInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 18: {
                try {
                    return LanguageDialogListener.defaultA.getCipherInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 19: {
                Holder3 holder = new Holder3();
                holder.value = 0;
                return holder;
            }
            case 20: {
                Logger logger = LogHolder.logger;
                Locale locale = Locale.ENGLISH;
                // The English locale and UTC make the output independent of device settings.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                GregorianCalendar calendar = new GregorianCalendar(timeZone);
                // A change date of Long.MIN_VALUE makes the calendar purely Gregorian, so early
                // dates are never treated as Julian.
                calendar.setGregorianChange(new Date(Long.MIN_VALUE));
                format.setCalendar(calendar);
                return format;
            }
            case 21: {
                // A 32-byte heap buffer at position 0 with limit 32; anyone reusing it on the same
                // thread must reset the position and limit between uses.
                return ByteBuffer.allocate(32);
            }
            case 22: {
                // Boxed Long zero as the starting value for each thread.
                return 0L;
            }
            case 23: {
                try {
                    return ProviderHolder5.instance.factory.createCipher("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 24: {
                try {
                    Cipher cipher = (Cipher) ProviderHolder5.instance.factory.createCipher("AES/GCM-SIV/NoPadding");
                    // A GCM-SIV cipher the validator rejects is stored as null, so later gets on
                    // this thread also return null.
                    if (CipherValidator.isValid(cipher)) {
                        return cipher;
                    }
                    return null;
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 25: {
                Random result = null;
                // Looks for a SHA1PRNG generator first from the provider this lookup finds, then
                // from a Conscrypt provider created by reflection, and otherwise falls back to a
                // default SecureRandom. Every failure along the way is swallowed.
                Provider provider = TosPrefs.findOpenSslProvider();
                if (provider != null) {
                    try {
                        result = SecureRandom.getInstance("SHA1PRNG", provider);
                    } catch (GeneralSecurityException e) {
                        // ignored
                    }
                }
                if (result == null) {
                    Provider conscrypt = null;
                    try {
                        // Loaded by reflection, so the class need not be present; any Throwable,
                        // including a missing class, just leaves conscrypt null.
                        Class conscryptClass = Class.forName("org.conscrypt.Conscrypt");
                        String methodName = "newProvider";
                        Method method = conscryptClass.getMethod(methodName);
                        Object conscryptInstance = method.invoke(null);
                        conscrypt = (Provider) conscryptInstance;
                    } catch (Throwable e) {
                        // ignored
                    }
                    if (conscrypt != null) {
                        try {
                            result = SecureRandom.getInstance("SHA1PRNG", conscrypt);
                        } catch (GeneralSecurityException e) {
                            // ignored
                        }
                    }
                }
                if (result == null) {
                    result = new SecureRandom();
                }
                // Seeds whichever generator was chosen before it is handed out, as in case 8.
                result.nextLong();
                return result;
            }
            case 26: {
                try {
                    return ProviderHolder5.instance.factory.createCipher("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 27: {
                try {
                    return ProviderHolder5.instance.factory.createCipher("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            case 28: {
                try {
                    return ProviderHolder5.instance.factory.createCipher("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
            default: {
                try {
                    return LanguageDialogListener.defaultA.getCipherInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorReporter6.report(e);
                    return null;
                }
            }
        }
    }
}

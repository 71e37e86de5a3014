/*
 * Sends one request to a URL and returns the first object of the reply. The request is a header
 * map followed by a list whose first item is the app's value object (with user fields added when a
 * policy exists) and whose later items are the extras. ObjectWriter writes it, then it is deflated
 * and encrypted with RC4. The reply goes back through the mirror chain: decrypt, inflate, then
 * ObjectReader with a format check. Any failure, checked or not, leaves unchecked through
 * sneakyThrow, and the connection is always disconnected.
 */
package com.tnkfactory.ad.pub;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tnkfactory.framework.crypto.DecryptInputStream;
import com.tnkfactory.framework.crypto.EncryptOutputStream;
import com.tnkfactory.framework.crypto.EncryptUtils;
import com.tnkfactory.framework.crypto.RC4Cryptor;
import com.tnkfactory.framework.vo.ValueObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;

public final class ApiClient {
    /**
     * A fixed key shared by every request; each call builds its own RC4Cryptor from it.
     */
    public static final byte[] rc4Key = EncryptUtils.toHexBytes("3339306d3f2d336a666c73");
    public final AppInfo appInfo;
    public final AdPolicy userInfo;

    public ApiClient(AppInfo app, AdPolicy user) {
        this.appInfo = app;
        this.userInfo = user;
    }

    /**
     * system is the URL. argument and method go into header keys "t" and "m". The method returns
     * the first list item of the reply, or null when the list is empty.
     */
    public final Object call(String system, String argument, String method, Object[] extras) {
        try {
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(system).openConnection());

            try {
                // Timeouts are in milliseconds: 2 seconds to connect and 3 seconds for each read.
                conn.setConnectTimeout(2000);
                conn.setReadTimeout(3000);
                conn.setDoOutput(true);
                if (conn instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(new TlsSocketFactory());
                }

                // cryptor.init() is called once for the request stream here and again for the
                // reply stream below, so each direction gets a cipher state from init.
                RC4Cryptor cryptor = new RC4Cryptor(rc4Key);
                EncryptOutputStream encrypted = new EncryptOutputStream(conn.getOutputStream(), cryptor.init());
                // Data is compressed first and then encrypted; the reply is undone in reverse
                // order, decryption first and inflation second.
                DeflaterOutputStream deflater = new DeflaterOutputStream(encrypted);
                HashMap<String, Object> header = new HashMap<>();
                ArrayList<Object> list1 = new ArrayList<>();
                header.put("p", 1);
                header.put("t", argument);
                header.put("m", method);
                header.put("a", this.appInfo.token);
                header.put("f", this.appInfo.flavor);
                header.put("v", this.appInfo.version);
                header.put("s", this.appInfo.source);
                header.put("k", "7.23.85");
                ValueObject va = this.appInfo.toValueObject();
                AdPolicy user = this.userInfo;
                // User fields are added only when a policy exists, and extraInfo only when it is
                // non-null.
                if (user != null) {
                    va.set(StringCache.decryptString("c47105a9e85c85"), user.userId);
                    va.set(StringCache.decryptString("d66a0895ec6e8572e37a"), user.userToken);
                    if (user.extraInfo != null) {
                        va.set(StringCache.decryptString("c36015a9ed50856a"), user.extraInfo);
                    }
                }

                list1.add(va);
                if (extras != null) {
                    for (Object obja : extras) {
                        list1.add(obja);
                    }
                }

                ObjectWriter objw = new ObjectWriter(deflater);
                // Wire layout: short 3 as the format number, short key count, key and value pairs,
                // short item count, then the items. HashMap order varies, which does no harm
                // because the reader stores the pairs in a map by key.
                objw.writeShort(3);
                Set<String> set = header.keySet();
                String[] array = set.toArray(new String[set.size()]);
                int keyCount = array.length;
                objw.writeShort(keyCount);

                for (int i1 = 0; i1 < keyCount; ++i1) {
                    objw.writeUTF(array[i1]);
                    objw.writeObject(header.get(array[i1]));
                }

                int size = list1.size();
                objw.writeShort(size);

                for (int i = 0; i < size; ++i) {
                    objw.writeObject(list1.get(i));
                }

                // Closing the deflater writes the end of the compressed data and closes the stream
                // beneath it; this has to happen before getInputStream starts reading the reply.
                deflater.close();
                DecryptInputStream inputStream = new DecryptInputStream(conn.getInputStream(), cryptor.init());
                InflaterInputStream inflater = new InflaterInputStream(inputStream);
                HashMap<String, Object> hmap = new HashMap<>();
                ArrayList<Object> list = new ArrayList<>();
                ObjectReader r = new ObjectReader(inflater);
                int ver = r.readUnsignedShort();
                // A reply in any other format fails here with an IOException, which sneakyThrow
                // rethrows.
                if (ver != 3) {
                    throw new IOException("Version mismatched. " + ver);
                }

                int headerCount = r.readUnsignedShort();

                for (int i = 0; i < headerCount; ++i) {
                    String k = r.readUTF();
                    Object value = r.readObject();
                    hmap.put(k, value);
                }

                int itemCount = r.readUnsignedShort();

                for (int i = 0; i < itemCount; ++i) {
                    list.add(r.readObject());
                }

                inflater.close();
                Object p = hmap.get("p");
                // Header "p" carries the status; a missing or non-numeric value counts as 0.
                int status = p != null && p instanceof Number ? ((Number) p).intValue() : 0;

                if (status == 11) {
                    // With status 11 the first item becomes the exception message. When the list
                    // is empty the message is the text "null", because String.valueOf receives a
                    // null Object.
                    String m = String.valueOf(list.size() > 0 ? list.get(0) : null);
                    throw new ApiException(m);
                }

                return list.size() > 0 ? list.get(0) : null;
            } finally {
                conn.disconnect();
            }
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, even when it is
        // a checked exception.
        throw (T) thrown;
    }
}

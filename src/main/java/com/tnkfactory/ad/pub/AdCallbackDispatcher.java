/*
 * Fires tracking pings, which are GET requests to ad callback URLs; the response is only logged,
 * never returned. pingAll starts one new thread per URL through UrlRequestRunnable. ping calls
 * pingUrl on the current thread and prints any exception. pingUrl puts the error code into the
 * URL, sends the request over HTTPS with TlsSocketFactory or over plain HTTP, and logs the status
 * or the failure.
 */
package com.tnkfactory.ad.pub;

import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tnkfactory.ad.Logger;

import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import unnamed.UrlRequestRunnable;

public final class AdCallbackDispatcher {

	/**
	 * Created lazily by getInstance; the class keeps no per-instance state, and all the ping
	 * methods are static.
	 */
	public static AdCallbackDispatcher instance = null;

	public static AdCallbackDispatcher getInstance() {
		if (instance == null) {
			instance = new AdCallbackDispatcher();
		}
		return instance;
	}
	
	public static void pingAll(ArrayList<String> array) {
		if (array == null || array.isEmpty()) {
			return;
		}

		for (String url : array) {
			// Each URL gets its own thread, so the caller returns at once and a slow endpoint
			// cannot hold up the others.
			new Thread(new UrlRequestRunnable(url, (byte) 2)).start();
		}
	}
	
	public static void ping(String url) {
		try {
			pingUrl(url, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void pingUrl(String url, int errorCode) {
		
			if (url != null) {
				// Every "[ERRORCODE]" is replaced, e.g. ping passes 0, so "e=[ERRORCODE]" becomes
				// "e=0".
				url = url.replace("[ERRORCODE]", String.valueOf(errorCode));
			}
			
			String msg = null;
			// The scheme test is prefix-only and case-sensitive; anything not starting with
			// "https" takes the plain HTTP branch.
			if (url.startsWith("https")) {

				try {
					HttpsURLConnection conn = null;
					try {
						URL u = new URL(url);
						conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
						
						conn.setReadTimeout(3000);// readTimeout period
						conn.setConnectTimeout(3000);// connectionTimeout period
						conn.setDoOutput(false);
						conn.setUseCaches(false);
						conn.setRequestMethod("GET");
						conn.setSSLSocketFactory(new TlsSocketFactory());
						// getResponseCode sends the GET; if anything in this branch throws, msg
						// stays null and the log shows null.
						int resultCode = conn.getResponseCode();

						msg = "Https ResponseCode : " + resultCode;
						conn.disconnect();
					} catch (SocketException e) {
					} catch (Exception e) {
					}

				} catch (Exception e) {
				}
				
			} else {

				HttpURLConnection conn = null;
				try {
					URL u = new URL(url);
					conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());

					String str = android.os.Build.VERSION.SDK;
					conn.setConnectTimeout(3000);
					conn.setReadTimeout(3000);

					conn.setDoOutput(false);
					conn.setUseCaches(false);
					conn.setRequestMethod("GET");
					msg = "HTTP ResponseCode : " + conn.getResponseCode();
					conn.disconnect();
				} catch (Exception e) {
					// On failure the exception text takes the status code's place in the log line.
					msg = e.toString();
				} finally {
					if (conn != null) {
						try {
							conn.disconnect();
						} catch (Exception e) {

						}
					}

				}

				
			}

			Logger.d("https invoke " + url + " : return code = " + msg);
		
	}
}

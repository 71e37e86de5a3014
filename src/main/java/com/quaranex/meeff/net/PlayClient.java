/*
 * Keeps one socket.io connection open while the user has stored login credentials, logs in over
 * the socket and passes pushed chat and room events to the notification handler. Auth changes
 * drive it: onAuthStateChanged calls initSocketIfPossible, which builds a fresh socket via
 * initSocket, and on connect the client emits login. Any connect error, timeout, error, disconnect
 * or failed login goes through reInitSocket, which tears the socket down and schedules a retry on
 * the main looper with a growing delay. isLoggedIn_, isReconnecting_ and reconnectDelayInMs_ are
 * the shared state that keep one retry pending at a time and stop rebuilds once logged in.
 */
package com.quaranex.meeff.net;

import android.os.Looper;
import android.text.TextUtils;

import com.badoo.mobile.util.WeakHandler;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.util.AuthHandler;
import com.quaranex.meeff.util.Logg;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayClient implements AuthHandler.OnAuthStateChangedListener {

    private static final String TAG = "PlayClient";

    /**
     * Each failure multiplies the delay by 1.2, the compound assignment truncating to int, so from
     * 100 ms it goes 120, 144, 172, 206 and onward until capped at 2500 ms; a successful connect
     * resets it to 100.
     */
    private static final float MULTIPLY_RECONNECT_DELAY = 1.2f;
    private static final int MINIMUM_RECONNECT_DELAY_IN_MS = 100;
    private static final int MAXIMUM_RECONNECT_DELAY_IN_MS = 2500;

    private GlobalApplication gApp_;
    private String serverUrl_;
    /**
     * Set only by a successful loginResult and cleared by clearSocket; while true,
     * initSocketIfPossible does nothing.
     */
    private boolean isLoggedIn_;
    /**
     * True from reInitSocket until its delayed runnable runs, so overlapping failure events
     * schedule a single retry.
     */
    private boolean isReconnecting_;
    private int reconnectDelayInMs_;

    private WeakHandler handler_;

    /**
     * Affinity cookie value captured from the first response that carries it and sent on every
     * later request; clearSocket leaves it, so rebuilt sockets reuse it.
     */
    private String herokuSessionId_;

    private Socket socket_;

    public PlayClient(GlobalApplication app, String url) {
        synchronized (this) {
            gApp_ = app;
            serverUrl_ = url;
            reconnectDelayInMs_ = MINIMUM_RECONNECT_DELAY_IN_MS;
            // Retry runnables are posted to the main looper through this handler.
            handler_ = new WeakHandler(Looper.getMainLooper());
            gApp_.getAuthHandler().registerOnAuthStateChangedListener(this);
            initSocketIfPossible();
        }
    }

    @Override
    public void finalize() {
        // Drops any pending retry runnable before unregistering, so no reconnect runs for this
        // instance afterwards.
        handler_.removeCallbacksAndMessages(null);
        synchronized (this) {
            gApp_.getAuthHandler().unregisterOnAuthStateChangedListener(this);
            try {
                super.finalize();
            } catch (Throwable e) {
                Logg.d(TAG, "finalized");
            }
        }
    }

    /**
     * Builds a new socket only when no retry is pending, the client is not logged in, and both
     * email and password are non-empty; otherwise it returns, which also ends the retry loop once
     * credentials are gone.
     */
    private void initSocketIfPossible() {
        synchronized (this) {
            Logg.d(TAG, "initSocketIfPossible()");
            if (!isReconnecting_) {
                if (!isLoggedIn_) {
                    String email = gApp_.getAuthHandler().getLoginEmail();
                    String password = gApp_.getAuthHandler().getLoginPassword();
                    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                        // Disconnects any leftover socket first so only one connection exists at a
                        // time.
                        clearSocket();
                        initSocket();
                    }
                }
            }
        }
    }

    private void initSocket() {

        synchronized (this) {
            Logg.d(TAG, "initSocket() - " + serverUrl_);
            try {
                IO.Options options = new IO.Options();
                // forceNew gives this socket its own manager, and turning off the library's
                // reconnection leaves every retry to reInitSocket's backoff.
                options.forceNew = true;
                options.reconnection = false;

                socket_ = IO.socket(serverUrl_, options);

                // Each new transport gets header hooks, so the affinity cookie is attached to
                // every request that transport makes.
                socket_.io().on("transport", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Transport transport = (Transport) args[0];

                        transport.on("requestHeaders", new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                                if (!TextUtils.isEmpty(herokuSessionId_)) {
                                    headers.put("Cookie", Arrays.asList(String.format("heroku-session-affinity=%s;", herokuSessionId_)));
                                }
                            }
                        });
                        transport.on("responseHeaders", new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                                // Only the first Set-Cookie value is read, and only while no id is
                                // stored; the string is split on ";" and each trimmed part on "=",
                                // so for "name=abc; Path=/" with name being the affinity key,
                                // "abc" is stored.
                                if (headers.containsKey("Set-Cookie")) {
                                    String cookieString = headers.get("Set-Cookie").get(0);
                                    if (TextUtils.isEmpty(herokuSessionId_) && cookieString.contains("heroku-session-affinity")) {
                                        String[] cookieList = cookieString.split(";");
                                        for (int i = 0; i < cookieList.length; i++) {
                                            String[] temp = cookieList[i].trim().split("=");
                                            if (TextUtils.equals("heroku-session-affinity", temp[0].trim())) {
                                                herokuSessionId_ = temp[1].trim();
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });

                socket_.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Logg.d(TAG, "socket.io connected");

                        // A successful connect resets the backoff to its minimum and immediately
                        // sends the stored credentials.
                        reconnectDelayInMs_ = MINIMUM_RECONNECT_DELAY_IN_MS;
                        login();
                    }
                }).on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Logg.d(TAG, "socket.io connect error: " + args[0]);

                        // Connect error, timeout, error and disconnect all grow the delay the same
                        // way and funnel into reInitSocket, whose guard keeps one retry pending
                        // when several fire together.
                        reconnectDelayInMs_ *= MULTIPLY_RECONNECT_DELAY;
                        if (reconnectDelayInMs_ > MAXIMUM_RECONNECT_DELAY_IN_MS) {
                            reconnectDelayInMs_ = MAXIMUM_RECONNECT_DELAY_IN_MS;
                        }
                        reInitSocket();
                    }
                }).on("connect_timeout", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Logg.d(TAG, "socket.io connect timeout");

                        reconnectDelayInMs_ *= MULTIPLY_RECONNECT_DELAY;
                        if (reconnectDelayInMs_ > MAXIMUM_RECONNECT_DELAY_IN_MS) {
                            reconnectDelayInMs_ = MAXIMUM_RECONNECT_DELAY_IN_MS;
                        }
                        reInitSocket();
                    }
                }).on("error", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Logg.d(TAG, "socket.io error " + args[0]);

                        reconnectDelayInMs_ *= MULTIPLY_RECONNECT_DELAY;
                        if (reconnectDelayInMs_ > MAXIMUM_RECONNECT_DELAY_IN_MS) {
                            reconnectDelayInMs_ = MAXIMUM_RECONNECT_DELAY_IN_MS;
                        }
                        reInitSocket();
                    }
                }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Logg.d(TAG, "socket.io disconnect");

                        reconnectDelayInMs_ *= MULTIPLY_RECONNECT_DELAY;
                        if (reconnectDelayInMs_ > MAXIMUM_RECONNECT_DELAY_IN_MS) {
                            reconnectDelayInMs_ = MAXIMUM_RECONNECT_DELAY_IN_MS;
                        }
                        reInitSocket();
                    }
                }).on("ping", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Answers the server's ping event with a pong emit; the null check covers
                        // a socket cleared between events.
                        if (socket_ != null) {
                            socket_.emit("pong", "pong");
                        }
                    }
                }).on("forceLogout", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // A server-initiated logout is handed to the auth handler; the socket is
                        // not cleared here.
                        gApp_.getAuthHandler().forceLogout();
                    }
                }).on("chatNew", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // This and the following chat, room and ruby events all cast the payload
                        // to a JSONObject and pass it unchanged to the notification handler.
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logg.d(TAG, "chatNew: " + jsonObject.toString());
                        gApp_.getNotificationHandler().onReceiveNotification(jsonObject);
                    }
                }).on("chatRoomUpgrade", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logg.d(TAG, "chatRoomUpgrade: " + jsonObject.toString());
                        gApp_.getNotificationHandler().onReceiveNotification(jsonObject);
                    }
                }).on("chatRead", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logg.d(TAG, "chatRead: " + jsonObject.toString());
                        gApp_.getNotificationHandler().onReceiveNotification(jsonObject);
                    }
                }).on("bothWaitingRoomAdded", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logg.d(TAG, "bothWaitingRoomAdded: " + jsonObject.toString());
                        gApp_.getNotificationHandler().onReceiveNotification(jsonObject);
                    }
                }).on("oneWaitingRoomAdded", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logg.d(TAG, "oneWaitingRoomAdded: " + jsonObject.toString());
                        gApp_.getNotificationHandler().onReceiveNotification(jsonObject);
                    }
                }).on("chatRoomAdded", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logg.d(TAG, "chatRoomAdded: " + jsonObject.toString());
                        gApp_.getNotificationHandler().onReceiveNotification(jsonObject);
                    }
                }).on("rubyAdded", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logg.d(TAG, "rubyAdded: " + jsonObject.toString());
                        gApp_.getNotificationHandler().onReceiveNotification(jsonObject);
                    }
                });

                // socket_ was just assigned from IO.socket, so the else branch runs only if it
                // came back null, in which case a retry is scheduled.
                if (socket_ != null) {
                    socket_.connect();
                } else {
                    reInitSocket();
                }
            } catch (URISyntaxException e) {
                // A malformed serverUrl_ is only logged; no retry is scheduled, so the client
                // stays disconnected until initSocketIfPossible is called again.
                Logg.d(TAG, e.toString());
            }
        }
    }

    /**
     * Tears down the current socket and, after reconnectDelayInMs_, tries initSocketIfPossible
     * again; a call while a retry is pending only logs and returns, so the delay used is the one
     * current at the first failure.
     */
    private void reInitSocket() {
        synchronized (this) {
            Logg.d(TAG, "reInitSocket() delay: " + reconnectDelayInMs_ + "ms");
            if (isReconnecting_) {
                Logg.d(TAG, "reInitSocket() - alreadyReconnecting...");
                return;
            }

            isReconnecting_ = true;

            clearSocket();

            handler_.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag must be cleared before initSocketIfPossible, since that method
                    // refuses to build while a retry is marked pending.
                    isReconnecting_ = false;
                    initSocketIfPossible();
                }
            }, reconnectDelayInMs_);
        }
    }

    /**
     * Also resets isLoggedIn_, so any rebuilt connection has to log in again; herokuSessionId_ is
     * kept.
     */
    private void clearSocket() {
        synchronized (this) {
            Logg.d(TAG, "clearSocket()");
            isLoggedIn_ = false;
            if (socket_ != null) {
                socket_.disconnect();
            }
            socket_ = null;
        }
    }

    /**
     * Sends the stored credentials, registering the loginResult listener before the emit so the
     * reply is handled.
     */
    private void login() {
        synchronized (this) {
            Logg.d(TAG, "login()");
            if (socket_ != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt("email", gApp_.getAuthHandler().getLoginEmail());
                    jsonObject.putOpt("password", gApp_.getAuthHandler().getLoginPassword());

                    socket_.on("loginResult", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            // The listener removes itself on the first result, so each login
                            // attempt handles exactly one reply.
                            if (socket_ != null) {
                                socket_.off("loginResult");
                            }

                            JSONObject jsonObject = (JSONObject) args[0];
                            // Success marks the client logged in, which blocks further rebuilds; a
                            // missing or false result counts as failure and restarts the
                            // connection through the backoff.
                            if (jsonObject.optBoolean("result")) {
                                Logg.d(TAG, "loginResult: success");
                                isLoggedIn_ = true;
                            } else {
                                Logg.d(TAG, "loginResult: error");
                                reInitSocket();
                            }
                        }
                    });
                    socket_.emit("login", jsonObject);
                } catch (JSONException e) {
                    Logg.d(TAG, e.toString());
                }
            }
        }
    }

    private void logout() {
        synchronized (this) {
            Logg.d(TAG, "logout()");
            if (socket_ != null) {
                // Notifies the server while the socket still exists, then tears it down; no retry
                // is scheduled from here.
                socket_.emit("logout");
            }
            clearSocket();
        }
    }

    @Override
    public void onAuthStateChanged() {
        synchronized (this) {
            Logg.d(TAG, "onAuthStateChanged()");
            // When logged in, this connects if not already connected; otherwise it logs out and
            // tears the socket down.
            if (gApp_.getAuthHandler().isLoggedIn()) {
                initSocketIfPossible();
            } else {
                logout();
            }
        }
    }
}

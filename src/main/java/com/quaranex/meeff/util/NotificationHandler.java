/*
 * Takes push payloads from two entry points, an AWS IoT JSON object and a Firebase RemoteMessage,
 * and turns each into a PushMeta plus an extras JSONObject before both go through
 * onReceiveNotification. That method holds the handler's lock and uses the "uts" value to drop
 * repeats: one set makes sure processNotification applies a message's data to the lounge and chat
 * handlers only once, and a second set makes sure it is shown only once. When the app is in the
 * foreground, display goes to the registered top-toast listeners. Otherwise a system notification
 * is posted: face-talk commands get a custom call-style layout, and other commands get a standard
 * notification whose tap target makeIntent picks from the command.
 */
package com.quaranex.meeff.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.Chat;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.PushMeta;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonCallback;
import unnamed.MapUtils;
import unnamed.NotificationChannelHelper;
import unnamed.RestClient;
import unnamed.ErrorReporter;
import unnamed.JsonParams;

public class NotificationHandler {
	private final String TAG = "NotificationHandler";

	/**
	 * notification 인터페이스
	 */
	public interface OnShowTopToastListener {
		public void onShowTopToast(PushMeta pushMeta, JSONObject extras);
	}
	/**
	 * Each listener call is wrapped so that an exception thrown by that listener is printed here
	 * rather than propagating out of this callback.
	 */
	private final ListenerSet<OnShowTopToastListener> showTopToastListeners = new ListenerSet<OnShowTopToastListener>() {
		@Override
		public void notifyPushMetaTo(OnShowTopToastListener listener, PushMeta pushMeta, JSONObject extras) {
			try {
				listener.onShowTopToast(pushMeta, extras);
			} catch (Exception e) { e.printStackTrace(); }
		}
	};
	/**
	 * Registration, removal and emitShopTopToast all lock this same set, so the set is never
	 * changed while a toast is being sent to its listeners.
	 */
	public void registerShowTopToastListener(OnShowTopToastListener listener) {
		synchronized(showTopToastListeners) {
			showTopToastListeners.add(listener);
		}
	}
	public void unregisterShowTopToastListener(OnShowTopToastListener listener) {
		synchronized(showTopToastListeners) {
			showTopToastListeners.remove(listener);
		}
	}

	/**
	 * Holds the "uts" values whose data processNotification has already applied, so the same uts
	 * arriving again through either entry point is not applied twice; entries are only added, so
	 * the check holds for this handler's lifetime.
	 */
	private final HashSet<Long> utsProcessSet = new HashSet<>();
	/**
	 * Holds the "uts" values that have already been displayed, either as a toast or as a system
	 * notification; face-talk commands check only this set, not utsProcessSet.
	 */
	private final HashSet<Long> utsNotificationSet = new HashSet<>();

	public String faceTalkNotificationData = null;

	/**
	 * 페이스톡 노티피케이션 표시
	 */
	private void showFaceTalkNotification(Context context, PushMeta pushMeta, JSONObject extras) {
		try {
			Intent notifyIntent = new Intent().setClassName(context, "com.quaranex.meeff.activity.SplashActivity");
			notifyIntent.setAction("action_face_talk");
			notifyIntent.putExtra("faceTalkNotificationData", extras.toString());
			notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 with FLAG_UPDATE_CURRENT means this PendingIntent shares one slot
			// with most of the others here, and each newer one overwrites the older extras.
			PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			// Android allows creating an existing channel again, so this runs on every call; the
			// system keeps the importance and light settings from the first creation.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannelHelper.createDefaultChannel();
				NotificationChannel channel = new NotificationChannel("FaceTalk", "FaceTalk Notification", NotificationManager.IMPORTANCE_HIGH);
				channel.enableLights(false);
				channel.setLightColor(Color.RED);
				channel.setShowBadge(false);

				NotificationManager nm = (NotificationManager) GlobalApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.createNotificationChannel(channel);
			}

			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "FaceTalk");
			notificationBuilder.setColor(Color.WHITE);
			notificationBuilder.setCategory(Notification.CATEGORY_CALL);
			notificationBuilder.setSmallIcon(R.mipmap.ic_base_launcher_round);
			notificationBuilder.setOngoing(false);
			notificationBuilder.setAutoCancel(true);
			notificationBuilder.setPriority(Notification.PRIORITY_MAX);
			notificationBuilder.setContentIntent(notifyPendingIntent);

			RemoteViews remoteViews;
			// Android 12 places custom notification content inside a system template, so from S on
			// a different layout is inflated than on older releases.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				remoteViews = new RemoteViews(GlobalApplication.instance.getPackageName(), R.layout.notification_facetalk);
			} else {
				remoteViews = new RemoteViews(GlobalApplication.instance.getPackageName(), R.layout.notification_facetalk_v11);
			}
			// The same RemoteViews is used for the collapsed, expanded and heads-up views, so all
			// three show identical text, with "MEEFF" when there is no PushMeta.
			remoteViews.setTextViewText(R.id.content_textview, pushMeta != null ? pushMeta.message : "MEEFF");
			notificationBuilder.setCustomContentView(remoteViews);
			notificationBuilder.setCustomBigContentView(remoteViews);
			notificationBuilder.setCustomHeadsUpContentView(remoteViews);

			NotificationManager notificationManager = (NotificationManager) GlobalApplication.instance
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(Long.hashCode(extras.optLong("uts")), notificationBuilder.build());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 노티피케이션 표시
	 */
	private void showPushNotification(final Context context, PushMeta pushMeta, final JSONObject extras) {
		final User me = GlobalApplication.instance.dataHandler.getMe();
        final String cmd = extras.optString("cmd");
        if (me != null) {
	        try {
		        // 모든 푸시 알림을 중지한 경우 모든 노티를 무시한다
		        if (me.getUnpushAll()) return;
		        if (me.getUnpushBoth() && cmd.contains("bothWaitingRoomAdded")) return;
		        if (me.getUnpushOne() && cmd.contains("oneWaitingRoomAdded")) return;
		        if (me.getUnpushChat() && cmd.contains("chatNew")) return;
		        // A chatNew whose message is exactly "open", "close" or "noresponse" is dropped,
		        // even when chat pushes are not muted.
		        if (cmd.contains("chatNew") && pushMeta != null &&
					    ("open".equals(pushMeta.message) || "close".equals(pushMeta.message) || "noresponse".equals(pushMeta.message)))
			        return;
		        if (cmd.contains("chatRead")) return;
	        } catch (Exception e) {
		        e.printStackTrace();
	        }
        }
		try {
			// collapseKey holds the sender for Firebase pushes, taken from the "senderId" field,
			// and the "collapseKey" field of the nested pushMeta for IoT pushes.
			if (pushMeta != null && GlobalApplication.instance.authHandler.isBlockUser(pushMeta.collapseKey)) {
				Logg.d(TAG, "isBlockUser()" + pushMeta.collapseKey);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final NotificationManager nm = (NotificationManager) GlobalApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
		final String channelId = "MEEFF v3";
		if (nm == null) {
			Logg.d(TAG, "notification manager null!");
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
			channel.setDescription("MEEFF Notification");
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			channel.enableVibration(true);
			channel.setVibrationPattern(new long[]{100, 200, 300});

			nm.createNotificationChannel(channel);
		}

		// An empty title is replaced in place with the app name, and the ticker is then the
		// message alone. Otherwise the ticker is "title: message", for example title "Lounge" and
		// message "hi" give "Lounge: hi". The in-place change also makes the content title below
		// read the app name.
		final CharSequence text;
		if (pushMeta != null) {
			if (TextUtils.isEmpty(pushMeta.title)) {
				pushMeta.title = context.getString(R.string.app_name);
				text = pushMeta.message;
			} else {
				text = pushMeta.title + ": " + pushMeta.message;
			}
		} else {
			text = null;
		}


		// "data" may be a nested object or a JSON string. If the string does not parse (a missing
		// key reads as "", which throws), data stays null and that null is passed to makeIntent.
		JSONObject data = extras.optJSONObject("data");
		if (data == null) {
			try {
				data = new JSONObject(extras.optString("data"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
			notificationBuilder.setSmallIcon(R.mipmap.ic_base_launcher_round);
			notificationBuilder.setColor(context.getColor(R.color.accent_color));
			notificationBuilder.setTicker(text == null ? context.getString(R.string.app_name) : text);
			notificationBuilder.setContentTitle(pushMeta != null ? pushMeta.title : context.getString(R.string.app_name));
			notificationBuilder.setContentText(pushMeta != null ? pushMeta.message : "");
			notificationBuilder.setAutoCancel(true);
			notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
			// The default stream, with sonification/notification audio attributes.
			notificationBuilder.setSound(notificationSoundUri);

			// cmd is read again here with optString, so a missing cmd is "" and makeIntent falls
			// to the default SplashActivity intent.
			notificationBuilder.setContentIntent(makeIntent(context, extras.optString("cmd"), data));

			// With a photo URL, the builder and the same uts-derived id are handed to
			// SendNotification with the URL, and posting is left to it; without one, the
			// notification is posted at once.
			if (pushMeta != null && !TextUtils.isEmpty(pushMeta.photoUrl)) {
				final long uts = extras.optLong("uts");
				final SendNotification sendNotification = new SendNotification(context, notificationBuilder, Long.hashCode(uts));
				sendNotification.execute(pushMeta.photoUrl);
			} else {
				nm.notify(Long.hashCode(extras.optLong("uts")), notificationBuilder.build());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 내부 노티피케이션 표시
	 */
	private void showInnerNotification(PushMeta pushMeta, JSONObject extras) {
		try {
			if (pushMeta != null && GlobalApplication.instance.authHandler.isBlockUser(pushMeta.collapseKey)) {
				Logg.d(TAG, "isBlockUser()" + pushMeta.collapseKey);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		emitShopTopToast(pushMeta, extras);
	}


	private PendingIntent makeDefaultIntent(Context context) {
		Intent intent = new Intent().setClassName(context, "com.quaranex.meeff.activity.SplashActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * The one-sided and both-sided waiting-room intents differ only in secondTabIndex, which is 1
	 * here and 0 for the both-sided case; both use firstTabIndex 2.
	 */
	private PendingIntent makeOneWaitingRoomAddedIntent(Context context, String cmd, JSONObject data) {
		Intent intent = new Intent().setClassName(context, "com.quaranex.meeff.activity.SplashActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("firstTabIndex", 2);
		intent.putExtra("secondTabIndex", 1);
		intent.putExtra("cmd", cmd);
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	private PendingIntent makeBothWaitingRoomAddedIntent(Context context, String cmd, JSONObject data) {
		Intent intent = new Intent().setClassName(context, "com.quaranex.meeff.activity.SplashActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("firstTabIndex", 2);
		intent.putExtra("secondTabIndex", 0);
		intent.putExtra("cmd", cmd);
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	/**
	 * The target is AdminChatActivity or ChatActivity, chosen by isAdminChatroom. The request code
	 * is the hash of chatRoomId, so each room gets its own PendingIntent slot, and
	 * FLAG_UPDATE_CURRENT refreshes the extras when the same room notifies again. This intent
	 * expects data to contain a "chatRoom" object, which it passes on as a JSON string.
	 */
	private PendingIntent makeChatRoomAddedIntent(Context context, JSONObject data) {
		final boolean isAdminChatroom = data.optBoolean("isAdminChatroom");
		String clazz = isAdminChatroom ? "com.quaranex.meeff.activity.AdminChatActivity" : "com.quaranex.meeff.activity.ChatActivity";
		Intent intent = new Intent().setClassName(context, clazz);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("chatRoomId", data.optString("chatRoomId"));
		intent.putExtra("chatRoom", data.optJSONObject("chatRoom").toString());
		intent.putExtra("notification", true);
		return PendingIntent.getActivity(context, data.optString("chatRoomId").hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	private PendingIntent makeRubyAddedIntent(Context context, JSONObject data) {
		Intent intent = new Intent().setClassName(context, "com.quaranex.meeff.activity.SplashActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("firstTabIndex", 4);
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	/**
	 * Same room-keyed request code and activity choice as makeChatRoomAddedIntent, but only the
	 * room id is passed, with no chatRoom JSON.
	 */
	private PendingIntent makeChatRoomUpgradeIntent(Context context, JSONObject data) {
		final boolean isAdminChatroom = data.optBoolean("isAdminChatroom");
		String clazz = isAdminChatroom ? "com.quaranex.meeff.activity.AdminChatActivity" : "com.quaranex.meeff.activity.ChatActivity";

		Intent intent = new Intent().setClassName(context, clazz);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("chatRoomId", data.optString("chatRoomId"));
		intent.putExtra("notification", true);
		return PendingIntent.getActivity(context, data.optString("chatRoomId").hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

	}
	private PendingIntent makeChatNewIntent(Context context, JSONObject data) {
		String clazz = data.optBoolean("isAdminChatroom") ? "com.quaranex.meeff.activity.AdminChatActivity" : "com.quaranex.meeff.activity.ChatActivity";
		Intent intent = new Intent().setClassName(context, clazz);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("chatRoomId", data.optString("chatRoomId"));
		intent.putExtra("notification", true);
		return PendingIntent.getActivity(context, data.optString("chatRoomId").hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	/**
	 * cmd comes from optString, so it is never null and the switch cannot throw on it; an empty or
	 * unknown command gets the default intent.
	 */
	private PendingIntent makeIntent(Context context, String cmd, JSONObject data) {
        return switch (cmd) {
            case "oneWaitingRoomAdded" ->
                    makeOneWaitingRoomAddedIntent(context, cmd, data);
            case "bothWaitingRoomAdded" ->
                    makeBothWaitingRoomAddedIntent(context, cmd, data);
            case "chatRoomAdded" ->
                    makeChatRoomAddedIntent(context, data);
            case "chatRoomUpgrade" ->
                    makeChatRoomUpgradeIntent(context, data);
            case "chatNew" ->
                    makeChatNewIntent(context, data);
            default ->
                    makeDefaultIntent(context);
        };
	}


	/**
	 * 등록된 리스너들에게 상단 토스트 표시를 알린다
	 */
	public void emitShopTopToast(PushMeta pushMeta, JSONObject extras) {
		synchronized(showTopToastListeners) {
			showTopToastListeners.notifyPushMetaToAll(pushMeta, extras);
		}
	}

	/**
	 * IOT NOTIFICATION
	 */
	public void onReceiveAWSIotNotification(JSONObject extras) {
		Logg.d(TAG, "[IOT] onReceiveNotification() uts " + extras.optLong("uts"));
		Logg.d(TAG, "[IOT] onReceiveNotification() cmd " + extras.optString("cmd"));
		try {
			JSONObject pushMetaSrc = extras.optJSONObject("pushMeta");
			if (pushMetaSrc != null) {
				final PushMeta pushMeta = new PushMeta(
						pushMetaSrc.optString("title"),
						pushMetaSrc.optString("message"),
						pushMetaSrc.optString("photoUrl"),
						pushMetaSrc.optString("collapseKey")
				);
				onReceiveNotification(GlobalApplication.instance, pushMeta, extras);
			} else
				onReceiveNotification(GlobalApplication.instance, null, extras);
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * FIREBASE CLOUD MESSAGING NOTIFICATION
	 */
	public void onReceiveFirebaseNotification(RemoteMessage notification) {
		try {
			HashMap<String, String> data = new HashMap<>(notification.getData());
			if (!data.isEmpty() && data.get("data") != null) {
				JSONObject extras = new JSONObject(data.get("data"));
				final long uts = extras.optLong("uts");
				final String cmd = extras.optString("cmd");
				Logg.d(TAG, "[PUSH] onReceiveFirebaseNotification() uts " + uts);
				Logg.d(TAG, "[PUSH] onReceiveFirebaseNotification() cmd " + cmd);
				Logg.d(TAG, "[PUSH] onReceiveFirebaseNotification() notification " + data);
				final PushMeta pushMeta = new PushMeta(
						data.get("title"),
						data.get("message"),
						data.get("photoUrl"),
						data.get("senderId")
				);
				onReceiveNotification(GlobalApplication.instance, pushMeta, extras);
			}
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * The method is synchronized on the handler, so two deliveries of the same uts cannot both
	 * pass the contains checks before either adds to the set.
	 */
	private void onReceiveNotification(Context context, PushMeta pushMeta, JSONObject extras) {
		synchronized (NotificationHandler.this) {
			try {
				final BaseData me = GlobalApplication.instance.dataHandler.getMe();
				// A missing or zero uts is replaced by the current time, so such a message counts
				// as new on every delivery.
				final long uts = extras.optLong("uts") == 0L ? System.currentTimeMillis() : extras.optLong("uts");
				final String cmd = extras.optString("cmd");
				// Work is done only when the user is loaded and a context is present, or when the
				// command is "inspectionStateApprove".
				if ((me != null && context != null) || "inspectionStateApprove".equals(cmd)) { // 유저 정보가 있거나 유저 최초 승인 노티피케이션인 경우.
					if ("facetalk_notify".equals(cmd) || "close".equals(cmd)) { // 페이스톡 노티피커션
						if (!utsNotificationSet.contains(uts)) {
							utsNotificationSet.add(uts);
							String data = extras.optString("data");
							// For face-talk commands, "data" is Base64-encoded JSON; Gson maps it
							// to JsonParams, whose values must contain "roomId", and also
							// "partner" when the command is facetalk_notify.
							String decodeData = new String(Base64.decode(data, Base64.DEFAULT));
							JsonParams jsonParams = new Gson().fromJson(decodeData, JsonParams.class);
							final String roomId = jsonParams.values.get("roomId").getAsString();

							if ("facetalk_notify".equals(cmd)) {
								final String partnerId = jsonParams.values.get("partner").getAsString();

								final SignalingHandler signalingHandler = GlobalApplication.instance.signalingHandler;

								// When the signaling handler reports a block between this user and
								// the partner, the room is told through sendBlockInfo and nothing
								// is shown. The uts is already recorded, so repeats of this uts
								// are also ignored.
								if (signalingHandler.getBlockInfo(me.getId(), partnerId)) {
									signalingHandler.sendBlockInfo(roomId);
									return;
								}

								final boolean inForeground;
								// inForeground is read under the application's lock, so a value
								// written under that same lock is seen here.
								synchronized (GlobalApplication.instance) {
									inForeground = GlobalApplication.instance.inForeground;
								}

								if (inForeground) {
									showInnerNotification(pushMeta, extras);
								} else {
									showFaceTalkNotification(context, pushMeta, extras);
								}

							} else if ("close".equals(cmd)) {
								// "close" always goes to the in-app toast, whether the app is in
								// the foreground or the background.
								showInnerNotification(pushMeta, extras);
							}
						}
					} else {
						// Data is applied before display and regardless of it, so a message that
						// the mute settings later hide in showPushNotification still updates the
						// lounge or chat state.
						if (uts != 0L) {
							// 내부 데이터 처리
							if (!utsProcessSet.contains(uts)) {
								utsProcessSet.add(uts);
								processNotification(extras);
							}

							// 노티피케이션 표시
							if (!utsNotificationSet.contains(uts)) {
								utsNotificationSet.add(uts);

								final boolean inForeground;
								synchronized (GlobalApplication.instance) {
									inForeground = GlobalApplication.instance.inForeground;
								}

								if (inForeground) {
									showInnerNotification(pushMeta, extras);
								} else {
									showPushNotification(context, pushMeta, extras);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// 예외는 오류 리포터로 보고한다
				ErrorReporter.getInstance().recordException(e);
			}
		}
	}

	/**
	 * Reads "data" with the same object-or-string fallback as showPushNotification and applies it
	 * to the lounge or chat handlers according to cmd. When data can't be parsed it stays null,
	 * and nothing is applied; an unknown cmd also changes nothing.
	 */
	private void processNotification(JSONObject extras) {
		final GlobalApplication gApp = GlobalApplication.instance;
		final String cmd = extras.optString("cmd");
		JSONObject data = extras.optJSONObject("data");
		try {
			if (data == null)
				data = new JSONObject(extras.optString("data"));

			Logg.d(TAG, "processNotification" + " : " + extras.toString());
		} catch (Exception e) { e.printStackTrace(); }
		if (data != null) {
        switch (cmd) {
            case "oneWaitingRoomAdded":
                final WaitingRoom waitingRoom = new WaitingRoom(data.optJSONObject("waitingRoom"));
                // A special like is added to the special-like list and also to the regular
                // one-sided list.
                if (waitingRoom.isSpecialLike()) {
                    gApp.loungeHandler.addSpecialLike(waitingRoom);
                    gApp.loungeHandler.addOne(waitingRoom);
                } else {
                    gApp.loungeHandler.addOne(waitingRoom);
                }
                break;
            case "bothWaitingRoomAdded":
                gApp.loungeHandler.addBoth(new WaitingRoom(data.optJSONObject("waitingRoom")));
                break;
            case "chatRoomAdded":
                gApp.chatHandler.appendChatRoom(new ChatRoom(data.optJSONObject("chatRoom")));
                break;
            case "chatRoomUpgrade":
                final String chatRoomId = data.optString("chatRoomId");
                gApp.chatHandler.applyChatRoomUpgraded(chatRoomId);
                // The room is marked upgraded before its newest chat is appended.
                gApp.chatHandler.appendMostRecentChat(chatRoomId, new Chat(data.optJSONObject("chat")));
                break;
            case "chatNew":
                final Chat chat = new Chat(data.optJSONObject("chat"));
                // 확장 가능한 채팅은 서버에 재요청하여 최신상태를 갖는다
                if (chat.isExtensible()) {
                    final String chatRoomId2 = data.optString("chatRoomId");
                    final String id = chat.getId();
                    final JsonCallback jsonCallback = new JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            gApp.chatHandler.appendMostRecentChat(chatRoomId2, new Chat(data.optJSONObject("chat")));
                        }

                        @Override
                        public void onError(int statusCode, JSONObject responseError) {
                        }
                    };
                    RestClient.post("/chat/get/v1", MapUtils.newTwoEntryMap("chatRoomId", chatRoomId2, "chatId", id), jsonCallback, true);
                } else {
                    gApp.chatHandler.appendMostRecentChat(data.optString("chatRoomId"), new Chat(data.optJSONObject("chat")));
                }
                break;
            case "chatRead":
                gApp.chatHandler.applyChatRoomRead(new ChatRoom(data.optJSONObject("chatRoom")));
                break;
        }
		}
		Logg.d(TAG, "processNotification END");
	}
}

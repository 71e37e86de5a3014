/*
 * Negotiates a two-party video call session. Incoming signals arrive through a listener registered
 * on the application's signaling handler. Each one is a Base64-encoded JSON message carrying a
 * roomId and a cmd; it is checked against the current room and posted to the main thread as a
 * SignalingEvents callback. Outgoing offers, answers, ICE candidates, removals, notifications and
 * close commands are built as JSON, Base64-encoded and sent through
 * RestClient.sendFacetalkSignaling. One of the connect methods must succeed first to fill
 * signalingInfo_. release() clears that state and removes the listener.
 */
package com.quaranex.meeff.util.apprtc.signaling;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo;
import com.quaranex.meeff.model.User;

import okhttp3.MediaType;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import unnamed.ErrorReporter5;
import unnamed.JsonCallback;
import unnamed.JsonParams;
import unnamed.RestClient;

public class FaceTalkSignalingManager {
	/**
	 * Used as the listener key both when registering in the constructor and when unregistering in
	 * release().
	 */
	public static final String TAG = "Facetalk";
	public static final String TYPE_COMMAND_NOTIFY = "facetalk_notify";
	public static final String TYPE_COMMAND_OFFER = "offer";
	public static final String TYPE_COMMAND_ANSWER = "answer";
	public static final String TYPE_COMMAND_ICE = "ice";
	public static final String TYPE_COMMAND_CLOSE = "close";
	public static final String TYPE_COMMAND_ICE_REMOVE = "iceremove";


	public static final String TYPE_CLOSE_NORMAL = "normal"; //혼자 종료
	public static final String TYPE_CLOSE_REJECT = "reject"; //상대방 거절
	public static final String TYPE_CLOSE_BLOCK = "block"; //블록

	/**
	 * connectToRandomRoom compares against the literal "ALL", which equals this value; any other
	 * filter value is sent to the server as purchaseValue.
	 */
	public static final String TYPE_FILTER_ALL = "ALL";
	public static final String TYPE_FILTER_MALE = "M"; //남성
	public static final String TYPE_FILTER_FEMALE = "F"; //여성

	/**
	 * Bound to the main looper, so every SignalingEvents callback from incoming messages runs on
	 * the UI thread, whatever thread delivers the message.
	 */
	private Handler eventHandler_;
	private SignalingEvents signalingEvents_;
	private Activity activity_;
	private Gson gson_;
	/**
	 * Filled only by the success callbacks of connectToRandomRoom and connectToDirectRoom, and set
	 * to null by release(); incoming messages and sends bail out while it is null.
	 */
	private FaceTalkSignalingInfo signalingInfo_;

	private GlobalApplication gApp_;

	public interface SignalingEvents {
		public void onSignalingConnectedToRoom(FaceTalkSignalingInfo info);

		public void onSignalingRemoteDescription(SessionDescription sdp);

		public void onSignalingRemoteIceCandidate(IceCandidate candidate);

		void onSignalingRemoteIceCandidatesRemoved(IceCandidate[] candidates);

		/**
		 * A statusCode of -1 with a null error object marks a local failure (unmet precondition or
		 * caught exception) rather than a server response; command names the operation that
		 * failed.
		 */
		void onSignalingChannelError(int statusCode, JSONObject error, String command);

		void onSignalingChannelClose(String type);
	}

	public FaceTalkSignalingManager(Activity activity, SignalingEvents signalingEvents) {
		eventHandler_ = new Handler(Looper.getMainLooper());
		gApp_ = (GlobalApplication) activity.getApplication();
		activity_ = activity;
		signalingEvents_ = signalingEvents;
		gson_ = new Gson();
		// The lambda captures the constructor parameter signalingEvents, not the field, so the
		// signalingInfo_ check below is what stops delivery after release().
		gApp_.signalingHandler.registerListener(TAG, object -> {
			try {
				// Messages arriving before a connect call succeeds, or after release(), are logged
				// and dropped.
				if(signalingInfo_ == null) {
					((FaceTalkActivity)activity).logEvent("signalingInfo == null");
					return;
				} else if(signalingEvents == null) {
					((FaceTalkActivity)activity).logEvent("signalingEvents == null");
					return;
				}

				String cData = object.optString("data");
				// The payload is the JSON text Base64-encoded by a peer's send methods; it is
				// decoded here with the platform default charset.
				String decode = new String(Base64.decode(cData, Base64.DEFAULT));

				JsonObject params = gson_.fromJson(decode, JsonObject.class);
				String channel = params.get("roomId").getAsString();
				String cmd = params.get("cmd").getAsString();

				((FaceTalkActivity)activity).logEvent("# SignalingManager.roomId : " + channel);
				((FaceTalkActivity)activity).logEvent("# SignalingManager.cmd : " + cmd);

				// An offer adopts its roomId as the current room, so a side whose room has no id
				// learns it from the caller's offer. Every other command is dropped unless a room
				// id is set and matches: with current room "A", an ice message for "B" is ignored.
				if (cmd.equals(TYPE_COMMAND_OFFER)) {
					((FaceTalkActivity)activity).logEvent("# SignalingManager.cmd setRoomId : " + channel);
					signalingInfo_.room.roomId = channel;
				} else if (TextUtils.isEmpty(signalingInfo_.room.roomId)) {
					((FaceTalkActivity)activity).logEvent("# SignalingManager.cmd roomId !!!! isEmpty");
					return;
				} else if (!signalingInfo_.room.roomId.equals(channel)) {
					((FaceTalkActivity)activity).logEvent("!signalingInfo.room.channel.equals(channel)");
					return;
				}

				// A cmd that matches no case falls out of the switch and is ignored without any
				// callback.
				switch (cmd) {
					case TYPE_COMMAND_OFFER:
						SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, params.get("sdp").getAsString());
						eventHandler_.post(() -> notifyRemoteDescription(signalingEvents, offer));
						return;
					case TYPE_COMMAND_ANSWER:
						SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, params.get("sdp").getAsString());
						// Answers reach the same onSignalingRemoteDescription callback as offers;
						// the listener tells them apart by SessionDescription.Type.
						eventHandler_.post(() -> notifyRemoteSdp(signalingEvents, answer));
						return;
					case TYPE_COMMAND_ICE:
						String sdpMid = params.get("sdpMid").getAsString();
						// A missing field makes get() return null, and the resulting exception is
						// caught below, so the candidate is discarded.
						int sdpMLineIndex = params.get("sdpMLineIndex").getAsInt();
						String candidateSdp = params.get("sdp").getAsString();
						IceCandidate candidate = new IceCandidate(sdpMid, sdpMLineIndex, candidateSdp);
						eventHandler_.post(() -> notifyRemoteIceCandidate(signalingEvents, candidate));
						return;
					case TYPE_COMMAND_ICE_REMOVE:
						JsonArray addr = params.get("candidates").getAsJsonArray();
						// An empty candidates array still posts a zero-length array to the
						// listener.
						IceCandidate candidates[] = new IceCandidate[addr.size()];
						for (int i=0; i<addr.size(); i++) {
							JsonObject item = addr.get(i).getAsJsonObject();
							String itemSdpMid = item.get("sdpMid").getAsString();
							int itemSdpMLineIndex = item.get("sdpMLineIndex").getAsInt();
							String itemSdp = item.get("sdp").getAsString();
							candidates[i] = new IceCandidate(itemSdpMid, itemSdpMLineIndex, itemSdp);
						}
						eventHandler_.post(() -> notifyRemoteIceCandidatesRemoved(signalingEvents, candidates));
						return;
					case TYPE_COMMAND_CLOSE:
						// The close type falls back to normal when the peer omits the field.
						String receivedType = TYPE_CLOSE_NORMAL;
						if (params.has("type")) {
							receivedType = params.get("type").getAsString();
						}
						((FaceTalkActivity)activity).logEvent("# SignalingManager.TYPE_COMMAND_CLOSE : " + receivedType);
						// The lambda needs an effectively final copy because receivedType may be
						// reassigned above.
						final String closeType = receivedType;
						eventHandler_.post(() -> notifyChannelClose(signalingEvents, closeType));
						return;
				}

			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter5.getInstance().recordException(e);
			}
		});
	}

	/**
	 * Runnables already posted to eventHandler_ still hold the captured listener and will run
	 * after this. In-flight REST callbacks that null-check signalingEvents_ will skip their error
	 * callbacks.
	 */
	public void release() {
		signalingInfo_ = null;
		signalingEvents_ = null;
		gApp_.signalingHandler.unregisterListener(TAG);
	}

	/**
	 * These static helpers take the listener explicitly so posted runnables do not depend on the
	 * mutable field.
	 */
	public static void notifyRemoteDescription(SignalingEvents events, SessionDescription sdp) {
		events.onSignalingRemoteDescription(sdp);
	}

	public static void notifyRemoteIceCandidate(SignalingEvents events, IceCandidate candidate) {
		events.onSignalingRemoteIceCandidate(candidate);
	}

	public static void notifyChannelClose(SignalingEvents events, String type) {
		events.onSignalingChannelClose(type);
	}

	public static void notifyRemoteSdp(SignalingEvents events, SessionDescription sdp) {
		events.onSignalingRemoteDescription(sdp);
	}

	public static void notifyRemoteIceCandidatesRemoved(SignalingEvents events, IceCandidate[] candidates) {
		events.onSignalingRemoteIceCandidatesRemoved(candidates);
	}

	/**
	 * Unlike the other send methods, this returns silently with no error callback when no connect
	 * call has succeeded yet; user must be non-null.
	 */
	public void sendNotify(User user, String chatRoomId) {
		if (signalingInfo_ == null)
			return;
		if (signalingInfo_.room == null) {
			signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_NOTIFY);
			return;
		}
		try {
			JsonParams data = new JsonParams();
			data.put("cmd", TYPE_COMMAND_NOTIFY);
			data.put("roomId", signalingInfo_.room.roomId);
			data.put("partner", user.getId());
			data.put("notificationPhoto", user.getFirstPhotoUrl());
			data.put("name", user.getName());
			data.putBoolean("notification", true);

			if (!TextUtils.isEmpty(chatRoomId))
				data.put("chatRoomId", chatRoomId);

			// Base64.DEFAULT output is line-wrapped with a trailing newline; the receiving
			// listener decodes with the same flag. The room id and cmd also travel as separate
			// arguments.
			String cData = new String(Base64.encode(data.toString().getBytes(), Base64.DEFAULT));
			RestClient.sendFacetalkSignaling(signalingInfo_.room.roomId, TYPE_COMMAND_NOTIFY, cData,
					new JsonCallback() {
						@Override
						public void onSuccess(JSONObject response) {
							((FaceTalkActivity)activity_).logEvent("sendNotify.onSuccess");
						}

						@Override
						public void onError(int responseCode, JSONObject errorResponse) {
							if (signalingEvents_ != null) {
								signalingEvents_.onSignalingChannelError(responseCode, errorResponse, TYPE_COMMAND_NOTIFY);
							}
						}
					});
		} catch (Exception e) {
			ErrorReporter5.getInstance().recordException(e);
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, "offer");
			}
		}
	}

	public void sendOfferSdp(SessionDescription sdp) {
		if (signalingInfo_ == null || sdp == null) {
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_OFFER);
			}
			return;
		}
		if (signalingInfo_.room == null) {
			signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_OFFER);
			return;
		}
		try {
			JsonParams data = new JsonParams();
			data.put("cmd", TYPE_COMMAND_OFFER);
			data.put("roomId", signalingInfo_.room.roomId);
			// The type field holds the enum ordinal, not its name; the listener in this class
			// ignores it and derives the type from cmd.
			data.putInt(sdp.type.ordinal(), "type");
			data.put("sdp", sdp.description);

			String cData = new String(Base64.encode(data.toString().getBytes(), Base64.DEFAULT));
			RestClient.sendFacetalkSignaling(signalingInfo_.room.roomId, TYPE_COMMAND_OFFER, cData,
					new JsonCallback() {
						@Override
						public void onSuccess(JSONObject response) {
							((FaceTalkActivity)activity_).logEvent("sendOfferSdp.onSuccess");
							// After the server accepts the offer, the user's own profile is
							// fetched again with no callback.
							RestClient.getMyProfile(null);
						}

						@Override
						public void onError(int responseCode, JSONObject errorResponse) {
							// A non-empty errorMessage from the server is shown as a short toast
							// before the error is forwarded.
							String errorMessage = errorResponse.optString("errorMessage");
							if (!TextUtils.isEmpty(errorMessage)) {
								Toast.makeText(activity_, errorMessage, Toast.LENGTH_SHORT).show();
							}
							if (signalingEvents_ != null) {
								signalingEvents_.onSignalingChannelError(responseCode, errorResponse, TYPE_COMMAND_OFFER);
							}
						}
					});
		} catch (Exception e) {
			ErrorReporter5.getInstance().recordException(e);
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_OFFER);
			}
		}
	}

	public void sendAnswerSdp(SessionDescription sdp) {
		if (signalingInfo_ == null || sdp == null) {
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_ANSWER);
			}
			return;
		}
		if (signalingInfo_.room == null) {
			signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_ANSWER);
			return;
		}
		try {
			JsonParams data = new JsonParams();
			data.put("cmd", TYPE_COMMAND_ANSWER);
			data.put("roomId", signalingInfo_.room.roomId);
			data.putInt(sdp.type.ordinal(), "type");
			data.put("sdp", sdp.description);

			String cData = new String(Base64.encode(data.toString().getBytes(), Base64.DEFAULT));
			RestClient.sendFacetalkSignaling(signalingInfo_.room.roomId, TYPE_COMMAND_ANSWER, cData,
					new JsonCallback() {
						@Override
						public void onSuccess(JSONObject response) {
							((FaceTalkActivity)activity_).logEvent("sendAnswerSdp.onSuccess");
							RestClient.getMyProfile(null);
						}

						@Override
						public void onError(int responseCode, JSONObject errorResponse) {
							String errorMessage = errorResponse.optString("errorMessage");
							if (!TextUtils.isEmpty(errorMessage)) {
								Toast.makeText(activity_, errorMessage, Toast.LENGTH_SHORT).show();
							}
							if (signalingEvents_ != null) {
								signalingEvents_.onSignalingChannelError(responseCode, errorResponse, TYPE_COMMAND_ANSWER);
							}
						}
					});
		} catch (Exception e) {
			ErrorReporter5.getInstance().recordException(e);
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_ANSWER);
			}
		}
	}

	/**
	 * This method has no try/catch, unlike the offer and answer senders, so any exception while
	 * building or sending propagates to the caller.
	 */
	public void sendLocalIceCandidate(IceCandidate candidate) {
		if (signalingInfo_ == null || candidate == null) {
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_ICE);
			}
			return;
		}
		if (signalingInfo_.room == null) {
			signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_ICE);
			return;
		}
		JsonParams data = new JsonParams();
		data.put("cmd", TYPE_COMMAND_ICE);
		data.put("roomId", signalingInfo_.room.roomId);
		data.put("sdpMid", candidate.sdpMid);
		data.putInt(candidate.sdpMLineIndex, "sdpMLineIndex");
		data.put("sdp", candidate.sdp);

		String cData = new String(Base64.encode(data.toString().getBytes(), Base64.DEFAULT));
		RestClient.sendFacetalkSignaling(signalingInfo_.room.roomId, TYPE_COMMAND_ICE, cData,
				new JsonCallback() {
					@Override
					public void onSuccess(JSONObject response) {
						((FaceTalkActivity)activity_).logEvent("sendLocalIceCandidate.onSuccess");
					}

					@Override
					public void onError(int responseCode, JSONObject errorResponse) {
						String errorMessage = errorResponse.optString("errorMessage");
						if (!TextUtils.isEmpty(errorMessage)) {
							Toast.makeText(activity_, errorMessage, Toast.LENGTH_SHORT).show();
						}
						if (signalingEvents_ != null) {
							signalingEvents_.onSignalingChannelError(responseCode, errorResponse, TYPE_COMMAND_ICE);
						}
					}
				});
	}

	public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {
		if (signalingInfo_ == null || candidates == null) {
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_ICE_REMOVE);
			}
			return;
		}
		if (signalingInfo_.room == null) {
			signalingEvents_.onSignalingChannelError(-1, null, TYPE_COMMAND_ICE_REMOVE);
			return;
		}

		JsonParams data = new JsonParams();
		data.put("cmd", TYPE_COMMAND_ICE_REMOVE);
		data.put("roomId", signalingInfo_.room.roomId);

		// Each entry uses the same three keys (sdpMid, sdpMLineIndex, sdp) that the listener reads
		// back for iceremove; an empty input array sends an empty candidates list.
		JsonArray addr = new JsonArray();
		for (IceCandidate item : candidates) {
			JsonParams addrs = new JsonParams();
			addrs.putInt(item.sdpMLineIndex, "sdpMLineIndex");
			addrs.put("sdpMid", item.sdpMid);
			addrs.put("sdp", item.sdp);
			addr.add(gson_.toJsonTree(addrs));
		}

		data.add("candidates", addr);

		String cData = new String(Base64.encode(data.toString().getBytes(), Base64.DEFAULT));
		RestClient.sendFacetalkSignaling(signalingInfo_.room.roomId, TYPE_COMMAND_ICE_REMOVE, cData,
				new JsonCallback() {
					@Override
					public void onSuccess(JSONObject response) {
						((FaceTalkActivity)activity_).logEvent("sendLocalIceCandidateRemovals.onSuccess");
					}

					@Override
					public void onError(int responseCode, JSONObject errorResponse) {
						if (signalingEvents_ != null) {
							signalingEvents_.onSignalingChannelError(responseCode, errorResponse, TYPE_COMMAND_ICE_REMOVE);
						}
					}
				});
	}

	/**
	 * filter must be non-null. "F" sends purchaseType=gender and purchaseValue=F, while "ALL"
	 * posts an empty body.
	 */
	public void connectToRandomRoom(String filter) {

		JsonCallback responseHandler = new JsonCallback() {
			@Override
			public void onError(int responseCode, JSONObject errorResponse) {
				if(signalingEvents_ != null) {
					signalingEvents_.onSignalingChannelError(responseCode, errorResponse, "connectToRoom");
				}
			}

			@Override
			public void onSuccess(JSONObject response) {
				// The parsed response replaces any earlier state. A missing room is replaced by an
				// empty Room so later sends skip their room-null branch. Its roomId stays empty
				// until an offer arrives, so the listener drops all non-offer messages until then.
				signalingInfo_ = gson_.fromJson(response.toString(), FaceTalkSignalingInfo.class);
				if (signalingInfo_.room == null) {
					signalingInfo_.room = new FaceTalkSignalingInfo.Room();
				}

				// This side is the initiator exactly when the server returned a partner.
				signalingInfo_.initiator = signalingInfo_.partner != null;

				if (signalingEvents_ != null) {
					signalingEvents_.onSignalingConnectedToRoom(signalingInfo_);
				}
			}
		};

		MediaType media = RestClient.jsonMediaType;
		JsonParams jp = new JsonParams();

		if(!filter.equals("ALL")) {
			jp.put("purchaseType", "gender");
			jp.put("purchaseValue", filter);
		}

		RestClient.post("/facetalk/partner/random/v1", jp, responseHandler, true);

		return;
	}

	/**
	 * An empty or null partnerId fails immediately with a -1 error and makes no request.
	 */
	public void connectToDirectRoom(String partnerId, boolean isInit) {
		if (android.text.TextUtils.isEmpty(partnerId)) {
			if (signalingEvents_ != null) {
				signalingEvents_.onSignalingChannelError(-1, null, "connectToDirectRoom");
			}
			return;
		}

		RestClient.getPartnerInfo(partnerId, new JsonCallback() {
			@Override
			public void onSuccess(JSONObject response) {
				signalingInfo_ = gson_.fromJson(response.toString(), FaceTalkSignalingInfo.class);
				if (signalingInfo_.room == null) {
					signalingInfo_.room = new FaceTalkSignalingInfo.Room();
				}

				// Here the initiator role comes from the caller rather than from the response.
				signalingInfo_.initiator = isInit;

				if (signalingEvents_ != null) {
					signalingEvents_.onSignalingConnectedToRoom(signalingInfo_);
				}
			}

			@Override
			public void onError(int responseCode, JSONObject errorResponse) {
				// The error is forwarded before the toast. The toast is wrapped in its own try so
				// a null errorResponse or a toast failure cannot escape the callback.
				if (signalingEvents_ != null) {
					signalingEvents_.onSignalingChannelError(responseCode, errorResponse, "connectToDirectRoom");
				}

				try {
					String errorMessage = errorResponse.optString("errorMessage");
					if (!android.text.TextUtils.isEmpty(errorMessage)) {
						android.widget.Toast.makeText(activity_, errorMessage, android.widget.Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		});
	}

	/**
	 * Without a known room id, only closePartnerRoom(null) is called. Otherwise the close command
	 * is sent first, without a callback, and then the room is closed by id. The peer's listener
	 * turns that command into onSignalingChannelClose with this type. signalingInfo_ is left as
	 * is; release() clears it.
	 */
	public void disconnectFromRoom(String type, String chatRoomId) {
		try {
			if (signalingInfo_ == null) {
				RestClient.closePartnerRoom(null);
				return;
			}
			if (signalingInfo_.room == null || TextUtils.isEmpty(signalingInfo_.room.roomId)) {
				RestClient.closePartnerRoom(null);
				return;
			}

			// The current user must be available here; if it is null, the exception is caught
			// below and neither the close command nor the room close is sent.
			User user = GlobalApplication.instance.dataHandler.getMe();

			JsonParams jp = new JsonParams();
			jp.put("cmd", TYPE_COMMAND_CLOSE);
			jp.put("roomId", signalingInfo_.room.roomId);
			jp.put("type", type);
			jp.put("notificationPhoto", user.getFirstPhotoUrl());
			jp.put("name", user.getName());

			if (!TextUtils.isEmpty(chatRoomId))
				jp.put("chatRoomId", chatRoomId);

			String cData = new String(Base64.encode(jp.toString().getBytes(), Base64.DEFAULT));
			RestClient.sendFacetalkSignaling(signalingInfo_.room.roomId, TYPE_COMMAND_CLOSE, cData, null);
			RestClient.closePartnerRoom(signalingInfo_.room.roomId);

		} catch (Exception e) {
			ErrorReporter5.getInstance().recordException(e);
		}
	}
}

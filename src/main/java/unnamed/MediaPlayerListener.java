/*
 * Forwards each MediaPlayer callback to the matching listener field on a MediaPlayerHost, which is
 * reached through a weak reference. Every handler looks the host up at call time and does nothing
 * if the host has been collected or the listener field is null. Otherwise it calls the listener
 * with the host in place of the MediaPlayer. Two nested try blocks wrap each handler: the inner
 * one catches a throwing listener and the outer one anything else, and both hand the throwable to
 * ycx, so no exception propagates back into MediaPlayer. Because the listener fields are read on
 * each callback, the host can set or replace them after registration.
 */
package unnamed;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class MediaPlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    // Weak so the listener does not keep the player host alive
    public final WeakReference playerRef;

    /**
     * Only a weak reference is kept, so the caller must hold the host strongly for callbacks to
     * keep reaching it.
     */
    public MediaPlayerListener(MediaPlayerHost player) {
        playerRef = new WeakReference<>(player);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        try {
            // get() yields null once the host has been garbage-collected, and the buffering update
            // is then dropped.
            MediaPlayerHost player = (MediaPlayerHost) playerRef.get();
            if (player != null) {
                try {
                    if (player.bufferingListener != null) player.bufferingListener.onAction(player, percent);
                } catch (Throwable e) {
                    // Catching here isolates a faulty listener: the throwable goes to ycx and the
                    // method returns normally.
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                            "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmiX9FbiQOpJlzbPZECqGw=", 97);
                }
            }
        } catch (Throwable e) {
            // The outer catch covers anything thrown outside the inner try, so onBufferingUpdate
            // never throws back to MediaPlayer.
            com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                    "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                    "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAPgAW6bNWJRNBonBWhPF4=",
                    433);
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            MediaPlayerHost player = (MediaPlayerHost) playerRef.get();
            if (player != null) {
                try {
                    // Completion and preparation share the onEvent callback name but use separate
                    // listener fields.
                    if (player.completionListener != null) player.completionListener.onEvent(player);
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                            "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmjRdpNgBS0IVTg", 88);
                }
            }
        } catch (Throwable e) {
            com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                    "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                    "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAOmg6sZcKUQ9hT", 445);
        }
    }

    /**
     * Returns true only when the host is alive, an error listener is set and that listener returns
     * true. MediaPlayer treats false as unhandled and then calls onCompletion.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            MediaPlayerHost player = (MediaPlayerHost) this.playerRef.get();
            if (player != null) {
                try {
                    if ((player.errorListener != null) && (player.errorListener.onError(player, what, extra))) {
                        return true;
                    }
                } catch (Throwable e) {
                    // When the error listener throws, this catch swallows the throwable and
                    // control falls through to return false below.
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                            "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmlWMVSng==", 126);
                }
            }
            // Reached when the host is gone, no listener is set, the listener returned false or
            // the listener threw.
            return false;
        } catch (Throwable e) {
            com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                    "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                    "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAIhxGzew==", 395);
            // A failure outside the listener call also reports the error as unhandled.
            return false;
        }
    }

    /**
     * Follows the same rule as onError: it returns true only when the info listener returns true,
     * and false on every other path, including a throwing listener.
     */
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        try {
            MediaPlayerHost player = (MediaPlayerHost) this.playerRef.get();
            if (player != null) {
                try {
                    if ((player.infoListener != null) && (player.infoListener.onInfo(player, what, extra))) {
                        return true;
                    }
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                            "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmpRNFS", 135);
                }
            }
            return false;
        } catch (Throwable e) {
            com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                    "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                    "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAEmwWz", 382);
            return false;
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            MediaPlayerHost player = (MediaPlayerHost) this.playerRef.get();
            if (player != null) {
                try {
                    if (player.preparedListener != null) player.preparedListener.onEvent(player);
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                            "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmwWNJNjQOlLA==", 79);
                }
            }
        } catch (Throwable e) {
            com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                    "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                    "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAdhwasaNWFTg==", 457);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            MediaPlayerHost player = (MediaPlayerHost) this.playerRef.get();
            if (player != null) {
                try {
                    // The seek-complete listener receives only the host; no position is passed on.
                    if (player.seekCompleteListener != null) player.seekCompleteListener.onSeekComplete(player);
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                            "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsmzT9JWrx6tOFfrOZA=", 106);
                }
            }
        } catch (Throwable e) {
            com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                    "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                    "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAekAa3SsiNWttYmBQ=", 421);
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        try {
            MediaPlayerHost player = (MediaPlayerHost) this.playerRef.get();
            if (player != null) {
                try {
                    // Width and height pass through unchanged, and the last two arguments are
                    // fixed at 1 because this MediaPlayer callback supplies only width and height.
                    if (player.videoSizeListener != null) player.videoSizeListener.onLayoutChanged(player, width, height, 1, 1);
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                            "euw+gRG9atOtT9NUjSGsKULrPw==", "VeE5nAWlRsm2Q9NYgyKpMl7NJZQNu2zD", 118);
                }
            }
        } catch (Throwable e) {
            // As in every handler, the outer catch keeps size-change failures from reaching
            // MediaPlayer.
            com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                    "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                    "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/", "VOAbnAe5ZvSJUNJ+hBCuL17q",
                    409);
        }
    }
}

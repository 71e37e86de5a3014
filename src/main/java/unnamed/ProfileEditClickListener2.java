/*
 * Handles clicks on one profile editor adapter, with a byte code choosing the action. The actions
 * are opening the photo tip dialog, removing a question, opening the name dialog, starting or
 * stopping voice playback, and deleting the voice. The edit actions update the adapter's user and
 * notify its listener with the changed view type. Any Throwable, including checked ones from
 * MediaPlayer, is rethrown unchanged rather than wrapped.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import com.quaranex.meeff.activity.ProfileEditAdapter;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditParent;
import com.quaranex.meeff.model.ProfileQuestionAndAnswer;
import com.quaranex.meeff.model.User;

import java.util.ArrayList;

public final class ProfileEditClickListener2 implements View.OnClickListener {
    /**
     * Codes 0 to 3 have their own cases. Every other value deletes the voice.
     */
    public final byte actionId;

    public ProfileEditClickListener2(ProfileEditAdapter editor, byte actionId) {
        this.actionId = actionId;
        this.editor = editor;
    }

    public final ProfileEditAdapter editor;

    @Override
    public final void onClick(View view) {
        // The try exists so checked exceptions such as the IOException that `setDataSource` may
        // throw can leave `onClick`, which declares none.
        try {
            switch (actionId) {
                case 0: {
                    ProfileEditAdapter parent = editor;
                    ProfileEditActivity wrapper = parent.hostActivity;
                    ProfilePhotoTipDialog dialog = new ProfilePhotoTipDialog(wrapper);
                    dialog.show();
                    return;
                }
                case 1: {
                    // Remove the question whose item was clicked
                    Object tag = view.getTag();
                    // A view without a tag throws NullPointerException here.
                    tag.getClass();
                    ProfileQuestionAndAnswer question = (ProfileQuestionAndAnswer) tag;

                    User user2 = editor.user;
                    ArrayList questions = user2.getQuestions();
                    // Removal goes by equality. If the question is not in the list, nothing is
                    // removed, but the list is still saved and the change is still announced.
                    questions.remove(question);
                    user2.setQuestions(questions);
                    editor.listener.onProfileChanged(ProfileEditActivity.ViewType.VIEW_TYPE_QUESTION, null);
                    return;
                }
                // Toggle voice playback
                case 3: {
                    // The view's activated state is used as the "playing" flag. An activated view
                    // stops playback through the editor instead.
                    if (view.isActivated()) {
                        editor.releaseResources();
                        return;
                    } else {
                        // Plays the first voice entry. An empty voice list throws
                        // IndexOutOfBoundsException.
                        Object voicePath = editor.user.getVoice().get(0);
                        voicePath.getClass();
                        String content = (String) voicePath;
                        // The first play creates the player, prepares it asynchronously with a
                        // listener, and stores it on the editor. Later clicks reuse the stored
                        // player and restart the editor's timer if one exists.
                        if (editor.mediaPlayer == null) {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(content);
                            MediaPreparedListener listener = new MediaPreparedListener(editor, mediaPlayer, (byte) 1);
                            mediaPlayer.setOnPreparedListener(listener);
                            mediaPlayer.prepareAsync();
                            editor.mediaPlayer = mediaPlayer;
                        } else {
                            CountDownTimer timer = editor.countDownTimer;
                            if (timer != null) {
                                timer.start();
                            }
                            MediaPlayer mediaPlayer = editor.mediaPlayer;
                            mediaPlayer.getClass();
                            mediaPlayer.start();
                        }
                        return;
                    }
                }
                // Delete the voice and rebind
                default: {
                    // Resources are released before the voice list is replaced with an empty one
                    // and the voice view is rebound.
                    editor.releaseResources();
                    ArrayList voiceList = new ArrayList();
                    User user = editor.user;
                    user.setVoice(voiceList);
                    editor.listener.onProfileChanged(ProfileEditActivity.ViewType.VIEW_TYPE_VOICE, null);
                    return;
                }
                case 2: {
                    ProfileEditActivity hostActivity = editor.hostActivity;
                    new ProfileNameDialog(hostActivity, editor.user, new ProfileEditParent(editor)).show();
                    return;
                }
            }
        }
        catch (Throwable throwable){
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable be thrown without a throws
     * clause. It never returns: the return type only lets the caller write `throw rethrow(...)` so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ContentDescriptionUpdater implements Action {
    public final byte kind;
    public final ToggleHolder holder;

    public ContentDescriptionUpdater(ToggleHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ToggleHolder holder = this.holder;
                CheckableImageButton button = holder.startButton;
                TextHolder textHolder = holder.startText;
                CharSequence desc = button.getContentDescription();
                Registrar.refreshDescription(button, textHolder, desc);
                return;
            }
            default: {
                ToggleHolder holder = this.holder;
                CheckableImageButton button = holder.endButton;
                TextHolder textHolder = holder.endText;
                CharSequence desc = button.getContentDescription();
                Registrar.refreshDescription(button, textHolder, desc);
            }
        }
    }
}

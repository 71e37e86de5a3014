package unnamed;

import co.vellezo.offerwall.core.data.dto.CustomDialogData;
import co.vellezo.offerwall.model.VellezoException;

import java.io.IOException;

public final class OfferwallException extends IOException {
    public final int code;
    public final String message;
    public final CustomDialogData dialogData;

    public OfferwallException(int code, String message, CustomDialogData dialogData) {
        super(message);
        this.code = code;
        this.message = message;
        this.dialogData = dialogData;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public final VellezoException toVellezoException() {
        String message;
        CustomDialogData customDialogData = this.dialogData;
        if (customDialogData == null || (message = customDialogData.getMessage()) == null) {
            message = this.message;
        }
        return new VellezoException(this.code, message);
    }

}

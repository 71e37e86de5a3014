package unnamed;

public interface DialogCallback {
    void onCancel();

    void onConfirm();

    void onDismiss();

    void onResult(String result);
}

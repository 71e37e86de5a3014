/*
 * Content observer that reacts to changes according to kind. Kind 0 rereads settings through
 * SettingsReader, using the watcher's context, and passes them to SettingsWatcher.update. Every
 * other kind calls refresh on a RefreshTarget. The handler is passed to ContentObserver, which
 * uses it to deliver onChange.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
   public final ContentResolver resolver;
   public final Object target;
   public final byte kind;
   public final Uri uri;

  public SettingsObserver(Object target, Handler handler, ContentResolver resolver, Uri uri, byte kind) {
    super(handler);
    this.kind = kind;
    this.target = target;
    this.resolver = resolver;
    this.uri = uri;
  }

  @Override
  public final void onChange(boolean selfChange) {
    // target must match kind, or the cast throws ClassCastException.
    switch (this.kind) {
      default: {
        ((RefreshTarget) this.target).refresh();
        break;
      }
      case 0:
        SettingsWatcher watcher = (SettingsWatcher) this.target;
        watcher.update(SettingsReader.read((Context) watcher.context));
        break;
    }
  }
}

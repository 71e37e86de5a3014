/*
 * Builds a loader for modelClass that accepts either a File or a Uri as input. build asks the
 * given registry for a File-to-modelClass loader and a Uri-to-modelClass loader, then combines
 * both with the stored Context into a new FileAndUriFetcher.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileAndUriLoaderFactory implements ModelLoaderFactory {
   public final Class modelClass;
   public final Context context;

   public FileAndUriLoaderFactory(Context context, Class modelClass) {
      super();
      this.context = context;
      this.modelClass = modelClass;
   }

   @Override
   public final ModelLoader build(KeysetManager factory) {
      ModelLoader fileLoader = factory.buildLoader(File.class, this.modelClass);
      ModelLoader uriLoader = factory.buildLoader(Uri.class, this.modelClass);
      Context context = this.context;
      return new FileAndUriFetcher(context, fileLoader, uriLoader, this.modelClass);
   }
}

package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements RequestHandle {
    public Object data;
    public final ResourceModel model;
    public final Resources resources;
    public final int resourceId;
    public final Resources.Theme theme;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceModel resourceModel, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.model = resourceModel;
        this.resourceId = resourceId;
    }

    @Override
    public final Class getType() {
        switch (this.model.kind) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void execute() {
        Object obj = this.data;
        if (obj != null) {
            try {
                switch (this.model.kind) {
                    case 0:
                        ((AssetFileDescriptor) obj).close();
                        return;
                    case 1:
                        return;
                    default:
                        ((InputStream) obj).close();
                        return;
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void enqueue(LoadPriority priority, LoadCallback callback) {
        try {
            ResourceModel resourceModel = this.model;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int id = this.resourceId;
            Object result;
            switch (resourceModel.kind) {
                case 0:
                    result = resources.openRawResourceFd(id);
                    break;
                case 1:
                    Context context = resourceModel.context;
                    result = qje.q(context, context, id, theme);
                    break;
                default:
                    result = resources.openRawResource(id);
                    break;
            }
            this.data = result;
            callback.onLoaded(result);
        } catch (Resources.NotFoundException e) {
            callback.onFailed(e);
        }
    }

    @Override
    public final DataOrigin getResult() {
        return DataOrigin.LOCAL;
    }
}

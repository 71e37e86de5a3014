package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.LinearLayout;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParserException;

public class FormatBuffer
        implements EventNamesListener, ResourceFileEncoder, SourceFactory
{
    public static final int[] DRAWABLE_ATTRS =
            {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    public Object holder;
    public Object delegate;

    public FormatBuffer(Context context, byte mode)
    {
        switch (mode)
        {
            case 17:
                this.holder = context;
                this.delegate = null;
                return;
            default:
            {
                HttpSourceFactory httpFactory = new HttpSourceFactory((byte) 8);
                this.holder = context.getApplicationContext();
                this.delegate = httpFactory;
                return;
            }
        }
    }

    @Override
    public final void onEventNames(HashSet events)
    {
        ConcurrentHashMap listeners = ((ConnectorRegistry) this.delegate).listeners;
        String str = (String) this.holder;
        if (!str.isEmpty() && listeners.containsKey(str) && listeners.get(str) != null && str.equals("fiam") && events != null && !events.isEmpty())
            ((EventNamesReceiver) listeners.get(str)).registerEventNames(events);

    }

    public final void cancelScheduled()
    {
        ScheduledTask task = (ScheduledTask) this.holder;
        if (task != null) {
            ((AtomicBoolean) task.cancelled).set(true);
            ((ScheduledFuture) task.future).cancel(true);
        }
        this.holder = null;
    }

    public final void clear()
    {
        this.holder = null;
        this.delegate = null;
    }

    @Override
    public final StreamSource createDataSource() {
        return new ContextStreamSource((Context) this.holder, ((HttpSourceFactory) this.delegate).createDataSource());
    }

    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessError
    {
        try
        {
            return ((CameraManager) this.holder).getCameraCharacteristics(cameraId);
        }
        catch (CameraAccessException exception)
        {
            throw new CameraAccessError(exception);
        }
    }

    public Set getCameraIdSets() throws CameraAccessError
    {
        return Collections.emptySet();
    }

    @Override
    public final EncodeMode getEncodeStrategy(EncodeOptions options)
    {
        return EncodeMode.TRANSFORMED;
    }

    @Override
    public final boolean encode(Object result, File file, EncodeOptions options) {
        ResourceHandle handle = (ResourceHandle) result;
        BitmapFileEncoder encoder = (BitmapFileEncoder) this.delegate;
        Bitmap bitmap = ((BitmapDrawable) handle.get()).getBitmap();
        BitmapRecycler bitmapPool = (BitmapRecycler) this.holder;
        PooledBitmap res = new PooledBitmap(bitmapPool, bitmap);

        return encoder.encode(res, file, options);
    }

    public final ArrayList getDependentWorkIds(String statement)
    {
        SqlDatabase database = (WorkDatabase_Impl) this.holder;
        SqlQuery sQLiteQuery = SqlQuery.acquire(1,
                "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (statement == null)
        {
            sQLiteQuery.bindNull(1);
        }
        else
        {
            sQLiteQuery.bindString(1, statement);
        }
        database.checkAccess();
        Cursor query = database.query(sQLiteQuery);
        ArrayList arrayList;
        try
        {
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext())
            {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
        }
        finally
        {
            query.close();
            sQLiteQuery.release();
        }
        return arrayList;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr)
    {
        AbsSeekBar absSeekBar = (AbsSeekBar) this.holder;
        StyledAttributes attributes =
                StyledAttributes.obtain(defStyleAttr, 0, absSeekBar.getContext(), attrs, DRAWABLE_ATTRS);
        Drawable dr =
                attributes.getDrawable(0);
        if (dr != null)
        {
            if (dr instanceof AnimationDrawable)
            {
                AnimationDrawable background = (AnimationDrawable) dr;
                int numberOfFrames =
                        background.getNumberOfFrames();
                AnimationDrawable exitDrawable = new AnimationDrawable();
                exitDrawable.setOneShot(background.isOneShot());
                for (int i = 0; i < numberOfFrames; ++i)
                {
                    Drawable frame =
                            toProgressDrawable(background.getFrame(i), true);
                    frame.setLevel(10000);
                    exitDrawable.addFrame(frame, background.getDuration(i));
                }
                exitDrawable.setLevel(10000);
                dr = exitDrawable;
            }
            absSeekBar.setIndeterminateDrawable(dr);
        }
        Drawable drawable = attributes.getDrawable(1);
        if (drawable != null)
        {
            absSeekBar.setProgressDrawable(toProgressDrawable(drawable, false));
        }
        attributes.recycle();
    }

    public void openCamera(String str, CallbackExecutor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessError
    {
        executor.getClass();
        stateCallback.getClass();
        ExecutorStateCallback wrappedCallback =
                new ExecutorStateCallback(executor,
                        stateCallback);
        CameraCallbackRegistry registry = (CameraCallbackRegistry) this.delegate;
        try
        {
            ((CameraManager) this.holder).openCamera(str, wrappedCallback, (Handler) registry.handler);

        }
        catch (CameraAccessException exception)
        {
            throw new CameraAccessError(exception);
        }
    }

    public final void parseConstraintSet(Context context, XmlResourceParser parser)
    {
        ConstraintGroup constraints = new ConstraintGroup();
        int count = parser.getAttributeCount();
        int index = 0;

        while (index < count)
        {
            String attr =
                    parser.getAttributeName(index);
            String elementName =
                    parser.getAttributeValue(index);
            int resourceId = -1;
            if (attr != null && elementName != null)
            {
                if ("id"
                        .equals(attr))
                {
                    if (elementName.contains("/"))
                    {
                        String substring =
                                elementName.substring(elementName.indexOf(47) + 1);
                        resourceId =
                                context.getResources().getIdentifier(substring,
                                        "id", context.getPackageName());
                    }

                    if (resourceId == -1)
                    {
                        if (elementName.length() > 1)
                        {
                            resourceId =
                                    Integer.parseInt(elementName.substring(1));
                        }
                        else
                        {
                            Log.e("ConstraintLayoutStates",
                                    "error in parsing id");
                        }
                    }
                    try
                    {
                        int parserEvent = parser.getEventType();
                        ConstraintEntry currentConstraint = null;
                        // event types: 0 = start of document, 1 = end of document, 2 = start tag, 3 = end tag
                        parsing:
                        for (; parserEvent != 1; parserEvent = parser.next())
                        {
                            if (parserEvent != 0)
                            {
                                if (parserEvent != 2)
                                {
                                    if (parserEvent == 3)
                                    {
                                        String elementNameLower = parser.getName()
                                                .toLowerCase(Locale.ROOT);
                                        switch (elementNameLower)
                                        {
                                            case "guideline":
                                                // fall through
                                            case "constraint":
                                                // fall through
                                            case "constraintoverride":
                                                constraints.entries.put(currentConstraint.viewId, currentConstraint);
                                                currentConstraint = null;
                                                break;
                                            case "constraintset":
                                                break parsing;
                                        }
                                    }
                                }
                                else
                                {
                                    String elementNameInner = parser.getName();
                                    switch (elementNameInner)
                                    {
                                        case "Layout":
                                            if (currentConstraint != null)
                                            {
                                                currentConstraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                            }
                                            else
                                            {
                                                int lineNumber = parser.getLineNumber();
                                                throw new RuntimeException("XML parser error must be within a Constraint " + lineNumber);
                                            }
                                            break;
                                        case "Motion":
                                            if (currentConstraint != null)
                                            {
                                                currentConstraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                            }
                                            else
                                            {
                                                int lineNumber = parser.getLineNumber();
                                                throw new RuntimeException("XML parser error must be within a Constraint " + lineNumber);
                                            }
                                            break;
                                        case "ConstraintOverride":
                                            currentConstraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), true);
                                            break;
                                        case "PropertySet":
                                            if (currentConstraint != null)
                                            {
                                                currentConstraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                            }
                                            else
                                            {
                                                int lineNumber = parser.getLineNumber();
                                                throw new RuntimeException("XML parser error must be within a Constraint " + lineNumber);
                                            }
                                            break;
                                        case "Transform":
                                            if (currentConstraint != null)
                                            {
                                                currentConstraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                            }
                                            else
                                            {
                                                int lineNumber = parser.getLineNumber();
                                                throw new RuntimeException("XML parser error must be within a Constraint " + lineNumber);
                                            }
                                            break;
                                        case "Guideline":
                                            currentConstraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false);
                                            currentConstraint.layout.isGuideline = true;
                                            break;
                                        case "CustomMethod":
                                            // fall through
                                        case "CustomAttribute":
                                            if (currentConstraint != null)
                                            {
                                                CustomAttributeReader.read(context, parser, currentConstraint.customAttributes);
                                            }
                                            else
                                            {
                                                int lineNumber = parser.getLineNumber();
                                                throw new RuntimeException("XML parser error must be within a Constraint " + lineNumber);
                                            }
                                            break;
                                        case "Barrier":
                                            currentConstraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false);
                                            currentConstraint.layout.helperType = 1;
                                            break;
                                        case "Constraint":
                                            currentConstraint = ConstraintGroup.createConstraint(context, Xml.asAttributeSet(parser), false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            else
                            {
                                parser.getName();
                            }
                        }
                    }
                    catch (XmlPullParserException | IOException exceptionVal)
                    {
                        Log.e("ConstraintSet", "Error parsing XML resource", exceptionVal);

                    }
                    ((SparseArray) this.delegate).put(resourceId, constraints);

                    return;
                }
                ++index;
            }
            else
            {
                ++index;
            }
        }

    }

    public void registerAvailabilityCallback(CallbackExecutor executor, PlayerHolder handler)
    {
        CameraCallbackRegistry registry =
                (CameraCallbackRegistry) this.delegate;
        ExecutorAvailabilityCallback availabilityCallback;
        synchronized ((HashMap) registry.callbacks)
        {
            availabilityCallback = (ExecutorAvailabilityCallback) ((HashMap) registry.callbacks).get(handler);
            if (availabilityCallback == null)
            {
                availabilityCallback = new ExecutorAvailabilityCallback(executor, handler);
                ((HashMap) registry.callbacks).put(handler, availabilityCallback);
            }

        }
        ((CameraManager) this.holder)
                .registerAvailabilityCallback(availabilityCallback, (Handler) registry.handler);
    }

    public final Drawable toProgressDrawable(Drawable d, boolean clip)
    {
        if (d instanceof LayerDrawable)
        {
            LayerDrawable in = (LayerDrawable) d;
            int N = in.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            Drawable[] newDrawables = outDrawables;
            int i = 0;
            while (i < N)
            {
                int id = in.getId(i);
                newDrawables[i] =
                        toProgressDrawable(in.getDrawable(i),
                                id == android.R.id.progress || id == android.R.id.secondaryProgress);
                ++i;
            }
            LayerDrawable out = new LayerDrawable(outDrawables);
            for (int i1 = 0; i1 < N; ++i1)
            {
                out.setId(i1, in.getId(i1));
                out.setLayerGravity(i1, in.getLayerGravity(i1));
                out.setLayerWidth(i1, in.getLayerWidth(i1));
                out.setLayerHeight(i1, in.getLayerHeight(i1));
                out.setLayerInsetLeft(i1, in.getLayerInsetLeft(i1));
                out.setLayerInsetRight(i1, in.getLayerInsetRight(i1));
                out.setLayerInsetTop(i1, in.getLayerInsetTop(i1));
                out.setLayerInsetBottom(i1, in.getLayerInsetBottom(i1));
                out.setLayerInsetStart(i1, in.getLayerInsetStart(i1));
                out.setLayerInsetEnd(i1, in.getLayerInsetEnd(i1));
            }
            return out;
        }
        else if (d instanceof BitmapDrawable)
        {
            final BitmapDrawable bitmap = (BitmapDrawable) d;

            final Bitmap sampleBitmap = bitmap.getBitmap();

            if ((Bitmap) delegate == null)
            {
                delegate = sampleBitmap;
            }
            float[] mCornerRadii = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
            RoundRectShape mDrawableShape = new RoundRectShape(mCornerRadii, null,null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(mDrawableShape);
            BitmapShader bitmapShader = new BitmapShader(sampleBitmap,Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);

            shapeDrawable.getPaint().setColorFilter(bitmap.getPaint().getColorFilter());
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT,ClipDrawable.HORIZONTAL) : shapeDrawable;
        }

        return d;
    }

    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback)
    {
        CameraCallbackRegistry registry = (CameraCallbackRegistry) this.delegate;
        ExecutorAvailabilityCallback needToRemove = null;
        if (callback != null)
        {
            synchronized ((HashMap) registry.callbacks)
            {
                needToRemove =
                        (ExecutorAvailabilityCallback) ((HashMap) registry.callbacks).remove(callback);
            }
        }

        if (needToRemove != null)
        {
            synchronized (needToRemove.lock) {
                needToRemove.disabled = true;
            }
        }
        ((CameraManager) this.holder)
                .unregisterAvailabilityCallback(needToRemove);

    }

    public FormatBuffer(Object delegate, Object holder)
    {
        this.holder = holder;
        this.delegate = delegate;
    }

    public FormatBuffer(boolean flag, Object holder, Object delegate)
    {
        this.holder = holder;
        this.delegate = delegate;
    }

    public FormatBuffer(Context context, CameraCallbackRegistry registry)
    {
        this.holder = (CameraManager) context.getSystemService("camera");
        this.delegate = registry;
    }

    public FormatBuffer(AbsSeekBar seekBar)
    {
        this.holder = seekBar;
    }

    public FormatBuffer(LinearLayout layout, View first, View second)
    {
        this.holder = first;
        this.delegate = second;
    }

    public FormatBuffer(byte mode)
    {
        switch (mode)
        {
            case 21:
            {
                DefaultState state = DefaultState.INSTANCE;
                this.holder = state;
                this.delegate = DefaultSource.DEFAULT;
                return;
            }
            default:
                this.holder = Choreographer.getInstance();
                this.delegate = Looper.myLooper();
                return;
        }
    }

    public FormatBuffer() {}
}

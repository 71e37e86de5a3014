/*
 * A Function0 whose invoke runs one of five actions on its AutofillView owner, chosen by kind. The
 * actions are: registering the owner for system-property change callbacks, reading a flag state,
 * building the app locale list, reacting to hover or scroll events, and re-laying out hosted
 * children. Case 0 shares static fields on AutofillView: the callback, the reflected class and
 * method, and the attachedViews registry. The reflective setup there happens at most once per
 * process.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewInvokeTask implements Function0 {
    public final byte kind;
    public final AutofillView owner;

    public ViewInvokeTask(AutofillView owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                // Only API levels above 28 with the owner attached to a window register; otherwise
                // nothing is done.
                if(Build.VERSION.SDK_INT > 28 && this.owner.isAttachedToWindow()) {
                    if(AutofillView.propertyChangeCallback == null) {
                        CallbackTask callbackTask = new CallbackTask((byte) 5);
                        // The callback is stored before the reflective work, so a failed lookup is
                        // not retried on later calls.
                        AutofillView.propertyChangeCallback = callbackTask;
                        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                        try {
                            if(AutofillView.systemPropertiesClass == null) {
                                AutofillView.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                            }

                            Method method = AutofillView.addChangeCallbackMethod;
                            if(method == null) {
                                // StrictMode is relaxed only around the reflective method lookup,
                                // and the saved policy is restored after the try whether or not
                                // the lookup succeeded.
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                method = AutofillView.systemPropertiesClass == null ? null : AutofillView.systemPropertiesClass.getDeclaredMethod("addChangeCallback", Runnable.class);
                                AutofillView.addChangeCallbackMethod = method;
                            }

                            if(method != null) {
                                // The static method is called with a null receiver and passed the
                                // callback.
                                method.invoke(null, new Object[]{callbackTask});
                            }
                        }
                        catch(Throwable unused_ex) {
                        }

                        StrictMode.setVmPolicy(vmPolicy);
                    }

                    ViewRegistry attachedViews = AutofillView.attachedViews;
                    synchronized(attachedViews) {
                        // The registry is locked during the add, since it is shared static state.
                        attachedViews.add(this.owner);
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                return ((Boolean)this.owner.flagState.getValue());
            }
            case 2: {
                LocaleList locales = this.owner.getConfiguration().getLocales();
                LocaleListHolder holder = new LocaleListHolder(new PlatformLocaleList(locales));
                // An empty configuration locale list falls back to LocaleList.getDefault().
                if(locales.isEmpty()) {
                    LocaleList defaultLocales = LocaleList.getDefault();
                    holder = new LocaleListHolder(new PlatformLocaleList(defaultLocales));
                }

                PlatformLocaleList platformList = holder.platformLocales;
                ArrayList list = new ArrayList(platformList.localeList.size());
                int size = platformList.localeList.size();
                for(int index = 0; index < size; ++index) {
                    // Each platform locale is wrapped in order; requireNonNull throws if an entry
                    // is null.
                    list.add(new AppLocale(Objects.requireNonNull(platformList.localeList.get(index))));
                }

                return new AppLocaleList(list);
            }
            case 3: {
                MotionEvent motionEvent = this.owner.lastMotionEvent;
                if(motionEvent != null) {
                    // These are the MotionEvent actions HOVER_ENTER (9), HOVER_MOVE (7) and SCROLL
                    // (8).
                    List actions = CollectionUtils.listOf(new Integer[]{9, 7, 8});
                    boolean noButtons = false;
                    boolean matchesAction = actions.contains(motionEvent.getActionMasked());
                    MotionEvent currentEvent = this.owner.lastMotionEvent;
                    // The event is read again, and only one with no pressed buttons counts.
                    if(currentEvent != null && currentEvent.getButtonState() == 0) {
                        noButtons = true;
                    }

                    if(matchesAction && noButtons) {
                        // A matching event records the uptime and posts motionEventRunnable to run
                        // on the view's message queue.
                        this.owner.lastMotionTime = SystemClock.uptimeMillis();
                        this.owner.post(this.owner.motionEventRunnable);
                    }
                }

                // The callback runs in every case, even when there is no event or it does not
                // match.
                this.owner.motionCallback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ViewGroup container = this.owner.childContainer;
                if(container != null) {
                    int childCount = container.getChildCount();
                    for(int index = 0; index < childCount; ++index) {
                        View child = container.getChildAt(index);
                        View hostedView = child instanceof HostedView ? ((View)child) : null;
                        // Only HostedView children that have requested layout are laid out again,
                        // at their current bounds.
                        if(hostedView != null && hostedView.isLayoutRequested()) {
                            hostedView.layout(hostedView.getLeft(), hostedView.getTop(), hostedView.getRight(), hostedView.getBottom());
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}

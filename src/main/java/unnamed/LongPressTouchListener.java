/*
 * Watches touches on a source view and, once a drag leaves the view's bounds plus touch slop and
 * shouldTrigger agrees, forwards the gesture to the list of the popup from getPopup. While not
 * forwarding, a down event posts a tap runnable and a long-press runnable on the view, and up,
 * cancel or leaving the bounds removes them. While forwarding, each event is translated into the
 * list's coordinates. Forwarding ends when the list stops handling events or an up or cancel
 * arrives, and dismiss then decides the result. The listener registers itself for attach events so
 * that detaching resets its state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class LongPressTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
   /**
    * Pointer id captured on down. It is used to find the pointer on move and is passed along with
    * forwarded events; detaching resets it to -1.
    */
   public int activePointerId;
   /**
    * Reused for screen-location lookups, so onTouch allocates no array per event.
    */
   public final int[] locationBuffer = new int[2];
   public TouchInterceptRunnable longPressRunnable;
   public final int longPressTimeout;
   /**
    * Holds whether the previous event left this listener forwarding to the popup.
    */
   public boolean isPopupShown;
   public TouchInterceptRunnable tapRunnable;
   public final int tapTimeout;
   public final float touchSlop;
   public final View view;

   public LongPressTouchListener(View view) {
      this.view = view;
      view.setLongClickable(true);
      view.addOnAttachStateChangeListener(this);
      this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
      this.tapTimeout = ViewConfiguration.getTapTimeout();
      // Midpoint of the two platform timeouts; for example, 400 and 100 give 250 ms.
      this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
   }

   /**
    * Removes both posted runnables; a runnable that was never created is skipped.
    */
   public final void cancelPendingPress() {
      TouchInterceptRunnable longPress = this.longPressRunnable;
      View view = this.view;
      if (longPress != null) {
         view.removeCallbacks(longPress);
      }

      TouchInterceptRunnable tap = this.tapRunnable;
      if (tap != null) {
         view.removeCallbacks(tap);
      }

   }

   /**
    * Dismisses the popup if it is showing. Returning true stops forwarding touches to it.
    */
   public boolean dismiss() {
      ShowablePopup popup = this.getPopup();
      if (popup != null && popup.isShowing()) {
         popup.dismiss();
      }

      return true;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean wasForwarding = this.isPopupShown;
      View view = this.view;
      boolean forwarding;
      forwardCheck: {
         if (wasForwarding) {
            ShowablePopup popup = this.getPopup();
            if (popup != null && popup.isShowing()) {
               DropDownList list = popup.getListView();
               if (list != null && list.isShown()) {
                  // Translate the event into the list's coordinates before forwarding it.
                  MotionEvent forwarded = MotionEvent.obtainNoHistory(event);
                  int[] location = this.locationBuffer;
                  view.getLocationOnScreen(location);
                  forwarded.offsetLocation(location[0], location[1]);
                  list.getLocationOnScreen(location);
                  forwarded.offsetLocation(-location[0], -location[1]);
                  boolean handled = list.onForwardedEvent(forwarded, this.activePointerId);
                  forwarded.recycle();
                  int actionMasked = event.getActionMasked();
                  // 1 is ACTION_UP and 3 is ACTION_CANCEL. Forwarding continues only while the
                  // list handles the event and the gesture has not finished; otherwise control
                  // falls through to dismiss.
                  if (handled && actionMasked != 1 && actionMasked != 3) {
                     forwarding = true;
                     break forwardCheck;
                  }
               }
            }
            // The base dismiss returns true, which ends forwarding. A subclass that returns false
            // keeps forwarding.
            if (this.dismiss()) {
               forwarding = false;
            } else {
               forwarding = true;
            }
         } else {
            startCheck: {
               // A disabled view posts no runnables and never starts forwarding.
               if (view.isEnabled()) {
                  int actionMasked = event.getActionMasked();
                  if (actionMasked != 0) {
                     if (actionMasked != 1) {
                        if (actionMasked == 2) {
                           int pointerIndex = event.findPointerIndex(this.activePointerId);
                           if (pointerIndex >= 0) {
                              float x = event.getX(pointerIndex);
                              float y = event.getY(pointerIndex);
                              float slop = this.touchSlop;
                              float min = -slop;
                              // Inside means within the view's size widened by touchSlop on every
                              // side. For a view 100 wide with slop 8, x from -8 up to but not
                              // including 108 stays inside.
                              if (!(x >= min) || !(y >= min) || !(x < view.getRight() - view.getLeft() + slop)
                                      || !(y < view.getBottom() - view.getTop() + slop)) {
                                 this.cancelPendingPress();
                                 // Stops the parent from taking over the gesture once the finger
                                 // has left the view.
                                 view.getParent().requestDisallowInterceptTouchEvent(true);
                                 if (this.shouldTrigger()) {
                                    forwarding = true;
                                    break startCheck;
                                 }
                              }
                           }
                        } else if (actionMasked == 3) {
                           this.cancelPendingPress();
                        }
                     } else {
                        this.cancelPendingPress();
                     }
                  } else {
                     // ACTION_DOWN: the runnables are created on first use and reused for later
                     // gestures.
                     this.activePointerId = event.getPointerId(0);
                     TouchInterceptRunnable tap = this.tapRunnable;
                     if (tap == null) {
                        tap = new TouchInterceptRunnable(this, (byte) 0);
                        this.tapRunnable = tap;
                     }
                     view.postDelayed(tap, this.tapTimeout);
                     TouchInterceptRunnable longPress = this.longPressRunnable;
                     if (longPress == null) {
                        longPress = new TouchInterceptRunnable(this, (byte) 1);
                        this.longPressRunnable = longPress;
                     }
                     view.postDelayed(longPress, this.longPressTimeout);
                  }
               }
               forwarding = false;
            }
            if (forwarding) {
               // Cancel the source view's own touch handling once forwarding starts.
               long now = SystemClock.uptimeMillis();
               MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
               view.onTouchEvent(cancel);
               cancel.recycle();
            }
         }
      }
      this.isPopupShown = forwarding;
      // The event that ends forwarding is still reported as handled, because wasForwarding is
      // true, so the source view does not act on it.
      return forwarding || wasForwarding;
   }

   @Override
   public final void onViewAttachedToWindow(View v) {
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      // Resets forwarding and the pointer id, and removes the pending tap runnable.
      this.isPopupShown = false;
      this.activePointerId = -1;
      TouchInterceptRunnable tap = this.tapRunnable;
      if (tap != null) {
         this.view.removeCallbacks(tap);
      }

   }

   /**
    * May return null; onTouch then treats the popup as absent.
    */
   public abstract ShowablePopup getPopup();

   /**
    * Called once a drag leaves the slop bounds; true starts forwarding.
    */
   public abstract boolean shouldTrigger();
}

package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	public final byte mode;
	
	public TimePickerGestureListener() {
		
		super();
		this.mode = 1;
	}
	
	public TimePickerGestureListener(TimePickerView timePickerView) {
		
		super();
		this.mode = 0;
	}
	
	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		
		switch (this.mode) {
			
			case 0:
				
				int dialPressCount = TimePickerView.r;
				return false;
				
			default:
				
				return super.onDoubleTap(event);
		}
	}
	
	@Override
	public final boolean onScroll(MotionEvent mEvent, MotionEvent mEvent2, float mDistanceX, float mDistanceY) {
		
		switch (this.mode) {
			
			case 1:
				
				return true;
				
			default:
				
				return super.onScroll(mEvent, mEvent2, mDistanceX, mDistanceY);
		}
	}
}

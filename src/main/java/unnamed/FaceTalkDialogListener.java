package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;

public final class FaceTalkDialogListener implements android.content.DialogInterface.OnClickListener {
	
	public final byte type;
	public final FaceTalkActivity activity;
	
	public FaceTalkDialogListener(FaceTalkActivity faceTalkActivity, byte type) {
		
		this.type = type;
		this.activity = faceTalkActivity;
	}
	
	@Override
	public final void onClick(android.content.DialogInterface dialogInterface, int parentViewId) {
		
		FaceTalkActivity faceTalkSequenceInside;
		
		switch (type) {
			
			case 0: {
				
				faceTalkSequenceInside = this.activity;
				String[] permissions = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
				if (parentViewId == -1) {
					
					faceTalkSequenceInside.openRubyRecharge();
					faceTalkSequenceInside.logEvent(new Bundle(), "videocall_ruby_charge");
				} else {
					faceTalkSequenceInside.genderFilter = "ALL";
					faceTalkSequenceInside.notifyCallResult(0, "ALL");
					faceTalkSequenceInside.scheduleDelayedCallback();
				}
				return;
			}
			
			case 1: {
				
				faceTalkSequenceInside = this.activity;
				String[] permissions = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
				if (parentViewId == -1) {
					
					faceTalkSequenceInside.openRubyRecharge();
					faceTalkSequenceInside.logEvent(new Bundle(), "videocall_ruby_charge");
				} else {
					faceTalkSequenceInside.genderFilter = "ALL";
					faceTalkSequenceInside.notifyCallResult(0, "ALL");
					faceTalkSequenceInside.scheduleDelayedCallback();
				}
				return;
			}
				
			case 2: {
				
				faceTalkSequenceInside = this.activity;
				String[] permissions = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
				if (parentViewId == -1) {
					
					faceTalkSequenceInside.openRubyRecharge();
					faceTalkSequenceInside.logEvent(new Bundle(), "videocall_ruby_charge");
				} else {
					faceTalkSequenceInside.genderFilter = "ALL";
					faceTalkSequenceInside.notifyCallResult(0, "ALL");
					faceTalkSequenceInside.scheduleDelayedCallback();
				}
				return;
			}
		}
		
		if (parentViewId == -1) {
			
			this.activity.openRubyRecharge();
		}
	}
}

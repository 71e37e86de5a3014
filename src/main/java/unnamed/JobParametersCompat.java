/*
 * Static pass-throughs to JobParameters that return the content authorities and URIs tied to a
 * content-triggered job, with no checks added.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobParametersCompat {
	public static String[] getTriggeredContentAuthorities(JobParameters jobParameters) {
		return jobParameters.getTriggeredContentAuthorities();
	}

	public static Uri[] getTriggeredContentUris(JobParameters jobParameters) {
		return jobParameters.getTriggeredContentUris();
	}
}
